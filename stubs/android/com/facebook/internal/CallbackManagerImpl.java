// A stand-in for the Facebook SDK's CallbackManagerImpl (com.facebook:facebook-core); not the real SDK.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {
    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }

    /** The request codes of the SDK's screens, from 0xface on. */
    public enum RequestCodeOffset {
        Login;

        public int toRequestCode() {
            return 0xface + ordinal();
        }
    }
}
