/*
 * Gives the warm-up screen direct access to its title, exercise name, reps text, image, skip text
 * and circular progress view, all looked up by id. No variables are bound. invalidateAll sets bit
 * 1 and the framework calls executeBindings, which only clears the flags, so callers update the
 * views themselves.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.women.workout.fitness.R;

public class WarmUpBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleProgressView circleProgress;
    @NonNull
    public final TextView exeName;
    @NonNull
    public final TextView repsText;
    @NonNull
    public final ImageView warmUpImage;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView skipText;
    private long dirtyFlags = -1L;

    public WarmUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and six mapped ids, with circleView at 6 the highest.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.circleProgress = (CircleProgressView) bindings[6];
        this.exeName = (TextView) bindings[2];
        this.repsText = (TextView) bindings[3];
        // warmUpImage reads slot 4, which matches iv_warm_up in the static table. Field order and
        // slot order differ here.
        this.warmUpImage = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.skipText = (TextView) bindings[5];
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
            // Taking and clearing the flags under one lock keeps a concurrent invalidateAll from
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The title comes from the view with id textView at slot 1.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.exe_name_warm_up, 2);
        sViewsWithIds.put(R.id.exercise_reps, 3);
        sViewsWithIds.put(R.id.iv_warm_up, 4);
        sViewsWithIds.put(R.id.tv_skip, 5);
        sViewsWithIds.put(R.id.circleView, 6);
    }


}
