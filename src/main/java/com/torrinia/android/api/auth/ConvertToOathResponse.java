/*
 * Holds the Auth object that Gson reads from the response's "data" key.
 */
package com.torrinia.android.api.auth;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.model.Auth;

public class ConvertToOathResponse {

    @SerializedName("data")
    public Auth data;

}
