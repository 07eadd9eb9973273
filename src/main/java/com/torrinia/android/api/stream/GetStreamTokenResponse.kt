/*
 * Adds to DefaultResponse a nullable StreamToken that only this class can assign, so it stays null
 * unless set.
 */
package com.torrinia.android.api.stream

import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.model.stream.StreamToken

class GetStreamTokenResponse : DefaultResponse() {

    var data: StreamToken? = null
        private set
}
