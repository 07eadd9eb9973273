// A stand-in for the Facebook SDK's GraphResponse (com.facebook:facebook-core); not the real SDK.
package com.facebook;

/** A Graph API answer's outcome: the error that Facebook (or the connection) gave, or null. */
public class GraphResponse {
    private final FacebookException error;

    GraphResponse(FacebookException error) {
        this.error = error;
    }

    public FacebookException getError() {
        return error;
    }
}
