/*
 * Shows a player search list backed by an activity-scoped view model, with optional per-row invite
 * buttons chosen at creation. A tapped row is stamped with the current time, saved to recent
 * searches and passed to the caller's listener, and then the keyboard is hidden. Each new view
 * registers the error observer and requests the recent players, and the observer is removed when
 * the view is destroyed.
 */
package com.torrinia.android.player_search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrinia.android.ObservableViewModel
import com.torrinia.android.SearchFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.player_search.model.Player
import com.torrinia.android.player_search.viewmodel.SearchPlayerViewModel
import com.torrinia.torrinia.R
import io.customer.sdk.CustomerIO
import java.util.Date

class SearchPlayerFragment : SearchFragment<Player>() {
    private val searchPlayerViewModel: SearchPlayerViewModel by activityViewModels()
    private var playerAdapter: PlayerAdapter? = null
    /**
     * Set only through create() and read when the adapter is built, so it must be set before
     * setOnItemClickListener or onViewCreated runs.
     */
    private var hasInviteOption = false
    private var inviteAction: ((Player) -> Unit)? = null
    private lateinit var errorObserver: Observer<String>

    override fun initSearchViewModel(): ObservableViewModel<*> {
        return searchPlayerViewModel
    }

    fun setOnItemClickListener(listener: (Player) -> Unit) {
        if (playerAdapter == null) initAdapter()
        playerAdapter?.setOnItemClickListener {
            // Milliseconds are cut to whole seconds, so 12_345 ms gives 12.
            it.searchDate = Date().time / 1000
            searchPlayerViewModel.addRecentSearchPlayer(it)
            listener(it)
            hideKeyboard()
        }
        playerAdapter?.setEmptyDataListener {
            binding.emptyDataText.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun initAdapter() {
        // The lambda reads inviteAction at click time, not when the adapter is built.
        playerAdapter = PlayerAdapter(R.layout.item_search_player, hasInviteOption) { inviteAction?.invoke(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a MainActivity; any other host makes this cast throw.
        val activity = activity as MainActivity
        setOnOpenMenuListener(activity)
        errorObserver = createErrorObserver()

        // Sends a screen event each time the fragment is created.
        CustomerIO.instance().track("screen_players_search")
    }

    private fun createErrorObserver(): Observer<String> {
        return Observer { s: String -> showError(s) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        searchPlayerViewModel.error.reObserve(this, errorObserver)
        // Runs on every new view, so the recent players are requested again after each rebuild of
        // the view.
        searchPlayerViewModel.getRecentSearchPlayers()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unless setOnItemClickListener was called, the adapter built here has no click or
        // empty-data listener.
        if(playerAdapter == null) {
            initAdapter()
        }
        binding.searchRecycler.layoutManager = LinearLayoutManager(context)
        binding.searchRecycler.adapter = playerAdapter
        searchPlayerViewModel.subscribePlayerAutoComplete(binding.searchInput)
        searchPlayerViewModel.hint.set(getString(R.string.player_name))
    }

    private fun removeObservers() {
        searchPlayerViewModel.error.removeObserver(errorObserver)
    }

    companion object {

        fun create(hasInviteOption: Boolean = false, inviteAction: ((Player) -> Unit)? = null): SearchPlayerFragment {
            return SearchPlayerFragment().apply {
                this.hasInviteOption = hasInviteOption
                this.inviteAction = inviteAction
            }
        }
    }
}
