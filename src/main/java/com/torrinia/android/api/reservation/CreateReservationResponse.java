/*
 * Keeps the raw CreateReservation from "data" private and exposes only the Reservation it holds.
 */
package com.torrinia.android.api.reservation;

import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.CreateReservation;
import com.torrinia.android.model.reservation.Reservation;

public class CreateReservationResponse extends DefaultResponse {
    private CreateReservation data;

    public Reservation getData() {
        // A response without "data" leaves the field null, so this call throws
        // NullPointerException.
        return data.getReservation();
    }

}
