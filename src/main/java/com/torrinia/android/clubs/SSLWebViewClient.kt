/*
 * Closes the hosting WebView on any SSL error: the default WebViewClient handling runs first,
 * which cancels the load, and then the closeWebView callback is invoked.
 */
package com.torrinia.android.clubs

import android.content.Context
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.torrinia.torrinia.R

class SSLWebViewClient(private val context: Context,private val closeWebView:()->Unit) : WebViewClient() {

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
        closeWebView()
    }


}
