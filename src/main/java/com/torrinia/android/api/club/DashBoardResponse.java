/*
 * Wraps the DashBoard object that Gson reads from the "data" key.
 */
package com.torrinia.android.api.club;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.model.club.DashBoard;

public class DashBoardResponse {
    @SerializedName("data")
    public DashBoard data;
}
