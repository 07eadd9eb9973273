/*
 * Shows a web page in a WebView on the main feature screen, with a back arrow in the app bar. The
 * caller must set url before the fragment reaches onStart. onCreateView builds the binding, and
 * onStart then sets up the WebView and loads url, so the page loads again each time the fragment
 * starts.
 */
package com.torrinia.android.clubs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.WebviewFragmentBinding

class WebViewFragment : MainFeatureFragment() {

    lateinit var binding: WebviewFragmentBinding

    lateinit var url: String

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            WebviewFragmentBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = this@WebViewFragment
                fragment = this@WebViewFragment
            }
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        mOnAppBarSetListener?.onTitleSet("hardcoded SHOP")
        mOnAppBarSetListener?.onNavigationIconSet(R.drawable.ic_arrow_back_white_24dp)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // onBackPressed runs only while mOnOpenMenuListener is set, yet the home press is
                // reported as handled in either case.
                mOnOpenMenuListener?.let {
                    onBackPressed()
                }
                true
            }
            else -> false
        }
    }

    override fun onStart() {
        super.onStart()
        startWebView()
    }

    private fun startWebView() {
        val webView = binding.webview
        // The client gets a callback that calls onBackPressed, so the screen is left when the
        // client invokes it.
        webView.webViewClient = SSLWebViewClient(webView.context) { onBackPressed() }
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
    }

}
