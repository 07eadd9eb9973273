/*
 * Gson target for a paged match list, adding the current page, page limit and row count to the
 * fields inherited from DefaultResponse.
 */
package com.torrinia.android.model.matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;

import java.util.List;

public class MatchesResponse extends DefaultResponse {

    @SerializedName("pageCurrent")
    public int pageCurrent;
    @SerializedName("pageLimit")
    public int pageLimit;
    @SerializedName("pageRows")
    public int pageRows;
    @SerializedName("data")
    @Expose
    private List<Match> data = null;

    /**
     * Returns null when the response carried no data key.
     */
    public List<Match> getData() {
        return data;
    }
}
