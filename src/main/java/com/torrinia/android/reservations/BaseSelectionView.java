/*
 * Empty marker interface implemented by BaseSelectionFragment; it declares no methods.
 */
package com.torrinia.android.reservations;

public interface BaseSelectionView {
}
