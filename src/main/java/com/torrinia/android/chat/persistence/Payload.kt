/*
 * Bundles optional payloads of several kinds, each null by default, so a caller can pass only the
 * ones it has.
 */
package com.torrinia.android.chat.persistence

import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.reservation.Championship

data class Payload(
    val messagePayload: MessagePayload? = null,
    private val picturePayload : PicturePayload? = null,
    val championshipPayload: Championship? = null,
    private val reservationPayload : ReservationPayload? =null,
    val slotPayload : SlotPayload? = null,
    val activityPayload : ActivityGC? = null,
    val matchPayload : Match? = null
)
