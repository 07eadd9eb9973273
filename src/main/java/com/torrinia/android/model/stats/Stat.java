/*
 * Gson-mapped statistic with a name, a type, its simple values and its reference comparisons;
 * either list stays null when the JSON omits it.
 */
package com.torrinia.android.model.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Stat {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("simple")
    @Expose
    public List<Simple> simple;
    @SerializedName("references")
    @Expose
    public List<Reference> references = null;

}
