/*
 * Each call passes three steps in order: a connectivity check that fails before anything is sent,
 * a header step that reads the public mToken at call time, and a proceed wrapped so that a
 * SocketTimeoutException is announced to every listener and then rethrown to the caller. The
 * listener list is static, so it is shared by every instance, and mToken can be replaced between
 * calls to change the header that later requests get.
 */
package com.torrinia.android.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the bearer access token to each request that carries no Authorization header of its own.
 * A request made while the device is offline fails with NoNetworkException, and a request that
 * times out is reported to the registered OnConnectionTimeoutListeners.
 */
public class AuthRequestInterceptor implements Interceptor {

    /**
     * Copy-on-write, so listeners can be added or removed while intercept is iterating over the
     * list.
     */
    private static final List<OnConnectionTimeoutListener> sOnConnectionTimeoutListeners = new CopyOnWriteArrayList<>();

    public String mToken;
    private final Context mContext;

    public AuthRequestInterceptor(Context context, String token) {
        // The application context is kept, so the interceptor does not hold on to an activity.
        mContext = context.getApplicationContext();
        mToken = token;
    }

    public static void addOnConnectionTimeoutListener(OnConnectionTimeoutListener listener) {
        sOnConnectionTimeoutListeners.add(listener);
    }

    public static void removeOnConnectionTimeoutListener(OnConnectionTimeoutListener listener) {
        sOnConnectionTimeoutListeners.remove(listener);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            throw new NoNetworkException();
        }
        Request request = chain.request();
        // A header the caller set itself wins, and a null token sends the request unchanged.
        if (mToken != null && request.header("Authorization") == null) {
            request = request.newBuilder().header("Authorization", "Bearer " + mToken).build();
        }
        try {
            return chain.proceed(request);
        } catch (SocketTimeoutException e) {
            for (OnConnectionTimeoutListener listener : sOnConnectionTimeoutListeners) {
                listener.onConnectionLost();
            }
            throw e;
        }
    }

    public interface OnConnectionTimeoutListener {
        void onConnectionLost();
    }
}
