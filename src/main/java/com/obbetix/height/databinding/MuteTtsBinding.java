/*
 * Exposes the views of a text-to-speech card (a title, an on/off row, a label and a switch) for
 * callers to configure directly. Nothing is bound from variables, so executeBindings only resets
 * the dirty flags that invalidateAll sets.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.women.workout.fitness.R;

public class MuteTtsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final CardView rootCard;
    public final SwitchCompat muteTtsSwitch;
    public final TextView ttsCardTitle;
    public final LinearLayout ttsOnOffLayout;
    public final TextView ttsTitle;
    private long dirtyFlags = -1L;

    public MuteTtsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root card at 0 plus the four ids mapped in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.muteTtsSwitch = (SwitchCompat) bindings[4];
        this.ttsCardTitle = (TextView) bindings[1];
        // The on/off row is cast to LinearLayout here, while TtsSettingsBinding reads the same id
        // as a ConstraintLayout. A view of another type in this layout would make the cast throw
        // ClassCastException during construction.
        this.ttsOnOffLayout = (LinearLayout) bindings[2];
        this.ttsTitle = (TextView) bindings[3];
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
            // Bit 1 is the only flag this binding uses.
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
        // Indices 1 to 4 must stay in step with the constructor casts. mute_tts_switch at 4 is the
        // SwitchCompat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tts_card_title, 1);
        sViewsWithIds.put(R.id.tts_on_off_notify, 2);
        sViewsWithIds.put(R.id.tts_title_tv, 3);
        sViewsWithIds.put(R.id.mute_tts_switch, 4);
    }


}
