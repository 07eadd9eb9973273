/*
 * Callbacks a reservation presenter uses to deliver a loaded context or an error message.
 */
package com.torrinia.android.reservations;

import com.torrinia.android.model.reservation.ReservationContext;

public interface ReservationBaseView {

    void onReservationContextLoaded(ReservationContext reservationContext);

    void onShowResponseError(String error);
}
