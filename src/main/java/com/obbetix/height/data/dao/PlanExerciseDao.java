/*
 * Declares access to plan exercise rows: batch insert and update, lookups by plan and day either
 * once or as LiveData, some returning PlanExerciseDetails, and a day-progress query built by the
 * caller.
 */
package com.obbetix.height.data.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteQuery;

import com.obbetix.height.data.entity.PlanExercise;
import com.obbetix.height.data.model.PlanExerciseDetails;
import com.obbetix.height.model.AchievementsDayProgress;

import java.util.List;

public interface PlanExerciseDao {

    void insert(PlanExercise... planExercises);

    void update(PlanExercise... planExercises);

    LiveData<List<PlanExercise>> observeByPlanAndDay(int planId, int dayId);

    LiveData<List<PlanExerciseDetails>> observeDetailsByPlanAndDay(int planId, int dayId);

    List<PlanExerciseDetails> getByPlanAndDay(int planId, int dayId);

    List<PlanExerciseDetails> getDetailsByPlan(int planId);

    LiveData<List<AchievementsDayProgress>> observeDayProgress(SupportSQLiteQuery query);

}
