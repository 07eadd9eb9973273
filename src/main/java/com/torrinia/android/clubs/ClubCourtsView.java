/*
 * Callbacks through which ClubCourtsPresenter hands loaded courts and flow, weather, a
 * reservation, a reservation context or an error message to the screen.
 */
package com.torrinia.android.clubs;

import com.torrinia.android.model.Weather;
import com.torrinia.android.model.reservation.Reservation;
import com.torrinia.android.model.reservation.ReservationContext;

import java.util.List;

public interface ClubCourtsView {
    void onShowResponseError(String error);

    void onSlotsLoaded(List courts, String flow);

    void onWeatherLoaded(Weather weather);

    void onReservationLoaded(Reservation reservation);

    void onReservationContextLoaded(ReservationContext context);
}
