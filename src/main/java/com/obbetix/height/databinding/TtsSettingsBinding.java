/*
 * Holds the views of a voice settings card for callers to configure directly: two number pickers
 * with their icons, a title, an on/off row and its label. No variables are bound, so
 * executeBindings merely resets the dirty flags that invalidateAll sets.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.michaelmuenzer.android.scrollablennumberpicker.ScrollableNumberPicker;
import com.women.workout.fitness.R;

public class TtsSettingsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final CardView rootCard;
    /**
     * Icons and pickers interleave in the table: the icon at 3 goes with the horizontal picker at
     * 5, and the icon at 6 with the ready-to-go picker at 7.
     */
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ScrollableNumberPicker readyToGoPicker;
    public final ScrollableNumberPicker horizontalPicker;
    public final TextView ttsCardTitle;
    public final ConstraintLayout ttsOnOffLayout;
    public final TextView ttsTitle;
    private long dirtyFlags = -1L;

    public TtsSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 and seven ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.firstIcon = (ImageView) bindings[3];
        this.secondIcon = (ImageView) bindings[6];
        this.readyToGoPicker = (ScrollableNumberPicker) bindings[7];
        this.horizontalPicker = (ScrollableNumberPicker) bindings[5];
        this.ttsCardTitle = (TextView) bindings[1];
        // Read as ConstraintLayout here. A view of another type under this id would make the cast
        // throw ClassCastException while the binding is built.
        this.ttsOnOffLayout = (ConstraintLayout) bindings[2];
        this.ttsTitle = (TextView) bindings[4];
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
            // Bit 1 is the only flag used; hasPendingBindings stays true until executeBindings
            // clears it.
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
        // The scrollable pickers come from an external number picker library and are found by id
        // like the plain views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tts_card_title, 1);
        sViewsWithIds.put(R.id.tts_on_off_notify, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.tts_title_tv, 4);
        sViewsWithIds.put(R.id.number_picker_horizontal, 5);
        sViewsWithIds.put(R.id.imageView4, 6);
        sViewsWithIds.put(R.id.num_pick_ready_to_go, 7);
    }


}
