/*
 * Holds the main layout's one image view and its constraint root, which the constructor maps into
 * two slots. The dirty flag is set only by forceRebind and cleared by executeBindings, because no
 * data is bound.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.women.workout.fitness.R;

public class MainLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ImageView ivMainLayout;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // The image view is the only id'd view and sits in slot 1. The root takes slot 0, so 2 is
        // passed to mapBindings.
        VIEW_IDS.put(R.id.iv_main_layout, 1);
    }

    public MainLayoutBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS);
        this.ivMainLayout = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        forceRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset inside one lock. A concurrent forceRebind therefore
            // either lands before the reset or leaves the flag set for the next pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void forceRebind() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
