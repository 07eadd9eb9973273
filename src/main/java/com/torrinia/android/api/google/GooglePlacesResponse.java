/*
 * Gson reads the top-level "predictions" array into GooglePlace entries; no "data" wrapper is
 * involved.
 */
package com.torrinia.android.api.google;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.model.places.GooglePlace;

import java.util.List;

public class GooglePlacesResponse {

    @SerializedName("predictions")
    public List<GooglePlace> predictions;
}
