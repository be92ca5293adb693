/*
 * Mutable pair of a long day id and a date kept as a String, exposed through getters and setters.
 */
package com.obbetix.height.data.entity;

public class UniqueDayEntity {
     long dayId;
     String todayDate;

    /**
     * Leaves dayId 0 and todayDate null until the setters run.
     */
    public UniqueDayEntity() {
    }

    public UniqueDayEntity(long dayId, String todayDate) {
        this.dayId = dayId;
        this.todayDate = todayDate;
    }

    public long getDayId() {
        return dayId;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public void setDayId(long dayId) {
        this.dayId = dayId;
    }

    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }
}
