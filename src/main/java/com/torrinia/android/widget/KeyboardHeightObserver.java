package com.torrinia.android.widget;

/**
 * Receives keyboard height changes together with the current orientation.
 */
public interface KeyboardHeightObserver {
    /**
     * Called when the keyboard height has changed.
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
