package com.torrinia.android.api;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidapp.torrinia.com.torrinia.data.PreferencesSingleton;

import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.auth.UserData;
import com.torrinia.android.model.Auth;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Renews the access token when a request comes back 401: the refresh token, kept AES-encrypted in
 * PreferencesSingleton, is traded at the OAuth token endpoint for new tokens, which are stored
 * (user data, request interceptor, AccountManager, preferences) before the request is sent again
 * with the new token. The AES key is made on first use and kept in the app's own preferences.
 */
public class GcAuthenticator implements Authenticator {

    /** The IV that the refresh token is stored with. */
    private static final byte[] IV = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

    private static OnSuccessRefreshListener sOnSuccessRefreshListener;

    private final Context mContext;

    public GcAuthenticator(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void setOnSuccessRefreshListener(OnSuccessRefreshListener listener) {
        sOnSuccessRefreshListener = listener;
    }

    /**
     * One renewal per request: a 401 for the renewed token, or a failed renewal, is passed on.
     */
    @Override
    public Request authenticate(Route route, Response response) {
        Map<String, String> body = createRefreshRequestBody();
        if (body == null || response.priorResponse() != null) {
            return null;
        }
        Auth auth;
        try {
            auth = TorriNiaApiClient.Companion.getAuthApi().refreshAuthTokenObservableRx(body).toBlocking().first();
        } catch (RuntimeException e) {
            Timber.e(e);
            return null;
        }
        onRefreshed(mContext, auth);
        return response.request().newBuilder().header("Authorization", "Bearer " + auth.accessToken).build();
    }

    /**
     * The token request for the stored refresh token, or null when none is stored or it cannot
     * be decrypted.
     */
    public Map<String, String> createRefreshRequestBody() {
        String stored = PreferencesSingleton.getRefreshToken(mContext);
        if (stored == null) {
            return null;
        }
        Map<String, String> body = new HashMap<>();
        try {
            body.put("refresh_token", Base64.encodeToString(decrypt(mContext, IV, Base64.decode(stored, Base64.NO_WRAP)), Base64.NO_WRAP));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Timber.e(e);
            return null;
        }
        body.put("grant_type", "refresh_token");
        body.put("client_id", "YOUR_CLIENT_ID");
        body.put("client_secret", "YOUR_CLIENT_SECRET");
        return body;
    }

    /**
     * Renews the access token for the chat socket; the OnSuccessRefreshListener gets the new one.
     */
    public static void refreshSocketToken(Context context) {
        Map<String, String> body = new GcAuthenticator(context).createRefreshRequestBody();
        if (body == null) {
            return;
        }
        TorriNiaApiClient.Companion.getAuthApi().refreshAuthTokenObservableRx(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(auth -> onRefreshed(context, auth), Timber::e);
    }

    private static void onRefreshed(Context context, Auth auth) {
        UserData userData = TorriNiaApplication.Companion.getUserData();
        if (userData.mAuth != null) {
            userData.mAuth.accessToken = auth.accessToken;
            userData.mAuth.refreshToken = auth.refreshToken;
        }
        AuthRequestInterceptor interceptor = TorriNiaApiClient.Companion.getSAuthRequestInterceptorK();
        if (interceptor != null) {
            interceptor.mToken = auth.accessToken;
        }
        if (userData.getAccount() != null) {
            AccountManager.get(context).setAuthToken(userData.getAccount(), PreferencesSingleton.getLastAccountType(context), auth.accessToken);
        }
        try {
            PreferencesSingleton.putRefreshToken(context, Base64.encodeToString(encrypt(context, IV, Base64.decode(auth.refreshToken, Base64.NO_WRAP)), Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            Timber.e(e);
        }
        if (sOnSuccessRefreshListener != null) {
            sOnSuccessRefreshListener.onSuccessRefresh(auth.accessToken);
        }
    }

    public static byte[] encrypt(Context context, byte[] iv, byte[] data) throws GeneralSecurityException {
        return cipher(context, Cipher.ENCRYPT_MODE, iv).doFinal(data);
    }

    public static byte[] decrypt(Context context, byte[] iv, byte[] data) throws GeneralSecurityException {
        return cipher(context, Cipher.DECRYPT_MODE, iv).doFinal(data);
    }

    private static Cipher cipher(Context context, int mode, byte[] iv) throws GeneralSecurityException {
        SharedPreferences preferences = context.getSharedPreferences("gc_authenticator", Context.MODE_PRIVATE);
        String key = preferences.getString("key", null);
        if (key == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            key = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
            preferences.edit().putString("key", key).commit();
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    public interface OnSuccessRefreshListener {
        void onSuccessRefresh(String accessToken);
    }
}
