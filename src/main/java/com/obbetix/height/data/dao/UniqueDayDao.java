/*
 * Declares the single write operation for UniqueDayEntity records: a batch insert.
 */
package com.obbetix.height.data.dao;

import com.obbetix.height.data.entity.UniqueDayEntity;

/**
 * Data Access Object
 */
public interface UniqueDayDao {
    void insert(UniqueDayEntity... uniqueDays);
}
