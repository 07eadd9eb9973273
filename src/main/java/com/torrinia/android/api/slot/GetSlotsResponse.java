/*
 * Gson fills a private list of Club from the "data" array, writing the field through reflection.
 */
package com.torrinia.android.api.slot;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.club.Club;

import java.util.List;

public class GetSlotsResponse extends DefaultResponse {

    @SerializedName("data")
    private List<Club> data;

}
