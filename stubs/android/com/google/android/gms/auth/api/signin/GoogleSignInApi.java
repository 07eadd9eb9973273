// A stand-in for Google Play services' GoogleSignInApi (com.google.android.gms:play-services-auth); not the real SDK.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleSignInApi {
    /** The sign-in screen, to start for its result. */
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), SignInHubActivity.class);
    }

    /** The screen's result: the signed-in account, or none when it was cancelled. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data.getStringExtra(SignInHubActivity.EXTRA_EMAIL);
        return new GoogleSignInResult(email == null ? null : GoogleSignInAccount.fromAccount(new Account(email, "com.google")));
    }
}
