/*
 * Room database that is a process-wide singleton and is seeded from JSON assets. getDatabase
 * builds it once. Its onCreate callback runs only when the database file is first created, and it
 * then queues loadData on a pool thread. loadData reads the exercise details first, so each plan
 * exercise can copy its name from them, and it writes every table inside one transaction.
 * clearAllTables deletes the rows of the five tables through the open helper.
 */
package com.obbetix.height.data.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.obbetix.height.data.dao.AchievementDao;
import com.obbetix.height.data.dao.DailyExerciseProgressDao;
import com.obbetix.height.data.dao.ExerciseDetailDao;
import com.obbetix.height.data.dao.PlanExerciseDao;
import com.obbetix.height.data.dao.UniqueDayDao;
import com.obbetix.height.data.entity.Achievement;
import com.obbetix.height.data.entity.DailyExerciseProgress;
import com.obbetix.height.data.entity.ExerciseDetail;
import com.obbetix.height.data.entity.PlanExercise;
import com.obbetix.height.model.Day;
import com.obbetix.height.model.ExercisesModel;
import com.obbetix.height.model.Plan;
import com.obbetix.height.util.MonitoredThreadPoolExecutor;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's Room database. When the file is first created, the plans, their days and exercises,
 * the exercise details and the achievements are loaded once from assets/data through the DAOs.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * Changing the file name makes Room open a new empty file, which fires onCreate and seeds the
     * data again.
     */
    private static final String DB_NAME = "workout_db";
    /** Plan numbers whose days are in assets/data/plan_N.json: 21, 30 and 45 days and custom. */
    private static final int[] PLANS = {1, 2, 3, 4};
    /**
     * The field is volatile so that the double-checked locking in getDatabase never hands out an
     * instance that is only partly built.
     */
    private static volatile AppDatabase instance;

    public abstract PlanExerciseDao getPlanExerciseDao();

    public abstract DailyExerciseProgressDao getDailyProgressDao();

    public abstract ExerciseDetailDao getExerciseDetailDao();

    public abstract AchievementDao getAchievementDao();

    public abstract UniqueDayDao getUniqueDayDao();

    public static AppDatabase getDatabase(final Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is kept rather than the caller's context, so the
                    // singleton and the seeding task do not hold on to an activity.
                    final Context appContext = context.getApplicationContext();
                    instance = Room.databaseBuilder(appContext, AppDatabase.class, DB_NAME)
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    // The DAOs cannot write while the file is still being
                                    // opened, so the data goes in right after, off the main thread.
                                    MonitoredThreadPoolExecutor.getInstance().execute(() -> loadData(appContext));
                                }
                            })
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * loadData calls getDatabase itself, which at this point returns the instance that the
     * callback belongs to.
     */
    static void loadData(Context context) {
        AppDatabase db = getDatabase(context);
        Gson gson = new Gson();
        // This read happens before the transaction, so a missing or unreadable exercises.json
        // throws before any row is written.
        List<ExerciseDetail> details = read(context, gson, "exercises.json", ExercisesModel.class).getExerciseDetailList();
        // The map is keyed by exe id alone. When an id has several lang_id rows, the one that
        // comes last in the file gives the name.
        Map<Integer, String> names = new HashMap<>();
        for (ExerciseDetail detail : details) {
            names.put(detail.getExeId(), detail.getExeName());
        }
        // All inserts commit together. An exception inside, such as a missing plan file, rolls
        // every one of them back.
        db.runInTransaction(() -> {
            db.getExerciseDetailDao().insert(details);
            for (int planId : PLANS) {
                // Plan 2, for example, is read from assets/data/plan_2.json.
                Plan plan = read(context, gson, "plan_" + planId + ".json", Plan.class);
                List<DailyExerciseProgress> days = new ArrayList<>();
                List<PlanExercise> exercises = new ArrayList<>();
                for (Day day : plan.getDay()) {
                    // Each day starts out as not complete.
                    days.add(new DailyExerciseProgress(planId, day.getDayId(), false));
                    for (PlanExercise exercise : day.getExercises()) {
                        exercise.setPlanId(planId);
                        exercise.setDayId(day.getDayId());
                        // An exe id that is missing from exercises.json leaves the name null.
                        exercise.setExeName(names.get(exercise.getExeId()));
                        exercises.add(exercise);
                    }
                }
                db.getDailyProgressDao().insert(days);
                db.getPlanExerciseDao().insert(exercises.toArray(new PlanExercise[0]));
            }
            // The achievements are read as an array and inserted in a single call.
            db.getAchievementDao().insert(read(context, gson, "achievements.json", Achievement[].class));
        });
    }

    private static <T> T read(Context context, Gson gson, String file, Class<T> type) {
        // Files are read as UTF-8 from the data folder of the assets.
        try (Reader reader = new InputStreamReader(context.getAssets().open("data/" + file), "UTF-8")) {
            return gson.fromJson(reader, type);
        } catch (IOException e) {
            // An IOException becomes an unchecked exception, so it can leave the lambda and abort
            // the transaction.
            throw new IllegalStateException("cannot read assets/data/" + file, e);
        }
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The table names are written out by hand and have to match the entity table names. A
        // table that is left off this list keeps its rows.
        for (String table : new String[]{"unique_day_entity", "achievement", "plan_exercise", "exercise_detail", "daily_exercise_progress"}) {
            db.execSQL("DELETE FROM `" + table + "`");
        }
    }
}
