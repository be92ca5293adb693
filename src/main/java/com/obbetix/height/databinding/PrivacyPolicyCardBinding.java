package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.women.workout.fitness.R;

/**
 * Binding for the privacy policy card, which SettingsBinding includes in slot 5. It binds no
 * expressions.
 */
public class PrivacyPolicyCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final Button changePrivacy;
    public final CardView rootCard;
    public final TextView languageChangeDetail;
    public final TextView languageName;
    private long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.language_change_detail, 1);
        VIEW_IDS.put(R.id.language_name, 2);
        VIEW_IDS.put(R.id.change_privacy, 3);
    }

    public PrivacyPolicyCardBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 4 slots: the card root at 0, the two text views at 1 and 2, and the button at 3.
        Object[] bindings = mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS);
        this.changePrivacy = (Button) bindings[3];
        this.rootCard = (CardView) bindings[0];
        // The root card was found by tag, so its tag is cleared.
        this.rootCard.setTag(null);
        this.languageChangeDetail = (TextView) bindings[1];
        this.languageName = (TextView) bindings[2];
        setRootTag(view);
        forceRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Only resets the flags, since nothing is bound.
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
            // Bit 1 only. This is also set when the parent settings binding forces a rebind.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
