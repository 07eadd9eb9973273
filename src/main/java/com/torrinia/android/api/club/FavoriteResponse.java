/*
 * Reads a lone Boolean from "data", which stays null if the key is missing.
 */
package com.torrinia.android.api.club;

import com.google.gson.annotations.SerializedName;

public class FavoriteResponse {

    @SerializedName("data")
    public Boolean data;

}
