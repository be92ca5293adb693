package com.obbetix.height.view.listener;

import android.view.View;

import com.obbetix.height.data.entity.DailyExerciseProgress;

/**
 * Told when a day's card in the days list is clicked.
 */
public interface DailyProgressListener {
    void onDayClick(View view, DailyExerciseProgress progress);
}
