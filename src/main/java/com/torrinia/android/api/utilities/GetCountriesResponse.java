/*
 * Reads the "data" array into a list of Country, a nested type of Utilities, with no wrapper
 * object.
 */
package com.torrinia.android.api.utilities;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.Utilities;

import java.util.List;

public class GetCountriesResponse extends DefaultResponse {

    @SerializedName("data")
    public List<Utilities.Country> data;
}
