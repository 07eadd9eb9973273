/*
 * Unwraps two levels: "data" holds a "suggestions" array read into Player entries, reached as
 * data.suggestions.
 */
package com.torrinia.android.api.reservation;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.Player;

import java.util.List;

public class GetSuggestionsResponse extends DefaultResponse {
    @SerializedName("data")
    public Suggestions data;

    public class Suggestions{
        @SerializedName("suggestions")
        public List<Player> suggestions;
    }
}
