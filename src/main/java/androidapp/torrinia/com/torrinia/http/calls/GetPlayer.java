/*
 * Declares an empty interface with no members, so implementers take on no methods.
 */
package androidapp.torrinia.com.torrinia.http.calls;

public interface GetPlayer {
    }
