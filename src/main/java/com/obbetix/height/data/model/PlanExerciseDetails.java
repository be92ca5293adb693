/*
 * Holds one plan exercise row together with its list of exercise detail rows.
 */
package com.obbetix.height.data.model;

import com.obbetix.height.data.entity.ExerciseDetail;
import com.obbetix.height.data.entity.PlanExercise;

import java.util.List;

public class PlanExerciseDetails {

    public PlanExercise planExercise;

    public List<ExerciseDetail> exerciseDetails;
}
