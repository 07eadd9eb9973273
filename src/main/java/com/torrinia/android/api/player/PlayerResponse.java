/*
 * Gson fills a single Player from "data", and getData hands back that same reference, null if
 * absent.
 */
package com.torrinia.android.api.player;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.Player;

public class PlayerResponse extends DefaultResponse{

    @SerializedName("data")
    public Player data;

    public Player getData() {
        return data;
    }
}
