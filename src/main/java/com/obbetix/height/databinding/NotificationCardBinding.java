/*
 * Gives typed access to the notification settings card: three text views, two switches and the
 * root card, mapped into six slots and kept as final fields. No values or listeners are bound. The
 * dirty flag only tracks whether a rebind was requested since the last pass.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.women.workout.fitness.R;

public class NotificationCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final TextView dailyNotifyDetail;
    public final TextView dailyNotifyTitle;
    public final SwitchCompat notifySwitch;
    public final TextView snoozeNotifyDetail;
    public final SwitchCompat snoozeSwitch;
    public final CardView rootCard;
    private long dirtyFlags = -1;

    static {
        // Slots 1 to 5 follow these entries. Slot 0 is the root card, which is why mapBindings is
        // asked for 6 slots.
        VIEW_IDS.put(R.id.daily_notify_title, 1);
        VIEW_IDS.put(R.id.daily_notify_detail, 2);
        VIEW_IDS.put(R.id.notify_switch, 3);
        VIEW_IDS.put(R.id.snooze_notify_detail, 4);
        VIEW_IDS.put(R.id.snooze_switch, 5);
    }

    public NotificationCardBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS);
        // The order of the casts does not matter, since each one reads its own slot. A view of the
        // wrong type in any slot throws ClassCastException while the binding is being built.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.dailyNotifyDetail = (TextView) bindings[2];
        this.dailyNotifyTitle = (TextView) bindings[1];
        this.notifySwitch = (SwitchCompat) bindings[3];
        this.snoozeNotifyDetail = (TextView) bindings[4];
        this.snoozeSwitch = (SwitchCompat) bindings[5];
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
            // This is true from construction until the first executeBindings, because the
            // constructor's forceRebind sets the flag to 1.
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
