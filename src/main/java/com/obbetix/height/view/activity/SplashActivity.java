/*
 * Full-screen splash that plays a zoom-in animation on its image and, after a fixed 3.5 second
 * delay, opens MainActivity and finishes itself. The delayed launch is posted on a handler owned
 * by the activity, so onDestroy can drop it.
 */
package com.obbetix.height.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.women.workout.fitness.R;
import com.obbetix.height.databinding.MainLayoutBinding;
import com.obbetix.height.util.AppPreferences;
import com.obbetix.height.viewmodel.PlanDaysViewModel;

public class SplashActivity extends AppCompatActivity {

    MainLayoutBinding binding;
    PlanDaysViewModel planDaysViewModel;
    AppPreferences prefs;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so no-title and fullscreen are
        // set first and apply to the splash layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView (this, R.layout.activity_splash);

        prefs = AppPreferences.getInstance(this);
        planDaysViewModel = ViewModelProviders.of(this).get(PlanDaysViewModel.class);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        binding.ivMainLayout.startAnimation(animation);

        planDaysViewModel.getDayProgress(1, false).observe(this, workoutProgresses -> {

        });

        // finish() takes the splash off the back stack, so pressing back in MainActivity does not
        // return here.
        handler.postDelayed (() -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }, 3500);
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks stops the delayed launch if the splash is destroyed within the
        // 3500 ms, so MainActivity is not started from a finished screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
