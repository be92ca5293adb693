/*
 * Holds direct references to the seven views of the exercise detail layout so callers can fill and
 * wire them themselves. No variables are bound, so executeBindings only takes and clears the dirty
 * flags. The static id table fixes which slot of the mapped array each field reads.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.women.workout.fitness.R;

/**
 * Binding for the exercise detail dialog: title, animation image, cancel icon, detail text,
 * guideline and ad container, all found by id, with no bound variables.
 */
public class ExerciseDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block. Keys are view ids and values are the slots mapBindings writes
     * those views into.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final TextView exerciseTitle;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final ImageView animationsImage;
    @NonNull
    public final ImageView cancelIcon;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView detailText;
    /**
     * After construction only invalidateAll sets a bit here (bit 1). Nothing else marks this
     * binding dirty.
     */
    private long dirtyFlags = -1L;

    public ExerciseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: slot 0 is the root and slots 1 to 6 come from the id table. The count must
        // be one more than the table's largest index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.adContainer = (FrameLayout) bindings[6];
        this.exerciseTitle = (TextView) bindings[3];
        this.topGuideline = (Guideline) bindings[1];
        this.animationsImage = (ImageView) bindings[2];
        this.cancelIcon = (ImageView) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other views are found by id and their tags are left
        // as they are.
        this.rootLayout.setTag(null);
        this.detailText = (TextView) bindings[4];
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
        // Clearing the flags is the whole bind; afterwards hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Each index must match the cast in the constructor. For example, guidline_top goes to
        // slot 1, which is read as the Guideline topGuideline.
        sViewsWithIds.put(R.id.guidline_top, 1);
        sViewsWithIds.put(R.id.image_animations, 2);
        sViewsWithIds.put(R.id.exe_title_play, 3);
        sViewsWithIds.put(R.id.play_exercise_detail, 4);
        sViewsWithIds.put(R.id.iv_cancel, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }


}
