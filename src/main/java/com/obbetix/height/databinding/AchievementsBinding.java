/*
 * Gives typed access to the achievements screen's views. The constructor maps the inflated tree
 * into a six-slot array, with the root in slot 0 and the five id'd views in slots 1 to 5, and
 * keeps each slot in a final field. No values are bound into the views. A binding pass therefore
 * only clears the pending flag that forceRebind raises, and hasPendingBindings reports that flag.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.women.workout.fitness.R;

public class AchievementsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final TextView acheivementsText;
    public final CardView cardView2;
    public final AppCompatButton finishExercise;
    public final ImageView imageView2;
    private final RelativeLayout rootLayout;
    public final AppCompatButton shareAchievements;
    /**
     * Starts with every bit set, but the constructor's forceRebind replaces it with 1 before any
     * pass runs.
     */
    private long dirtyFlags = -1;

    static {
        // Each id maps to the slot the constructor reads back, so the count passed to mapBindings
        // must be one more than the highest slot: 5 + 1 = 6.
        VIEW_IDS.put(R.id.cardView_2, 1);
        VIEW_IDS.put(R.id.share_achievements, 2);
        VIEW_IDS.put(R.id.finish_exercise, 3);
        VIEW_IDS.put(R.id.acheivements_text, 4);
        VIEW_IDS.put(R.id.imageView2, 5);
    }

    public AchievementsBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS);
        this.acheivementsText = (TextView) bindings[4];
        this.cardView2 = (CardView) bindings[1];
        this.finishExercise = (AppCompatButton) bindings[3];
        this.imageView2 = (ImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root was found in slot 0 through the tag mapBindings reads; clearing it leaves the
        // root view with no tag.
        this.rootLayout.setTag(null);
        this.shareAchievements = (AppCompatButton) bindings[2];
        setRootTag(view);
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
