// A stand-in for the Facebook SDK's LoginBehavior (com.facebook:facebook-login); not the real SDK.
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK
}
