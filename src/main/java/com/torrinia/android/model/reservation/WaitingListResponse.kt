/*
 * DefaultResponse whose optional WaitingList data can only be set privately.
 */
package com.torrinia.android.model.reservation

import com.torrinia.android.api.DefaultResponse

class WaitingListResponse : DefaultResponse() {

    var data: WaitingList? = null
        private set
}
