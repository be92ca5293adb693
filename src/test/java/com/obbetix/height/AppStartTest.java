/*
 * Robolectric test that starts the app from its launcher intent, idles the main looper past the
 * splash delay, and follows the activity the splash starts into the program list. It then waits
 * for the seeded plans to appear and checks their counts in the views and in the repository.
 * Finally it saves a drawing of the screen.
 */
package com.obbetix.height;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obbetix.height.data.repository.WorkoutRepository;
import com.obbetix.height.view.activity.MainActivity;
import com.women.workout.fitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/** The start: the launcher's splash gives way to the program list, with the plans loaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        // Robolectric keeps statics between tests, so the app's singletons are cleared before each
        // run.
        TestSupport.resetSingletons();
    }

    @Test
    public void launcherShowsProgramListWithSeededPlans() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher activity class is read from the intent, so the test follows whatever the
        // manifest declares.
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // Idling the looper for 3.5 s of virtual time fires any delayed post due in that window,
        // so the splash's next activity has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView plan45 = main.findViewById(R.id.bt_beginner_45_day_progress);
        // A 45-day plan with nothing done shows 0 of 45; waiting for it confirms that the plan
        // data was seeded and observed.
        TestSupport.await(() -> plan45.getText().toString().equals(main.getString(R.string.plan_progress, 0, 45)));

        // The repository call goes through TestSupport.query to stay off the main thread; 21 rows
        // for plan 1 matches a seeded 21-day plan.
        assertEquals(21, TestSupport.query(() -> WorkoutRepository.getInstance().getDailyProgressByPlan(1)).size());
        TextView plan30 = main.findViewById(R.id.bt_beginner_30_day_progress);
        assertEquals(main.getString(R.string.plan_progress, 0, 30), plan30.getText().toString());
        System.out.println("Screen: " + main.getClass().getSimpleName());
        TestSupport.saveScreen(main, new File("target/screen.png"));
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
