/*
 * Runs a day's workout driven by one Handler runnable that fires every second; warmingUp chooses
 * between counting down the ready time and counting reps up to the exercise's target. The
 * exercises for the stored plan and day are loaded on the background executor. Play then begins at
 * the first one, with or without its ready countdown depending on the warm_up extra. Pause and
 * detail overlays stop the ticks, and resume restarts them in whichever phase was interrupted.
 * Each finished exercise is saved with the day's running percent, and after the last one finishDay
 * raises next_day and opens the congratulations screen.
 */
package com.obbetix.height.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import com.obbetix.height.binding.BindingAdapters;
import com.obbetix.height.data.entity.DailyExerciseProgress;
import com.obbetix.height.data.entity.ExerciseDetail;
import com.obbetix.height.data.entity.PlanExercise;
import com.obbetix.height.data.model.PlanExerciseDetails;
import com.obbetix.height.databinding.PlayExerciseBinding;
import com.obbetix.height.services.ProgressTracker;
import com.obbetix.height.util.AppPreferences;
import com.obbetix.height.util.AppUtils;
import com.obbetix.height.util.MonitoredThreadPoolExecutor;
import com.obbetix.height.viewmodel.PlanDaysViewModel;
import com.women.workout.fitness.R;

import java.util.List;

/**
 * Plays the day's exercises one after another: a ready countdown before each, then one rep a
 * second. Each finished exercise is saved done with the day's percent; after the last one
 * next_day moves past this day and the congratulations open.
 */
public class PlayingActivity extends BaseActivity {
    private static final long TICK_MS = 1000;
    PlayExerciseBinding binding;
    PlanDaysViewModel viewModel;
    AppPreferences prefs;
    List<PlanExerciseDetails> exercises;
    /**
     * Position in exercises of the exercise on screen; current and currentDetail read it, so it
     * must be valid before any view is filled.
     */
    int index;
    /** Seconds left of the ready countdown, or reps done while playing. */
    int count;
    /**
     * True during the ready countdown and false while reps are counted; onTick and resume branch
     * on it.
     */
    boolean warmingUp;
    TextToSpeech tts;
    /**
     * Created with the main looper of the thread building the activity, so tick runs on the UI
     * thread and may update views.
     */
    private final Handler handler = new Handler();
    /**
     * A single Runnable instance, so removeCallbacks(tick) cancels exactly the pending tick.
     */
    private final Runnable tick = this::onTick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_playing);
        prefs = AppPreferences.getInstance(this);
        viewModel = ViewModelProviders.of(this).get(PlanDaysViewModel.class);
        getSupportActionBar().setTitle(getString(R.string.days_text, prefs.getDayNumber()));
        ProgressTracker.getInstance().attachView(binding.adContainerWarmUp);
        if (prefs.getBoolean("unmute_tts")) {
            // Speech is created only when unmute_tts is set; a null tts means the exercise names
            // are not spoken.
            tts = new TextToSpeech(this, status -> { });
        }
        // Without the extra, the day starts with the ready countdown.
        boolean warmUp = getIntent().getBooleanExtra("warm_up", true);

        binding.tvNextExeSkip.setOnClickListener(v -> startPlay());
        // Previous and next clamp the index to the list's ends and restart the countdown there, so
        // previous on the first exercise stays at 0.
        binding.ivWarmUpDialogPrevious.setOnClickListener(v -> startWarmUp(Math.max(0, index - 1)));
        binding.ivWarmUpDialogNext.setOnClickListener(v -> startWarmUp(Math.min(exercises.size() - 1, index + 1)));
        binding.ivPause.setOnClickListener(v -> showPause());
        binding.fbPauseDialogPlay.setOnClickListener(v -> resume(binding.layoutPause));
        binding.playExerciseInfo.setOnClickListener(v -> showDetail());
        binding.fbPauseDialogInfo.setOnClickListener(v -> showDetail());
        binding.detailIvCancel.setOnClickListener(v -> resume(binding.layoutExeDetail));
        binding.playExerciseVideo.setOnClickListener(v -> openVideo());
        binding.fbPauseDialogVideo.setOnClickListener(v -> openVideo());

        // The query runs off the main thread, and its result is handed back with runOnUiThread
        // before exercises is set or any view changes.
        MonitoredThreadPoolExecutor.getInstance().execute(() -> {
            List<PlanExerciseDetails> items = viewModel.getExerciseItemsInRange(prefs.getPlanNumber(), prefs.getDayNumber());
            runOnUiThread(() -> {
                exercises = items;
                if (exercises.isEmpty()) {
                    // A day with no exercises is finished at once instead of played.
                    finishDay();
                } else if (warmUp) {
                    startWarmUp(0);
                } else {
                    index = 0;
                    startPlay();
                }
            });
        });
    }

    private PlanExercise current() {
        return exercises.get(index).planExercise;
    }

    private ExerciseDetail currentDetail() {
        // Only the first linked detail row is used, for the description and the video link.
        return exercises.get(index).exerciseDetails.get(0);
    }

    /**
     * Afterwards exactly the given section is visible; a view that is none of the four hides them
     * all.
     */
    private void show(View section) {
        binding.layoutWarmUp.setVisibility(section == binding.layoutWarmUp ? View.VISIBLE : View.GONE);
        binding.layoutPlay.setVisibility(section == binding.layoutPlay ? View.VISIBLE : View.GONE);
        binding.layoutPause.setVisibility(section == binding.layoutPause ? View.VISIBLE : View.GONE);
        binding.layoutExeDetail.setVisibility(section == binding.layoutExeDetail ? View.VISIBLE : View.GONE);
    }

    private void loadImage(android.widget.ImageView view) {
        BindingAdapters.bindExerciseImage(view, current().getExeName());
    }

    /** The ready countdown of ready_time before exercise i. */
    void startWarmUp(int i) {
        index = i;
        warmingUp = true;
        // ready_time is in milliseconds, so the default 15000 gives 15 ticks, and anything under
        // 2000 gives a single one instead of zero.
        count = Math.max(1, prefs.getInt("ready_time") / 1000);
        show(binding.layoutWarmUp);
        binding.tvNextExeTitle.setText(AppUtils.capitalizeWords(current().getExeName()));
        binding.tvNextExeReps.setText(getString(R.string.reps_text, current().getExerciseReps()));
        loadImage(binding.ivNextExe);
        // Max and value start equal, a full bar, and each tick lowers the value by one.
        binding.pbNextExe.setMaxValue(count);
        binding.pbNextExe.setValue(count);
        startTicking();
    }

    void startPlay() {
        warmingUp = false;
        count = 0;
        show(binding.layoutPlay);
        binding.exeTitlePlay.setText(AppUtils.capitalizeWords(current().getExeName()));
        loadImage(binding.ivPlay);
        binding.exerciseProgressBar.setMax(exercises.size());
        // The overall bar shows how many exercises came before this one, e.g. 2 of 8 while on the
        // third.
        binding.exerciseProgressBar.setProgress(index);
        binding.completedProgressBar.setMax(current().getExerciseReps());
        showCount();
        if (tts != null) {
            // QUEUE_FLUSH drops anything still being spoken so the new name is heard at once.
            tts.speak(current().getExeName(), TextToSpeech.QUEUE_FLUSH, null, "exercise");
        }
        startTicking();
    }

    private void showCount() {
        String text = count + "/" + current().getExerciseReps();
        binding.tvPlayCounter.setText(text);
        binding.completedProgressBar.setProgress(count);
        binding.completedProgressBar.setText(text);
    }

    private void startTicking() {
        // Removing first keeps at most one tick pending, so switching phase or resuming while a
        // tick is queued never runs two ticks a second.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    private void stopTicking() {
        handler.removeCallbacks(tick);
    }

    private void onTick() {
        if (warmingUp) {
            // A 3-second countdown shows 2, 1 and 0 and starts play on the tick that reaches 0.
            binding.pbNextExe.setValue(--count);
            if (count <= 0) {
                startPlay();
                return;
            }
        } else {
            // Each tick is one rep: with 10 reps the tenth tick shows 10/10 and ends the exercise
            // without scheduling another.
            count++;
            showCount();
            if (count >= current().getExerciseReps()) {
                exerciseDone();
                return;
            }
        }
        // Only ticks that stayed in the same phase reschedule here; startPlay and exerciseDone
        // take care of the next tick themselves.
        handler.postDelayed(tick, TICK_MS);
    }

    private void showPause() {
        stopTicking();
        show(binding.layoutPause);
        binding.tvDialogPauseExeTitle.setText(AppUtils.capitalizeWords(current().getExeName()));
        binding.tvPauseDialogCounter.setText(binding.tvPlayCounter.getText());
        loadImage(binding.ivDialogPauseExe);
    }

    private void showDetail() {
        stopTicking();
        show(binding.layoutExeDetail);
        binding.detailExeTitle.setText(AppUtils.capitalizeWords(current().getExeName()));
        // Html.fromHtml turns the stored description's markup into styled text.
        binding.detailExeDescription.setText(Html.fromHtml(currentDetail().getExeDescription()));
        loadImage(binding.detailExeImage);
    }

    private void resume(View from) {
        from.setVisibility(View.GONE);
        // The overlay gives way to the section of the interrupted phase, and count carries on from
        // its value after a fresh one-second delay.
        show(warmingUp ? binding.layoutWarmUp : binding.layoutPlay);
        startTicking();
    }

    private void openVideo() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(currentDetail().getExeLink())));
    }

    /** Saves the exercise done and the day's percent, then goes on to the next one. */
    private void exerciseDone() {
        stopTicking();
        PlanExercise done = current();
        // Marking the shared item first lets the count below include it, and the flag stays on the
        // object for the rest of this visit.
        done.setComplete(true);
        int finished = 0;
        for (PlanExerciseDetails item : exercises) {
            if (item.planExercise.isComplete()) finished++;
        }
        DailyExerciseProgress progress = new DailyExerciseProgress(done.getPlanId(), done.getDayId(), false);
        // The percent counts finished exercises in the loaded list: 3 of 8 gives 37.5.
        progress.setDayPercent(finished * 100.0 / exercises.size());
        // Both saves run in this order inside one task, and the screen moves on without waiting
        // for them.
        MonitoredThreadPoolExecutor.getInstance().execute(() -> {
            viewModel.savePlanExercise(done);
            viewModel.saveDailyProgress(progress);
        });
        if (index + 1 < exercises.size()) {
            startWarmUp(index + 1);
        } else {
            finishDay();
        }
    }

    private void finishDay() {
        // Math.max keeps next_day from moving back when an earlier day is replayed: finishing day
        // 2 with next_day 5 leaves 5, while finishing day 5 raises it to 6.
        prefs.putInt("next_day", Math.max(prefs.getInt("next_day"), prefs.getDayNumber() + 1));
        startActivity(new Intent(this, CongratulationsActivity.class));
        // finish removes this screen from the back stack once the congratulations screen is
        // started.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick keeps it from touching views after destruction, and shutdown
        // releases the speech engine.
        stopTicking();
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }
}
