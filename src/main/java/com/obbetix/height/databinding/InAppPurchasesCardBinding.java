/*
 * Gives typed access to the in-app purchases settings card. The constructor maps the card's tree
 * into five slots, with the root card in slot 0 and four id'd views in slots 1 to 4, and keeps
 * each slot as a final field. The binding sets no view values, so forceRebind, executeBindings and
 * hasPendingBindings only raise, clear and report one pending flag.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.women.workout.fitness.R;

public class InAppPurchasesCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final Button btRemoveAd;
    public final CardView rootCard;
    public final TextView ttsCardTitle;
    public final LinearLayout ttsOnOffNotify;
    public final TextView ttsTitleTv;
    private long dirtyFlags = -1;

    static {
        // Slot numbers here must match the indices read in the constructor; for example,
        // bt_remove_ad goes to slot 4 and becomes btRemoveAd.
        VIEW_IDS.put(R.id.tts_card_title, 1);
        VIEW_IDS.put(R.id.tts_on_off_notify, 2);
        VIEW_IDS.put(R.id.tts_title_tv, 3);
        VIEW_IDS.put(R.id.bt_remove_ad, 4);
    }

    public InAppPurchasesCardBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS);
        this.btRemoveAd = (Button) bindings[4];
        this.rootCard = (CardView) bindings[0];
        // The card was located by its tag, and the tag is cleared once the field holds the view.
        this.rootCard.setTag(null);
        this.ttsCardTitle = (TextView) bindings[1];
        this.ttsOnOffNotify = (LinearLayout) bindings[2];
        this.ttsTitleTv = (TextView) bindings[3];
        setRootTag(view);
        // Marks the binding dirty, so the scheduled pass runs once even though nothing is bound.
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
