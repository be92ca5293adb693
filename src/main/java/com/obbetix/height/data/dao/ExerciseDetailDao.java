/*
 * Declares a batch insert for exercise detail rows, taking a list.
 */
package com.obbetix.height.data.dao;

import com.obbetix.height.data.entity.ExerciseDetail;

import java.util.List;

public interface ExerciseDetailDao {

    void insert(List<ExerciseDetail> exerciseDetail);
}
