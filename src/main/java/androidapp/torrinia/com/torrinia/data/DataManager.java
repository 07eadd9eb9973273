/*
 * Lazily creates one SimpleDataInstance on the first getInstance call and returns that same object
 * afterwards; because dataInstance is public, other code can replace it.
 */
package androidapp.torrinia.com.torrinia.data;

public abstract class DataManager {

    public static DataInstance dataInstance;

    public static DataInstance getInstance() {
        if (dataInstance == null) {
            dataInstance = new SimpleDataInstance();
        }
        return dataInstance;
    }
}
