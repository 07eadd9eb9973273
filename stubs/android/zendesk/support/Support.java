// A stand-in for the Zendesk Support SDK's Support object (zendesk.support); not the real SDK.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    /** The Support screens open only once Support is set up on an initialised Zendesk that knows the user. */
    public boolean isInitialized() {
        return zendesk != null && zendesk.isInitialized() && zendesk.getIdentity() != null;
    }
}
