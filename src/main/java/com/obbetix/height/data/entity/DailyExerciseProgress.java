/*
 * Mutable record of one day within a plan, holding plan and day ids, a completion flag and a
 * percentage that is filled in separately.
 */
package com.obbetix.height.data.entity;

public class DailyExerciseProgress {
    /**
     * Not set by the constructor, so it stays 0.0 until setDayPercent is called.
     */
    double dayPercent;
    int planId;
    int dayId;
    boolean isDayComplete;

    /**
     * Takes the ids and completion flag only, so getDayPercent returns 0.0 on a fresh object.
     */
    public DailyExerciseProgress(int planId, int dayId, boolean isDayComplete) {
        this.planId = planId;
        this.dayId = dayId;
        this.isDayComplete = isDayComplete;
    }

    public int getDayId() {
        return dayId;
    }

    public double getDayPercent() {
        return dayPercent;
    }

    public int getPlanId() {
        return planId;
    }

    public boolean isDayComplete() {
        return isDayComplete;
    }

    public void setDayComplete(boolean dayComplete) {
        isDayComplete = dayComplete;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public void setDayPercent(double dayPercent) {
        this.dayPercent = dayPercent;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }
}
