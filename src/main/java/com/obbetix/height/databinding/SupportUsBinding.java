/*
 * Exposes the support card's title and three row layouts, each with its own label, so callers can
 * set texts and attach click handlers. Nothing is bound from variables. In the id table, each row
 * layout is directly followed by its label.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.women.workout.fitness.R;

public class SupportUsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each row layout sits at an even slot and its label at the next odd one: like us 2 and 3,
     * share it 4 and 5, more apps 6 and 7.
     */
    @NonNull
    public final LinearLayout likeUsLayout;
    @NonNull
    public final LinearLayout moreAppsLayout;
    @NonNull
    public final LinearLayout shareItLayout;
    @NonNull
    public final TextView supportUsTitle;
    @NonNull
    public final TextView likeUsText;
    @NonNull
    public final TextView moreAppsText;
    @NonNull
    public final TextView shareItText;
    // views
    @NonNull
    private final CardView rootCard;
    private long dirtyFlags = -1L;

    public SupportUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root card at 0 and seven mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.likeUsLayout = (LinearLayout) bindings[2];
        this.moreAppsLayout = (LinearLayout) bindings[6];
        this.shareItLayout = (LinearLayout) bindings[4];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.supportUsTitle = (TextView) bindings[1];
        this.likeUsText = (TextView) bindings[3];
        this.moreAppsText = (TextView) bindings[7];
        this.shareItText = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and schedules a bind. Since executeBindings binds nothing, that
        // bind only resets the pending state.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        // Adding a view here means adding its index, raising the slot count in the constructor and
        // adding a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.support_us_title, 1);
        sViewsWithIds.put(R.id.layout_like_us, 2);
        sViewsWithIds.put(R.id.tv_like_us, 3);
        sViewsWithIds.put(R.id.layout_share_it, 4);
        sViewsWithIds.put(R.id.tv_share_it, 5);
        sViewsWithIds.put(R.id.layout_more_apps, 6);
        sViewsWithIds.put(R.id.tv_more_apps, 7);
    }


}
