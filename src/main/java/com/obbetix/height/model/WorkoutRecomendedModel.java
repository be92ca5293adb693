/*
 * Holds the recommended exercise and food names that Gson reads from the "recomended_exercise" and
 * "recomended_food" keys. Both lists stay null when their key is missing. @Keep stops shrinking
 * from removing or renaming the class.
 */
package com.obbetix.height.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class WorkoutRecomendedModel {

    @SerializedName("recomended_exercise")
    List<String> recomendedExerciseList;

    @SerializedName("recomended_food")
    List<String> recomendedFoodsList;

    public List<String> getRecomendedExerciseList() {
        return recomendedExerciseList;
    }

    public List<String> getRecomendedFoodsList() {
        return recomendedFoodsList;
    }

    /**
     * The exercise list can be replaced here; the food list has no setter and changes only through
     * deserialization.
     */
    public void setRecomendedExerciseList(List<String> exList) {
        this.recomendedExerciseList = exList;
    }

}
