/*
 * Gives the plan-days screen reads and writes on the WorkoutRepository singleton, and each method
 * makes exactly one repository call without changing arguments or results. Methods that return
 * LiveData are meant to be observed, while those that return plain lists hand their result
 * straight to the calling thread, since this class adds no threading of its own.
 */
package com.obbetix.height.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.obbetix.height.data.entity.Achievement;
import com.obbetix.height.data.entity.DailyExerciseProgress;
import com.obbetix.height.data.entity.PlanExercise;
import com.obbetix.height.data.model.PlanExerciseDetails;
import com.obbetix.height.data.repository.WorkoutRepository;
import com.obbetix.height.model.AchievementsDayProgress;

import java.util.List;

public class PlanDaysViewModel extends AndroidViewModel {

    private WorkoutRepository repository;

    public PlanDaysViewModel(Application application) {
        super(application);
        repository = WorkoutRepository.getInstance();
    }

    public LiveData<List<DailyExerciseProgress>> getDayProgress(int planId, boolean completed){
        return repository.getDailyProgress(planId, completed);
    }

    /**
     * Plain-list counterpart of getDailyProgressLive for the same planId.
     */
    public List<DailyExerciseProgress> getDailyProgress(int planId) {
        return repository.getDailyProgressByPlan(planId);
    }

    /**
     * Which days count as in range for this day is decided by the repository, not here.
     */
    public List<PlanExerciseDetails> getExerciseItemsInRange(int planId, int day) {
        return repository.getPlanDetailsInRange(planId, day);
    }

    public void saveAchievement(Achievement achievement) {
        repository.saveAchievement(achievement);
    }

    public void saveDailyProgress(DailyExerciseProgress dailyProgress) {
        repository.saveDailyProgress(dailyProgress);
    }

    public void savePlanExercise(PlanExercise planExercise) {
        repository.savePlanExercise(planExercise);
    }

    /**
     * Stores the whole list in one repository call instead of calling saveDailyProgress once per
     * item.
     */
    public void saveDailyProgressList(List<DailyExerciseProgress> list) {
        repository.saveDailyProgressList(list);
    }

    public LiveData<List<AchievementsDayProgress>> getAchievementsProgress() {
        return repository.observeAchievementStreaks();
    }

    public List<PlanExerciseDetails> getExercises(int planId) {
        return repository.getPlanExerciseDetails(planId);
    }

    public LiveData<List<DailyExerciseProgress>> getDailyProgressLive(int planId) {
        return repository.observeDailyProgress(planId);
    }

    public List<Achievement> getAchievements() {
        return repository.getAchievements();
    }
}
