/*
 * Callbacks that ReservationEditPresenter calls on its screen: the loaded courts, context and
 * cards, the confirmed body, the edited reservation and the SCAResponse parsed from a 402. The
 * presenter casts its ReservationBaseView to this type, so the screen must implement both.
 */
package com.torrinia.android.reservations;

import androidapp.torrinia.com.torrinia.models.CreditCard;

import com.torrinia.android.activities.model.SCAResponse;
import com.torrinia.android.api.reservation.ReservationRequestBody;
import com.torrinia.android.model.club.Court;
import com.torrinia.android.model.reservation.PaymentOption;
import com.torrinia.android.model.reservation.Reservation;
import com.torrinia.android.model.reservation.ReservationContext;

import java.util.List;

public interface ReservationEditView {
    void onInitDataLoaded(List<Court> courtList, ReservationContext context, List<CreditCard> cards, List<PaymentOption> paymentOptions);
    void updateReservation(ReservationRequestBody body);
    void onEditDone(Reservation data);
    void stripeFunction(SCAResponse scaResponse);

}
