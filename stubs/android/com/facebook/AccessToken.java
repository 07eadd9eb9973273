// A stand-in for the Facebook SDK's AccessToken (com.facebook:facebook-core); not the real SDK.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
