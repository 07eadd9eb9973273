/*
 * Holds an API response whose optional data wraps an optional CityInfo location, both with private
 * setters.
 */
package com.torrinia.android.model

import com.torrinia.android.api.DefaultResponse

class CityInfoResponse : DefaultResponse() {

    var data: Data? = null
        private set

    class Data {
        var location: CityInfo? = null
            private set
    }
}
