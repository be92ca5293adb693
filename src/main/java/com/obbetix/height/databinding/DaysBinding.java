/*
 * Maps the plan days layout onto six typed view fields and runs an empty binding pass.
 * Construction fills a seven-slot array in one tree walk and assigns each field from its slot. It
 * then swaps the root's tag for this binding and forces the first rebind. The posted pass clears
 * dirtyFlags, after which hasPendingBindings reports false until forceRebind is called again.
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
import android.widget.TextView;

import com.women.workout.fitness.R;

/**
 * Binding for the plan days screen: toolbar, plan picture, days left and percent texts, the day
 * list and the ad container, all found by id under a tagged root. No expressions are bound.
 */
public class DaysBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final android.support.v7.widget.Toolbar toolbar;
    public final FrameLayout adContainer;
    public final ImageView planImage;
    public final RecyclerView daysList;
    public final TextView leftDaysText;
    public final TextView percentText;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // Worked case: the view with id R.id.percent_text looks up 4 here, lands in bindings[4]
        // and becomes percentText; slot numbers must stay below the 7 passed to mapBindings or the
        // array write fails.
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.plan_image, 2);
        VIEW_IDS.put(R.id.left_days_text, 3);
        VIEW_IDS.put(R.id.percent_text, 4);
        VIEW_IDS.put(R.id.days_list, 5);
        VIEW_IDS.put(R.id.ad_container, 6);
    }

    public DaysBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 7 slots: the root at 0 and the six ids at 1 to 6 as put in VIEW_IDS.
        Object[] bindings = mapBindings(bindingComponent, view, 7, INCLUDES, VIEW_IDS);
        this.adContainer = (FrameLayout) bindings[6];
        this.daysList = (RecyclerView) bindings[5];
        this.leftDaysText = (TextView) bindings[3];
        this.percentText = (TextView) bindings[4];
        this.planImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared and setRootTag then stores this binding on view; where
        // slot 0 is that same view, reversing the two would erase the binding tag, and a
        // containing layout's mapBindings skips subtrees tagged with a binding.
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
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
