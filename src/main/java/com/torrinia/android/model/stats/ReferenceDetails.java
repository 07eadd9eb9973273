/*
 * Gson-mapped description of the entity a statistic is set against. It carries display text such
 * as name, full name, city, country and photo URL, plus club, player and coach fields. Every field
 * is a string and stays null when its key is missing.
 */
package com.torrinia.android.model.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

    public class ReferenceDetails {

        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("country")
        @Expose
        public String country;
        @SerializedName("photoUrl")
        @Expose
        public String photoUrl;
        @SerializedName("clubId")
        @Expose
        public String clubId;
        @SerializedName("playerId")
        @Expose
        public String playerId;
        @SerializedName("fullName")
        @Expose
        public String fullName;
        @SerializedName("coachType")
        @Expose
        public String coachType;

    }
