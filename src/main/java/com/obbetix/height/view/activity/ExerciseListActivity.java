/*
 * Shows the exercises for the plan and day stored in preferences and starts that day's workout.
 * getPlanExercises feeds the adapter. A second stream, getExerciseItems, keeps exerciseItems,
 * which a row click reads to open the detail dialog with the exercise's name and first
 * description. The start button launches PlayingActivity with warm-up extras, then finishes this
 * screen.
 */
package com.obbetix.height.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.women.workout.fitness.R;
import com.obbetix.height.databinding.ExerciseListBinding;
import com.obbetix.height.data.entity.PlanExercise;
import com.obbetix.height.data.model.PlanExerciseDetails;
import com.obbetix.height.services.AnalyticsTracker;
import com.obbetix.height.services.ProgressTracker;
import com.obbetix.height.util.AppPreferences;
import com.obbetix.height.view.adapter.ExercisesAdapter;
import com.obbetix.height.view.dialog.DialogTags;
import com.obbetix.height.view.dialog.ExerciseDetailDialog;
import com.obbetix.height.viewmodel.ExerciseListViewModel;

import java.util.List;

public class ExerciseListActivity extends BaseActivity implements ExercisesAdapter.OnExerciseClickListener {
    private static final String TAG = ExerciseListActivity.class.getSimpleName();
    ExerciseListBinding binding;
    ExercisesAdapter adapter;
    ExerciseListViewModel viewModel;
    List<PlanExerciseDetails> exerciseItems;
    AppPreferences prefs;

    @Override
    public void onExerciseClick(int pos, PlanExercise exercise) {

        AnalyticsTracker.getInstance().logEvent("exercise_list_after_days", "start_button_exercise_list");

        // Clicks that come before exerciseItems arrives, or when it is empty, do nothing. The row
        // position from the adapter's list indexes exerciseItems, so both streams must list the
        // same exercises in the same order.
        if (exerciseItems != null && exerciseItems.size() > 0) {
            // Only the first exerciseDetails entry supplies the description.
            ExerciseDetailDialog.newInstance(exerciseItems.get(pos).planExercise.getExeName(), exerciseItems.get(pos).exerciseDetails.get(0).getExeDescription())
                    .show(getSupportFragmentManager().beginTransaction(), DialogTags.EXERCISE_DETAIL);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide-right animation also plays when the home arrow is used, since that calls
        // onBackPressed.
        overridePendingTransition(R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_exercise_list);
        prefs = AppPreferences.getInstance(this);
        getSupportActionBar().setTitle(getString(R.string.days_text, prefs.getDayNumber()));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ProgressTracker.getInstance().attachView(binding.adContainer);
        ProgressTracker.getInstance().reset();
        binding.exerciseList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExercisesAdapter(this, this);
        binding.exerciseList.setAdapter(adapter);
        viewModel = ViewModelProviders.of(this).get(ExerciseListViewModel.class);
        viewModel.getPlanExercises(prefs.getPlanNumber(), prefs.getDayNumber()).observe(this, planExercises -> {

            adapter.setExercises(planExercises);

        });

        viewModel.getExerciseItems(prefs.getPlanNumber(), prefs.getDayNumber()).observe(this, planExerciseDetails -> {
            this.exerciseItems = planExerciseDetails;
        });

        binding.startButton.setOnClickListener(view -> {

            Intent intent = new Intent(ExerciseListActivity.this, PlayingActivity.class);
            intent.putExtra("warm_up", true);
            intent.putExtra("plan", 0);
            prefs.putBoolean("show_ad", false);
            startActivity(intent);
            // This screen is finished after launching the workout, so it is not on the back stack
            // behind PlayingActivity.
            finish();

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true marks the home item as handled after the back navigation.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
