// A stand-in for Google Play services' GoogleAuthUtil (com.google.android.gms:play-services-auth-base); not the real SDK.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Google's OAuth token for an account, from Google's token host (POST oauth2.googleapis.com/token with the account's
 * e-mail, and its first and last name as given on the sign-in screen). The host takes the app's base-URL setting, as
 * the app's absolute URLs do: with the system property torrinia.api.url given, https://host/path becomes
 * <base URL>host/path. Blocks: not for the main thread.
 */
public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) throws IOException {
        String base = System.getProperty("torrinia.api.url");
        HttpURLConnection connection = (HttpURLConnection) new URL((base != null ? base : "https://") + "oauth2.googleapis.com/token").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            String[] name = SignInHubActivity.NAMES.getOrDefault(account.name, new String[]{"", ""});
            out.write(("email=" + Uri.encode(account.name) + "&first_name=" + Uri.encode(name[0]) + "&last_name=" + Uri.encode(name[1])
                    + "&scope=" + Uri.encode(scope)).getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        if (code >= 400) throw new IOException("Google answered HTTP " + code);
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("access_token");
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
