/*
 * Wraps an optional data object holding a single URL string, set privately.
 */
package com.torrinia.android.model

class MediaViewLinkResponse {

    var data: Data? = null
        private set

    class Data {
        var url: String? = null
            private set
    }
}
