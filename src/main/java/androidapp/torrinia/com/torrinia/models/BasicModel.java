/*
 * Declares an empty interface with no members, so implementing it requires nothing.
 */
package androidapp.torrinia.com.torrinia.models;

public interface BasicModel {
}
