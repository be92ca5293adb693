/*
 * Exposes the stored achievements to the UI by returning the LiveData from the WorkoutRepository
 * singleton, which the constructor fetches once through getInstance and each call reuses; the
 * class keeps no other state.
 */
package com.obbetix.height.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.obbetix.height.data.entity.Achievement;
import com.obbetix.height.data.repository.WorkoutRepository;

import java.util.List;

public class AchievementViewModel extends AndroidViewModel {

    private WorkoutRepository repository;

    public AchievementViewModel(Application application) {
        super(application);
        repository = WorkoutRepository.getInstance();
    }

    public LiveData<List<Achievement>> getAchievements() {
        return repository.observeAchievements();
    }


}
