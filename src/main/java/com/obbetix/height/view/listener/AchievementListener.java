package com.obbetix.height.view.listener;

/**
 * The listener an achievement card's binding holds; the cards have no click action.
 */
public interface AchievementListener {
}
