// A stand-in for the Facebook SDK's FacebookSdk (com.facebook:facebook-core); not the real SDK.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

/** The SDK's context is the application's: the app process's, which the platform keeps. */
public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
