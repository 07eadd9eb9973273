/*
 * Gson-mapped statistics for a period bounded by integer start and end values, with the stat list
 * and an untyped compareTo list that Gson fills with generic maps, lists or primitives.
 */
package com.torrinia.android.model.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatData {

    @SerializedName("startDateTime")
    @Expose
    public Integer startDateTime;
    @SerializedName("endDateTime")
    @Expose
    public Integer endDateTime;
    @SerializedName("stats")
    @Expose
    public List<Stat> stats = null;
    @SerializedName("compareTo")
    @Expose
    public List<Object> compareTo = null;


}
