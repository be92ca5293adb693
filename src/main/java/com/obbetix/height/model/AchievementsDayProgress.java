/*
 * Holds a running day count together with the date string it was last updated for; both fields are
 * public and also exposed through getters and setters.
 */
package com.obbetix.height.model;

public class AchievementsDayProgress {

    public int day_counter;

    public String latest_date;

    /**
     * The date comes first and the counter second, the reverse of the field order above.
     */
    public AchievementsDayProgress(String date, int day_counter){
        this.latest_date = date;
        this.day_counter = day_counter;
    }

    public int getDay_counter() {
        return day_counter;
    }

    public String getLatest_date() {
        return latest_date;
    }

    public void setDay_counter(int day_counter) {
        this.day_counter = day_counter;
    }

    public void setLatest_date(String latest_date) {
        this.latest_date = latest_date;
    }
}
