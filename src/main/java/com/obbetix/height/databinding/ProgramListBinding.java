/*
 * Connects the program list screen to MainActivity. The constructor maps the tree into 29 slots:
 * slots 1 to 8 are tagged views that receive click listeners, and slots 9 to 28 are views found by
 * id. It then builds eight click callbacks that all route back to _internalCallbackOnClick.
 * executeBindings attaches these callbacks when the full-rebind bit is set. Each click is
 * forwarded to the activity given to setActivity, which then opens one of four programs. The
 * callbacks read the activity field at click time, so changing the activity needs no reattachment,
 * and clicks before setActivity do nothing.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.women.workout.fitness.R;
import com.obbetix.height.view.activity.MainActivity;

public class ProgramListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final CardView above19Card;
    public final CardView admobContainerCv;
    public final FrameLayout admobContainerLy;
    public final AppCompatTextView titleText;
    public final AppCompatTextView beginner21DayProgress;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView beginner30DayProgress;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView beginner45DayProgress;
    public final AppCompatTextView actionText;
    public final AppCompatTextView beginnerCustomDayProgress;
    public final CardView fbContainerCv;
    public final FrameLayout fbContainerFl;
    public final ImageView imageView15;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView12;
    public final ImageView imageView13;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ConstraintLayout layout1;
    public final ConstraintLayout layout2;
    public final ConstraintLayout layout3;
    public final ConstraintLayout layout4;
    public final TextView tv21Days;
    public final TextView tv30Days;
    public final TextView tv45Days;
    public final View view1;
    private final ScrollView scrollView;
    /**
     * Each listener is created once and reused. Each program has two listeners, one for a layout
     * and one for a text view.
     */
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener8;
    private final View.OnClickListener onClickListener7;
    private final View.OnClickListener onClickListener6;
    private final View.OnClickListener onClickListener5;
    private final View.OnClickListener onClickListener4;
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener2;
    /**
     * Null until setActivity is called. While it is null, every click falls through without
     * effect.
     */
    private MainActivity activity;
    // Bit 0x1: activity changed, bit 0x2: full rebind
    private long dirtyFlags = -1;

    static {
        // The id'd views start at slot 9 because slots 1 to 8 hold the tagged views that get
        // listeners.
        VIEW_IDS.put(R.id.tv_45_days, 9);
        VIEW_IDS.put(R.id.bt_beginner_45_day_progress, 10);
        VIEW_IDS.put(R.id.fb_container_cv, 11);
        VIEW_IDS.put(R.id.fb_container_fl, 12);
        VIEW_IDS.put(R.id.imageView13, 13);
        VIEW_IDS.put(R.id.imageView12, 14);
        VIEW_IDS.put(R.id.imageView, 15);
        VIEW_IDS.put(R.id.tv_30_days, 16);
        VIEW_IDS.put(R.id.bt_beginner_30_day_progress, 17);
        VIEW_IDS.put(R.id.above_19_card, 18);
        VIEW_IDS.put(R.id.imageView10, 19);
        VIEW_IDS.put(R.id.imageView9, 20);
        VIEW_IDS.put(R.id.imageView11, 21);
        VIEW_IDS.put(R.id.imageView8, 22);
        VIEW_IDS.put(R.id.tv_21_days, 23);
        VIEW_IDS.put(R.id.bt_beginner_21_day_progress, 24);
        VIEW_IDS.put(R.id.bt_beginner_custom_day_progress, 25);
        VIEW_IDS.put(R.id.view1, 26);
        VIEW_IDS.put(R.id.admob_container_cv, 27);
        VIEW_IDS.put(R.id.admob_container_ly, 28);
    }

    public ProgramListBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 29 slots in total: the root, eight tagged views, and twenty id'd views in slots 9 to 28.
        final Object[] bindings = mapBindings(bindingComponent, view, 29, INCLUDES, VIEW_IDS);
        this.above19Card = (CardView) bindings[18];
        this.admobContainerCv = (CardView) bindings[27];
        this.admobContainerLy = (FrameLayout) bindings[28];
        this.titleText = (AppCompatTextView) bindings[6];
        // Tagged views such as this one are untagged after mapping. Views found by id, such as
        // beginner21DayProgress, are left alone.
        this.titleText.setTag(null);
        this.beginner21DayProgress = (AppCompatTextView) bindings[24];
        this.primaryText = (AppCompatTextView) bindings[4];
        this.primaryText.setTag(null);
        this.beginner30DayProgress = (AppCompatTextView) bindings[17];
        this.subtitleText = (AppCompatTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.beginner45DayProgress = (AppCompatTextView) bindings[10];
        this.actionText = (AppCompatTextView) bindings[8];
        this.actionText.setTag(null);
        this.beginnerCustomDayProgress = (AppCompatTextView) bindings[25];
        this.fbContainerCv = (CardView) bindings[11];
        this.fbContainerFl = (FrameLayout) bindings[12];
        this.imageView15 = (ImageView) bindings[15];
        this.imageView10 = (ImageView) bindings[19];
        this.imageView11 = (ImageView) bindings[21];
        this.imageView12 = (ImageView) bindings[14];
        this.imageView13 = (ImageView) bindings[13];
        this.imageView8 = (ImageView) bindings[22];
        this.imageView9 = (ImageView) bindings[20];
        this.layout1 = (ConstraintLayout) bindings[5];
        this.layout1.setTag(null);
        this.layout2 = (ConstraintLayout) bindings[3];
        this.layout2.setTag(null);
        this.layout3 = (ConstraintLayout) bindings[1];
        this.layout3.setTag(null);
        this.layout4 = (ConstraintLayout) bindings[7];
        this.layout4.setTag(null);
        // The root is a ScrollView in slot 0. It is also found by tag, so its tag is cleared too.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tv21Days = (TextView) bindings[23];
        this.tv30Days = (TextView) bindings[16];
        this.tv45Days = (TextView) bindings[9];
        this.view1 = (View) bindings[26];
        setRootTag(view);
        // The number given with each listener is the case it reaches in _internalCallbackOnClick: 1 and 2 open
        // the 45 day program, 3 and 4 the 30 day, 5 and 6 the 21 day, and 7 and 8 the custom one.
        // The listeners are built before forceRebind so they exist for the first binding pass.
        this.onClickListener1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.onClickListener8 = new android.databinding.generated.callback.OnClickListener(this, 8);
        this.onClickListener7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.onClickListener6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.onClickListener5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.onClickListener4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.onClickListener3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.onClickListener2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        forceRebind();
    }

    // Dispatches the click callbacks created in the constructor by their source id
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MainActivity activity;
        // Each case copies the field into a local, so the null check and the call use the same
        // reference even if setActivity runs between them.
        switch (sourceId) {
            case 1:
                activity = this.activity;
                if (activity != null) {
                    activity.open45DaysProgram();
                    return;
                }
                return;
            case 2:
                activity = this.activity;
                if (activity != null) {
                    activity.open45DaysProgram();
                    return;
                }
                return;
            case 3:
                activity = this.activity;
                if (activity != null) {
                    activity.open30DaysProgram();
                    return;
                }
                return;
            case 4:
                activity = this.activity;
                if (activity != null) {
                    activity.open30DaysProgram();
                    return;
                }
                return;
            case 5:
                activity = this.activity;
                if (activity != null) {
                    activity.open21DaysProgram();
                    return;
                }
                return;
            case 6:
                activity = this.activity;
                if (activity != null) {
                    activity.open21DaysProgram();
                    return;
                }
                return;
            case 7:
                activity = this.activity;
                if (activity != null) {
                    activity.openCustomProgram();
                    return;
                }
                return;
            case 8:
                activity = this.activity;
                if (activity != null) {
                    activity.openCustomProgram();
                    return;
                }
                return;
            // Ids outside 1 to 8 are never created by this class and are ignored.
            default:
                return;
        }
    }

    /**
     * Replaces the activity that clicks are forwarded to. A null argument turns all eight clicks
     * into no-ops.
     */
    public void setActivity(MainActivity Activity) {
        // Stored before the flag is raised, so a pass triggered by the request below sees the new
        // value.
        this.activity = Activity;
        synchronized (this) {
            // OR-ing in bit 1 keeps bit 2, so a full rebind that is still pending still runs.
            this.dirtyFlags |= 1;
        }
        // Notifies callbacks registered on this binding, using property id 4.
        notifyPropertyChanged(4);
        // Schedules a pass. With only bit 1 set, that pass reattaches nothing, because the
        // listeners already look up the activity at click time.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a flag set by setActivity or forceRebind
            // after this point is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Worked case: after the constructor the flags are 2, so 2 & 2 is nonzero and all eight
        // listeners are set. After a later setActivity the flags are 1, so 2 & 1 is 0 and this
        // block is skipped.
        if ((2 & dirtyFlags) != 0) {
            // Pairs: titleText and layout1 open the 21 day program, primaryText and layout2 the 30
            // day, subtitleText and layout3 the 45 day, and actionText and layout4 the custom one.
            this.titleText.setOnClickListener(this.onClickListener6);
            this.primaryText.setOnClickListener(this.onClickListener4);
            this.subtitleText.setOnClickListener(this.onClickListener2);
            this.actionText.setOnClickListener(this.onClickListener8);
            this.layout1.setOnClickListener(this.onClickListener5);
            this.layout2.setOnClickListener(this.onClickListener3);
            this.layout3.setOnClickListener(this.onClickListener1);
            this.layout4.setOnClickListener(this.onClickListener7);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true after setActivity until the next pass, even though that pass changes
            // no view.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void forceRebind() {
        synchronized (this) {
            // Uses 2 because only bit 2 makes executeBindings attach the listeners. Assigning
            // instead of OR-ing drops a pending bit 1, which executeBindings does not act on.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
