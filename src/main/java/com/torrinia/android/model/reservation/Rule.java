/*
 * Gson-mapped booking rule giving minimum and maximum partner counts and a duration; any absent
 * value stays null.
 */
package com.torrinia.android.model.reservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rule {

    @Expose
    @SerializedName("minPartners")
    public Integer minPartners;
    @Expose
    @SerializedName("maxPartners")
    public Integer maxPartners;
    @Expose
    @SerializedName("duration")
    public Integer duration;

}
