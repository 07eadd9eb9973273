/*
 * Callback for a picker mode, receiving each selected item and a done signal.
 */
package androidapp.torrinia.com.torrinia.ui.fragments.reservations;

public interface PickerModeCallback {

    public void onItemSelect(Object item);

    public void onDone();
}
