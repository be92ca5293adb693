/*
 * Static helpers that put progress, exercise images and achievement states into views. Both
 * progress helpers get their number from percentOf, so a completed day shows 100 whatever percent
 * it has stored.
 */
package com.obbetix.height.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.obbetix.height.data.entity.Achievement;
import com.obbetix.height.data.entity.DailyExerciseProgress;
import com.squareup.picasso.Picasso;
import com.women.workout.fitness.R;

/**
 * The binding adapters the item layouts use. A day that is complete counts as 100 percent.
 */
public class BindingAdapters {

    public static void bindProgressText(TextView view, DailyExerciseProgress progress) {
        if (progress != null) {
            // For example, day 3 at 42.5 percent passes 3 and 42.5 into day_progress. A null
            // progress leaves the old text in place.
            view.setText(view.getContext().getString(R.string.day_progress, progress.getDayId(), percentOf(progress)));
        }
    }

    public static void bindProgressBar(CircleProgressBar view, DailyExerciseProgress progress) {
        view.setMax(100);
        // The cast truncates, so 42.9 shows as 42 out of 100. A null progress empties the bar.
        view.setProgress(progress == null ? 0 : (int) percentOf(progress));
    }

    public static void bindExerciseImage(ImageView view, String exerciseName) {
        if (exerciseName != null) {
            Picasso.get().load("file:///android_asset/images/" + exerciseName + ".png").into(view);
        }
    }

    public static void bindAchievementImage(ImageView view, Achievement achievement) {
        // A null achievement shows the locked icon.
        boolean done = achievement != null && achievement.isComplete();
        view.setImageResource(done ? R.drawable.ic_achievement_done : R.drawable.ic_achievement_locked);
    }

    private static double percentOf(DailyExerciseProgress progress) {
        return progress.isDayComplete() ? 100 : progress.getDayPercent();
    }
}
