/*
 * Full-screen dialog fragment that shows an exercise's title, HTML detail text, an image chosen by
 * title, and a banner ad. Title and detail travel in the fragment's argument bundle, so instances
 * are made through newInstance. The banner attached in onCreateView is released by closeDialog,
 * which both the close icon and the back key call.
 */
package com.obbetix.height.view.dialog;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.women.workout.fitness.R;
import com.obbetix.height.binding.BindingAdapters;
import com.obbetix.height.databinding.ExerciseDetailBinding;
import com.obbetix.height.services.ProgressTracker;
import com.obbetix.height.util.AppUtils;

public class ExerciseDetailDialog extends DialogFragment {

    public static final String TAG = ExerciseDetailDialog.class.getSimpleName();
    ExerciseDetailBinding binding;

    /**
     * Fragment arguments are restored when the framework recreates the fragment, which constructor
     * parameters are not; both keys are read back in onCreateView.
     */
    public static ExerciseDetailDialog newInstance (String title, String detail) {
        ExerciseDetailDialog f = new ExerciseDetailDialog ();
        Bundle args = new Bundle ();
        args.putString ("title", title);
        args.putString ("detail", detail);

        f.setArguments (args);
        return f;
    }

    /**
     * The banner is released before the dialog goes away, for both the close icon and the back
     * key.
     */
    private void closeDialog () {
        ProgressTracker.getInstance().release();
        dismiss ();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView (inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate (inflater, R.layout.dialog_exercise_detail, container, false);

        // The detail is parsed as HTML so its markup shows as styled text; the raw title picks the
        // image, while the displayed title is capitalized word by word.
        binding.detailText.setText (Html.fromHtml (getArguments ().getString ("detail")));
        binding.exerciseTitle.setText (AppUtils.capitalizeWords (getArguments ().getString ("title")));
        BindingAdapters.bindExerciseImage (binding.animationsImage, getArguments ().getString ("title"));

        binding.cancelIcon.setOnClickListener (v -> closeDialog ());
        ProgressTracker.getInstance().attachView(binding.adContainer);
        return binding.getRoot ();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // The style is set in onCreate because it must be in place before the dialog is created.
        setStyle (STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onStart () {
        super.onStart ();

        Dialog dialog = getDialog ();
        // getDialog() is null when the fragment is not shown as a dialog, so the full-screen size
        // is applied only when a dialog exists.
        if (dialog != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow ().setLayout (width, height);
        }
    }

    @Override
    public void onResume () {
        super.onResume ();
        getDialog ().setOnKeyListener ((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                closeDialog ();
            }
            // Returning false leaves the key event unconsumed, so the dialog's default handling
            // still runs after closeDialog.
            return false;
        });
    }
}
