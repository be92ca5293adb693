/*
 * Drives the home screen, a plan's day list and a day's exercise list under Robolectric, checking
 * what each click writes to AppPreferences and which activity it starts. Each test begins from
 * TestSupport.freshApp in setUp, so preferences and stored progress from one test do not reach the
 * next. Tests that need progress seed it through WorkoutRepository inside TestSupport.query. They
 * then poll with TestSupport.await until the activity's adapter and lastProgress show that data,
 * and only then click, because those fields are not read straight after setup.
 */
package com.obbetix.height.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obbetix.height.TestSupport;
import com.obbetix.height.data.entity.DailyExerciseProgress;
import com.obbetix.height.data.entity.PlanExercise;
import com.obbetix.height.data.repository.WorkoutRepository;
import com.obbetix.height.databinding.PlanExerciseItemBinding;
import com.obbetix.height.util.AppPreferences;
import com.obbetix.height.view.dialog.DialogTags;
import com.women.workout.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The program list, a plan's days and a day's exercises. */
@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {
    /**
     * Preference store read by every test for the plan number, the day number and the "next_day"
     * counter.
     */
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Resets the application first, so the preferences instance fetched next reflects the
        // reset state.
        TestSupport.freshApp();
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Clicks the first child of the day card at the given adapter position; the test treats that
     * child, not the card, as the clickable view.
     */
    private static void clickDay(ExerciseDaysActivity days, int position) {
        RecyclerView list = days.binding.daysList;
        // No real layout pass runs in the test, so the list is measured and laid out by hand into
        // a 1080 by 10000 area. Without this, findViewHolderForAdapterPosition finds no bound
        // holder and the next line fails.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        View card = list.findViewHolderForAdapterPosition(position).itemView;
        ((android.view.ViewGroup) card).getChildAt(0).performClick();
    }

    /**
     * Clicking layout2 selects plan 2, sets "next_day" to 1 and opens ExerciseDaysActivity.
     * Clicking actionText then selects plan 4.
     */
    @Test
    public void programCardStoresPlanAndOpensItsDays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.layout2.performClick();
        assertEquals(2, prefs.getPlanNumber());
        assertEquals(1, prefs.getInt("next_day"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExerciseDaysActivity.class.getName(), next.getComponent().getClassName());

        main.binding.actionText.performClick();
        assertEquals(4, prefs.getPlanNumber());

        // Each of the two menu items starts its own activity, read back from the shadow in click
        // order.
        shadowOf(main).clickMenuItem(R.id.menu_achievements);
        assertEquals(AchievementsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Every back press shows a new dialog, so each step reads ShadowDialog.getLatestDialog again.
     * "No" dismisses it and leaves the activity running, "rate us" fires an ACTION_VIEW intent,
     * and "yes" finishes the activity.
     */
    @Test
    public void backAsksBeforeClosingTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rate_us).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * With no stored progress, plan 2 lists 30 days and day 1 is the first undone day. Position 2
     * (day 3) only shows the "complete previous days" toast and starts nothing. Position 0 stores
     * day number 1 and opens the exercise list.
     */
    @Test
    public void planDaysOpenOnlyUpToTheFirstUndoneDay() {
        prefs.setPlanNumber(2);
        ExerciseDaysActivity days = Robolectric.buildActivity(ExerciseDaysActivity.class).setup().get();
        TestSupport.await(() -> days.adapter.getItemCount() == 30 && days.lastProgress != null);
        assertEquals(days.getString(R.string.category_30_days_plan), days.getSupportActionBar().getTitle());

        clickDay(days, 2);
        assertEquals(days.getString(R.string.complete_previous_days_first), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(days).getNextStartedActivity());

        clickDay(days, 0);
        assertEquals(1, prefs.getDayNumber());
        assertEquals(ExerciseListActivity.class.getName(), shadowOf(days).getNextStartedActivity().getComponent().getClassName());

        // The day after the plan's end offers the reset instead of opening a day.
        prefs.putInt("next_day", 31);
        // With "next_day" at 31, one past the 30 days, even day 1 opens an AlertDialog and starts
        // no activity.
        clickDay(days, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(null, shadowOf(days).getNextStartedActivity());
    }

    /**
     * Days 1 to 6 of plan 1 are saved complete, so the first undone day is 7. The await checks
     * that lastProgress reached day 7 and that the list holds 21 days before any click.
     */
    @Test
    public void aDaysOwnNumberChoosesRestOrExercises() throws Exception {
        prefs.setPlanNumber(1);
        WorkoutRepository repository = WorkoutRepository.getInstance();
        TestSupport.query(() -> {
            for (int day = 1; day <= 6; day++) repository.saveDailyProgress(new DailyExerciseProgress(1, day, true));
            return null;
        });
        ExerciseDaysActivity days = Robolectric.buildActivity(ExerciseDaysActivity.class).setup().get();
        TestSupport.await(() -> days.adapter.getItemCount() == 21 && days.lastProgress != null && days.lastProgress.getDayId() == 7);
        // Position 6 is day 7, which opens RestActivity. Position 2 is day 3, already done, which
        // stores day number 3 and opens the exercise list instead.
        clickDay(days, 6);
        assertEquals(RestActivity.class.getName(), shadowOf(days).getNextStartedActivity().getComponent().getClassName());
        clickDay(days, 2);
        assertEquals(3, prefs.getDayNumber());
        assertEquals(ExerciseListActivity.class.getName(), shadowOf(days).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Seeds plan 1 with day 1 complete at 100 percent, its first exercise marked complete and
     * "next_day" at 2, so the reset has something to undo.
     */
    @Test
    public void resetClearsThePlansProgress() throws Exception {
        prefs.setPlanNumber(1);
        WorkoutRepository repository = WorkoutRepository.getInstance();
        TestSupport.query(() -> {
            DailyExerciseProgress day1 = new DailyExerciseProgress(1, 1, true);
            day1.setDayPercent(100);
            repository.saveDailyProgress(day1);
            PlanExercise exercise = repository.getPlanDetailsInRange(1, 1).get(0).planExercise;
            exercise.setComplete(true);
            repository.savePlanExercise(exercise);
            return null;
        });
        prefs.putInt("next_day", 2);
        ExerciseDaysActivity days = Robolectric.buildActivity(ExerciseDaysActivity.class).setup().get();
        // The negative button declines the reset, so day 1 is still complete afterwards.
        shadowOf(days).clickMenuItem(R.id.menu_reset);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(TestSupport.query(() -> repository.getDailyProgressByPlan(1)).get(0).isDayComplete());

        // The positive button runs the reset. The test waits for the success toast before
        // querying, then expects day 1 incomplete at 0 percent, its exercise incomplete and
        // "next_day" back to 1.
        shadowOf(days).clickMenuItem(R.id.menu_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> days.getString(R.string.reset_successfully).equals(ShadowToast.getTextOfLatestToast()));
        List<DailyExerciseProgress> progress = TestSupport.query(() -> repository.getDailyProgressByPlan(1));
        assertFalse(progress.get(0).isDayComplete());
        assertEquals(0.0, progress.get(0).getDayPercent(), 0);
        assertFalse(TestSupport.query(() -> repository.getPlanDetailsInRange(1, 1)).get(0).planExercise.isComplete());
        assertEquals(1, prefs.getInt("next_day"));
    }

    /**
     * Plan 1 day 1 lists four exercises with Squats first. The row's tag holds its
     * PlanExerciseItemBinding, which is how the name text is read.
     */
    @Test
    public void dayListShowsExercisesAndTheirDetails() {
        prefs.setPlanNumber(1);
        prefs.setDayNumber(1);
        ExerciseListActivity list = Robolectric.buildActivity(ExerciseListActivity.class).setup().get();
        TestSupport.await(() -> list.exerciseItems != null && list.adapter.getItemCount() == 4);
        RecyclerView recycler = list.binding.exerciseList;
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 10000);
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Squats", ((PlanExerciseItemBinding) row.getTag()).nameText.getText().toString());

        // Clicking the row adds the detail fragment under DialogTags.EXERCISE_DETAIL, and its
        // cancel button removes it. The test waits for each change because neither shows up at
        // once.
        row.performClick();
        TestSupport.await(() -> list.getSupportFragmentManager().findFragmentByTag(DialogTags.EXERCISE_DETAIL) != null);
        Fragment detail = list.getSupportFragmentManager().findFragmentByTag(DialogTags.EXERCISE_DETAIL);
        TextView description = detail.getView().findViewById(R.id.play_exercise_detail);
        assertTrue(description.getText().toString().startsWith("Feet shoulder-width apart."));
        detail.getView().findViewById(R.id.iv_cancel).performClick();
        TestSupport.await(() -> list.getSupportFragmentManager().findFragmentByTag(DialogTags.EXERCISE_DETAIL) == null);

        // Start opens PlayingActivity with warm_up true and a plan extra of 0 while the plan
        // number here is 1.
        list.binding.startButton.performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayingActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("warm_up", false));
        assertEquals(0, play.getIntExtra("plan", -1));
    }
}
