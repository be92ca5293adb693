/*
 * Gives typed access to every named view on the exercise playback screen. The constructor maps the
 * inflated tree into a 34-slot array, where slot 0 is the root and slots 1 to 33 are the views
 * listed in the static block, then copies each slot into a final field. The slots are numbered in
 * groups that follow the id names: ids naming play sit in 1 to 10, pause in 11 to 18, exercise
 * detail in 19 to 24, and warm-up and next exercise in 25 to 33. Nothing is bound into the views,
 * so rebinding only sets and clears a single dirty flag.
 */
package com.obbetix.height.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.women.workout.fitness.R;
import com.obbetix.height.view.custom.TextProgressBar;

public class PlayExerciseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keys are view ids and values are slot indices in the array mapBindings returns. The includes
     * value above is null, so no child bindings are created here.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final FrameLayout adContainer;
    public final FrameLayout adContainerDetail;
    public final FrameLayout adContainerPause;
    public final FrameLayout adContainerWarmUp;
    /**
     * The view in slot 4 must be a TextProgressBar or a subclass of it, or the cast in the
     * constructor fails.
     */
    public final TextProgressBar completedProgressBar;
    public final TextView detailExeDescription;
    public final ImageView detailExeImage;
    public final TextView detailExeTitle;
    public final ImageView detailIvCancel;
    public final TextView exeTitlePlay;
    public final ProgressBar exerciseProgressBar;
    public final FloatingActionButton fbPauseDialogInfo;
    public final FloatingActionButton fbPauseDialogPlay;
    public final FloatingActionButton fbPauseDialogVideo;
    public final ImageView ivDialogPauseExe;
    public final ImageView ivNextExe;
    public final ImageView ivPause;
    public final ImageView ivPlay;
    public final ImageView ivWarmUpDialogNext;
    public final ImageView ivWarmUpDialogPrevious;
    public final ConstraintLayout layoutExeDetail;
    public final ConstraintLayout layoutPause;
    public final ConstraintLayout layoutPlay;
    public final ConstraintLayout layoutWarmUp;
    /**
     * Read from slot 27, which the static block fills from the id pb_nex_exe.
     */
    public final CircleProgressView pbNextExe;
    public final FloatingActionButton playExerciseInfo;
    public final FloatingActionButton playExerciseVideo;
    public final TextView tvDialogPauseExeTitle;
    public final TextView tvNextExeReps;
    public final TextView tvNextExeSkip;
    public final TextView tvNextExeTitle;
    public final TextView tvPauseDialogCounter;
    public final TextView tvPlayCounter;
    /**
     * Kept private. Callers reach the root through the binding's getRoot rather than through this
     * field.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set when the field is initialised, and the constructor's forceRebind narrows it
     * to 1 before the first pass.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.layout_play, 1);
        viewIds.put(R.id.exercise_progress_bar, 2);
        viewIds.put(R.id.ad_container, 3);
        viewIds.put(R.id.completed_progressbar, 4);
        viewIds.put(R.id.iv_pause, 5);
        viewIds.put(R.id.play_exercise_info, 6);
        viewIds.put(R.id.play_exercise_video, 7);
        viewIds.put(R.id.exe_title_play, 8);
        viewIds.put(R.id.tv_play_counter, 9);
        viewIds.put(R.id.iv_play, 10);
        viewIds.put(R.id.layout_pause, 11);
        viewIds.put(R.id.ad_container_pause, 12);
        viewIds.put(R.id.iv_dialog_pause_exe, 13);
        viewIds.put(R.id.tv_dialog_pause_exe_title, 14);
        viewIds.put(R.id.tv_pause_dialog_counter, 15);
        viewIds.put(R.id.fb_pause_dialog_info, 16);
        viewIds.put(R.id.fb_pause_dialog_play, 17);
        viewIds.put(R.id.fb_pause_dialog_video, 18);
        viewIds.put(R.id.layout_exe_detail, 19);
        viewIds.put(R.id.detail_exe_image, 20);
        viewIds.put(R.id.detail_exe_title, 21);
        viewIds.put(R.id.detail_exe_description, 22);
        viewIds.put(R.id.detail_iv_cancel, 23);
        viewIds.put(R.id.ad_container_detail, 24);
        viewIds.put(R.id.layout_warm_up, 25);
        viewIds.put(R.id.ad_container_warm_up, 26);
        viewIds.put(R.id.pb_nex_exe, 27);
        viewIds.put(R.id.iv_warm_up_dialog_previous, 28);
        viewIds.put(R.id.iv_warm_up_dialog_next, 29);
        viewIds.put(R.id.tv_next_exe_skip, 30);
        viewIds.put(R.id.tv_next_exe_title, 31);
        viewIds.put(R.id.iv_next_exe, 32);
        viewIds.put(R.id.tv_next_exe_reps, 33);
    }

    public PlayExerciseBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // The slot count is the root plus the 33 ids above: 33 + 1 = 34.
        Object[] bindings = mapBindings(bindingComponent, view, 34, includes, viewIds);
        this.adContainer = (FrameLayout) bindings[3];
        this.adContainerDetail = (FrameLayout) bindings[24];
        this.adContainerPause = (FrameLayout) bindings[12];
        this.adContainerWarmUp = (FrameLayout) bindings[26];
        this.completedProgressBar = (TextProgressBar) bindings[4];
        this.detailExeDescription = (TextView) bindings[22];
        this.detailExeImage = (ImageView) bindings[20];
        this.detailExeTitle = (TextView) bindings[21];
        this.detailIvCancel = (ImageView) bindings[23];
        this.exeTitlePlay = (TextView) bindings[8];
        this.exerciseProgressBar = (ProgressBar) bindings[2];
        this.fbPauseDialogInfo = (FloatingActionButton) bindings[16];
        this.fbPauseDialogPlay = (FloatingActionButton) bindings[17];
        this.fbPauseDialogVideo = (FloatingActionButton) bindings[18];
        this.ivDialogPauseExe = (ImageView) bindings[13];
        this.ivNextExe = (ImageView) bindings[32];
        this.ivPause = (ImageView) bindings[5];
        this.ivPlay = (ImageView) bindings[10];
        this.ivWarmUpDialogNext = (ImageView) bindings[29];
        this.ivWarmUpDialogPrevious = (ImageView) bindings[28];
        this.layoutExeDetail = (ConstraintLayout) bindings[19];
        this.layoutPause = (ConstraintLayout) bindings[11];
        this.layoutPlay = (ConstraintLayout) bindings[1];
        this.layoutWarmUp = (ConstraintLayout) bindings[25];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root is untagged here because it is the only view found by tag. The others are
        // found through viewIds.
        this.rootLayout.setTag(null);
        this.pbNextExe = (CircleProgressView) bindings[27];
        this.playExerciseInfo = (FloatingActionButton) bindings[6];
        this.playExerciseVideo = (FloatingActionButton) bindings[7];
        this.tvDialogPauseExeTitle = (TextView) bindings[14];
        this.tvNextExeReps = (TextView) bindings[33];
        this.tvNextExeSkip = (TextView) bindings[30];
        this.tvNextExeTitle = (TextView) bindings[31];
        this.tvPauseDialogCounter = (TextView) bindings[15];
        this.tvPlayCounter = (TextView) bindings[9];
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(view);
        // Requests the first pass. Until that pass runs, hasPendingBindings reports true.
        forceRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag. The views keep whatever state the screen's own code has given
            // them.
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
            // The flag is assigned rather than OR-ed, because executeBindings tests no particular
            // bit in this class.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
