/*
 * Mutable holder pairing an achievement id with a day count and a completion flag, read and
 * written through plain getters and setters.
 */
package com.obbetix.height.data.entity;

public class Achievement {
    int achievementId;
    int achievementsDays;
    boolean isComplete;

    /**
     * Leaves all fields at Java defaults, with both ints 0 and isComplete false, to be filled in
     * through the setters.
     */
    public Achievement() {

    }

    public Achievement(int achievementId, int achievementsDays, boolean isComplete) {
        this.achievementId = achievementId;
        this.achievementsDays = achievementsDays;
        this.isComplete = isComplete;
    }

    public int getAchievementId() {
        return achievementId;
    }

    public int getAchievementsDays() {
        return achievementsDays;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setAchievementId(int achievementId) {
        this.achievementId = achievementId;
    }

    public void setAchievementsDays(int achievementsDays) {
        this.achievementsDays = achievementsDays;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }
}
