/*
 * Unwraps two levels: "data" holds a "reservations" array that Gson turns into a list of
 * Reservation.
 */
package com.torrinia.android.api.reservation;

import com.google.gson.annotations.SerializedName;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.model.reservation.Reservation;

import java.util.List;

public class GetReservationListResponse extends DefaultResponse {
    @SerializedName("data")
    public Reservations data;

    public class Reservations{
        @SerializedName("reservations")
        public List<Reservation> reservations;
    }
}
