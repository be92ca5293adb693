/*
 * Turns a layout resource id into the binding object for a view inflated from that layout.
 * getDataBinder switches on the id and builds the matching binding class over the given view and
 * component. Each binding's constructor finds and casts its own views, so this class keeps no
 * state and its calls need no order. An id with no case gives back null, which the caller has to
 * handle.
 */
package android.databinding;

import android.view.View;

import com.obbetix.height.databinding.AchievementItemBinding;
import com.obbetix.height.databinding.AchievementsBinding;
import com.obbetix.height.databinding.AchievementsListBinding;
import com.obbetix.height.databinding.CongratulationsBinding;
import com.obbetix.height.databinding.DailyExerciseItemBinding;
import com.obbetix.height.databinding.DaysBinding;
import com.obbetix.height.databinding.ExerciseDetailBinding;
import com.obbetix.height.databinding.ExerciseListBinding;
import com.obbetix.height.databinding.InAppPurchasesCardBinding;
import com.obbetix.height.databinding.MainLayoutBinding;
import com.obbetix.height.databinding.MuteTtsBinding;
import com.obbetix.height.databinding.NotificationCardBinding;
import com.obbetix.height.databinding.PlanExerciseItemBinding;
import com.obbetix.height.databinding.PlayExerciseBinding;
import com.obbetix.height.databinding.PrivacyPolicyCardBinding;
import com.obbetix.height.databinding.ProgramListBinding;
import com.obbetix.height.databinding.RateUsDialogBinding;
import com.obbetix.height.databinding.RestScreenBinding;
import com.obbetix.height.databinding.SettingsBinding;
import com.obbetix.height.databinding.SupportUsBinding;
import com.obbetix.height.databinding.TtsSettingsBinding;
import com.women.workout.fitness.R;

/**
 * The map from each layout to its binding class, as the data-binding compiler generates it for
 * the app.
 */
class DataBinderMapper {

    /**
     * The view must be the root inflated from layoutId, because each binding constructor casts the
     * views it finds under that root to the types its own layout declares.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // Layouts are paired with classes case by case, not by matching names: activity_main
            // builds ProgramListBinding and activity_splash builds MainLayoutBinding. A change to
            // either layout has to suit the class it is paired with here.
            case R.layout.activity_main:
                return new ProgramListBinding(bindingComponent, view);
            case R.layout.activity_splash:
                return new MainLayoutBinding(bindingComponent, view);
            case R.layout.activity_days:
                return new DaysBinding(bindingComponent, view);
            case R.layout.activity_exercise_list:
                return new ExerciseListBinding(bindingComponent, view);
            case R.layout.activity_playing:
                return new PlayExerciseBinding(bindingComponent, view);
            case R.layout.activity_rest:
                return new RestScreenBinding(bindingComponent, view);
            case R.layout.activity_congratulations:
                return new CongratulationsBinding(bindingComponent, view);
            case R.layout.card_achievements:
                return new AchievementsBinding(bindingComponent, view);
            case R.layout.activity_achievements_list:
                return new AchievementsListBinding(bindingComponent, view);
            case R.layout.activity_setting:
                return new SettingsBinding(bindingComponent, view);
            case R.layout.card_setting_notification_on_off:
                return new NotificationCardBinding(bindingComponent, view);
            // card_tts builds MuteTtsBinding, while card_time_settings below builds
            // TtsSettingsBinding, so the two are easy to swap by mistake.
            case R.layout.card_tts:
                return new MuteTtsBinding(bindingComponent, view);
            case R.layout.card_in_app_purchases:
                return new InAppPurchasesCardBinding(bindingComponent, view);
            case R.layout.card_setting_privacy_policy:
                return new PrivacyPolicyCardBinding(bindingComponent, view);
            case R.layout.card_time_settings:
                return new TtsSettingsBinding(bindingComponent, view);
            case R.layout.card_setting_support_us:
                return new SupportUsBinding(bindingComponent, view);
            case R.layout.card_vh_achievements:
                return new AchievementItemBinding(bindingComponent, view);
            case R.layout.card_vh_days:
                return new DailyExerciseItemBinding(bindingComponent, view);
            case R.layout.card_vh_exercise_list:
                return new PlanExerciseItemBinding(bindingComponent, view);
            case R.layout.dialog_exercise_detail:
                return new ExerciseDetailBinding(bindingComponent, view);
            // The resource id is spelled exactly as the layout file is named, and it builds
            // RateUsDialogBinding.
            case R.layout.exit_dailog_ad:
                return new RateUsDialogBinding(bindingComponent, view);
            // Any id not listed, 0 included, returns null instead of throwing, so a newly bound
            // layout needs its own case here.
            default:
                return null;
        }
    }
}
