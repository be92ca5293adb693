/*
 * Gives an exercise list screen two LiveData views of the same plan day from the WorkoutRepository
 * singleton: the raw PlanExercise rows and the PlanExerciseDetails model. Both pass planId and day
 * through unchanged.
 */
package com.obbetix.height.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.obbetix.height.data.entity.PlanExercise;
import com.obbetix.height.data.model.PlanExerciseDetails;
import com.obbetix.height.data.repository.WorkoutRepository;

import java.util.List;

public class ExerciseListViewModel extends AndroidViewModel {

    private WorkoutRepository repository;

    public ExerciseListViewModel(Application application) {
        super(application);
        repository = WorkoutRepository.getInstance();
    }

    public LiveData<List<PlanExercise>> getPlanExercises(int planId, int day){
        return repository.getPlanExercises(planId, day);
    }

    /**
     * Observes the same planId and day as getPlanExercises, but as PlanExerciseDetails instead of
     * PlanExercise rows.
     */
    public LiveData<List<PlanExerciseDetails>> getExerciseItems(int planId, int day) {
        return repository.observePlanExerciseDetails(planId, day);
    }
}
