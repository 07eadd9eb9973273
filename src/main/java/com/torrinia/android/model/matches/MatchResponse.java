/*
 * Extends DefaultResponse with a Match payload that Gson maps from the JSON key named data.
 */
package com.torrinia.android.model.matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;

public class MatchResponse extends DefaultResponse {

    @SerializedName("data")
    @Expose
    public Match data;
}
