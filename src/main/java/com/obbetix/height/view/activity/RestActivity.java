/*
 * Shows a rest day titled with the stored day number; its finish button advances next_day and
 * replaces this screen with the congratulations one.
 */
package com.obbetix.height.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.obbetix.height.databinding.RestScreenBinding;
import com.obbetix.height.services.ProgressTracker;
import com.obbetix.height.util.AppPreferences;
import com.women.workout.fitness.R;

/**
 * A rest day: finishing it moves next_day past this day and shows the congratulations.
 */
public class RestActivity extends BaseActivity {
    RestScreenBinding binding;
    AppPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rest);
        prefs = AppPreferences.getInstance(this);
        getSupportActionBar().setTitle(getString(R.string.days_text, prefs.getDayNumber()));
        ProgressTracker.getInstance().attachView(binding.adContainer);
        binding.finishExercise.setOnClickListener(view -> {
            // As in PlayingActivity.finishDay, max keeps next_day from going back when a past day
            // is finished again: day 3 with next_day 7 leaves 7.
            prefs.putInt("next_day", Math.max(prefs.getInt("next_day"), prefs.getDayNumber() + 1));
            startActivity(new Intent(this, CongratulationsActivity.class));
            finish();
        });
    }
}
