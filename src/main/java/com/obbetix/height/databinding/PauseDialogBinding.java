/*
 * Exposes the pause dialog's views so the dialog code can fill and wire them: the current exercise
 * image and title, previous and next icons, skip and reps texts, and three floating buttons.
 * Nothing is data-bound. invalidateAll sets bit 1 and executeBindings only clears it. The static
 * id table decides which slot of the mapped array each field takes.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.women.workout.fitness.R;

public class PauseDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The three floating buttons take the last slots, 7 to 9, after the image and text views.
     */
    @NonNull
    public final FloatingActionButton infoButton;
    @NonNull
    public final FloatingActionButton playButton;
    @NonNull
    public final FloatingActionButton videoButton;
    @NonNull
    public final ImageView exeImage;
    @NonNull
    public final ImageView nextIcon;
    @NonNull
    public final ImageView previousIcon;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView exeTitle;
    @NonNull
    public final TextView repsText;
    @NonNull
    public final TextView skipText;
    private long dirtyFlags = -1L;

    public PauseDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus nine ids, the highest being 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.infoButton = (FloatingActionButton) bindings[7];
        this.playButton = (FloatingActionButton) bindings[8];
        this.videoButton = (FloatingActionButton) bindings[9];
        this.exeImage = (ImageView) bindings[1];
        this.nextIcon = (ImageView) bindings[3];
        this.previousIcon = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.exeTitle = (TextView) bindings[5];
        this.repsText = (TextView) bindings[6];
        // skipText comes from slot 4, not 6. Slots follow the table order, not the order of the
        // fields.
        this.skipText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings clears the initial all-ones value, and again
            // after each invalidateAll until the next bind.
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
        sViewsWithIds = new SparseIntArray();
        // The previous and next ids use the same slots, 2 and 3, as in NextExerciseBinding. The
        // skip and reps ids sit one slot lower here than there.
        sViewsWithIds.put(R.id.iv_dialog_pause_exe, 1);
        sViewsWithIds.put(R.id.iv_pause_dialog_previous, 2);
        sViewsWithIds.put(R.id.iv_pause_dialog_next, 3);
        sViewsWithIds.put(R.id.tv_next_exe_skip, 4);
        sViewsWithIds.put(R.id.tv_dialog_pause_exe_title, 5);
        sViewsWithIds.put(R.id.tv_next_exe_reps, 6);
        sViewsWithIds.put(R.id.fb_pause_dialog_info, 7);
        sViewsWithIds.put(R.id.fb_pause_dialog_play, 8);
        sViewsWithIds.put(R.id.fb_pause_dialog_video, 9);
    }


}
