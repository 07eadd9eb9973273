/*
 * Describes two Retrofit HTTP endpoints whose responses arrive as RxJava Observables; Retrofit
 * builds each request from the annotations, filling path segments and adding query parameters.
 */
package com.torrinia.android.api;

import com.torrinia.android.api.club.NewGetSlotsResponse;
import com.torrinia.android.api.reservation.CreateReservationResponse;
import com.torrinia.android.api.reservation.ReservationRequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TorriNiaMockApi {
    /**
     * Each element of courtUuids becomes its own availableOnly query parameter, and a null day is
     * left out of the URL.
     */
    @GET("slots/club/{uuid}")
    Observable<NewGetSlotsResponse> getSlotsByClubIdRx(@Path("uuid") String clubId,
            @Query("day") Integer selectedDay, @Query("availableOnly") String... courtUuids);

    @PUT("reservation/{uuid}")
    Observable<CreateReservationResponse> editReservationRx(@Path("uuid") String reservationId, @Body ReservationRequestBody reservation);
}
