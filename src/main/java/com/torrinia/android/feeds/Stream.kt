/*
 * Holds one shared instance that caches a stream token from the API. getToken fetches a token only
 * while the cache is null or empty, and dispose clears the cache so that the next call fetches
 * again.
 */
package com.torrinia.android.feeds

import com.torrinia.android.api.TorriNiaApiClient

class Stream private constructor() {

    private var token : String? = null

    private suspend fun getStreamToken(): String {
        if (token.isNullOrEmpty()) {
            try {
                val responseRx = TorriNiaApiClient.getApi().getStreamTokenResponseRx().await()
                return responseRx.data?.token!!
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
        return token!!
    }

    companion object {

        private var instance: Stream? = null

        fun getInstance(): Stream {
            if (instance == null) {
                instance = Stream()
            }
            return instance!!
        }
    }

    suspend fun getToken() : String {
        token = getStreamToken()
        return token!!
    }

    fun dispose() {
        token = null

    }


}
