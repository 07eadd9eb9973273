/*
 * Reads the "data" array straight into a list of Club, with no wrapper object in between.
 */
package com.torrinia.android.api.club;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.club.Club;

import java.util.List;

public class MembershipsResponse extends DefaultResponse {
    @SerializedName("data")
    public List<Club> data;
}
