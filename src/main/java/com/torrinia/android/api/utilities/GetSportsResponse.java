/*
 * Gson fills a private list of Utilities.Sports from the "data" array, writing the field through
 * reflection since no setter exists.
 */
package com.torrinia.android.api.utilities;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.Utilities;

import java.util.List;

public class GetSportsResponse extends DefaultResponse {

    @SerializedName("data")
    private List<Utilities.Sports> data;

}
