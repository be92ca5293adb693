/*
 * Writes ExerciseDetail rows into exercise_detail through a single insertion adapter, inserting a
 * whole list in one transaction. OR REPLACE overwrites any row that conflicts on a key instead of
 * failing.
 */
package com.obbetix.height.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.obbetix.height.data.entity.ExerciseDetail;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class ExerciseDetailDaoImpl implements ExerciseDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfExerciseDetail;

  public ExerciseDetailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExerciseDetail = new EntityInsertionAdapter<ExerciseDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `exercise_detail`(`exe_id`,`lang_id`,`exe_type`,`exe_name`,`exe_url`,`exe_description`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseDetail value) {
        // The id, language and type are integers and are bound as longs.
        stmt.bindLong(1, value.getExeId());
        stmt.bindLong(2, value.getLangId());
        stmt.bindLong(3, value.getExeType());
        // Each of the three text fields may be null; in that case it is bound as SQL NULL rather
        // than passed to bindString.
        if (value.getExeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExeName());
        }
        if (value.getExeLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExeLink());
        }
        if (value.getExeDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExeDescription());
        }
      }
    };
  }

  @Override
  public void insert(List<ExerciseDetail> exerciseDetail) {
    __db.beginTransaction();
    try {
      // A failure on any element skips setTransactionSuccessful and rolls back the whole list; an
      // empty list commits an empty transaction.
      __insertionAdapterOfExerciseDetail.insert(exerciseDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
