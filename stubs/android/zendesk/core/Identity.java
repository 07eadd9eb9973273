// A stand-in for the Zendesk SDK's Identity (zendesk.core); not the real SDK.
package zendesk.core;

public interface Identity {
}
