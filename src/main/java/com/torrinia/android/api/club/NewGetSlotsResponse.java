/*
 * Unwraps a slots response whose "data" object carries a "flow" string and a "courts" array read
 * into Court entries.
 */
package com.torrinia.android.api.club;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.club.Court;

import java.util.List;

public class NewGetSlotsResponse extends DefaultResponse {
    @SerializedName("data")
    public Courts data;

    public class Courts {
        @SerializedName("flow")
        public String flow;

        @SerializedName("courts")
        public List<Court> courts;
    }
}
