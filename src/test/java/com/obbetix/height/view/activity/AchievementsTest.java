/*
 * Robolectric tests of the achievement streak. They save workout days relative to today through
 * the repository. One test then checks the streak LiveData directly; the other checks how
 * MainActivity's streak observer marks the saved achievements and what the achievements grid
 * shows. freshApp runs before each test, so each one starts from a newly seeded database.
 */
package com.obbetix.height.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.support.v7.widget.RecyclerView;

import com.obbetix.height.TestSupport;
import com.obbetix.height.data.entity.UniqueDayEntity;
import com.obbetix.height.data.repository.WorkoutRepository;
import com.obbetix.height.databinding.AchievementItemBinding;
import com.obbetix.height.model.AchievementsDayProgress;
import com.women.workout.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Achievements: the newest run of consecutive workout days marks the ones it reaches as done. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
    private WorkoutRepository repository;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
        repository = WorkoutRepository.getInstance();
    }

    /** Saves a workout day for each of the given days before today (0 = today). */
    private void workedOut(int... daysAgo) throws Exception {
        // The saves run off the main thread, each with its days-ago number and a date in the same
        // yyyy-MM-dd pattern AppUtils.getTodayDate produces.
        TestSupport.query(() -> {
            for (int ago : daysAgo) {
                Calendar day = Calendar.getInstance();
                // Subtracting DAY_OF_YEAR lets Calendar roll back into the previous month or year,
                // so dates near the start of one stay correct.
                day.add(Calendar.DAY_OF_YEAR, -ago);
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
                repository.saveUniqueDay(new UniqueDayEntity(ago, date));
            }
            return null;
        });
    }

    @Test
    public void streakMarksReachedAchievementsDoneOnTheScreen() throws Exception {
        // Today and the two days before give a streak of 3; the day five back is cut off by the
        // gap.
        workedOut(0, 1, 2, 5);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.await(() -> {
            try {
                // Index 1 is the 3-day achievement in the order checked below, so its completion
                // shows MainActivity has handled the streak of 3.
                return TestSupport.query(() -> repository.getAchievements()).get(1).isComplete();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        AchievementsActivity screen = Robolectric.buildActivity(AchievementsActivity.class).setup().get();
        TestSupport.await(() -> screen.adapter.getItemCount() == 9);
        RecyclerView grid = screen.binding.achievementsList;
        // Measuring and laying out by hand gives the grid 1080 by 10000 px, enough room for all
        // nine cards to be bound and found by position.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 10000);
        for (int i = 0; i < 9; i++) {
            // The row's binding is read back from its item view's tag.
            AchievementItemBinding item = (AchievementItemBinding) grid.findViewHolderForAdapterPosition(i).itemView.getTag();
            int days = new int[]{1, 3, 5, 7, 14, 21, 30, 45, 60}[i];
            assertEquals(screen.getString(R.string.achievement_days, days), item.daysText.getText().toString());
            // With a streak of 3, the 1- and 3-day achievements show the done icon and those of 5
            // days and more stay locked.
            int icon = days <= 3 ? R.drawable.ic_achievement_done : R.drawable.ic_achievement_locked;
            assertEquals(icon, shadowOf(item.achievementIcon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void streakCountsOnlyTheNewestRunAfterAGap() throws Exception {
        // Days 0 and 1 form the newest run; days 3 to 5 are separated from it by the missing day
        // 2, so the expected counter is 2.
        workedOut(0, 1, 3, 4, 5);
        LiveData<List<AchievementsDayProgress>> streak = repository.observeAchievementStreaks();
        // The empty observer only keeps the LiveData active so it delivers a value that can be
        // read.
        streak.observeForever(list -> { });
        TestSupport.await(() -> streak.getValue() != null && !streak.getValue().isEmpty());
        assertEquals(2, streak.getValue().get(0).getDay_counter());
    }
}
