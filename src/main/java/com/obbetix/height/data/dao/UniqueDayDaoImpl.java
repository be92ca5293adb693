/*
 * Writes UniqueDayEntity records by binding each one's day id and date into an INSERT OR REPLACE
 * on unique_day_entity, with the whole batch in one transaction.
 */
package com.obbetix.height.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.obbetix.height.data.entity.UniqueDayEntity;

@SuppressWarnings("unchecked")
public class UniqueDayDaoImpl implements UniqueDayDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  public UniqueDayDaoImpl(RoomDatabase database) {
    this.db = database;
    this.insertionAdapter = new EntityInsertionAdapter<UniqueDayEntity>(database) {
      @Override
      public String createQuery() {
        // A row that conflicts on a key is replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `unique_day_entity`(`day_id`,`today_date`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UniqueDayEntity value) {
        stmt.bindLong(1, value.getDayId());
        // A null date is bound as SQL NULL, because bindString is never given null here.
        if (value.getTodayDate()== null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTodayDate());
        }
      }
    };
  }

  @Override
  public void insert(UniqueDayEntity... uniqueDay) {
    // When this transaction ends, LiveData watching unique_day_entity, such as
    // PlanExerciseDaoImpl.observeDayProgress, is told to recompute.
    db.beginTransaction();
    try {
      insertionAdapter.insert(uniqueDay);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
