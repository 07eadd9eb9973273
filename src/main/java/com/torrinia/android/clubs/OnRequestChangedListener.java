/*
 * A marker interface with no methods, so implementing it adds no behavior.
 */
package com.torrinia.android.clubs;

public interface OnRequestChangedListener {
}
