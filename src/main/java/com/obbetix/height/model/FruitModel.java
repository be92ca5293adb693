/*
 * Models a list of healthy fruits read by Gson from the "workout_healthy_fruits" key. Each fruit
 * has an icon and a list of per-language texts, and each of those texts pairs a language name with
 * a title and a detail string. A shared instance can be reached through getInstance.
 */
package com.obbetix.height.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FruitModel {

    public static FruitModel instance;

    @SerializedName("workout_healthy_fruits")
    List<Fruits> fruitsList;

    /**
     * Creates an empty model on the first call and returns that same object on every later call;
     * its fruit list is only set when something else fills it.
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

        /**
         * Holds one entry per language, so a screen can pick the title and detail that match the
         * current language name.
         */
        @SerializedName("languages")
        private List<Languages> languages;

        public String getIcon() {
            return icon;
        }

        public List<Languages> getLanguages() {
            return languages;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLanguages(List<Languages> languages) {
            this.languages = languages;
        }

        public String toString() {
            return "ClassPojo [icon = " + this.icon + ", description = " + android.R.attr.description + "]";
        }
    }

    /**
     * Stores one translation of a fruit, matched to its language by the "language_name" value.
     */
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

        public void setFruitsDetail(String fruitsDetail) {
            this.fruitsDetail = fruitsDetail;
        }

        public void setFruitsTitle(String fruitTitle) {
            this.fruitTitle = fruitTitle;
        }

        public void setLanguageName(String languageName) {
            this.languageName = languageName;
        }
    }
}
