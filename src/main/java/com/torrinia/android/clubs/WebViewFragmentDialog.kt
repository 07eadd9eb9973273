/*
 * Shows a web page in a WebView in a fragment that closes by removing itself through its fragment
 * manager. create sets url and also stores it in the arguments. onCreate restores it from there
 * when needed, and onStart sets up the WebView and loads it, so the page loads again on each
 * start.
 */
package com.torrinia.android.clubs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.torrinia.databinding.WebviewDialogFragmentBinding

class WebViewFragmentDialog : MainFeatureFragment() {

    lateinit var binding: WebviewDialogFragmentBinding

    lateinit var url: String

    companion object {
        /**
         * Sets url before the fragment starts, since startWebView reads it in onStart. It is also
         * kept in the arguments, from which onCreate restores it when the system re-creates the
         * fragment.
         */
        fun create(path: String) = WebViewFragmentDialog().apply {
            url = path
            arguments = Bundle().apply { putString("url", path) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation, create has already set url. After the system re-creates the fragment
        // only the arguments hold it, and the !! throws if the fragment was built without create.
        if (!::url.isInitialized) url = requireArguments().getString("url")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            WebviewDialogFragmentBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = this@WebViewFragmentDialog
                fragment = this@WebViewFragmentDialog
            }
        return binding.root
    }

    override fun onBackPressed() {
        // Removes only this fragment and adds no back stack entry; if no fragment manager is
        // attached, nothing happens.
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    override fun onStart() {
        super.onStart()
        startWebView()
    }

    private fun startWebView() {
        val webView = binding.webview
        // The callback goes to the override above, so closing removes this fragment.
        webView.webViewClient = SSLWebViewClient(webView.context) { onBackPressed() }
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
    }

}
