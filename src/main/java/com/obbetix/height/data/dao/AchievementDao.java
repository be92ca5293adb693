/*
 * Declares access to the achievement table: batch insert and update, plus reading every row either
 * once or as observable LiveData.
 */
package com.obbetix.height.data.dao;

import android.arch.lifecycle.LiveData;

import com.obbetix.height.data.entity.Achievement;

import java.util.List;

public interface AchievementDao {

    void insert(Achievement... achievements);

    void update(Achievement... achievements);

    LiveData<List<Achievement>> observeAchievements();

    List<Achievement> getAchievements();

}
