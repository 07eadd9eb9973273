/*
 * Wraps one reservation and exposes it only through a getter; nothing here sets it.
 */
package com.torrinia.android.model;

import com.torrinia.android.model.reservation.Reservation;

public class CreateReservation {

    Reservation reservation;

    public Reservation getReservation() {
        return reservation;
    }

}
