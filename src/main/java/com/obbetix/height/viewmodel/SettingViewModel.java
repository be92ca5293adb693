/*
 * Fetches the WorkoutRepository singleton when the settings screen creates it, and declares no
 * methods beyond those inherited from AndroidViewModel.
 */
package com.obbetix.height.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.obbetix.height.data.repository.WorkoutRepository;

public class SettingViewModel extends AndroidViewModel {

    private WorkoutRepository repository;

    public SettingViewModel(Application application) {
        super(application);
        repository = WorkoutRepository.getInstance();
    }

}
