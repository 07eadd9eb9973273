package com.torrinia.android.api;

import java.io.IOException;

/**
 * Thrown for a request made while the device has no network connection.
 */
public class NoNetworkException extends IOException {
}
