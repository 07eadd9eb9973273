package com.torrinia.android.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * This Service provides access to the Account Authenticator.
 */
public class GcAuthenticatorService extends Service {

    /**
     * Each bind creates a new GcAccountAuthenticator and returns its binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Return the IBinder of the Authenticator
        IBinder ret = new GcAccountAuthenticator(this).getIBinder();
        return ret;
    }
}
