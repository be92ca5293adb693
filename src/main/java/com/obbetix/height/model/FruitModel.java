package com.obbetix.height.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FruitModel {

    public static FruitModel instance;

    /**
     * Filled by Gson from "workout_healthy_fruits". Null if the key is missing.
     */
    @SerializedName("workout_healthy_fruits")
    List<Fruits> fruitsList;

    /**
     * Lazily creates one shared instance on first call. That new object's fruitsList is null
     * because nothing here fills it.
     */
    public static FruitModel getInstance() {
        if (instance == null) {
            instance = new FruitModel();
        }
        return instance;
    }

    public List<Fruits> getFruitsList() {
        return fruitsList;
    }


    @Keep
    public class Fruits {

        @SerializedName("icon")
        private String icon;

        @SerializedName("languages")
        private List<Languages> languages;

        public String getIcon() {
            return icon;
        }

        public List<Languages> getLanguages() {
            return languages;
        }

        public void setIcon(String str) {
            this.icon = str;
        }

        public void setLanguages(List<Languages> list) {
            this.languages = list;
        }

        public String toString() {
            return "ClassPojo [icon = " + this.icon + ", description = " + 16842784 + "]";
        }
    }

    public class Languages {

        @SerializedName("language_name")
        private String languageName;

        @SerializedName("fruits_title")
        private String fruitTitle;

        @SerializedName("fruits_detail")
        private String fruitsDetail;

        public String getFruitsDetail() {
            return fruitsDetail;
        }

        public String getFruitsTitle() {
            return fruitTitle;
        }

        public String getLanguageName() {
            return languageName;
        }

        /**
         * Despite the name, this writes fruitsDetail, which getFruitsDetail reads.
         */
        public void setExerciseDetail(String str) {
            this.fruitsDetail = str;
        }

        /**
         * Despite the name, this writes fruitTitle, which getFruitsTitle reads.
         */
        public void setExerciseTitle(String str) {
            this.fruitTitle = str;
        }

        public void setLanguageName(String str) {
            this.languageName = str;
        }
    }
}
