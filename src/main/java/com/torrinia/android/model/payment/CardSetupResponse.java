/*
 * Extends DefaultResponse with a data object holding a client secret string, both mapped by Gson
 * from keys named data and clientSecret.
 */
package com.torrinia.android.model.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;

public class CardSetupResponse extends DefaultResponse {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("clientSecret")
        public String clientSecret;
    }
}
