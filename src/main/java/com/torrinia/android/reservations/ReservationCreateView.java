/*
 * Callbacks that ReservationCreatePresenter calls on its screen: the loaded initial data, the
 * confirmed request body, the created reservation, the deletion, and the SCAResponse parsed from a
 * 402 error. The presenter casts its ReservationBaseView to this type, so the screen must
 * implement both.
 */
package com.torrinia.android.reservations;

import androidapp.torrinia.com.torrinia.models.CreditCard;

import com.torrinia.android.activities.model.SCAResponse;
import com.torrinia.android.api.reservation.ReservationRequestBody;
import com.torrinia.android.model.Player;
import com.torrinia.android.model.club.Club;
import com.torrinia.android.model.reservation.PaymentOption;
import com.torrinia.android.model.reservation.Reservation;
import com.torrinia.android.model.reservation.ReservationContext;

import java.util.List;

public interface ReservationCreateView {
    void onInitDataLoaded(Player mePlayer, Club club, List<Player> suggestions, ReservationContext context, List<CreditCard> cards, List<PaymentOption> paymentOptions);
    void createReservation(ReservationRequestBody body);
    void onReservationCreated(Reservation reservation);
    void onReservationDeleted();
    void stripeFunction(SCAResponse scaResponse);
}
