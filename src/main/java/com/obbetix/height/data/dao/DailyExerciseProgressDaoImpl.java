/*
 * Stores one progress row per plan and day in daily_exercise_progress and reads rows back by plan.
 * Insert and both update methods share the adapters built in the constructor, and each call runs
 * in one transaction. getByPlan queries once and frees its statement, while the two observe
 * methods bind their arguments at creation and wrap the query in a ComputableLiveData that
 * requeries on any change to the table. Every read path rebuilds rows the same way: three fields
 * through the constructor, day_percent through a setter.
 */
package com.obbetix.height.data.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.obbetix.height.data.entity.DailyExerciseProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class DailyExerciseProgressDaoImpl implements DailyExerciseProgressDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDailyExerciseProgress;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDailyExerciseProgress;

  public DailyExerciseProgressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE overwrites an existing row that clashes on a key, so re-inserting an existing row
    // replaces its percent and status instead of failing; the update adapter below locates rows by
    // plan_id and day_id.
    this.__insertionAdapterOfDailyExerciseProgress = new EntityInsertionAdapter<DailyExerciseProgress>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `daily_exercise_progress`(`plan_id`,`day_id`,`day_percent`,`today_status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyExerciseProgress value) {
        stmt.bindLong(1, value.getPlanId());
        stmt.bindLong(2, value.getDayId());
        // day_percent is the only real-valued column and is bound as a double; today_status stores
        // true as 1 and false as 0.
        stmt.bindDouble(3, value.getDayPercent());
        stmt.bindLong(4, value.isDayComplete() ? 1 : 0);
      }
    };
    this.__updateAdapterOfDailyExerciseProgress = new EntityDeletionOrUpdateAdapter<DailyExerciseProgress>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `daily_exercise_progress` SET `plan_id` = ?,`day_id` = ?,`day_percent` = ?,`today_status` = ? WHERE `plan_id` = ? AND `day_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyExerciseProgress value) {
        stmt.bindLong(1, value.getPlanId());
        stmt.bindLong(2, value.getDayId());
        stmt.bindDouble(3, value.getDayPercent());
        stmt.bindLong(4, value.isDayComplete() ? 1 : 0);
        // Placeholders 5 and 6 repeat plan and day as the WHERE key, so the row is found by its
        // current pair; since placeholders 1 and 2 set the same values, the key never changes
        // through this adapter.
        stmt.bindLong(5, value.getPlanId());
        stmt.bindLong(6, value.getDayId());
      }
    };
  }

  @Override
  public void insert(List<DailyExerciseProgress> list) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction: a failure on any element rolls back the
      // others, and an empty list commits nothing.
      __insertionAdapterOfDailyExerciseProgress.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(DailyExerciseProgress... dailyExerciseProgress) {
    __db.beginTransaction();
    try {
      // Each object is updated by its plan and day; objects with no matching row change nothing.
      __updateAdapterOfDailyExerciseProgress.handleMultiple(dailyExerciseProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DailyExerciseProgress> getByPlan(int planId) {
    final String _sql = "SELECT * FROM daily_exercise_progress WHERE plan_id=? ";
    // One bound argument; the statement is never reused, so the finally block releases it once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
      final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("day_id");
      final int _cursorIndexOfDayPercent = _cursor.getColumnIndexOrThrow("day_percent");
      final int _cursorIndexOfDayComplete = _cursor.getColumnIndexOrThrow("today_status");
      final List<DailyExerciseProgress> _result = new ArrayList<DailyExerciseProgress>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyExerciseProgress _item;
        final int _tmpPlanId;
        _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
        final int _tmpDayId;
        _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
        final boolean _tmpDayComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDayComplete);
        // Any non-zero status counts as complete, matching the 1/0 written by the adapters.
        _tmpDayComplete = _tmp != 0;
        // Plan, day and completion go to the constructor; day_percent is read afterwards and
        // applied with its setter, so the stored value is what the caller sees.
        _item = new DailyExerciseProgress(_tmpPlanId,_tmpDayId,_tmpDayComplete);
        final double _tmpDayPercent;
        _tmpDayPercent = _cursor.getDouble(_cursorIndexOfDayPercent);
        _item.setDayPercent(_tmpDayPercent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DailyExerciseProgress>> observeByPlan(int planId) {
    final String _sql = "SELECT * FROM daily_exercise_progress WHERE plan_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // planId is bound once here, so the returned LiveData always follows the plan it was created
    // for; a different plan needs a new call.
    _statement.bindLong(_argIndex, planId);
    return new ComputableLiveData<List<DailyExerciseProgress>>() {
      private Observer _observer;

      @Override
      protected List<DailyExerciseProgress> compute() {
        if (_observer == null) {
          // The observer watches the whole table, so a change to any plan's rows, not just this
          // one, triggers a requery of this plan.
          _observer = new Observer("daily_exercise_progress") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registered weakly and only on the first compute, so the tracker does not keep this
          // LiveData alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
          final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("day_id");
          final int _cursorIndexOfDayPercent = _cursor.getColumnIndexOrThrow("day_percent");
          final int _cursorIndexOfDayComplete = _cursor.getColumnIndexOrThrow("today_status");
          final List<DailyExerciseProgress> _result = new ArrayList<DailyExerciseProgress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailyExerciseProgress _item;
            final int _tmpPlanId;
            _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
            final int _tmpDayId;
            _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
            final boolean _tmpDayComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDayComplete);
            _tmpDayComplete = _tmp != 0;
            _item = new DailyExerciseProgress(_tmpPlanId,_tmpDayId,_tmpDayComplete);
            final double _tmpDayPercent;
            _tmpDayPercent = _cursor.getDouble(_cursorIndexOfDayPercent);
            _item.setDayPercent(_tmpDayPercent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement only when the LiveData wrapper is collected, because every
        // recompute reuses the bound statement.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void updateAll(List<DailyExerciseProgress> exerciseProgressList) {
    __db.beginTransaction();
    try {
      // Same update adapter as update, taking a list instead of varargs; the whole list commits or
      // rolls back together.
      __updateAdapterOfDailyExerciseProgress.handleMultiple(exerciseProgressList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DailyExerciseProgress>> observeByPlanAndStatus(int planId, boolean complete) {
    final String _sql = "SELECT * FROM daily_exercise_progress WHERE plan_id=? AND today_status=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planId);
    _argIndex = 2;
    // The boolean is bound as 1 or 0 to match how status is stored; for planId 3 and complete
    // false the query filters plan_id=3 AND today_status=0.
    _statement.bindLong(_argIndex, complete ? 1 : 0);
    return new ComputableLiveData<List<DailyExerciseProgress>>() {
      private Observer _observer;

      @Override
      protected List<DailyExerciseProgress> compute() {
        if (_observer == null) {
          _observer = new Observer("daily_exercise_progress") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
          final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("day_id");
          final int _cursorIndexOfDayPercent = _cursor.getColumnIndexOrThrow("day_percent");
          final int _cursorIndexOfDayComplete = _cursor.getColumnIndexOrThrow("today_status");
          final List<DailyExerciseProgress> _result = new ArrayList<DailyExerciseProgress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DailyExerciseProgress _item;
            final int _tmpPlanId;
            _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
            final int _tmpDayId;
            _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
            final boolean _tmpDayComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDayComplete);
            _tmpDayComplete = _tmp != 0;
            _item = new DailyExerciseProgress(_tmpPlanId,_tmpDayId,_tmpDayComplete);
            final double _tmpDayPercent;
            _tmpDayPercent = _cursor.getDouble(_cursorIndexOfDayPercent);
            _item.setDayPercent(_tmpDayPercent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
