/*
 * Maps the achievements list layout onto typed view fields and runs an empty binding pass. The
 * constructor walks the view tree once through mapBindings and casts each slot to its field. It
 * then retags the root with this binding and forces a first rebind, which posts one pass to the
 * main looper. That pass only clears dirtyFlags, after which hasPendingBindings returns false.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.women.workout.fitness.R;

/**
 * Binding for the achievements list screen: background picture, achievement grid and ad
 * container, found by id under a tagged root. No expressions are bound.
 */
public class AchievementsListBinding extends ViewDataBinding {
    /**
     * Null means mapBindings looks for no included layouts under any slot.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final FrameLayout adContainer;
    public final ImageView backgroundImage;
    public final RecyclerView achievementsList;
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so the binding reports pending work even before forceRebind runs.
     */
    private long dirtyFlags = -1;

    static {
        // A view is matched by id only when no layout or binding tag gave it a slot; an id missing
        // from the tree leaves its slot, and so its field, null.
        VIEW_IDS.put(R.id.background_image, 1);
        VIEW_IDS.put(R.id.achievements_list, 2);
        VIEW_IDS.put(R.id.ad_container, 3);
    }

    public AchievementsListBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 4 slots: the root at 0 and the picture, list and ad container at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS);
        this.achievementsList = (RecyclerView) bindings[2];
        this.adContainer = (FrameLayout) bindings[3];
        this.backgroundImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
