package com.torrinia.android.api

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.torrinia.android.model.stream.ActivityDeserializer
import com.torrinia.android.model.stream.StreamActivityFromFeed
import com.torrinia.torrinia.R
import io.socket.client.IO
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The REST API's clients, built by init() for an access token and built again by
 * TorriNiaApplication.reinitializeRestClient(). api sends the token (sAuthRequestInterceptorK) and
 * renews it on a 401 (gcAuthenticator); authApi reaches the OAuth token endpoint.
 *
 * The base URL is a setting: the system property "torrinia.api.url", else the string resource
 * api_base_url. When the property is given, the absolute URLs that TorriNiaApi names go there
 * too: https://host/path becomes <base URL>host/path.
 */
class TorriNiaApiClient {

    companion object {

        @get:JvmName("api")
        lateinit var api: TorriNiaApi
        lateinit var authApi: TorriNiaAuthApi
        var gcAuthenticator: GcAuthenticator? = null
        var sAuthRequestInterceptorK: AuthRequestInterceptor? = null

        fun getApi() = api

        fun init(context: Context, accessToken: String?) {
            val setting = System.getProperty("torrinia.api.url")
            val baseUrl = (setting ?: context.getString(R.string.api_base_url)).toHttpUrl()
            val builder = OkHttpClient.Builder()
            if (setting != null) {
                builder.addInterceptor { chain ->
                    val url = chain.request().url
                    chain.proceed(if (url.host == baseUrl.host && url.port == baseUrl.port) chain.request()
                    else chain.request().newBuilder().url(url.newBuilder().scheme(baseUrl.scheme).host(baseUrl.host).port(baseUrl.port)
                            .encodedPath(baseUrl.encodedPath + url.host + url.encodedPath).build()).build())
                }
            }
            val client = builder.build()
            if (setting != null) {
                // the chat socket (an absolute host too) goes the same way
                IO.setDefaultOkHttpCallFactory(client)
                IO.setDefaultOkHttpWebSocketFactory(client)
            }
            val gson = GsonBuilder().registerTypeAdapter(StreamActivityFromFeed::class.java, ActivityDeserializer()).create()
            val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    // Call.enqueue callbacks on the main thread, as Retrofit gives them on Android (it looks for a Dalvik VM)
                    .callbackExecutor(ContextCompat.getMainExecutor(context))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addCallAdapterFactory(CoroutineCallAdapterFactory())
                    .build()
            authApi = retrofit.create(TorriNiaAuthApi::class.java)

            sAuthRequestInterceptorK = AuthRequestInterceptor(context, accessToken)
            gcAuthenticator = GcAuthenticator(context)
            api = retrofit.newBuilder()
                    .client(client.newBuilder().addInterceptor(sAuthRequestInterceptorK!!).authenticator(gcAuthenticator!!).build())
                    .build()
                    .create(TorriNiaApi::class.java)
        }
    }
}
