/*
 * Implements the Room database behind AppDatabase for five tables: unique days, achievements, plan
 * exercises, exercise details and daily progress. createOpenHelper wraps a RoomOpenHelper around
 * SQLite, and its delegate creates, drops and validates those tables. On open it stores the
 * database, starts the invalidation tracker and then runs any registered callbacks. The tracker is
 * built over the same five table names. Each DAO getter builds its DAO at most once, bound to this
 * instance, through a lock-guarded check on a volatile field.
 */
package com.obbetix.height.data.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.obbetix.height.data.dao.AchievementDao;
import com.obbetix.height.data.dao.AchievementDaoImpl;
import com.obbetix.height.data.dao.DailyExerciseProgressDao;
import com.obbetix.height.data.dao.DailyExerciseProgressDaoImpl;
import com.obbetix.height.data.dao.ExerciseDetailDao;
import com.obbetix.height.data.dao.ExerciseDetailDaoImpl;
import com.obbetix.height.data.dao.PlanExerciseDao;
import com.obbetix.height.data.dao.PlanExerciseDaoImpl;
import com.obbetix.height.data.dao.UniqueDayDao;
import com.obbetix.height.data.dao.UniqueDayDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, null until first requested. They are volatile so that a reference
   * written inside the synchronized block is seen by the unlocked first read in the getters.
   */
  private volatile PlanExerciseDao planExerciseDao;

  private volatile DailyExerciseProgressDao dailyProgressDao;

  private volatile ExerciseDetailDao exerciseDetailDao;

  private volatile AchievementDao achievementDao;

  private volatile UniqueDayDao uniqueDayDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. The first string after the delegate must equal the value
    // createAllTables writes into room_master_table, because Room compares the stored value on
    // open to detect a schema that differs from this code.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping runs only when the schema is rebuilt, not migrated. The order does not matter
        // because validateMigration expects every table to have an empty foreign key set.
        _db.execSQL("DROP TABLE IF EXISTS `unique_day_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `achievement`");
        _db.execSQL("DROP TABLE IF EXISTS `plan_exercise`");
        _db.execSQL("DROP TABLE IF EXISTS `exercise_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_exercise_progress`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Primitive columns are declared NOT NULL while TEXT columns allow null, and
        // validateMigration expects the same nullability flags.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unique_day_entity` (`day_id` INTEGER NOT NULL, `today_date` TEXT, PRIMARY KEY(`day_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `achievement` (`achievement_id` INTEGER NOT NULL, `achievement_days` INTEGER NOT NULL, `achievement_status` INTEGER NOT NULL, PRIMARY KEY(`achievement_id`))");
        // The composite key allows one row per exercise per plan day, so a second row with the
        // same plan_id, day_id and exe_id conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `plan_exercise` (`plan_id` INTEGER NOT NULL, `day_id` INTEGER NOT NULL, `exe_id` INTEGER NOT NULL, `exe_name` TEXT, `exe_status` INTEGER NOT NULL, `exe_reps` INTEGER NOT NULL, PRIMARY KEY(`plan_id`, `day_id`, `exe_id`))");
        // Keyed by exercise and lang_id, so the same exe_id can hold one row per language id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_detail` (`exe_id` INTEGER NOT NULL, `lang_id` INTEGER NOT NULL, `exe_type` INTEGER NOT NULL, `exe_name` TEXT, `exe_url` TEXT, `exe_description` TEXT, PRIMARY KEY(`exe_id`, `lang_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_exercise_progress` (`plan_id` INTEGER NOT NULL, `day_id` INTEGER NOT NULL, `day_percent` REAL NOT NULL, `today_status` INTEGER NOT NULL, PRIMARY KEY(`plan_id`, `day_id`))");
        // Room's bookkeeping table, with a single row at fixed id 42 that holds the identity hash.
        // INSERT OR REPLACE keeps that one row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"256779b9891c9e0b61d0d445229985a8\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and the callbacks run, since
        // both work against this opened database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // mCallbacks is null when no callbacks were registered, so the loop is skipped. Otherwise
        // each callback runs in list order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created, after the tables exist, so callbacks
        // can insert seed rows here.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, the expected TableInfo is built and compared with TableInfo.read of the
        // real table, and the first mismatch throws. The last Column argument is the column's
        // position in the primary key, where 0 means not part of it. Here day_id gets 1, its only
        // key column.
        final HashMap<String, TableInfo.Column> _columnsUniqueDayEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsUniqueDayEntity.put("day_id", new TableInfo.Column("day_id", "INTEGER", true, 1));
        _columnsUniqueDayEntity.put("today_date", new TableInfo.Column("today_date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUniqueDayEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUniqueDayEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUniqueDayEntity = new TableInfo("unique_day_entity", _columnsUniqueDayEntity, _foreignKeysUniqueDayEntity, _indicesUniqueDayEntity);
        final TableInfo _existingUniqueDayEntity = TableInfo.read(_db, "unique_day_entity");
        // A difference in column name, type, nullability or key position makes equals false. The
        // message prints both layouts to show what the migration left different.
        if (! _infoUniqueDayEntity.equals(_existingUniqueDayEntity)) {
          throw new IllegalStateException("Migration didn't properly handle unique_day_entity(com.obbetix.height.data.entity.UniqueDayEntity).\n"
                  + " Expected:\n" + _infoUniqueDayEntity + "\n"
                  + " Found:\n" + _existingUniqueDayEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAchievement = new HashMap<String, TableInfo.Column>(3);
        _columnsAchievement.put("achievement_id", new TableInfo.Column("achievement_id", "INTEGER", true, 1));
        _columnsAchievement.put("achievement_days", new TableInfo.Column("achievement_days", "INTEGER", true, 0));
        _columnsAchievement.put("achievement_status", new TableInfo.Column("achievement_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAchievement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAchievement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAchievement = new TableInfo("achievement", _columnsAchievement, _foreignKeysAchievement, _indicesAchievement);
        final TableInfo _existingAchievement = TableInfo.read(_db, "achievement");
        if (! _infoAchievement.equals(_existingAchievement)) {
          throw new IllegalStateException("Migration didn't properly handle achievement(com.obbetix.height.data.entity.Achievement).\n"
                  + " Expected:\n" + _infoAchievement + "\n"
                  + " Found:\n" + _existingAchievement);
        }
        // The key positions must follow the PRIMARY KEY order in createAllTables: plan_id is 1,
        // day_id is 2, exe_id is 3, and the other columns are 0.
        final HashMap<String, TableInfo.Column> _columnsPlanExercise = new HashMap<String, TableInfo.Column>(6);
        _columnsPlanExercise.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 1));
        _columnsPlanExercise.put("day_id", new TableInfo.Column("day_id", "INTEGER", true, 2));
        _columnsPlanExercise.put("exe_id", new TableInfo.Column("exe_id", "INTEGER", true, 3));
        _columnsPlanExercise.put("exe_name", new TableInfo.Column("exe_name", "TEXT", false, 0));
        _columnsPlanExercise.put("exe_status", new TableInfo.Column("exe_status", "INTEGER", true, 0));
        _columnsPlanExercise.put("exe_reps", new TableInfo.Column("exe_reps", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlanExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlanExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlanExercise = new TableInfo("plan_exercise", _columnsPlanExercise, _foreignKeysPlanExercise, _indicesPlanExercise);
        final TableInfo _existingPlanExercise = TableInfo.read(_db, "plan_exercise");
        if (! _infoPlanExercise.equals(_existingPlanExercise)) {
          throw new IllegalStateException("Migration didn't properly handle plan_exercise(com.obbetix.height.data.entity.PlanExercise).\n"
                  + " Expected:\n" + _infoPlanExercise + "\n"
                  + " Found:\n" + _existingPlanExercise);
        }
        // exe_id at 1 and lang_id at 2 mirror PRIMARY KEY(exe_id, lang_id). Swapping them would
        // fail validation even though the same columns form the key.
        final HashMap<String, TableInfo.Column> _columnsExerciseDetail = new HashMap<String, TableInfo.Column>(6);
        _columnsExerciseDetail.put("exe_id", new TableInfo.Column("exe_id", "INTEGER", true, 1));
        _columnsExerciseDetail.put("lang_id", new TableInfo.Column("lang_id", "INTEGER", true, 2));
        _columnsExerciseDetail.put("exe_type", new TableInfo.Column("exe_type", "INTEGER", true, 0));
        _columnsExerciseDetail.put("exe_name", new TableInfo.Column("exe_name", "TEXT", false, 0));
        _columnsExerciseDetail.put("exe_url", new TableInfo.Column("exe_url", "TEXT", false, 0));
        _columnsExerciseDetail.put("exe_description", new TableInfo.Column("exe_description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseDetail = new TableInfo("exercise_detail", _columnsExerciseDetail, _foreignKeysExerciseDetail, _indicesExerciseDetail);
        final TableInfo _existingExerciseDetail = TableInfo.read(_db, "exercise_detail");
        if (! _infoExerciseDetail.equals(_existingExerciseDetail)) {
          throw new IllegalStateException("Migration didn't properly handle exercise_detail(com.obbetix.height.data.entity.ExerciseDetail).\n"
                  + " Expected:\n" + _infoExerciseDetail + "\n"
                  + " Found:\n" + _existingExerciseDetail);
        }
        // day_percent is checked as REAL, which matches its REAL NOT NULL declaration.
        final HashMap<String, TableInfo.Column> _columnsDailyExerciseProgress = new HashMap<String, TableInfo.Column>(4);
        _columnsDailyExerciseProgress.put("plan_id", new TableInfo.Column("plan_id", "INTEGER", true, 1));
        _columnsDailyExerciseProgress.put("day_id", new TableInfo.Column("day_id", "INTEGER", true, 2));
        _columnsDailyExerciseProgress.put("day_percent", new TableInfo.Column("day_percent", "REAL", true, 0));
        _columnsDailyExerciseProgress.put("today_status", new TableInfo.Column("today_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyExerciseProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyExerciseProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyExerciseProgress = new TableInfo("daily_exercise_progress", _columnsDailyExerciseProgress, _foreignKeysDailyExerciseProgress, _indicesDailyExerciseProgress);
        final TableInfo _existingDailyExerciseProgress = TableInfo.read(_db, "daily_exercise_progress");
        if (! _infoDailyExerciseProgress.equals(_existingDailyExerciseProgress)) {
          throw new IllegalStateException("Migration didn't properly handle daily_exercise_progress(com.obbetix.height.data.entity.DailyExerciseProgress).\n"
                  + " Expected:\n" + _infoDailyExerciseProgress + "\n"
                  + " Found:\n" + _existingDailyExerciseProgress);
        }
      }
    }, "256779b9891c9e0b61d0d445229985a8", "6617681abfeada10dd750cfc44496505");
    // The RoomOpenHelper is passed as the SQLite callback, so its create, open and upgrade
    // handling runs when the factory's helper opens the file named in the configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The helper comes from the factory in the configuration rather than being built here, so the
    // SQLite implementation in use is chosen by whoever built the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only writes to the tables named here notify observers, so a table left out would not refresh
    // LiveData queries that read it.
    return new InvalidationTracker(this, "unique_day_entity","achievement","plan_exercise","exercise_detail","daily_exercise_progress");
  }

  /**
   * The first check skips the lock once the DAO exists. The second check inside the lock stops two
   * threads that both saw null from building two instances.
   */
  @Override
  public PlanExerciseDao getPlanExerciseDao() {
    if (planExerciseDao != null) {
      return planExerciseDao;
    } else {
      // All five getters lock on this, so building different DAOs at the same time is serialised
      // too.
      synchronized(this) {
        if(planExerciseDao == null) {
          planExerciseDao = new PlanExerciseDaoImpl(this);
        }
        return planExerciseDao;
      }
    }
  }

  @Override
  public DailyExerciseProgressDao getDailyProgressDao() {
    if (dailyProgressDao != null) {
      return dailyProgressDao;
    } else {
      synchronized(this) {
        // Same pattern as getPlanExerciseDao, and the DAO is bound to this database instance.
        if(dailyProgressDao == null) {
          dailyProgressDao = new DailyExerciseProgressDaoImpl(this);
        }
        return dailyProgressDao;
      }
    }
  }

  @Override
  public ExerciseDetailDao getExerciseDetailDao() {
    if (exerciseDetailDao != null) {
      return exerciseDetailDao;
    } else {
      synchronized(this) {
        if(exerciseDetailDao == null) {
          // Built once and then returned for every later call.
          exerciseDetailDao = new ExerciseDetailDaoImpl(this);
        }
        return exerciseDetailDao;
      }
    }
  }

  @Override
  public AchievementDao getAchievementDao() {
    if (achievementDao != null) {
      return achievementDao;
    } else {
      synchronized(this) {
        if(achievementDao == null) {
          // Built once and then returned for every later call.
          achievementDao = new AchievementDaoImpl(this);
        }
        return achievementDao;
      }
    }
  }

  @Override
  public UniqueDayDao getUniqueDayDao() {
    if (uniqueDayDao != null) {
      return uniqueDayDao;
    } else {
      synchronized(this) {
        if(uniqueDayDao == null) {
          // Built once. Its inserts feed the unique_day_entity table that the streak query in
          // WorkoutRepository reads.
          uniqueDayDao = new UniqueDayDaoImpl(this);
        }
        return uniqueDayDao;
      }
    }
  }
}
