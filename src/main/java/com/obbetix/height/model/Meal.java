/*
 * Describes a named meal and the recipes it contains, read by Gson from the "name" and "recipes"
 * keys.
 */
package com.obbetix.height.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Meal {

    /**
     * Stays null when the JSON has no "recipes" key, so callers must check for null before
     * looping.
     */
    @SerializedName("recipes")
    private List<RecipeModel> recipeModels = null;

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public List<RecipeModel> getRecipeModels() {
        return recipeModels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecipeModels(List<RecipeModel> recipeModels) {
        this.recipeModels = recipeModels;
    }
}
