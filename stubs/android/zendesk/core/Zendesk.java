// A stand-in for the Zendesk SDK's Zendesk core object (zendesk.core); not the real SDK.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private String zendeskUrl;
    private Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
    }

    public boolean isInitialized() {
        return zendeskUrl != null;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
