/*
 * Shown after a workout day ends: it displays the day number, offers a share action, and saves
 * progress on the way out. The back key, the toolbar's home arrow and the finish button all go
 * through onBackPressed. That method writes the day's progress and today's date as a unique day on
 * a background executor, then returns to MainActivity. The ad banner container handed to
 * ProgressTracker is chosen by Android version. The plan and day numbers come from preferences
 * throughout.
 */
package com.obbetix.height.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.women.workout.fitness.R;
import com.obbetix.height.databinding.CongratulationsBinding;
import com.obbetix.height.data.entity.DailyExerciseProgress;
import com.obbetix.height.data.entity.UniqueDayEntity;
import com.obbetix.height.services.AnalyticsTracker;
import com.obbetix.height.services.ProgressTracker;
import com.obbetix.height.util.AppConstants;
import com.obbetix.height.util.AppPreferences;
import com.obbetix.height.util.AppUtils;
import com.obbetix.height.util.MonitoredThreadPoolExecutor;
import com.obbetix.height.viewmodel.CongratulationViewModel;

public class CongratulationsActivity extends BaseActivity {
    CongratulationViewModel viewModel;
    CongratulationsBinding binding;
    AppPreferences prefs;

    public void shareProgress() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The message includes the current day number from preferences. It ends with a store link
        // made from AppConstants' URL plus this app's package name.
        share.putExtra(Intent.EXTRA_TEXT, "Wow! I have completed day " + prefs.getDayNumber() + " of Butt & Legs workouts. Would you also try.\n" +
                getString(R.string.app_share_text_intent).concat("\n\n") + AppConstants.PLAY_STORE_APP_URL + getPackageName());

        share.setType("text/plain");
        startActivity(share);

        overridePendingTransition(R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_left);

    }

    @Override
    public void onBackPressed() {
        // The default back handling is never called here. Finishing waits for onPostExecute, which
        // runs on the main thread after both writes in doInBackground.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                // Reads the plan and day numbers from preferences when the task runs, not when
                // back was pressed.
                viewModel.saveDailyProgress(new DailyExerciseProgress(prefs.getPlanNumber(), prefs.getDayNumber(), true));
                viewModel.saveUniqueDay(new UniqueDayEntity(AppUtils.getTodayMillis(), AppUtils.getTodayDate()));
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                Intent intent = new Intent(CongratulationsActivity.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity and removes the
                // activities above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }.executeOnExecutor(MonitoredThreadPoolExecutor.getInstance());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_congratulations);
        prefs = AppPreferences.getInstance(this);
        getSupportActionBar().setTitle(getString(R.string.congratulation_activity));
        AnalyticsTracker.getInstance().logEvent("congratulation_screen", "congratulation_exercise_completed");

        ProgressTracker.getInstance().release();
        // On Lollipop and later the main banner container is shown and attached. On older versions
        // it is hidden and the legacy container is attached instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.bannerContainer.setVisibility(View.VISIBLE);
            ProgressTracker.getInstance().attachView(binding.bannerContainer);
        } else {
            binding.bannerContainer.setVisibility(View.GONE);
            ProgressTracker.getInstance().attachView(binding.legacyBannerContainer);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        viewModel = ViewModelProviders.of(this).get(CongratulationViewModel.class);
        getSupportActionBar().setTitle(getString(R.string.congratulation_activity));
        // Shows the stored day number through the acheivements_text string resource.
        binding.actions.acheivementsText.setText(getString(R.string.acheivements_text, prefs.getDayNumber()));
        // The finish button goes through onBackPressed, so it saves progress the same way the back
        // key does.
        binding.actions.finishExercise.setOnClickListener(view -> onBackPressed());
        binding.actions.shareAchievements.setOnClickListener(view -> {
            shareProgress();
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow follows the same save-then-return path as back; returning true marks the
        // item as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
