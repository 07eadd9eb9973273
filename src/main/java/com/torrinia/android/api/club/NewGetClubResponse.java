/*
 * Gson maps the "data" object directly to one Club from the model.club package.
 */
package com.torrinia.android.api.club;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.club.Club;

public class NewGetClubResponse extends DefaultResponse {
    @SerializedName("data")
    public Club data;
}
