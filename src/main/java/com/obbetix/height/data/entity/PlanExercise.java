/*
 * Holds one exercise of one plan day. Gson fills only exe_id and exe_reps from a plan file. The
 * database seeding then sets the plan id, the day id and the name before it stores the row.
 */
package com.obbetix.height.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One exercise of one plan day with its reps, keyed by plan_id, day_id and exe_id.
 */
public class PlanExercise {
    /**
     * The plan id and day id have no SerializedName, so they come from the day and plan that hold
     * this exercise, not from its own JSON.
     */
    int planId;
    int dayId;
    @SerializedName("exe_id")
    int exeId;
    /**
     * Copied from the matching exercise detail, and null if there is none.
     */
    String exeName;
    /**
     * Starts as false when it is parsed, unless the JSON holds a key named isComplete.
     */
    boolean isComplete;
    @SerializedName("exe_reps")
    int exerciseReps;

    public int getPlanId() {
        return planId;
    }

    public int getDayId() {
        return dayId;
    }

    public int getExeId() {
        return exeId;
    }

    public String getExeName() {
        return exeName;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public int getExerciseReps() {
        return exerciseReps;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public void setExeId(int exeId) {
        this.exeId = exeId;
    }

    public void setExeName(String exeName) {
        this.exeName = exeName;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setExerciseReps(int exerciseReps) {
        this.exerciseReps = exerciseReps;
    }
}
