/*
 * Holds one recipe's name and numeric type from the JSON; only the name is exposed.
 */
package com.obbetix.height.model;

import com.google.gson.annotations.SerializedName;

public class RecipeModel {

    @SerializedName("type")
    private Integer type;

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

}
