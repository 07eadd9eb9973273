/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package com.torrinia.android.exceptions;

public class ReservationException extends RuntimeException {
    public ReservationException(String message) {
        super(message);
    }
}
