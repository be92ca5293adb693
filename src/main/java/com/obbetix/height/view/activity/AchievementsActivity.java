/*
 * Shows the achievements screen: a three-column grid fed by AchievementViewModel's LiveData, over
 * a background image loaded with Picasso. During creation it attaches the ad container to the
 * ProgressTracker singleton and logs an analytics event. Pressing back runs the default back
 * handling and then calls release on the same tracker.
 */
package com.obbetix.height.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;

import com.squareup.picasso.Picasso;
import com.women.workout.fitness.R;
import com.obbetix.height.databinding.AchievementsListBinding;
import com.obbetix.height.services.AnalyticsTracker;
import com.obbetix.height.services.ProgressTracker;
import com.obbetix.height.view.adapter.AchievementsAdapter;
import com.obbetix.height.viewmodel.AchievementViewModel;

public class AchievementsActivity extends AppCompatActivity {

    AchievementsListBinding binding;
    AchievementsAdapter adapter;
    AchievementViewModel viewModel;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ProgressTracker.getInstance().release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_achievements_list);

        ProgressTracker.getInstance().attachView(binding.adContainer);

        AnalyticsTracker.getInstance().logEvent("achievement_screen", "achivement_screen");

        Picasso.get()
                .load(R.drawable.ic_card_achievements)
                .into(binding.backgroundImage);
        binding.achievementsList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AchievementsAdapter(this);
        // With nested scrolling off, the grid does not take part in nested scroll handling with
        // its parent layout.
        binding.achievementsList.setNestedScrollingEnabled(false);
        binding.achievementsList.setAdapter(adapter);
        viewModel = ViewModelProviders.of(this).get(AchievementViewModel.class);
        // Each emission replaces the adapter's whole list. The observer is bound to this
        // activity's lifecycle, so updates stop once it is destroyed.
        viewModel.getAchievements().observe(this, list -> {
            adapter.setAchievements(list);
        });

    }

}
