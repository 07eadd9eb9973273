package com.torrinia.android.model.matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;

public class UnconfirmedGamesCountResponse extends DefaultResponse {

    @SerializedName("data")
    @Expose
    public Data data;

    public static class Data {
        @SerializedName("unconfirmedMatches")
        @Expose
        public int unconfirmedMatches;
    }
}
