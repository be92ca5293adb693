/*
 * Plays workout days to their end under Robolectric and checks what finishing saves.
 * PlayingActivity and RestActivity advance "next_day" when a day ends and start
 * CongratulationsActivity. Finishing that screen is what the tests check for the day's complete
 * flag, and it returns to MainActivity. The player's timers are moved by advancing the main looper
 * with idleFor, and TestSupport.awaitBackground runs before repository reads that follow
 * background saves. setUp puts every test on plan 1 with "next_day" 1.
 */
package com.obbetix.height.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obbetix.height.TestSupport;
import com.obbetix.height.data.entity.DailyExerciseProgress;
import com.obbetix.height.data.model.PlanExerciseDetails;
import com.obbetix.height.data.repository.WorkoutRepository;
import com.obbetix.height.databinding.DailyExerciseItemBinding;
import com.obbetix.height.model.AchievementsDayProgress;
import com.obbetix.height.util.AppPreferences;
import com.women.workout.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.List;

/** The workout player, the rest day and the congratulations that save the day. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    private AppPreferences prefs;
    /**
     * Repository shared by the tests for reading back saved day progress, exercises and streaks.
     */
    private WorkoutRepository repository;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        repository = WorkoutRepository.getInstance();
        prefs.setPlanNumber(1);
        prefs.putInt("next_day", 1);
    }

    /**
     * Opens CongratulationsActivity, checks that its achievements text carries the current day
     * number, and presses finish. It waits until the activity is finishing and expects
     * MainActivity next. Calling it twice finishes the same day twice.
     */
    private void finishCongratulations() {
        Intent congratulations = new Intent(RuntimeEnvironment.getApplication(), CongratulationsActivity.class);
        CongratulationsActivity done = Robolectric.buildActivity(CongratulationsActivity.class, congratulations).setup().get();
        assertEquals(done.getString(R.string.acheivements_text, prefs.getDayNumber()), done.binding.actions.acheivementsText.getText().toString());
        done.binding.actions.finishExercise.performClick();
        TestSupport.await(done::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Progress row for a day of plan 1, read at index dayId minus 1, so day 7 is index 6. This
     * relies on the rows coming back in day order.
     */
    private DailyExerciseProgress day(int dayId) throws Exception {
        return TestSupport.query(() -> repository.getDailyProgressByPlan(1)).get(dayId - 1);
    }

    /**
     * Day 1 with warm-up and voice on: the warm-up preview shows Squats at 10 reps, next shows
     * Lunges, and previous goes back to Squats.
     */
    @Test
    public void aDayPlayedToTheEndIsSavedDoneAndOpensTheNext() throws Exception {
        prefs.setDayNumber(1);
        prefs.putBoolean("unmute_tts", true);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PlayingActivity.class).putExtra("warm_up", true).putExtra("plan", 0);
        PlayingActivity play = Robolectric.buildActivity(PlayingActivity.class, start).setup().get();
        TestSupport.await(() -> "Squats".equals(play.binding.tvNextExeTitle.getText().toString()));
        assertEquals(View.VISIBLE, play.binding.layoutWarmUp.getVisibility());
        assertEquals(play.getString(R.string.reps_text, 10), play.binding.tvNextExeReps.getText().toString());
        play.binding.ivWarmUpDialogNext.performClick();
        assertEquals("Lunges", play.binding.tvNextExeTitle.getText().toString());
        play.binding.ivWarmUpDialogPrevious.performClick();

        // Eighteen seconds of looper time end the warm-up. The play layout then shows, the voice
        // has said "squats" and the counter reads 2 or 3 of 10, since the tick count at that
        // instant is not pinned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        assertEquals(View.VISIBLE, play.binding.layoutPlay.getVisibility());
        assertEquals("squats", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        String counted = play.binding.tvPlayCounter.getText().toString();
        assertTrue(counted.matches("[23]/10"));
        TestSupport.await(() -> play.binding.ivPlay.getDrawable() != null);

        // While paused, five more seconds leave the counter unchanged. The info button fills in
        // the description and cancel brings back the play layout. The video button starts an
        // activity whose data is the exercise's video address.
        play.binding.ivPause.performClick();
        assertEquals(View.VISIBLE, play.binding.layoutPause.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(counted, play.binding.tvPlayCounter.getText().toString());
        play.binding.fbPauseDialogInfo.performClick();
        assertTrue(play.binding.detailExeDescription.getText().toString().startsWith("Feet shoulder-width apart."));
        play.binding.detailIvCancel.performClick();
        assertEquals(View.VISIBLE, play.binding.layoutPlay.getVisibility());
        play.binding.playExerciseVideo.performClick();
        assertEquals("https://example.com/videos/squats", shadowOf(play).getNextStartedActivity().getDataString());

        // Advances one second at a time, for up to 200 seconds, until the player finishes. It must
        // then have started CongratulationsActivity and set "next_day" to 2. Once background work
        // drains, day 1 must be saved at 100 percent with every exercise complete.
        for (int second = 0; second < 200 && !play.isFinishing(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(CongratulationsActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, prefs.getInt("next_day"));
        TestSupport.awaitBackground();
        assertEquals(100.0, day(1).getDayPercent(), 0.001);
        for (PlanExerciseDetails exercise : TestSupport.query(() -> repository.getPlanDetailsInRange(1, 1))) {
            assertTrue(exercise.planExercise.isComplete());
        }

        // The day's complete flag is checked only after congratulations finishes and background
        // work drains.
        finishCongratulations();
        TestSupport.awaitBackground();
        assertTrue(day(1).isDayComplete());

        // A new days list shows day 1 at 100 with its complete icon and full progress bar.
        // Clicking day 2's card opens its exercise list.
        ExerciseDaysActivity days = Robolectric.buildActivity(ExerciseDaysActivity.class).setup().get();
        TestSupport.await(() -> days.lastProgress != null && days.lastProgress.getDayId() == 2 && days.adapter.getItemCount() == 21);
        RecyclerView list = days.binding.daysList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        DailyExerciseItemBinding first = (DailyExerciseItemBinding) card.getTag();
        assertEquals(days.getString(R.string.day_progress, 1, 100.0), first.progressText.getText().toString());
        assertEquals(View.VISIBLE, first.completeIcon.getVisibility());
        assertEquals(100, first.progressBar.getProgress());
        ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        assertEquals(ExerciseListActivity.class.getName(), shadowOf(days).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Finishing rest day 7 with "next_day" at 7 moves the counter to 8. After congratulations, day
     * 7 is stored complete.
     */
    @Test
    public void aRestDaysFinishIsSavedTheSameWay() throws Exception {
        prefs.setDayNumber(7);
        prefs.putInt("next_day", 7);
        RestActivity rest = Robolectric.buildActivity(RestActivity.class).setup().get();
        rest.binding.finishExercise.performClick();
        assertEquals(CongratulationsActivity.class.getName(), shadowOf(rest).getNextStartedActivity().getComponent().getClassName());
        assertEquals(8, prefs.getInt("next_day"));
        finishCongratulations();
        TestSupport.awaitBackground();
        assertTrue(day(7).isDayComplete());
    }

    /**
     * Replaying day 1 while "next_day" is 5 leaves the counter at 5.
     */
    @Test
    public void replayingAnEarlierDayKeepsNextDayAndTodayCountsOnce() throws Exception {
        prefs.setDayNumber(1);
        prefs.putInt("next_day", 5);
        RestActivity rest = Robolectric.buildActivity(RestActivity.class).setup().get();
        rest.binding.finishExercise.performClick();
        assertEquals(5, prefs.getInt("next_day"));

        // Finishing congratulations twice for the same day still yields a first streak entry with
        // day_counter 1. The empty observer keeps the LiveData active so it produces a value the
        // await can poll.
        finishCongratulations();
        finishCongratulations();
        TestSupport.awaitBackground();
        LiveData<List<AchievementsDayProgress>> streak = repository.observeAchievementStreaks();
        streak.observeForever(list -> { });
        TestSupport.await(() -> streak.getValue() != null && !streak.getValue().isEmpty());
        assertEquals(1, streak.getValue().get(0).getDay_counter());
    }
}
