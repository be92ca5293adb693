/*
 * Gives callers direct access to the next-exercise views: a circular progress view, previous and
 * next buttons, the exercise image, and the skip, title and reps texts. No variables are bound.
 * executeBindings only takes and clears the dirty flags, so callers set text, images and progress
 * on these fields themselves.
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

public class NextExerciseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView nextExerciseIcon;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView previousButton;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CircleProgressView progressView;
    @NonNull
    public final TextView repsText;
    @NonNull
    public final TextView skipText;
    @NonNull
    public final TextView titleText;
    /**
     * Starts fully set so a bind is pending right after construction; invalidateAll then narrows
     * it to bit 1.
     */
    private long dirtyFlags = -1L;

    public NextExerciseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 and the seven ids mapped in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.nextExerciseIcon = (ImageView) bindings[4];
        this.nextButton = (ImageView) bindings[3];
        this.previousButton = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView = (CircleProgressView) bindings[1];
        // tv_next_exe_reps sits at slot 7 here but at slot 6 in PauseDialogBinding. Each binding
        // reads only its own table, so the indices are not shared.
        this.repsText = (TextView) bindings[7];
        this.skipText = (TextView) bindings[5];
        this.titleText = (TextView) bindings[6];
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
            // Because the flags are read and cleared under the lock that invalidateAll also takes,
            // a request made during a bind stays pending for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // pb_nex_exe fills slot 1, which the constructor casts to CircleProgressView. Changing an
        // index here means changing that cast too.
        sViewsWithIds.put(R.id.pb_nex_exe, 1);
        sViewsWithIds.put(R.id.iv_pause_dialog_previous, 2);
        sViewsWithIds.put(R.id.iv_pause_dialog_next, 3);
        sViewsWithIds.put(R.id.iv_next_exe, 4);
        sViewsWithIds.put(R.id.tv_next_exe_skip, 5);
        sViewsWithIds.put(R.id.tv_next_exe_title, 6);
        sViewsWithIds.put(R.id.tv_next_exe_reps, 7);
    }


}
