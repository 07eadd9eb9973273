/*
 * Shows the deals screen, choosing between a native list of deal ads and a WebView page based on
 * TorriNiaApplication.dealsInfo. onCreateView inflates the binding, then getDeals shows the host
 * activity's spinner, picks a path and hides the spinner once the content is set up. In the list
 * path, ads come from the activity-scoped DealsViewModel, and DealAdapter is given
 * openWebWithChromeTabs, which opens a link in a Custom Tab with an orange toolbar and slide
 * animations. The fragment also sets up the app bar, routes the home button to the menu listener
 * and logs a screen event when it is created.
 */
package com.torrinia.android.deals

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.SSLWebViewClient
import com.torrinia.android.feeds.model.Ad
import com.torrinia.android.model.deals.Urls
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.DealsMainFragmentBinding
import io.customer.sdk.CustomerIO
import java.util.Locale

class DealListFragment : MainFeatureFragment() {

    lateinit var binding: DealsMainFragmentBinding
    /**
     * Scoped to the activity, so the same instance outlives this fragment's recreation while the
     * activity lives.
     */
    private val dealsViewModel: DealsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        CustomerIO.instance().track(
            name = "screen_deals"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DealsMainFragmentBinding.inflate(inflater, container, false).apply {
            // Lets layout expressions observe LiveData and refer to this fragment through the
            // fragment variable.
            lifecycleOwner = this@DealListFragment
            fragment = this@DealListFragment
        }
        getDeals()
        setTopBar()
        return binding.root
    }

    private fun getDeals() {
        showLoader()

        // A null dealsInfo counts as the CMS path, since only the exact strategy "ext" selects the
        // web page.
        if (isDealFlowCMS()) {
            useCmsData()
        } else {
            useWebView()
        }
    }

    // Deals come from the CMS unless the strategy is "ext", which shows a web page instead
    private fun isDealFlowCMS() = TorriNiaApplication.dealsInfo?.strategy != "ext"

    private fun useWebView() {
        binding.dealsWebView.visibility = View.VISIBLE
        binding.dealsContainer.visibility = View.GONE
        // Throws IllegalStateException when the ext strategy comes without urls.
        configWebview(checkNotNull(TorriNiaApplication.dealsInfo?.urls))
        hideLoader()
    }

    private fun configWebview(urls: Urls) {
        with(binding.dealsWebView) {
            webViewClient = SSLWebViewClient(
                context
            ) { onBackPressed() }
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.loadsImagesAutomatically = true
            settings.javaScriptEnabled = true
            // Compares only the language, so both fr_FR and fr_CA load the French URL.
            if (Locale.getDefault().language == "fr") {
                loadUrl(urls.fr)
            } else {
                loadUrl(urls.default)
            }
        }
    }

    private fun useCmsData() {
        binding.dealsWebView.visibility = View.GONE
        binding.dealsContainer.visibility = View.VISIBLE
        // The builder emits once, so the request runs once per view creation, and observation
        // stops when the view lifecycle is destroyed.
        liveData {
            emit(dealsViewModel.getAllDeals())
        }.observe(viewLifecycleOwner) { deals ->
            lifecycleScope.launchWhenStarted {
                deals?.let { initDealsContainer(it) }
                hideLoader()
            }
        }
    }

    /**
     * Each call builds a new vertical layout manager and adapter, adds the deals in list order and
     * hands the adapter openWebWithChromeTabs as its callback.
     */
    fun initDealsContainer(deals: List<Ad>) {
        val dealsContainer = binding.dealsContainer
        dealsContainer.layoutManager = LinearLayoutManager(dealsContainer.context).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        dealsContainer.adapter = DealAdapter(
            this::openWebWithChromeTabs
        ).apply {
            deals.forEach(this::insertItem)
        }
    }


    private fun setTopBar() {
        mOnAppBarSetListener?.run {
            onShowBar()
            onTitleSet(getString(R.string.deals))
            onSubTitleSet("")
            onNavigationIconSet(R.drawable.ic_menu_white_24px)
            onHideSpinner()
            onHideEdit()
            onElevationSet(true)
        }
    }

    /**
     * requireContext throws if the fragment is detached when a link is opened.
     */
    fun openWebWithChromeTabs(web: String) {
        val builder = CustomTabsIntent.Builder()
        configBarAnimations(builder)
        configBarColor(builder)
        builder
            .build()
            .launchUrl(
                requireContext(), (Uri.parse(web))
            )
    }

    private fun configBarColor(builder: CustomTabsIntent.Builder) {
        val color =
            ContextCompat.getColor(requireContext(), R.color.torriNiaOrange)
        val params: CustomTabColorSchemeParams =
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(color)
                .build()

        builder.setDefaultColorSchemeParams(params)
    }

    private fun configBarAnimations(builder: CustomTabsIntent.Builder) {
        // Without a context no animations are set, and the tab uses its default transitions.
        context?.let {
            builder.setStartAnimations(
                it, R.anim.slide_in_from_right, R.anim.slide_out_to_left
            )
            builder.setExitAnimations(
                it, R.anim.slide_in_from_left, R.anim.slide_out_to_right
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the menu icon set in setTopBar; returning false for other items lets
        // other handlers process them.
        if (item.itemId == android.R.id.home) {
            mOnOpenMenuListener?.onOpenMenu()
            return true
        }
        return false
    }

    /**
     * Assumes the host is MainActivity; the cast throws ClassCastException otherwise.
     */
    private fun showLoader() {
        (activity as MainActivity).mLoadingSpinner.show()
    }

    fun hideLoader() {
        (activity as MainActivity).mLoadingSpinner.hide()
    }
}
