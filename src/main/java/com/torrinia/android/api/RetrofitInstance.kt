package com.torrinia.android.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object RetrofitInstance {

    /**
     * NONE level keeps the headers and bodies of requests and responses out of the log.
     */
    private val interceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    }

    private val client = OkHttpClient.Builder().addInterceptor(interceptor).build()

}
