/*
 * Holds a plan's list of days from the "day" JSON key, together with a numeric plan id.
 */
package com.obbetix.height.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Plan {

    /**
     * Starts as an empty list, so getDay still returns a list when the JSON has no "day" key.
     */
    @SerializedName("day")
    private List<Day> day = new ArrayList<>();

    int planId;

    public List<Day> getDay() {
        return this.day;
    }

    public int getPlanId() {
        return planId;
    }

    public String toString() {
        return "ClassPojo [day = " + this.day + "]";
    }
}
