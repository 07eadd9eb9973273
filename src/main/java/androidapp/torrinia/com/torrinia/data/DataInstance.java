/*
 * Contract for a data store whose contents can all be cleared in one call.
 */
package androidapp.torrinia.com.torrinia.data;

public interface DataInstance {
    void clearAllData();
}
