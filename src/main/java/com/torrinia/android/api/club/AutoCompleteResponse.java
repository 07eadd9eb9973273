/*
 * Gson maps the response's "data" array into a list of ClubInfo entries.
 */
package com.torrinia.android.api.club;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.model.club.ClubInfo;

import java.util.List;

public class AutoCompleteResponse {
    @SerializedName("data")
    public List<ClubInfo> data;
}
