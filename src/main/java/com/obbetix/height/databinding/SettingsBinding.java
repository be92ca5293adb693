/*
 * Builds the settings screen from six included card layouts and exposes each card's binding as a
 * field. It also exposes the ad container, the scroll view and the linear layout that hosts the
 * cards. The constructor maps ten slots and registers every card binding as contained, and
 * forceRebind then marks this binding and every card dirty. A binding pass clears this binding's
 * flag and then runs each card's bindings in a fixed order. hasPendingBindings is true if this
 * binding or any card still has work.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.women.workout.fitness.R;

public class SettingsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    public final FrameLayout adContainer;
    public final NotificationCardBinding notificationCard;
    public final InAppPurchasesCardBinding inAppPurchasesCard;
    public final PrivacyPolicyCardBinding privacyPolicyCard;
    public final SupportUsBinding supportUsCard;
    public final TtsSettingsBinding timeSettingsCard;
    public final MuteTtsBinding ttsCard;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // The includes are declared inside slot 1, the content layout. The three arrays line up by
        // position: the first layout name and resource go to slot 2, and so on up to slot 7.
        INCLUDES.setIncludes(1, new String[]{"card_setting_notification_on_off", "card_tts", "card_in_app_purchases", "card_setting_privacy_policy", "card_time_settings", "card_setting_support_us"}, new int[]{2, 3, 4, 5, 6, 7}, new int[]{R.layout.card_setting_notification_on_off, R.layout.card_tts, R.layout.card_in_app_purchases, R.layout.card_setting_privacy_policy, R.layout.card_time_settings, R.layout.card_setting_support_us});
        VIEW_IDS = new SparseIntArray();
        // The id'd views take slots 8 and 9, after the root, the content layout and the six cards,
        // for 10 slots in total.
        VIEW_IDS.put(R.id.scrollview_layout, 8);
        VIEW_IDS.put(R.id.ad_container, 9);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View view) {
        // The third argument is 6 here, equal to the number of card bindings, while each card
        // binding shown passes 0.
        super(bindingComponent, view, 6);
        Object[] bindings = mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_IDS);
        this.adContainer = (FrameLayout) bindings[9];
        // mapBindings has already built a binding for each included card, so this slot holds that
        // binding object rather than a view.
        this.notificationCard = (NotificationCardBinding) bindings[2];
        // Registers the card as contained, which lets this binding's pass drive the card's
        // bindings.
        setContainedBinding(this.notificationCard);
        this.inAppPurchasesCard = (InAppPurchasesCardBinding) bindings[4];
        setContainedBinding(this.inAppPurchasesCard);
        this.privacyPolicyCard = (PrivacyPolicyCardBinding) bindings[5];
        setContainedBinding(this.privacyPolicyCard);
        this.supportUsCard = (SupportUsBinding) bindings[7];
        setContainedBinding(this.supportUsCard);
        this.timeSettingsCard = (TtsSettingsBinding) bindings[6];
        setContainedBinding(this.timeSettingsCard);
        this.ttsCard = (MuteTtsBinding) bindings[3];
        setContainedBinding(this.ttsCard);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[8];
        setRootTag(view);
        forceRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The cards are run one after another in this order, inside this binding's pass.
        executeBindingsOn(this.notificationCard);
        executeBindingsOn(this.ttsCard);
        executeBindingsOn(this.inAppPurchasesCard);
        executeBindingsOn(this.privacyPolicyCard);
        executeBindingsOn(this.timeSettingsCard);
        executeBindingsOn(this.supportUsCard);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The cards are checked only after this binding's own flag is clean. The first card with
        // pending work returns true.
        if (this.notificationCard.hasPendingBindings()) {
            return true;
        }
        if (this.ttsCard.hasPendingBindings()) {
            return true;
        }
        if (this.inAppPurchasesCard.hasPendingBindings()) {
            return true;
        }
        if (this.privacyPolicyCard.hasPendingBindings()) {
            return true;
        }
        if (this.timeSettingsCard.hasPendingBindings()) {
            return true;
        }
        if (this.supportUsCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void forceRebind() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 64;
        }
        // Three cards are reset through their own forceRebind, and the other three through
        // invalidateAll.
        this.notificationCard.forceRebind();
        this.ttsCard.invalidateAll();
        this.inAppPurchasesCard.forceRebind();
        this.privacyPolicyCard.forceRebind();
        this.timeSettingsCard.invalidateAll();
        this.supportUsCard.invalidateAll();
        // Requested after the cards are marked, so the pass that follows finds every card dirty.
        requestRebind();
    }
}
