// A stand-in for the Facebook SDK's GraphRequest (com.facebook:facebook-core); not the real SDK.
package com.facebook;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A call to Facebook's Graph API on graph.facebook.com, off the main thread, answered on it. The host takes the app's
 * base-URL setting, as the app's absolute URLs do: with the system property torrinia.api.url given, https://host/path
 * becomes <base URL>host/path.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    interface Answer {
        void onCompleted(JSONObject object, FacebookException error);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** Asks who the token's user is: their e-mail. */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void executeAsync() {
        call("GET", "me?fields=email&access_token=" + Uri.encode(accessToken.getToken()), null,
                (object, error) -> callback.onCompleted(object, new GraphResponse(error)));
    }

    /** Sends [form] (or nothing) to the Graph API's [path]; a status of 400 or more is Facebook's error. */
    static void call(String method, String path, String form, Answer answer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject object = null;
            FacebookException error;
            try {
                String base = System.getProperty("torrinia.api.url");
                HttpURLConnection connection = (HttpURLConnection) new URL((base != null ? base : "https://") + "graph.facebook.com/" + path).openConnection();
                connection.setRequestMethod(method);
                if (form != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                JSONObject json;
                try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                if (code < 400) object = json;
                error = code < 400 ? null : new FacebookException(json.optJSONObject("error") != null ? json.getJSONObject("error").optString("message") : "HTTP " + code);
            } catch (Exception e) {
                error = new FacebookException(String.valueOf(e.getMessage()));
            }
            JSONObject result = object;
            FacebookException failure = error;
            main.post(() -> answer.onCompleted(result, failure));
        }).start();
    }
}
