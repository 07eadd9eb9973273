/*
 * Groups Gson lookup types: Country maps countryCode and label from JSON keys of the same names,
 * and Sports has no fields.
 */
package com.torrinia.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Utilities {

    public static class Country {
        @SerializedName("countryCode")
        @Expose
        public String countryCode;
        @SerializedName("label")
        @Expose
        public String label;
    }

    public static class Sports {
    }
}
