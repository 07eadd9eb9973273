/*
 * Holds a nullable list of Result items, which only this class can assign.
 */
package com.torrinia.android.api.stream

import com.torrinia.android.model.stream.Result

class GetTimeLineFeedsResponse {

    var results: List<Result>? = null
        private set

}
