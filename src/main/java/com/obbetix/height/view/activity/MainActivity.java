/*
 * Shows the four plans, each with a done/total count that stays current by observing that plan's
 * daily progress from the view model. It also observes the workout-day streak and, on the
 * background executor, marks and saves each incomplete achievement whose day count the streak
 * reaches. Tapping a plan stores its number and the day after its last completed one in
 * preferences, then opens the days screen. Back opens an exit dialog, whose confirmation returns
 * through onAction.
 */
package com.obbetix.height.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.obbetix.height.callback.ActionCallback;
import com.obbetix.height.data.entity.Achievement;
import com.obbetix.height.data.entity.DailyExerciseProgress;
import com.obbetix.height.databinding.ProgramListBinding;
import com.obbetix.height.services.ProgressTracker;
import com.obbetix.height.util.AppPreferences;
import com.obbetix.height.util.MonitoredThreadPoolExecutor;
import com.obbetix.height.view.dialog.ExitDialog;
import com.obbetix.height.viewmodel.PlanDaysViewModel;
import com.women.workout.fitness.R;

/**
 * The program list: four plans, each with its completed days. The streak of workout days marks
 * the achievements it reaches as done.
 */
public class MainActivity extends AppCompatActivity implements ActionCallback {
    ProgramListBinding binding;
    PlanDaysViewModel viewModel;
    AppPreferences prefs;
    /** Completed days of plans 1 to 4, by plan number. */
    final int[] completedDays = new int[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(this);
        prefs = AppPreferences.getInstance(this);
        // The consent card in the settings shows only where the user's location needs consent.
        prefs.putBoolean("user_country", ConsentInformation.getInstance(this).e());
        ProgressTracker.getInstance().attachView(binding.admobContainerLy);
        viewModel = ViewModelProviders.of(this).get(PlanDaysViewModel.class);

        // Slot 0 is null so plan numbers 1 to 4 index the array directly, the same way they index
        // completedDays.
        TextView[] progressTexts = {null, binding.beginner21DayProgress, binding.beginner30DayProgress,
                binding.beginner45DayProgress, binding.beginnerCustomDayProgress};
        for (int plan = 1; plan <= 4; plan++) {
            // planId is a final copy of the loop variable, so each observer lambda captures its
            // own plan.
            final int planId = plan;
            viewModel.getDailyProgressLive(planId).observe(this, days -> {
                int done = 0;
                // Only days with isDayComplete count, whatever their percent: 3 complete days
                // among 21 rows shows plan_progress filled with 3 and 21.
                for (DailyExerciseProgress day : days) {
                    if (day.isDayComplete()) done++;
                }
                completedDays[planId] = done;
                progressTexts[planId].setText(getString(R.string.plan_progress, done, days.size()));
            });
        }

        viewModel.getAchievementsProgress().observe(this, streaks -> {
            // Only the first row's day_counter is used; a null or empty list leaves the
            // achievements untouched.
            if (streaks == null || streaks.isEmpty()) return;
            int streak = streaks.get(0).getDay_counter();
            // Reading and saving the achievements runs on the shared executor, keeping this
            // database work off the main thread.
            MonitoredThreadPoolExecutor.getInstance().execute(() -> {
                for (Achievement achievement : viewModel.getAchievements()) {
                    // An achievement is reached when its day count is at most the streak, so a
                    // streak of 3 completes the 1- and 3-day ones and leaves 5 and up. Complete
                    // ones are skipped, so they are not saved again and a shorter later streak
                    // never clears them.
                    if (!achievement.isComplete() && achievement.getAchievementsDays() <= streak) {
                        achievement.setComplete(true);
                        viewModel.saveAchievement(achievement);
                    }
                }
            });
        });
    }

    private void openProgram(int plan) {
        prefs.setPlanNumber(plan);
        // next_day is one past the completed count, so a plan with 2 days done resumes at day 3
        // and a fresh plan starts at 1.
        prefs.putInt("next_day", completedDays[plan] + 1);
        startActivity(new Intent(this, ExerciseDaysActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    public void open21DaysProgram() {
        openProgram(1);
    }

    public void open30DaysProgram() {
        openProgram(2);
    }

    public void open45DaysProgram() {
        openProgram(3);
    }

    public void openCustomProgram() {
        openProgram(4);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(new Intent(this, SettingActivity.class));
            return true;
        } else if (item.getItemId() == R.id.menu_achievements) {
            startActivity(new Intent(this, AchievementsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        new ExitDialog(this).show();
    }

    /** Yes in the exit dialog closes the app. */
    @Override
    public void onAction() {
        // finishAffinity closes this activity together with those below it in the same task.
        finishAffinity();
    }
}
