/*
 * Gson-mapped pairing of an absolute count and a relative value with details of what they are
 * measured against.
 */
package com.torrinia.android.model.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reference {
    @SerializedName("absolute")
    @Expose
    public Integer absolute;
    @SerializedName("relative")
    @Expose
    public Float relative;
    @SerializedName("reference")
    @Expose
    public ReferenceDetails reference;
}
