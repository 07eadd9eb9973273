// A stand-in for Firebase Remote Config's FirebaseRemoteConfig; not the real SDK.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Remote Config with a small fetch: fetch() asks the config server (the system property
 * remoteconfig.url, default https://firebaseremoteconfig.googleapis.com/) for its entries and keeps
 * them on the device; activate() makes the fetched entries the active ones. Keys that no active
 * entry holds answer with the in-app defaults (a defaults XML resource of entry/key/value elements).
 */
public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Every fetch reaches the server: the settings (the minimum fetch interval) change nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser xml = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null && value != null) read.put(key, value);
                    if ("entry".equals(xml.getName())) key = value = null;
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = xml.getText();
                    else if ("value".equals(tag)) value = xml.getText();
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        defaults.clear();
        defaults.putAll(read);
        return Tasks.forResult(null);
    }

    /** The fetched and the active entries, each a JSON object, kept like the SDK's files in the app's storage. */
    private static SharedPreferences stored() {
        return ActivityThread.currentApplication().getSharedPreferences("remote_config", 0);
    }

    public Task<Void> fetch() {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        String app = ActivityThread.currentApplication().getPackageName();
        new Thread(() -> {
            try {
                HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("remoteconfig.url",
                        "https://firebaseremoteconfig.googleapis.com/") + "v1/projects/" + app + "/namespaces/firebase:fetch").openConnection();
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(new JSONObject().put("appId", app).toString().getBytes(StandardCharsets.UTF_8));
                }
                if (http.getResponseCode() != 200) throw new IOException("fetch: HTTP " + http.getResponseCode());
                JSONObject entries = new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("entries");
                stored().edit().putString("fetched", entries == null ? "{}" : entries.toString()).commit();
                done.setResult(null);
            } catch (Exception e) {
                done.setException(e);
            }
        }).start();
        return done.getTask();
    }

    /** True when fetched entries became the active ones; false when nothing new was fetched. */
    public synchronized Task<Boolean> activate() {
        String fetched = stored().getString("fetched", null);
        if (fetched == null) return Tasks.forResult(false);
        stored().edit().putString("active", fetched).remove("fetched").commit();
        return Tasks.forResult(true);
    }

    public synchronized String getString(String key) {
        String value = defaults.get(key);
        try {
            value = new JSONObject(stored().getString("active", "{}")).optString(key, value);
        } catch (Exception ignored) {
        }
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key)).matches();
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
