/*
 * Passes a finished day's records, a DailyExerciseProgress and a UniqueDayEntity, to the
 * WorkoutRepository singleton fetched in the constructor. The two saves are separate calls with no
 * checks here, so a caller that needs both records stored must make both calls.
 */
package com.obbetix.height.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.obbetix.height.data.entity.DailyExerciseProgress;
import com.obbetix.height.data.entity.UniqueDayEntity;
import com.obbetix.height.data.repository.WorkoutRepository;

public class CongratulationViewModel extends AndroidViewModel {

    private WorkoutRepository repository;

    public CongratulationViewModel(Application application) {
        super(application);
        repository = WorkoutRepository.getInstance();
    }

    public void saveDailyProgress(DailyExerciseProgress dailyProgress) {
        repository.saveDailyProgress(dailyProgress);
    }

    public void saveUniqueDay(UniqueDayEntity uniqueDay) {
        repository.saveUniqueDay(uniqueDay);
    }

}
