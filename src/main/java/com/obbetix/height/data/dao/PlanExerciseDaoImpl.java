/*
 * Reads and writes plan_exercise rows through Room, turning cursor rows into PlanExercise objects
 * and attaching matching exercise_detail rows to them. Writes bind entity fields into prepared
 * INSERT OR REPLACE or UPDATE OR ABORT statements and run them inside one transaction per call.
 * The detail queries first read every plan_exercise row and collect one empty list per distinct
 * exe_id in a map. They then call loadExerciseDetails once to fill those lists in place, so the
 * map must be complete before that call. The observable queries wrap the same reading in
 * ComputableLiveData, which runs again whenever the InvalidationTracker reports a change to the
 * tables it watches.
 */
package com.obbetix.height.data.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.obbetix.height.data.entity.ExerciseDetail;
import com.obbetix.height.data.entity.PlanExercise;
import com.obbetix.height.data.model.PlanExerciseDetails;
import com.obbetix.height.model.AchievementsDayProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PlanExerciseDaoImpl implements PlanExerciseDao {
  /**
   * Shared by every query, transaction and adapter here, so all reads and writes go through the
   * same database and its invalidation tracker.
   */
  private final RoomDatabase db;

  /**
   * Binds six PlanExercise fields in column order; a row that conflicts on a key is replaced
   * rather than making the insert fail.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Finds the row by the plan_id, day_id and exe_id triple alone; the other fields of the passed
   * entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * Rewrites every column of the row found by the entity's plan_id, day_id and exe_id.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public PlanExerciseDaoImpl(RoomDatabase database) {
    this.db = database;
    this.insertionAdapter = new EntityInsertionAdapter<PlanExercise>(database) {
      @Override
      public String createQuery() {
        // The placeholder order here must match the bind indices 1 to 6 below; adding a column
        // means changing both.
        return "INSERT OR REPLACE INTO `plan_exercise`(`plan_id`,`day_id`,`exe_id`,`exe_name`,`exe_status`,`exe_reps`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanExercise value) {
        stmt.bindLong(1, value.getPlanId());
        stmt.bindLong(2, value.getDayId());
        stmt.bindLong(3, value.getExeId());
        // A null name is bound as SQL NULL, because bindString is never given null here.
        if (value.getExeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExeName());
        }
        final int _tmp;
        // The flag is stored as an integer: true becomes 1 and false 0, and every reader in this
        // class treats any non-zero value as complete.
        _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getExerciseReps());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PlanExercise>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `plan_exercise` WHERE `plan_id` = ? AND `day_id` = ? AND `exe_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanExercise value) {
        stmt.bindLong(1, value.getPlanId());
        stmt.bindLong(2, value.getDayId());
        stmt.bindLong(3, value.getExeId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PlanExercise>(database) {
      @Override
      public String createQuery() {
        // With OR ABORT a constraint violation throws, so update never reaches
        // setTransactionSuccessful and the whole batch is rolled back.
        return "UPDATE OR ABORT `plan_exercise` SET `plan_id` = ?,`day_id` = ?,`exe_id` = ?,`exe_name` = ?,`exe_status` = ?,`exe_reps` = ? WHERE `plan_id` = ? AND `day_id` = ? AND `exe_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlanExercise value) {
        stmt.bindLong(1, value.getPlanId());
        stmt.bindLong(2, value.getDayId());
        stmt.bindLong(3, value.getExeId());
        if (value.getExeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExeName());
        }
        final int _tmp;
        _tmp = value.isComplete() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getExerciseReps());
        // Placeholders 7 to 9 take the same key values as 1 to 3, so the WHERE clause finds the
        // row by the entity's own key and rewrites the key columns with those same values.
        stmt.bindLong(7, value.getPlanId());
        stmt.bindLong(8, value.getDayId());
        stmt.bindLong(9, value.getExeId());
      }
    };
  }

  /**
   * Fills the lists already in _map with exercise_detail rows whose exe_id equals the list's key,
   * and returns nothing. Callers keep references to those lists, so the results reach them through
   * those references. A key with no matching row keeps its empty list, and an empty map issues no
   * query at all.
   */
  private void loadExerciseDetails(ArrayMap<Long, ArrayList<ExerciseDetail>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bound arguments, so large maps are loaded in chunks of 999
    if (_map.size() > 999) {
      // For 2500 keys the loop flushes a chunk each time _tmpIndex reaches 999, so 999 and then
      // 999, and the leftover 502 are flushed after the loop. Each inner map holds the same list
      // objects as _map, so rows added by the recursive call land in the caller's lists.
      ArrayMap<Long, ArrayList<ExerciseDetail>> _tmpInnerMap = new ArrayMap<>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      while (_mapIndex < _map.size()) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadExerciseDetails(_tmpInnerMap);
          // A new map starts the next chunk, so no key is queried twice.
          _tmpInnerMap = new ArrayMap<>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadExerciseDetails(_tmpInnerMap);
      }
      // Returning here keeps the single-query path below from also running for the full, oversized
      // map.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `exe_id`,`lang_id`,`exe_type`,`exe_name`,`exe_url`,`exe_description` FROM `exercise_detail` WHERE `exe_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // With three keys this gives IN (?,?,?), one placeholder per key, and the loop below binds the
    // keys in key-set order to indices 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("exe_id");
      // Without an exe_id column no row can be matched to a key, so the lists are left as they
      // are.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfExeId = _cursor.getColumnIndexOrThrow("exe_id");
      final int _cursorIndexOfLangId = _cursor.getColumnIndexOrThrow("lang_id");
      final int _cursorIndexOfExeType = _cursor.getColumnIndexOrThrow("exe_type");
      final int _cursorIndexOfExeName = _cursor.getColumnIndexOrThrow("exe_name");
      final int _cursorIndexOfExeLink = _cursor.getColumnIndexOrThrow("exe_url");
      final int _cursorIndexOfExeDescription = _cursor.getColumnIndexOrThrow("exe_description");
      while(_cursor.moveToNext()) {
        // A row with a null exe_id can't match any key, so it is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose exe_id has no list in this map is skipped. Several rows for one exe_id, for
        // example one per lang_id, all go into the same list.
        final ArrayList<ExerciseDetail> _tmpExerciseDetailsCollection = _map.get(_tmpKey);
        if (_tmpExerciseDetailsCollection != null) {
          final ExerciseDetail _item_1;
          _item_1 = new ExerciseDetail();
          _item_1.setExeId(_cursor.getInt(_cursorIndexOfExeId));
          _item_1.setLangId(_cursor.getInt(_cursorIndexOfLangId));
          _item_1.setExeType(_cursor.getInt(_cursorIndexOfExeType));
          _item_1.setExeName(_cursor.getString(_cursorIndexOfExeName));
          _item_1.setExeLink(_cursor.getString(_cursorIndexOfExeLink));
          _item_1.setExeDescription(_cursor.getString(_cursorIndexOfExeDescription));
          _tmpExerciseDetailsCollection.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when reading a row throws.
      _cursor.close();
    }
  }

  @Override
  public LiveData<List<PlanExercise>> observeByPlanAndDay(int planId, int dayId) {
    final String _sql = "SELECT * FROM `plan_exercise` WHERE plan_id=? AND day_id=?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    statement.bindLong(_argIndex, planId);
    _argIndex = 2;
    statement.bindLong(_argIndex, dayId);
    return new ComputableLiveData<List<PlanExercise>>() {
      // Created on the first compute and kept in this field, so it is registered only once. The
      // tracker holds it weakly, so this field keeps it alive as long as this object lives.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PlanExercise> compute() {
        return loadPlanExercises();
      }

      protected List<PlanExercise> loadPlanExercises() {
        if (_observer == null) {
          // Any change to plan_exercise marks the result stale, and invalidate() makes compute()
          // run again and send a fresh list to observers.
          _observer = new InvalidationTracker.Observer("plan_exercise") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(statement);
        try {
          final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
          final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("day_id");
          final int _cursorIndexOfExeId = _cursor.getColumnIndexOrThrow("exe_id");
          final int _cursorIndexOfExeName = _cursor.getColumnIndexOrThrow("exe_name");
          final int _cursorIndexOfIsComplete = _cursor.getColumnIndexOrThrow("exe_status");
          final int _cursorIndexOfExerciseReps = _cursor.getColumnIndexOrThrow("exe_reps");
          // Sized to the row count; with no matching rows the list is empty, not null.
          final List<PlanExercise> _result = new ArrayList<PlanExercise>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlanExercise _item;
            _item = new PlanExercise();
            _item.setPlanId(_cursor.getInt(_cursorIndexOfPlanId));
            _item.setDayId(_cursor.getInt(_cursorIndexOfDayId));
            _item.setExeId(_cursor.getInt(_cursorIndexOfExeId));
            _item.setExeName(_cursor.getString(_cursorIndexOfExeName));
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            // Any non-zero exe_status, not just 1, reads as complete.
            _tmpIsComplete = _tmp != 0;
            _item.setComplete(_tmpIsComplete);
            _item.setExerciseReps(_cursor.getInt(_cursorIndexOfExerciseReps));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is reused by every recompute, so it is given back only when this
        // object is garbage-collected.
        statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<AchievementsDayProgress>> observeDayProgress(SupportSQLiteQuery query) {
    return new ComputableLiveData<List<AchievementsDayProgress>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AchievementsDayProgress> compute() {
        return loadDayProgress();
      }

      protected List<AchievementsDayProgress> loadDayProgress() {
        if (_observer == null) {
          // Only unique_day_entity is watched, whatever tables the caller's query reads. Inserts
          // made through UniqueDayDaoImpl.insert into that table cause a recompute.
          _observer = new InvalidationTracker.Observer("unique_day_entity") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(query);
        try {
          final int _cursorIndexOfLatestdate = _cursor.getColumnIndex("latest_date");
          final int _cursorIndexOfDayCounter = _cursor.getColumnIndex("day_counter");
          final List<AchievementsDayProgress> _result = new ArrayList<AchievementsDayProgress>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AchievementsDayProgress _item;
            final String _tmpLatestdate;
            // A query that selects only day_counter yields items whose latest_date is null.
            _tmpLatestdate = _cursorIndexOfLatestdate == -1 ? null : _cursor.getString(_cursorIndexOfLatestdate);
            int _tmpDayCounter;
            _tmpDayCounter = _cursorIndexOfDayCounter == -1 ? 0 : _cursor.getInt(_cursorIndexOfDayCounter);
            _item = new AchievementsDayProgress(_tmpLatestdate, _tmpDayCounter);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }.getLiveData();
  }

  @Override
  public List<PlanExerciseDetails> getDetailsByPlan(int planId) {
    final String _sql = "SELECT  *from plan_exercise WHERE plan_id=?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    statement.bindLong(_argIndex, planId);
    db.beginTransaction();
    try {
      final Cursor _cursor = db.query(statement);
      try {
        // Keyed by exe_id. Rows that share an exe_id share one list, so each distinct id is
        // queried only once.
        final ArrayMap<Long, ArrayList<ExerciseDetail>> _collectionExerciseDetails = new ArrayMap<Long, ArrayList<ExerciseDetail>>();
        final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
        final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("day_id");
        final int _cursorIndexOfExeId = _cursor.getColumnIndexOrThrow("exe_id");
        final int _cursorIndexOfExeName = _cursor.getColumnIndexOrThrow("exe_name");
        final int _cursorIndexOfIsComplete = _cursor.getColumnIndexOrThrow("exe_status");
        final int _cursorIndexOfExerciseReps = _cursor.getColumnIndexOrThrow("exe_reps");
        final List<PlanExerciseDetails> _result = new ArrayList<PlanExerciseDetails>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PlanExercise _tmpPlanExercise;
          final boolean _isNull;
          // The entity is null only when all six columns are null. A row with any non-null column
          // is built in full.
          _isNull = _cursor.isNull(_cursorIndexOfPlanId) && _cursor.isNull(_cursorIndexOfDayId) && _cursor.isNull(_cursorIndexOfExeId) && _cursor.isNull(_cursorIndexOfExeName) && _cursor.isNull(_cursorIndexOfIsComplete) && _cursor.isNull(_cursorIndexOfExerciseReps);
          if (_isNull) {
            _tmpPlanExercise = null;
          } else {
            _tmpPlanExercise= new PlanExercise();
            _tmpPlanExercise.setPlanId(_cursor.getInt(_cursorIndexOfPlanId));
            _tmpPlanExercise.setDayId(_cursor.getInt(_cursorIndexOfDayId));
            _tmpPlanExercise.setExeId(_cursor.getInt(_cursorIndexOfExeId));
            _tmpPlanExercise.setExeName(_cursor.getString(_cursorIndexOfExeName));
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            _tmpPlanExercise.setComplete(_tmpIsComplete);
            _tmpPlanExercise.setExerciseReps(_cursor.getInt(_cursorIndexOfExerciseReps));
          }
          final PlanExerciseDetails _item = new PlanExerciseDetails();
          // An item whose exe_id is null keeps exerciseDetails unset, because there is no key to
          // look its details up by.
          if (!_cursor.isNull(_cursorIndexOfExeId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfExeId);
            ArrayList<ExerciseDetail> _tmpExerciseDetailsCollection = _collectionExerciseDetails.get(_tmpKey);
            if (_tmpExerciseDetailsCollection == null) {
              _tmpExerciseDetailsCollection = new ArrayList<ExerciseDetail>();
              _collectionExerciseDetails.put(_tmpKey, _tmpExerciseDetailsCollection);
            }
            _item.exerciseDetails = _tmpExerciseDetailsCollection;
          }
          _item.planExercise = _tmpPlanExercise;
          _result.add(_item);
        }
        // This must come after the loop, because it fills in place the lists that the loop has
        // already handed to the items.
        loadExerciseDetails(_collectionExerciseDetails);
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Unlike the LiveData methods, this one-shot statement is given back as soon as its rows
        // are read.
        statement.release();
      }
    } finally {
      // The transaction is committed only if setTransactionSuccessful was reached; an exception
      // anywhere above rolls it back.
      db.endTransaction();
    }
  }

  @Override
  public void insert(PlanExercise... plan) {
    db.beginTransaction();
    try {
      insertionAdapter.insert(plan);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<PlanExerciseDetails> getByPlanAndDay(int planId, int dayId) {
    final String _sql = "SELECT  *from plan_exercise WHERE plan_id=?  AND day_id=?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    statement.bindLong(_argIndex, planId);
    _argIndex = 2;
    statement.bindLong(_argIndex, dayId);
    db.beginTransaction();
    try {
      final Cursor _cursor = db.query(statement);
      try {
        final ArrayMap<Long, ArrayList<ExerciseDetail>> _collectionExerciseDetails = new ArrayMap<Long, ArrayList<ExerciseDetail>>();
        final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
        final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("day_id");
        final int _cursorIndexOfExeId = _cursor.getColumnIndexOrThrow("exe_id");
        final int _cursorIndexOfExeName = _cursor.getColumnIndexOrThrow("exe_name");
        final int _cursorIndexOfIsComplete = _cursor.getColumnIndexOrThrow("exe_status");
        final int _cursorIndexOfExerciseReps = _cursor.getColumnIndexOrThrow("exe_reps");
        final List<PlanExerciseDetails> _result = new ArrayList<PlanExerciseDetails>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PlanExercise _tmpPlanExercise;
          final boolean _isNull;
          _isNull = _cursor.isNull(_cursorIndexOfPlanId) && _cursor.isNull(_cursorIndexOfDayId) && _cursor.isNull(_cursorIndexOfExeId) && _cursor.isNull(_cursorIndexOfExeName) && _cursor.isNull(_cursorIndexOfIsComplete) && _cursor.isNull(_cursorIndexOfExerciseReps);
          if (_isNull) {
            _tmpPlanExercise = null;
          } else {
            _tmpPlanExercise= new PlanExercise();
            _tmpPlanExercise.setPlanId(_cursor.getInt(_cursorIndexOfPlanId));
            _tmpPlanExercise.setDayId(_cursor.getInt(_cursorIndexOfDayId));
            _tmpPlanExercise.setExeId(_cursor.getInt(_cursorIndexOfExeId));
            _tmpPlanExercise.setExeName(_cursor.getString(_cursorIndexOfExeName));
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            _tmpPlanExercise.setComplete(_tmpIsComplete);
            _tmpPlanExercise.setExerciseReps(_cursor.getInt(_cursorIndexOfExerciseReps));
          }
          final PlanExerciseDetails _item = new PlanExerciseDetails();
          if (!_cursor.isNull(_cursorIndexOfExeId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfExeId);
            ArrayList<ExerciseDetail> _tmpExerciseDetailsCollection = _collectionExerciseDetails.get(_tmpKey);
            if (_tmpExerciseDetailsCollection == null) {
              _tmpExerciseDetailsCollection = new ArrayList<ExerciseDetail>();
              _collectionExerciseDetails.put(_tmpKey, _tmpExerciseDetailsCollection);
            }
            _item.exerciseDetails = _tmpExerciseDetailsCollection;
          }
          _item.planExercise = _tmpPlanExercise;
          _result.add(_item);
        }
        loadExerciseDetails(_collectionExerciseDetails);
        db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        statement.release();
      }
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(PlanExercise... planExercise) {
    db.beginTransaction();
    try {
      updateAdapter.handleMultiple(planExercise);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PlanExerciseDetails>> observeDetailsByPlanAndDay(int planId, int dayId) {
    final String _sql = "SELECT  *from plan_exercise WHERE plan_id=?  AND day_id=?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    statement.bindLong(_argIndex, planId);
    _argIndex = 2;
    statement.bindLong(_argIndex, dayId);
    return new ComputableLiveData<List<PlanExerciseDetails>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PlanExerciseDetails> compute() {
        return loadPlanExerciseDetails();
      }

      protected List<PlanExerciseDetails> loadPlanExerciseDetails() {
        if (_observer == null) {
          // Both tables are watched, because the result draws on both; a change to either one
          // recomputes the list.
          _observer = new InvalidationTracker.Observer("exercise_detail", "plan_exercise") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        db.beginTransaction();
        try {
          final Cursor _cursor = db.query(statement);
          try {
            final ArrayMap<Long, ArrayList<ExerciseDetail>> _collectionExerciseDetails = new ArrayMap<Long, ArrayList<ExerciseDetail>>();
            final int _cursorIndexOfPlanId = _cursor.getColumnIndexOrThrow("plan_id");
            final int _cursorIndexOfDayId = _cursor.getColumnIndexOrThrow("day_id");
            final int _cursorIndexOfExeId = _cursor.getColumnIndexOrThrow("exe_id");
            final int _cursorIndexOfExeName = _cursor.getColumnIndexOrThrow("exe_name");
            final int _cursorIndexOfIsComplete = _cursor.getColumnIndexOrThrow("exe_status");
            final int _cursorIndexOfExerciseReps = _cursor.getColumnIndexOrThrow("exe_reps");
            final List<PlanExerciseDetails> _result = new ArrayList<PlanExerciseDetails>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PlanExercise _tmpPlanExercise;
              final boolean _isNull;
              _isNull = _cursor.isNull(_cursorIndexOfPlanId) && _cursor.isNull(_cursorIndexOfDayId) && _cursor.isNull(_cursorIndexOfExeId) && _cursor.isNull(_cursorIndexOfExeName) && _cursor.isNull(_cursorIndexOfIsComplete) && _cursor.isNull(_cursorIndexOfExerciseReps);
              if (_isNull) {
                _tmpPlanExercise = null;
              } else {
                _tmpPlanExercise= new PlanExercise();
                _tmpPlanExercise.setPlanId(_cursor.getInt(_cursorIndexOfPlanId));
                _tmpPlanExercise.setDayId(_cursor.getInt(_cursorIndexOfDayId));
                _tmpPlanExercise.setExeId(_cursor.getInt(_cursorIndexOfExeId));
                _tmpPlanExercise.setExeName(_cursor.getString(_cursorIndexOfExeName));
                final boolean _tmpIsComplete;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
                _tmpIsComplete = _tmp != 0;
                _tmpPlanExercise.setComplete(_tmpIsComplete);
                _tmpPlanExercise.setExerciseReps(_cursor.getInt(_cursorIndexOfExerciseReps));
              }
              final PlanExerciseDetails _item = new PlanExerciseDetails();
              if (!_cursor.isNull(_cursorIndexOfExeId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfExeId);
                ArrayList<ExerciseDetail> _tmpExerciseDetailsCollection = _collectionExerciseDetails.get(_tmpKey);
                if (_tmpExerciseDetailsCollection == null) {
                  _tmpExerciseDetailsCollection = new ArrayList<ExerciseDetail>();
                  _collectionExerciseDetails.put(_tmpKey, _tmpExerciseDetailsCollection);
                }
                _item.exerciseDetails = _tmpExerciseDetailsCollection;
              }
              _item.planExercise = _tmpPlanExercise;
              _result.add(_item);
            }
            loadExerciseDetails(_collectionExerciseDetails);
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Gives back the bound statement only once this object is collected, because each
        // recompute reuses it.
        statement.release();
      }
    }.getLiveData();
  }
}
