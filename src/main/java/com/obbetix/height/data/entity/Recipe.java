/*
 * Mutable holder tying a day id to an image URL and a completion flag.
 */
package com.obbetix.height.data.entity;

public class Recipe {
    String imageUrl;
    int dayId;
    /**
     * Starts false, so the no-arg constructor yields an incomplete recipe with dayId 0.
     */
    boolean isComplete=false;

    public Recipe() {

    }

    /**
     * Leaves imageUrl null, since only setImageUrl assigns it.
     */
    public Recipe(int dayId, boolean isComplete) {
        this.dayId = dayId;
        this.isComplete = isComplete;
    }

    public int getDayId() {
        return dayId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
