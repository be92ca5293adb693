/*
 * Lists the days of the current plan and lets the user open a day or reset the plan's progress.
 * Two LiveData streams from PlanDaysViewModel feed it. The first keeps lastProgress, the first
 * entry of getDayProgress, which limits how far the user may go. The second fills the adapter and
 * the remaining-days and percent texts. The "next_day" preference drives both the summary figures
 * and the reset prompt. A reset runs on MonitoredThreadPoolExecutor through RxJava and marks every
 * day and every exercise incomplete. Back on the main thread it then resets the tracker and sets
 * "next_day" to 1.
 */
package com.obbetix.height.view.activity;

import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.women.workout.fitness.R;
import com.obbetix.height.databinding.DaysBinding;
import com.obbetix.height.util.AppPreferences;
import com.obbetix.height.util.MonitoredThreadPoolExecutor;
import com.obbetix.height.data.entity.DailyExerciseProgress;
import com.obbetix.height.data.model.PlanExerciseDetails;
import com.obbetix.height.services.ProgressTracker;
import com.obbetix.height.util.AppUtils;
import com.obbetix.height.view.adapter.DaysAdapter;
import com.obbetix.height.viewmodel.PlanDaysViewModel;

import java.util.ArrayList;
import java.util.List;

public class ExerciseDaysActivity extends BaseActivity implements DaysAdapter.OnDayClickListener {
    DaysBinding binding;
    PlanDaysViewModel viewModel;
    List<PlanExerciseDetails> progressItems;
    AppPreferences prefs;
    DaysAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Holds the first item of the getDayProgress stream. It stays null until that list is
     * non-empty, and while it is null every day click is refused.
     */
    DailyExerciseProgress lastProgress = null;
    /**
     * The latest list from getDailyProgressLive; the same list the adapter shows.
     */
    List<DailyExerciseProgress> dayProgress = new ArrayList<>();


    private void showResetDialog() {
        // The reset's background work runs on the shared monitored pool instead of an RxJava pool.
        Scheduler scheduler = Schedulers.from(MonitoredThreadPoolExecutor.getInstance());
        new AlertDialog.Builder(ExerciseDaysActivity.this)
                .setMessage(getString(R.string.reset_dialog_text))
                .setPositiveButton(getString(R.string.text_yes), (dialogInterface, i) -> {

                    progressDialog = createProgressDialog();
                    progressDialog.show();
                    // fromCallable runs the whole reset on the scheduler thread. Its false result
                    // is not read by the subscriber.
                    Observable.fromCallable(() -> {

                        List<DailyExerciseProgress> allProgress = viewModel.getDailyProgress(prefs.getPlanNumber());

                        // Each stored day of the plan gets its completion and percent cleared in
                        // memory. The whole list is then written back in a single
                        // saveDailyProgressList call.
                        for (int g = 0; g < allProgress.size(); g++) {
                            allProgress.get(g).setDayComplete(false);
                            allProgress.get(g).setDayPercent(0.0);
                        }

                        viewModel.saveDailyProgressList(allProgress);
                        // Each exercise of the plan is then marked incomplete and saved one at a
                        // time.
                        progressItems = viewModel.getExercises(prefs.getPlanNumber());
                        for (PlanExerciseDetails planExercise : progressItems) {
                            planExercise.planExercise.setComplete(false);
                            viewModel.savePlanExercise(planExercise.planExercise);
                        }


                        return false;
                    }).subscribeOn(scheduler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> {
                                // Runs on the main thread after the reset finishes. The spinner is
                                // checked first, so dismiss is only called on a dialog that is
                                // still showing.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                ProgressTracker.getInstance().reset();
                                prefs.putInt("next_day", 1);
                                Toast.makeText(ExerciseDaysActivity.this, getString(R.string.reset_successfully), Toast.LENGTH_SHORT).show();
                            });

                    // The confirmation dialog closes at once, while the reset goes on in the
                    // background behind the progress spinner.
                    dialogInterface.dismiss();
                }).setNegativeButton(getString(R.string.text_no), (dialogInterface, i) -> dialogInterface.dismiss()).show();

    }

    private ProgressDialog createProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Reseting...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return dialog;

    }

    @Override
    public void onDayClick(DailyExerciseProgress day) {
        // When "next_day" is 22, 31 or 46, any day click offers a reset instead of opening a day.
        if (prefs.getInt("next_day") == 31 || prefs.getInt("next_day") == 22  || prefs.getInt("next_day") == 46) {
            showResetDialog();
            return;
        }
        // The chosen day is saved to preferences before the lock check, so it is updated even when
        // the click is refused.
        prefs.setDayNumber(day.getDayId());
        // A day opens only if its id is no greater than lastProgress's id. For example, with
        // lastProgress on day 5, tapping day 6 shows the toast.
        if (lastProgress == null || day.getDayId() > lastProgress.getDayId()) {
            AppUtils.showToast(this, getString(R.string.complete_previous_days_first));
            return;
        }

        Intent intent;
        // Every seventh day (7, 14, ...) is a rest day and opens RestActivity.
        if (day.getDayId() % 7 == 0) {
            intent = new Intent(ExerciseDaysActivity.this, RestActivity.class);

        } else {
            intent = new Intent(this, ExerciseListActivity.class);
        }

        startActivity(intent);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_days);
        prefs = AppPreferences.getInstance(getApplicationContext());
        setupToolbar(binding.toolbar);
        ProgressTracker.getInstance().attachView(binding.adContainer);

        // Plans 1 and 2 each get their own title and image; any other plan number takes the third
        // branch.
        if (prefs.getPlanNumber() == 1) {
            getSupportActionBar().setTitle(getString(R.string.category_21_days_plan));
            Picasso.get().load(R.drawable.ic_21_plan).into(binding.planImage);
        } else if (prefs.getPlanNumber() == 2) {
            getSupportActionBar().setTitle(getString(R.string.category_30_days_plan));
            Picasso.get().load(R.drawable.ic_30_plan).into(binding.planImage);
        } else {
            getSupportActionBar().setTitle(getString(R.string.category_45_days_plan));
            Picasso.get().load(R.drawable.ic_45_plan).into(binding.planImage);
        }

        viewModel = ViewModelProviders.of(this).get(PlanDaysViewModel.class);
        binding.daysList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DaysAdapter(this, this);
        binding.daysList.setAdapter(adapter);


        viewModel.getDayProgress(prefs.getPlanNumber(), false).observe(this, new Observer<List<DailyExerciseProgress>>() {
            @Override
            public void onChanged(@Nullable List<DailyExerciseProgress> progressList) {
                if (progressList != null && progressList.size() > 0) {
                    // Only the first element is kept. A null or empty list leaves the earlier
                    // value in place.
                    lastProgress = progressList.get(0);
                }
            }
        });


        viewModel.getDailyProgressLive(prefs.getPlanNumber()).observe(this, days -> {
            dayProgress = days;
            adapter.setDays(days);
            if (dayProgress != null && dayProgress.size() > 0) {
                // Remaining days equal the list size minus (next_day − 1). For example, 30 days
                // with next_day 11 shows 20.
                binding.leftDaysText.setText(getString(R.string.left_days, dayProgress.size() - (prefs.getInt("next_day") - 1)));
                // The division is done in integers before the result becomes a float, so the
                // percent is truncated. For example, (11 − 1) * 100 / 30 gives 33, not 33.33.
                float percent = (prefs.getInt("next_day") - 1) * 100 / dayProgress.size();
                binding.percentText.setText(getString(R.string.percent_format_all_day, percent));
                // When next_day − 1 equals the list size, the remaining-days text is replaced.
                if (dayProgress.size() - (prefs.getInt("next_day") - 1) == 0) {
                    binding.leftDaysText.setText(getString(R.string.no_left_days));
                }
            }

        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The reset item in this menu is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_reset, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu reset shows the same confirmation as the day-click path. Every item still
        // reaches the superclass handler.
        if (item.getItemId() == R.id.menu_reset) {
            showResetDialog();
        }


        return super.onOptionsItemSelected(item);
    }


}
