/*
 * Reuses AutoCompleteFragment as a club search for onboarding. It shows the app bar, hides the
 * nearby button and recent searches, and relabels the input. On every resume it subscribes club
 * search when the input gains focus, then focuses the input and opens the keyboard. Picking a
 * result stores it as the favourite club in the activity-scoped OnBoardingViewModel and pops back
 * to the previous screen. The status-bar listener is only set through create, which passes the
 * OnBoardingActivity.
 */
package com.torrinia.android.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.google.android.material.appbar.AppBarLayout
import com.torrinia.android.onboarding.viewmodel.OnBoardingViewModel
import com.torrinia.android.search.AutoCompleteAdapter
import com.torrinia.android.search.AutoCompleteFragment
import com.torrinia.torrinia.R

class SearchClubFragment : AutoCompleteFragment() {

    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()
    private var statusBarChangeColorListener: OnStatusBarChangeColorListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // The !! and findViewById assume the parent's layout contains R.id.app_bar; otherwise this
        // throws.
        val appBarLayout: AppBarLayout = rootView!!.findViewById(R.id.app_bar)
        appBarLayout.visibility = View.VISIBLE
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Sets the same title as onViewCreated, so the toolbar shows it at both points of the
        // lifecycle.
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).supportActionBar!!.setTitle(getString(R.string.find_my_club))
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        // The ?. call does nothing when the fragment was built without create, for example by the
        // no-argument constructor the system uses when restoring fragments.
        statusBarChangeColorListener?.onSetDark()
        (activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        (activity as AppCompatActivity).supportActionBar!!.setTitle(getString(R.string.find_my_club))


        // These parent views exist once super.onCreateView has run. super.onViewCreated is only
        // called after these changes.
        mNearByBtn.visibility = View.GONE
        mRecentSearchesTitle.visibility = View.GONE
        mAutoCompleteInput.hint = getString(R.string.club_name)

        super.onViewCreated(view, savedInstance)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen re-attaches the focus listener and
        // focuses the input again.
        subscribeSearch()
    }

    override fun subscribeSearch() {
        // This replaces any earlier focus listener on the input, and club search is subscribed
        // each time the input gains focus.
        mAutoCompleteInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                mAutoCompletePresenter.subscribeClubSearch(mAutoCompleteInput)
            }
        }
        // requestFocus fires the listener only when the input did not already have focus.
        mAutoCompleteInput.requestFocus()
        showKeyboard(mAutoCompleteInput)
    }

    override fun onItemClick(autoCompleteItem: AutoCompleteAdapter.AutoCompleteItem) {
        onBoardingViewModel.favoriteClub = autoCompleteItem
        // activity!! throws if the fragment is detached. Popping returns to the fragment below on
        // the back stack, while the club stays in the shared view model.
        activity!!.supportFragmentManager.popBackStack()
    }

    fun setOnStatusBarChangeColorListener(listener: OnStatusBarChangeColorListener) {
        statusBarChangeColorListener = listener
    }

    companion object {
        /**
         * Attaches the activity as the status-bar listener, which is why instances built here get
         * onSetDark called in onViewCreated.
         */
        fun create(activity:OnBoardingActivity):SearchClubFragment {
            val fragment = SearchClubFragment()
            fragment.setOnStatusBarChangeColorListener(activity)
            return fragment
        }
    }

    interface OnStatusBarChangeColorListener {
        fun onSetDark()
    }
}
