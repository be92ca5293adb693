/*
 * Carries one day of a meal plan: a day label and its list of meals, read by Gson from the "day"
 * and "meals" JSON keys, plus a flag telling whether this entry stands for an ad slot instead of a
 * real day.
 */
package com.obbetix.height.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DayRecipe implements Parcelable {

    /**
     * Parcelable needs this factory to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DayRecipe> CREATOR = new Creator<DayRecipe>() {
        @Override
        public DayRecipe createFromParcel(Parcel in) {
            return new DayRecipe(in);
        }

        @Override
        public DayRecipe[] newArray(int size) {
            return new DayRecipe[size];
        }
    };

    @SerializedName("meals")
    private List<Meal> meals;
    boolean isAdsView = false;
    @SerializedName("day")
    private String day;

    public DayRecipe() {
    }

    /**
     * Reads the flag byte first, with any nonzero value meaning true, then the day string; this
     * must match the write order in writeToParcel exactly.
     */
    protected DayRecipe(Parcel in) {
        isAdsView = in.readByte() != 0;
        day = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getDay() {
        return day;
    }

    public List<Meal> getMeals() {
        return meals;
    }

    public boolean isAdsView() {
        return this.isAdsView;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * The flag is written as 1 or 0 and then the day; any field added here must be read back at
     * the same position in the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte(isAdsView ? (byte) 1 : (byte) 0);
        parcel.writeString(this.day);
    }
}
