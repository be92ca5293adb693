package com.obbetix.height.view.listener;

/**
 * The listener an exercise row's binding holds; rows report clicks through their view holder.
 */
public interface PlanExerciseListener {
}
