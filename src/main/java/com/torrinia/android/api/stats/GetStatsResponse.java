/*
 * Gson maps the "data" object straight to a StatData, with no extra wrapper level.
 */
package com.torrinia.android.api.stats;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.stats.StatData;

public class GetStatsResponse extends DefaultResponse {
    @SerializedName("data")
    public StatData data;

}
