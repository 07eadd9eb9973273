/*
 * Declares no properties, so every instance carries no data.
 */
package com.torrinia.android.chat.persistence

class ReservationPayload
