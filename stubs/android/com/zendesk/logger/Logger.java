// A stand-in for the Zendesk SDK's Logger (com.zendesk.logger); not the real SDK.
package com.zendesk.logger;

import android.util.Log;

public class Logger {
    private static boolean loggable;

    public static void setLoggable(boolean enabled) {
        loggable = enabled;
    }

    public static void e(String tag, String message) {
        if (loggable) Log.e(tag, message);
    }
}
