package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.women.workout.fitness.R;

/**
 * Binding for the congratulations screen. It owns the included achievements card binding and
 * passes every rebind, pending check and binding pass on to it.
 */
public class CongratulationsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    public final AchievementsBinding actions;
    public final FrameLayout bannerContainer;
    public final FrameLayout legacyBannerContainer;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Size 4 must equal the slot count given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // card_achievements sits directly in the root, slot 0, and is bound to slot 1.
        INCLUDES.setIncludes(0, new String[]{"card_achievements"}, new int[]{1}, new int[]{R.layout.card_achievements});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.banner_container, 2);
        VIEW_IDS.put(R.id.legacy_banner_container, 3);
    }

    public CongratulationsBinding(DataBindingComponent bindingComponent, View view) {
        // 1 is the local field count passed to the base class: the included binding.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS);
        this.actions = (AchievementsBinding) bindings[1];
        // Attached to this binding as its parent right after it is read from its slot.
        setContainedBinding(this.actions);
        this.bannerContainer = (FrameLayout) bindings[2];
        this.legacyBannerContainer = (FrameLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        forceRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared first, and the child pass below runs no matter which bit was set.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.actions);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under its lock; the child guards its own flags and
        // is asked only after the lock is released.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.actions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void forceRebind() {
        synchronized (this) {
            // 2 is bit 1, leaving bit 0 for the included binding. The child is forced as well, so
            // the whole tree rebinds on the next pass.
            this.dirtyFlags = 2;
        }
        this.actions.forceRebind();
        requestRebind();
    }
}
