/*
 * Gson-mapped named statistic holding an absolute integer and a relative float, where missing keys
 * leave fields null.
 */
package com.torrinia.android.model.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Simple {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("absolute")
    @Expose
    public Integer absolute;
    @SerializedName("relative")
    @Expose
    public Float relative;
}
