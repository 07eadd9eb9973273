// A stand-in for the Zendesk SDK's JwtIdentity (zendesk.core); not the real SDK.
package zendesk.core;

/** The user, known to Zendesk by a JWT that the app's backend issues. */
public class JwtIdentity implements Identity {
    private final String jwtUserIdentifier;

    public JwtIdentity(String jwtUserIdentifier) {
        this.jwtUserIdentifier = jwtUserIdentifier;
    }
}
