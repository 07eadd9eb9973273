/*
 * DefaultResponse whose optional OnWaitingList data can only be set privately.
 */
package com.torrinia.android.model.reservation

import com.torrinia.android.api.DefaultResponse

class OnWaitingListResponse : DefaultResponse() {

    var data: OnWaitingList? = null
        private set
}
