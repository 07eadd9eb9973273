/*
 * Extends DefaultResponse with an optional data object whose unconfirmedMatches count Gson maps
 * from the same key. If that key is missing, the primitive int stays 0.
 */
package com.torrinia.android.model.matches;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;

public class UnconfirmedGamesCountResponse extends DefaultResponse {

    @SerializedName("data")
    @Expose
    @Nullable
    public Data data;

    public static class Data {
        @SerializedName("unconfirmedMatches")
        @Expose
        public int unconfirmedMatches;
    }
}
