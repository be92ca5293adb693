package com.obbetix.height.model;

import com.google.gson.annotations.SerializedName;
import com.obbetix.height.data.entity.PlanExercise;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of a plan as the plan data file gives it: its number and its exercises (none on a rest
 * day).
 */
public class Day {

    @SerializedName("day_id")
    private int dayId;

    @SerializedName("exercises")
    private List<PlanExercise> exercises = new ArrayList<>();

    public int getDayId() {
        return dayId;
    }

    public List<PlanExercise> getExercises() {
        return exercises;
    }
}
