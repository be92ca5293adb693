/*
 * Gives one shared object for reading and writing workout data through four DAOs taken from
 * AppDatabase. Reads come back either as LiveData, which observers follow, or as plain lists
 * returned directly. Writes pass straight through to a DAO update or insert.
 */
package com.obbetix.height.data.repository;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SimpleSQLiteQuery;
import android.content.Context;

import com.obbetix.height.data.dao.DailyExerciseProgressDao;
import com.obbetix.height.data.dao.AchievementDao;
import com.obbetix.height.data.dao.PlanExerciseDao;
import com.obbetix.height.data.dao.UniqueDayDao;
import com.obbetix.height.data.database.AppDatabase;
import com.obbetix.height.data.entity.Achievement;
import com.obbetix.height.data.entity.DailyExerciseProgress;
import com.obbetix.height.data.entity.PlanExercise;
import com.obbetix.height.data.entity.UniqueDayEntity;
import com.obbetix.height.data.model.PlanExerciseDetails;
import com.obbetix.height.model.AchievementsDayProgress;
import com.obbetix.height.util.AppConstants;

import java.util.List;

public class WorkoutRepository {

    private PlanExerciseDao planExerciseDao;
    private DailyExerciseProgressDao dailyProgressDao;
    private AchievementDao achievementDao;
    private UniqueDayDao uniqueDayDao;

    /**
     * The shared instance, created on the first getInstance call and kept for the rest of the
     * process.
     */
    static WorkoutRepository instance;
    /**
     * Holds the LiveData last returned by observeDailyProgress. Each call replaces it.
     */
    private LiveData<List<DailyExerciseProgress>> dailyProgress;

    private WorkoutRepository(Context context)
    {
        // All four DAOs come from the same database instance, so they share its connection and
        // invalidation tracker.
        AppDatabase db = AppDatabase.getDatabase(context);
        planExerciseDao = db.getPlanExerciseDao();
        dailyProgressDao = db.getDailyProgressDao();
        achievementDao = db.getAchievementDao();
        uniqueDayDao = db.getUniqueDayDao();
    }

    /**
     * AppConstants.appContext must be set before the first call, because the constructor opens the
     * database with it. Later calls ignore it.
     */
    public static WorkoutRepository getInstance() {
        if (instance == null) {
            instance = new WorkoutRepository(AppConstants.appContext);
        }
        return instance;
    }

    public LiveData<List<PlanExercise>> getPlanExercises(int planId, int dayId)
    {
        return planExerciseDao.observeByPlanAndDay(planId, dayId);
    }

    public LiveData<List<DailyExerciseProgress>> getDailyProgress(int planId, boolean completed)
    {
        return dailyProgressDao.observeByPlanAndStatus(planId,completed);
    }

    public List<PlanExerciseDetails> getPlanExerciseDetails(int planId)
    {
        return planExerciseDao.getDetailsByPlan(planId);
    }

    public void saveAchievement(Achievement achievement)
    {
        achievementDao.update(achievement);
    }

    public void saveDailyProgress(DailyExerciseProgress progress)
    {
        dailyProgressDao.update(progress);
    }

    public void savePlanExercise(PlanExercise planExercise)
    {
        planExerciseDao.update(planExercise);
    }

    public void saveUniqueDay(UniqueDayEntity uniqueDay)
    {
        // Recorded days feed unique_day_entity, the only table observeAchievementStreaks reads.
        uniqueDayDao.insert(uniqueDay);
    }

    public void saveDailyProgressList(List<DailyExerciseProgress> progressList)
    {
        // Updates the whole list in one DAO call rather than one call per item.
        dailyProgressDao.updateAll(progressList);
    }

    public LiveData<List<DailyExerciseProgress>> observeDailyProgress(int planId)
    {
        // Keeps the new LiveData in the field before returning it.
        dailyProgress = dailyProgressDao.observeByPlan(planId);
        return dailyProgress;
    }

    public LiveData<List<PlanExerciseDetails>> observePlanExerciseDetails(int planId, int dayId)
    {
        return planExerciseDao.observeDetailsByPlanAndDay(planId,dayId);
    }

    public List<Achievement> getAchievements()
    {
        return achievementDao.getAchievements();
    }

    public LiveData<List<Achievement>> observeAchievements()
    {
        return achievementDao.observeAchievements();
    }

    public List<DailyExerciseProgress> getDailyProgressByPlan(int planId)
    {
        return dailyProgressDao.getByPlan(planId);
    }

    /**
     * Delegates to getByPlanAndDay for the given plan and day.
     */
    public List<PlanExerciseDetails> getPlanDetailsInRange(int planId, int dayId)
    {
        return planExerciseDao.getByPlanAndDay(planId,dayId);
    }

    // Counts the days in the most recent run of consecutive days
    public LiveData<List<AchievementsDayProgress>> observeAchievementStreaks()
    {
        // The inner query keeps only days whose previous day is absent, which are the first days
        // of runs, and takes the latest of them. The join then counts every row on or after that
        // start. For days 1, 2, 5, 6 and 7, the run starts are 1 and 5, the latest is 5, and three
        // rows are counted. date() only shifts text SQLite can parse as a date, such as
        // year-month-day. An empty table gives a NULL start, the join matches nothing, and the
        // list is empty.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT today_date, COUNT(*) as day_counter FROM (SELECT MAX (a.today_date) AS Latest FROM unique_day_entity a WHERE date(today_date,'-1 day')NOT IN (SELECT today_date FROM unique_day_entity)) AS B JOIN unique_day_entity c ON c.today_date >= b.Latest GROUP BY b.Latest");
        // The raw query is run through the plan exercise DAO even though it reads only
        // unique_day_entity.
        return planExerciseDao.observeDayProgress(query);
    }
}
