/*
 * Gson reads the "data" object into the nested Data, whose "exists" flag answers the check.
 */
package com.torrinia.android.api.auth;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;

public class EmailExistsResponse extends DefaultResponse {
    @SerializedName("data")
    public Data data;

    public class Data{
        @SerializedName("exists")
        public Boolean exists;
    }
}
