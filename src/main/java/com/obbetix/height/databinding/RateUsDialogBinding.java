/*
 * Keeps references to the rate-us dialog's title, ad view and three buttons so the dialog code can
 * set text and click handlers itself. With no bound variables, executeBindings does nothing beyond
 * clearing the dirty flags.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.women.workout.fitness.R;

public class RateUsDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * An AdView from the Google Mobile Ads library, exposed so callers can reach it directly.
     */
    @NonNull
    public final AdView adView;
    @NonNull
    public final Button noButton;
    @NonNull
    public final Button rateUsButton;
    @NonNull
    public final Button yesButton;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    private long dirtyFlags = -1L;

    public RateUsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus five ids, the largest being 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[2];
        this.noButton = (Button) bindings[4];
        this.rateUsButton = (Button) bindings[3];
        this.yesButton = (Button) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        // The buttons take slots 3 to 5 in the order rate us, no, yes. The constructor casts must
        // follow this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_dialog, 1);
        sViewsWithIds.put(R.id.ad_view, 2);
        sViewsWithIds.put(R.id.dialog_rate_us, 3);
        sViewsWithIds.put(R.id.dialog_no, 4);
        sViewsWithIds.put(R.id.dialog_yes, 5);
    }


}
