/*
 * Callbacks through which ClubDetailsPresenter delivers club, favorite and reservation results,
 * along with error messages, on the main thread.
 */
package com.torrinia.android.clubs

import com.torrinia.android.activities.model.SCAResponse
import com.torrinia.android.model.club.Club
import com.torrinia.android.model.reservation.Reservation

interface ClubDetailsView {
    fun onClubDataLoaded(club: Club)

    fun onFavoriteAdded(added: Boolean)

    fun onFavoriteRemoved(removed: Boolean)

    fun onReservationCreated(reservation: Reservation)

    fun onError(message: String)

    /**
     * Gets the parsed error body when creating a reservation fails with HTTP 402.
     */
    fun stripeFunction(response: com.torrinia.android.activities.model.SCAResponse)
}
