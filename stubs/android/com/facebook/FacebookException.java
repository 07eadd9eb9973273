// A stand-in for the Facebook SDK's FacebookException (com.facebook:facebook-core); not the real SDK.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
