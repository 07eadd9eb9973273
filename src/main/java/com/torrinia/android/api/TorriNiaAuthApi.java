package com.torrinia.android.api;

import com.torrinia.android.api.auth.AuthenticationGetToken;
import com.torrinia.android.model.Auth;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The OAuth token endpoint: a token for a password or a social token, and a renewal for a
 * refresh token (GcAuthenticator.createRefreshRequestBody).
 */
public interface TorriNiaAuthApi {

    @POST("oauth/v2/token")
    Observable<Auth> getAuthTokenRx(@Body AuthenticationGetToken authRequest);

    @POST("oauth/v2/token")
    Observable<Auth> refreshAuthTokenObservableRx(@Body Map<String, String> refreshRequest);
}
