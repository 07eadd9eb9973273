package com.torrinia.android.events

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.model.reservation.Reservation

/**
 * Trackers are only ever added, never removed, so adding the same tracker twice sends each event
 * to it twice.
 */
private val sEventTrackers = ArrayList<EventTracker>()

fun addEventTracker(eventTracker: EventTracker) {
    sEventTrackers.add(eventTracker)
}

/**
 * Sends an analytics event to all of the currently added analytics trackers.  Those trackers will
 * actually send the events to the endpoint.
 *
 * @param eventName     the event name
 * @param action        the event action
 * @param value         the event value
 */
fun sendEvent(eventName: String?, action: String?, value: String) {
    // A null name or action drops the event for every tracker and for Firebase.
    if (eventName != null && action != null) {
        for (tracker in sEventTrackers) {
            tracker.sendEvent(eventName, action, value)

        }
        sendEventToFirebaseAnalytics(eventName, action, value)
    }
}

/**
 * The action becomes the parameter key: ("dashboard", "dash_displayed", "x") logs event
 * "dashboard" with {dash_displayed: "x"}.
 */
private fun sendEventToFirebaseAnalytics(eventName: String, action: String, value: String) {
    val bundle = Bundle()
    bundle.putString(action, value)
    // Unset until the hub is made, as in a screen that the system restores on its own.
    MainActivity.mFirebaseAnalytics?.logEvent(eventName, bundle)
}

/**
 * Both purchase helpers log "ecommerce_purchase"; championship purchases are told apart by the
 * uuid item and the "trial" flag.
 */
fun sendEcommerceEventForChamp(uuid: String, isTrial: Boolean, paymentMethod: String) {
    val mFirebaseAnalytics = MainActivity.mFirebaseAnalytics
    val bundle = Bundle()
    bundle.putStringArray(FirebaseAnalytics.Param.ITEMS, arrayOf(uuid))
    bundle.putBoolean("trial", isTrial)
    bundle.putString("payment_method", paymentMethod)
    mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle)
}

fun sendEcommerceEventForReservation(reservation: Reservation, paymentMethod: String) {
    val mFirebaseAnalytics = MainActivity.mFirebaseAnalytics
    val bundle = Bundle()
    // ITEMS is the fixed marker "RESERVATION"; the reservation's own id goes in the separate
    // "uuid" parameter.
    bundle.putStringArray(FirebaseAnalytics.Param.ITEMS, arrayOf("RESERVATION"))
    bundle.putString("uuid", reservation.reservationId)
    bundle.putString("currency", reservation.paymentDetails.currency)
    bundle.putFloat("total_cost", reservation.paymentDetails.totalCost.toFloat())
    bundle.putInt("start_date", reservation.startDateTime.toInt())
    bundle.putInt("end_date", reservation.endDateTime.toInt())
    // Counts every entry in players.
    bundle.putInt("partners", reservation.players.size)
    bundle.putString("club_name", reservation.club.clubInfo.name)
    bundle.putString("payment_method", paymentMethod)
    mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle)
}
