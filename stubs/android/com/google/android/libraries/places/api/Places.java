// A stand-in for the Places SDK's Places entry point (com.google.android.libraries.places); not the real SDK.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The client asks the Places API (New) web service for autocomplete suggestions (POST
 * v1/places:autocomplete with the API key), off the main thread. Its host is the system property
 * places.url (default https://places.googleapis.com/).
 */
public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initializeWithNewPlacesApiEnabled(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        String key = apiKey;
        // This client sends only the query from the request; the real client also sends the
        // location bias or restriction, countries, type filter and session token, which are
        // dropped here.
        return request -> {
            TaskCompletionSource<FindAutocompletePredictionsResponse> result = new TaskCompletionSource<>();
            Thread call = new Thread(() -> {
                try {
                    URL url = new URL(System.getProperty("places.url", "https://places.googleapis.com/") + "v1/places:autocomplete");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("X-Goog-Api-Key", key);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(new JSONObject().put("input", request.getQuery()).toString().getBytes(StandardCharsets.UTF_8));
                    }
                    int code = connection.getResponseCode();
                    String body;
                    try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                        body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                    if (code >= 400) throw new ApiException(new Status(CommonStatusCodes.ERROR, "HTTP " + code + " " + body));
                    JSONArray suggestions = new JSONObject(body).optJSONArray("suggestions");
                    List<AutocompletePrediction> predictions = new ArrayList<>();
                    for (int i = 0; suggestions != null && i < suggestions.length(); i++) {
                        JSONObject place = suggestions.getJSONObject(i).optJSONObject("placePrediction");
                        // Each prediction keeps only the place id and main text; the real client
                        // also fills in the full and secondary text and the place types.
                        if (place != null) predictions.add(new AutocompletePrediction(place.getString("placeId"),
                                place.getJSONObject("structuredFormat").getJSONObject("mainText").getString("text")));
                    }
                    result.setResult(FindAutocompletePredictionsResponse.newInstance(predictions));
                } catch (ApiException e) {
                    result.setException(e);
                } catch (Exception e) {
                    result.setException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, e.toString())));
                }
            }, "places");
            call.setDaemon(true);
            call.start();
            return result.getTask();
        };
    }
}
