package com.obbetix.height;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.obbetix.height.data.database.AppDatabase;
import com.obbetix.height.data.repository.WorkoutRepository;
import com.obbetix.height.services.ProgressTracker;
import com.obbetix.height.services.ReminderNotifier;
import com.obbetix.height.services.SnoozeManager;
import com.obbetix.height.util.AppConstants;
import com.obbetix.height.util.AppPreferences;
import com.obbetix.height.util.MonitoredThreadPoolExecutor;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Waits for the app's background work and draws screens, for the tests. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Forgets the singletons of the previous test's application (Robolectric keeps statics between
     * tests but gives each test a new application and files), then waits for the first-run data.
     */
    public static void freshApp() throws Exception {
        resetSingletons();
        await(() -> {
            try {
                return !query(() -> WorkoutRepository.getInstance().getAchievements()).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    public static void resetSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{AppDatabase.class, WorkoutRepository.class, AppPreferences.class,
                ReminderNotifier.class, SnoozeManager.class, ProgressTracker.class, ConsentInformation.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            if (field.get(null) instanceof AppDatabase) {
                ((AppDatabase) field.get(null)).close();
            }
            field.set(null, null);
        }
        AppConstants.appContext = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers (Picasso's among them) when the app starts;
        // Robolectric creates one only when it is first asked for.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.women.workout.fitness.com.squareup.picasso").release();
    }

    /** Runs the main looper and lets background threads work until the condition holds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs a database call off the main thread, as the app must, and returns its result. */
    public static <T> T query(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get(20, TimeUnit.SECONDS);
    }

    /** Waits until the app's executor has nothing queued or running. */
    public static void awaitBackground() {
        MonitoredThreadPoolExecutor executor = MonitoredThreadPoolExecutor.getInstance();
        await(() -> executor.getQueue().isEmpty() && executor.getActiveCount() == 0);
    }

    public static void saveScreen(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
