/*
 * Exit prompt built from a data-bound layout with an ad view and three buttons: stay, rate the
 * app, or confirm leaving. The host context must implement ActionCallback, because the constructor
 * casts it, and the host is told to act only when the user confirms.
 */
package com.obbetix.height.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.women.workout.fitness.R;
import com.obbetix.height.callback.ActionCallback;
import com.obbetix.height.databinding.RateUsDialogBinding;
import com.obbetix.height.services.ProgressTracker;
import com.obbetix.height.util.AppUtils;

public class ExitDialog implements View.OnClickListener {

    ActionCallback listener;
    private Context context;
    private Dialog dialog;
    private RateUsDialogBinding binding;

    public ExitDialog(Context context) {
        this.context = context;
        // The cast throws ClassCastException if the context does not implement ActionCallback, so
        // listener is not null after construction.
        listener = (ActionCallback) context;
        initDialog();
    }

    private void initDialog() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate (inflater, R.layout.exit_dailog_ad, null, false);
        // The Material dialog theme needs API 21; older devices use the Holo light dialog without
        // an action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            dialog = new Dialog(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        else
            dialog = new Dialog(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        // The title feature is requested before setContentView, because window features cannot be
        // requested once content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        ProgressTracker.getInstance().registerView(binding.adView);
        binding.noButton.setOnClickListener(this);
        binding.rateUsButton.setOnClickListener(this);
        binding.yesButton.setOnClickListener(this);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id: rate closes the dialog and opens the store page, no
        // only closes it, and yes closes it and then calls onAction.
        switch (v.getId()) {
            case R.id.dialog_rate_us:
                dialog.dismiss();
                context.startActivity (AppUtils.createOpenStoreIntent ());
                break;
            case R.id.dialog_no:
                dialog.dismiss();
                break;
            case R.id.dialog_yes:
                if (listener != null) {
                    dialog.dismiss();
                    dialog.cancel();
                    listener.onAction();
                    break;
                }
                dialog.dismiss();
                break;
        }
    }
}
