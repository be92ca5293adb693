/*
 * Holds one exercise's details for one language. Gson fills it from the exercises data file by way
 * of the SerializedName keys, and the database seeding reads its id and name to name plan
 * exercises.
 */
package com.obbetix.height.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One exercise's name, description and video link in one language, keyed by exe_id and lang_id.
 */
public class ExerciseDetail {
    /**
     * Each JSON key is given explicitly, so renaming a Java field does not break parsing, but
     * changing a key does.
     */
    @SerializedName("exe_id")
    int exeId;
    @SerializedName("lang_id")
    int langId;
    /**
     * The type is copied as a plain int, with no check on its range.
     */
    @SerializedName("exe_type")
    int exeType;
    @SerializedName("exe_name")
    String exeName;
    /**
     * The key exe_url fills the field exeLink, so the two names differ.
     */
    @SerializedName("exe_url")
    String exeLink;
    @SerializedName("exe_description")
    String exeDescription;

    public int getExeId() {
        return exeId;
    }

    public int getLangId() {
        return langId;
    }

    public int getExeType() {
        return exeType;
    }

    public String getExeName() {
        return exeName;
    }

    public String getExeLink() {
        return exeLink;
    }

    public String getExeDescription() {
        return exeDescription;
    }

    public void setExeId(int exeId) {
        this.exeId = exeId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public void setExeType(int exeType) {
        this.exeType = exeType;
    }

    public void setExeName(String exeName) {
        this.exeName = exeName;
    }

    public void setExeLink(String exeLink) {
        this.exeLink = exeLink;
    }

    public void setExeDescription(String exeDescription) {
        this.exeDescription = exeDescription;
    }
}
