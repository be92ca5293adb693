/*
 * Maps Achievement objects to rows of the achievement table and back through Room's adapters and
 * queries. Writes use two adapters built once in the constructor, each call wrapped in its own
 * transaction so a batch lands fully or not at all. Reads run the same unfiltered SELECT either
 * once, returning a list, or inside a ComputableLiveData that re-runs it when Room reports a
 * change to the table. Both reads turn the stored 0/1 status back into the complete flag.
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

import com.obbetix.height.data.entity.Achievement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class AchievementDaoImpl implements AchievementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAchievement;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAchievement;

  public AchievementDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter reused for every insert; OR REPLACE overwrites a row that clashes on a key
    // instead of failing, so inserting an existing id acts as an upsert.
    this.__insertionAdapterOfAchievement = new EntityInsertionAdapter<Achievement>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `achievement`(`achievement_id`,`achievement_days`,`achievement_status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Achievement value) {
        stmt.bindLong(1, value.getAchievementId());
        stmt.bindLong(2, value.getAchievementsDays());
        // Booleans are stored as integers: true binds 1, false binds 0, and the read paths treat
        // any non-zero value as true.
        stmt.bindLong(3, value.isComplete() ? 1 : 0);
      }
    };
    // Update adapter that finds the row by achievement_id, which is bound twice (placeholder 1
    // sets it, placeholder 4 locates the row); OR ABORT makes a constraint violation fail the
    // statement.
    this.__updateAdapterOfAchievement = new EntityDeletionOrUpdateAdapter<Achievement>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `achievement` SET `achievement_id` = ?,`achievement_days` = ?,`achievement_status` = ? WHERE `achievement_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Achievement value) {
        stmt.bindLong(1, value.getAchievementId());
        stmt.bindLong(2, value.getAchievementsDays());
        stmt.bindLong(3, value.isComplete() ? 1 : 0);
        stmt.bindLong(4, value.getAchievementId());
      }
    };
  }

  @Override
  public void insert(Achievement... achievements) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back the
    // batch, so a failure on the third of five achievements leaves none inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAchievement.insert(achievements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Achievement... achievements) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per achievement; an id with no matching row changes
      // nothing rather than raising an error, and the affected-row count it returns is dropped.
      __updateAdapterOfAchievement.handleMultiple(achievements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Achievement>> observeAchievements() {
    final String _sql = "SELECT * FROM achievement";
    // The statement is acquired once and shared by every recompute, so it is released only in
    // finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Achievement>>() {
      private Observer _observer;

      @Override
      protected List<Achievement> compute() {
        // The table observer is registered lazily on the first compute and only once; on any
        // change to the achievement table it calls invalidate, which makes ComputableLiveData
        // compute and post a fresh list, and the weak registration lets the LiveData be collected
        // without unregistering.
        if (_observer == null) {
          _observer = new Observer("achievement") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name because SELECT * follows the table's column
          // order; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfAchievementId = _cursor.getColumnIndexOrThrow("achievement_id");
          final int _cursorIndexOfAchievementsDays = _cursor.getColumnIndexOrThrow("achievement_days");
          final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("achievement_status");
          final List<Achievement> _result = new ArrayList<Achievement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Achievement _item;
            _item = new Achievement();
            final int _tmpAchievementId;
            _tmpAchievementId = _cursor.getInt(_cursorIndexOfAchievementId);
            _item.setAchievementId(_tmpAchievementId);
            final int _tmpAchievementsDays;
            _tmpAchievementsDays = _cursor.getInt(_cursorIndexOfAchievementsDays);
            _item.setAchievementsDays(_tmpAchievementsDays);
            final boolean _tmpComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfComplete);
            _tmpComplete = _tmp != 0;
            _item.setComplete(_tmpComplete);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the LiveData wrapper itself is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Achievement> getAchievements() {
    final String _sql = "SELECT * FROM achievement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAchievementId = _cursor.getColumnIndexOrThrow("achievement_id");
      final int _cursorIndexOfAchievementsDays = _cursor.getColumnIndexOrThrow("achievement_days");
      final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("achievement_status");
      final List<Achievement> _result = new ArrayList<Achievement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Achievement _item;
        _item = new Achievement();
        final int _tmpAchievementId;
        _tmpAchievementId = _cursor.getInt(_cursorIndexOfAchievementId);
        _item.setAchievementId(_tmpAchievementId);
        final int _tmpAchievementsDays;
        _tmpAchievementsDays = _cursor.getInt(_cursorIndexOfAchievementsDays);
        _item.setAchievementsDays(_tmpAchievementsDays);
        final boolean _tmpComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfComplete);
        _tmpComplete = _tmp != 0;
        _item.setComplete(_tmpComplete);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot read never reuses the statement, so it goes back to the pool as soon as the
      // cursor is closed.
      _statement.release();
    }
  }
}
