/*
 * Unwraps a search response in two levels: the "data" object holds a "searchResults" array that
 * Gson turns into ClubInfo entries, reached as data.searchResults.
 */
package com.torrinia.android.api.club;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.club.ClubInfo;

import java.util.List;

public class GetSearchResponse extends DefaultResponse {

    @SerializedName("data")
    public Data data;

    public class Data{
        @SerializedName("searchResults")
        public List<ClubInfo> searchResults;
    }

}
