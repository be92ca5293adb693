/*
 * Declares progress access for a plan's days: list insert, update by varargs or by list, a
 * one-time read by plan, and LiveData reads by plan or by plan and completion status.
 */
package com.obbetix.height.data.dao;

import android.arch.lifecycle.LiveData;

import com.obbetix.height.data.entity.DailyExerciseProgress;

import java.util.List;

public interface DailyExerciseProgressDao {

    void insert(List<DailyExerciseProgress> list);

    void update(DailyExerciseProgress... dailyExerciseProgress);

    void updateAll(List<DailyExerciseProgress> exerciseProgressList);

    List<DailyExerciseProgress> getByPlan(int planId);

    LiveData<List<DailyExerciseProgress>> observeByPlan(int planId);

    LiveData<List<DailyExerciseProgress>> observeByPlanAndStatus(int planId, boolean complete);
}
