/*
 * Gives typed access to the rest screen's views: an ad container, an image and a finish button,
 * mapped with the root into four slots and kept as final fields. No data flows into the views. The
 * pending flag raised by forceRebind is simply cleared by the next binding pass.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.women.workout.fitness.R;

public class RestScreenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final FrameLayout adContainer;
    public final AppCompatButton finishExercise;
    public final ImageView restImage;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Slots 1 to 3 follow these entries. The root takes slot 0, which gives the count of 4
        // passed to mapBindings.
        VIEW_IDS.put(R.id.ad_container, 1);
        VIEW_IDS.put(R.id.rest_image, 2);
        VIEW_IDS.put(R.id.finish_exercise, 3);
    }

    public RestScreenBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS);
        this.adContainer = (FrameLayout) bindings[1];
        this.finishExercise = (AppCompatButton) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root was located by its tag, and the tag is cleared once the field holds the view.
        this.rootLayout.setTag(null);
        this.restImage = (ImageView) bindings[2];
        setRootTag(view);
        // Leaves hasPendingBindings true until the requested pass has run.
        forceRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
