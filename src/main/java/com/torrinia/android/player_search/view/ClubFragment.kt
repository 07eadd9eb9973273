/*
 * Shows the players of the user's favorite clubs, or a prompt to join the player network when the
 * profile has network use turned off. The current player comes from the activity's MainViewModel;
 * once it is known, the fragment fetches the favorite clubs, picks one and loads its players into
 * a list 50 at a time, asking for the next page when the list reaches its end. The selected club,
 * the page counter and several boolean LiveData flags sit in the activity-scoped PlayersViewModel,
 * so other screens can trigger actions here. Each flag is set to true by another screen and reset
 * to false here once handled. The order of setup is: onCreate builds the player observer,
 * onCreateView binds the layout and observes the flags, onViewCreated starts loading, and
 * onActivityCreated attaches the player observer.
 */
package com.torrinia.android.player_search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidapp.torrinia.com.torrinia.data.PreferencesSingleton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.MainViewModel
import com.torrinia.android.model.Player
import com.torrinia.android.model.club.Club
import com.torrinia.android.player_search.adapters.FavClubAdapter
import com.torrinia.android.player_search.adapters.IClubResponse
import com.torrinia.android.player_search.adapters.IFavClub
import com.torrinia.android.player_search.adapters.IPlayersResponse
import com.torrinia.android.player_search.adapters.PlayerAdapter
import com.torrinia.android.player_search.viewmodel.PlayersViewModel
import com.torrinia.android.profile.ISaveChanges
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentPlayersClubBinding
import timber.log.Timber

class ClubFragment : MainFeatureFragment() {

    /**
     * Scoped to the activity, so currentClub, clubPageCurrent and the event flags are shared with
     * other fragments in the same activity.
     */
    val playersViewModel: PlayersViewModel by activityViewModels()
    /**
     * Scoped to this fragment; its mPlayer is set from mainVM.player and is the profile that
     * saveProfileChanges writes back.
     */
    private val myProfileVM: MyProfileViewModel by viewModels()
    private val mainVM by activityViewModels<MainViewModel>()
    /**
     * Tapping a row hands that row's Player to showPlayerProfile.
     */
    val adapterPlayer = PlayerAdapter {
        showPlayerProfile(it)
    }
    lateinit var binding: FragmentPlayersClubBinding
    private lateinit var mPlayerObserver: Observer<Player>
    /**
     * Stops the scroll listener from asking for another page while one is loading; it is set in
     * getListOfPlayerInClub and cleared on success or error.
     */
    private var isRefreshingUsers = false

    companion object {
        private var fragmentClubID: Int = 0
    }

    private fun showPlayerProfile(player: Player) {
        removeKeyBoard()
        // A player with no userId gets no profile screen, so the tap does nothing.
        if (player.userId != null) {
            val playerProfileFragment = PlayerProfileFragment.create(player)

            // Assumes the host activity is MainActivity and passes its app bar and menu listeners
            // on to the profile screen.
            playerProfileFragment.mOnAppBarSetListener =
                (activity as MainActivity).onAppBarSetListener
            playerProfileFragment.mOnOpenMenuListener =
                (activity as MainActivity).openMenuListener
            // Uses add rather than replace, so this fragment stays underneath, and a back press
            // pops the profile off the back stack.
            requireActivity().supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.fragment_container_full, playerProfileFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the profile with the current main player before the observer exists, so
        // createPlayersObserver's identity check ignores this same object.
        myProfileVM.mPlayer.value = mainVM.player.value
        mPlayerObserver = createPlayersObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_players_club, container, false)
        with(binding) {
            lifecycleOwner = this@ClubFragment
            this.fragment = this@ClubFragment
            viewModel = playersViewModel
        }
        // The flag observers use viewLifecycleOwner, so each new view registers them again, and
        // they end with that view.
        addObserver()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty listeners take the taps, so touches on the loading overlay do not reach the views
        // beneath it.
        binding.loadingBackground.setOnClickListener {}
        binding.loadingSpinner.setOnClickListener {}
        initLoadPlayers()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This observer is owned by the activity, not the view, so onDestroyView must remove it by
        // hand or it would outlive the view it updates.
        mainVM.player.reObserve(activity as LifecycleOwner, mPlayerObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainVM.player.removeObserver(mPlayerObserver)
        playersViewModel.loadClubPlayers.removeObservers(viewLifecycleOwner)
        playersViewModel.closeClubTab.removeObservers(viewLifecycleOwner)
        playersViewModel.joinNetworkClub.removeObservers(viewLifecycleOwner)
        playersViewModel.itIsFavTabClubClosed.removeObservers(viewLifecycleOwner)
    }

    private fun showMessageJoinPlayerNetwork() {
        with(binding) {
            layoutEmptyClubs.visibility = View.VISIBLE
            btnJoinClub.visibility = View.VISIBLE
            btnJoinClub.isEnabled = true
            titleClub.text = getString(R.string.player_network)
            descriptionClub.text = getString(R.string.player_network_note)
            btnJoinClub.setOnClickListener {
                // Finds the parent PlayersFragment by its static id and lets it turn player search
                // on.
                val fragment = activity?.supportFragmentManager?.findFragmentById(
                    PlayersFragment.fragmentID) as PlayersFragment
                fragment.activatePlayers()
            }
        }
    }

    /**
     * Runs when the joinNetworkClub flag fires. It turns network use on in the profile and saves
     * it; if the save succeeds, it hides the join prompt and loads the clubs, and if it fails, it
     * only hides the spinner.
     */
    fun activatePlayerSearchAndInitClub() {
        setAdapterPlayerClub()
        binding.loadingSpinner.show()
        // If mPlayer is null, this assignment is skipped, but the save still runs.
        myProfileVM.mPlayer.value?.useNetwork = true
        myProfileVM.saveProfileChanges(object : ISaveChanges {
            override fun onSuccess() {
                with(binding) {
                    layoutEmptyClubs.visibility = View.GONE
                    btnJoinClub.visibility = View.INVISIBLE
                    btnJoinClub.isEnabled = false
                    getListOfFavClubsAndPlayersInIt()
                }
            }

            override fun onError(e: Throwable) {
                binding.loadingSpinner.hide()
                Timber.e(e)
            }
        })
    }

    fun getListOfFavClubsAndPlayersInIt() {
        binding.loadingSpinner.show()
        playersViewModel.getAllFavoriteClubs(object : IClubResponse {
            override fun onSuccess(response: List<Club>) {
                binding.loadingSpinner.hide()
                // The response can arrive after the fragment is detached; the spinner is hidden
                // before this check, and nothing else is touched after it.
                if (!isAdded) return
                showMessageNoFriendsOrCity(response)
            }

            override fun onError(e: Throwable) {
                binding.loadingSpinner.hide()
                Timber.e(e)
            }
        })
    }

    private fun getNumberOfPlayers(tv: TextView, club: Club) {
        playersViewModel.getNumberOfPlayersInClub(club.clubInfo.clubId, object : IPlayersResponse {
            override fun onSuccess(response: PlayersResponse) {
                binding.loadingSpinner.hide()
                // pageRows from the players response is taken as the club's player count and
                // stored on the club as text.
                club.numberOfPlayer = response.pageRows.toString()
                tv.text = "${club.numberOfPlayer} ${context?.getString(R.string.players)}"
            }

            override fun onError(e: Throwable) {
                binding.loadingSpinner.hide()
                Timber.e(e)
            }
        })
    }

    // Loads the next page of club players once the list is scrolled to its end
    private fun setUpdatingScroller() {
        binding.containerLayoutPlayerClub.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                super.onScrollStateChanged(recyclerView, scrollState)
                // canScrollVertically(1) returns false at the bottom of the list; a page is only
                // requested once the user is no longer dragging.
                if (!binding.containerLayoutPlayerClub.canScrollVertically(1) && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (playersViewModel != null) {
                        if (!isRefreshingUsers) {
                            binding.loadingSpinner.show()
                            // The page number goes up before the request is made; onError does not
                            // put it back, so the next scroll asks for the page after it.
                            playersViewModel.clubPageCurrent++
                            playersViewModel.currentClub?.let { getListOfPlayerInClub(it) }
                        }
                    }
                }
            }
        })
    }

    /**
     * An empty list hides the favorites card and shows the no-clubs message; otherwise the club
     * list is built and the selected club's players are loaded.
     */
    private fun showMessageNoFriendsOrCity(list: List<Club>) {
        if (list.isEmpty()) {
            binding.cardFavoriteClubs?.visibility = View.GONE
            noCitiesFoundMessage()
        } else {
            // setAdapterOfClub replaces this right away with the club from the last search, if
            // that club is in the list.
            playersViewModel.currentClub = list[0]
            with(binding) {
                layoutEmptyClubs.visibility = View.GONE
                containerLayoutPlayerClub.visibility = View.VISIBLE
                setAdapterOfClub(list)
                playersViewModel.currentClub?.let { getListOfPlayerInClub(it) }
            }
        }
    }

    fun closeFavTab() {
        favClubAdapter?.closeTab()
    }

    private var favClubAdapter: FavClubAdapter? = null
    private fun setAdapterPlayerClub() {
        with(binding.containerLayoutPlayerClub) {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(context)
            adapter = adapterPlayer
        }
    }

    /**
     * Returns the club whose id matches the last saved search, or the first club otherwise. For
     * example, with ids [3, 7, 9], a saved id of 7 returns club 7, while a saved id of 5 or no
     * saved id returns club 3. The list must not be empty.
     */
    private fun getLastSearchClub(list: List<Club>) : Club{
        val defaultClub = list[0]
        val lastSearch = PreferencesSingleton.getLastPlayerClubSearch(context)
        lastSearch?.let {
            list.forEach {
                if (it.clubInfo.clubId ==  lastSearch) return it
            }
        }
        return defaultClub
    }

    private fun setAdapterOfClub(list: List<Club>) {
        playersViewModel.currentClub = getLastSearchClub(list)
        // The club adapter gets the selected club, the player adapter and callbacks for player
        // counts and club selection; the trailing lambda passes its open or closed state to
        // blockClicks.
        favClubAdapter = FavClubAdapter(playersViewModel.currentClub!!, adapterPlayer, list as MutableList<Club>, object : IFavClub {
            override fun numberOfPlayers(tv: TextView, club: Club) {
                getNumberOfPlayers(tv, club)
            }

            override fun loadPlayers(club: Club) {
                playersViewModel.currentClub = club
                // Saves the choice, so the next load of favorite clubs opens this club again.
                PreferencesSingleton.putLastPlayerClubSearch(context, club.clubInfo.clubId)
                getListOfPlayerInClub(club)
            }
        }) { blockClicks(it) }
        with(binding.containerLayoutFavClub) {
            layoutManager = LinearLayoutManager(this@ClubFragment.context)
            adapter = favClubAdapter
        }
    }

    /**
     * block is true while the club tab is open. The card then fills its parent, covering the list
     * below, and itIsFavTabClubClosed becomes false; when block is false, the card wraps its
     * content.
     */
    private fun blockClicks(block: Boolean) {
        playersViewModel.itIsFavTabClubClosed.value = !block
        val heightDp = if (block) RelativeLayout.LayoutParams.MATCH_PARENT else {
            RelativeLayout.LayoutParams.WRAP_CONTENT
        }
        binding.cardFavoriteClubs.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            heightDp
        )
    }

    /**
     * Asks for page clubPageCurrent with 50 rows for this club, using the age, gender and skill
     * filters stored on PlayersFragment; the remaining filters are passed as null.
     */
    fun getListOfPlayerInClub(club: Club) {
        if (playersViewModel == null) return
        isRefreshingUsers = true
        // After the search filters change, paging starts again from page 0 and the adapter's queue
        // is cleared. changesInSearch is not reset here.
        if (PlayersFragment.changesInSearch) {
            playersViewModel.clubPageCurrent = 0
            adapterPlayer.cleanQueue()
            binding.loadingSpinner.show()
        }
        playersViewModel?.let {
            it.getPlayersInClub(it.clubPageCurrent,
            50, club.clubInfo?.clubId, null,
            PlayersFragment.minAgeFiltered, PlayersFragment.maxAgeFiltered,
            PlayersFragment.genderSelection, PlayersFragment.skillSelection,
            null, null, null, object : IPlayersResponse {
                override fun onSuccess(response: PlayersResponse) {
                    isRefreshingUsers = false
                    if (!isAdded) return
                    // The no-players message shows only when the first page comes back empty; an
                    // empty later page just shows the list and adds nothing to it.
                    if (response.data.isEmpty() && playersViewModel.clubPageCurrent == 0) {
                        noPlayersFoundMessage()
                        binding.loadingSpinner.hide()
                    } else {
                        showListOfPlayersLayout()
                        adapterPlayer.addItemsToQueue(response.data)
                        binding.loadingSpinner.hide()
                    }
                }

                override fun onError(e: Throwable) {
                    isRefreshingUsers = false
                    binding.loadingSpinner.hide()
                    Timber.e(e)
                }
            })
        }
    }

    private fun noPlayersFoundMessage() {
        with(binding) {
            layoutEmptyClubs.visibility = View.VISIBLE
            titleClub.text = getString(R.string.no_players)
            descriptionClub.text = getString(R.string.no_players_filtered)
            containerLayoutPlayerClub.visibility = View.GONE
        }
    }

    private fun noCitiesFoundMessage() {
        with(binding) {
            layoutEmptyClubs.visibility = View.VISIBLE
            titleClub.text = getString(R.string.empty_clubs_title)
            descriptionClub.text = getString(R.string.empty_clubs_descripcion)
            containerLayoutPlayerClub.visibility = View.GONE
        }
    }

    private fun showListOfPlayersLayout() {
        binding.layoutEmptyClubs?.visibility = View.GONE
        binding.containerLayoutPlayerClub?.visibility = View.VISIBLE
    }

    fun initLoadPlayers() {
        fragmentClubID = id
        // If the player is already known, the fragment chooses between clubs and the join prompt
        // at once. Otherwise it hides every section and asks MainViewModel to load the player, and
        // the player observer finishes the setup when the player arrives.
        if (myProfileVM.mPlayer.value != null) setAdaptersOrButtonNetwork() else {
            with(binding) {
                layoutEmptyClubs.visibility = View.GONE
                containerLayoutFavClub.visibility = View.GONE
                containerLayoutPlayerClub.visibility = View.GONE
            }
            mainVM.loadPlayer()
        }
        setUpdatingScroller()
    }

    override fun onPause() {
        super.onPause()
        // Closes the club tab whenever the fragment pauses, so it is not left covering the list.
        closeFavTab()
    }

    fun createPlayersObserver(): Observer<Player> {
        // Compares by reference, so the same Player object arriving again is ignored. Since
        // setAdaptersOrButtonNetwork stores the new object in mPlayer, each distinct player
        // triggers one setup.
        return Observer { if (it !== myProfileVM.mPlayer.value) setAdaptersOrButtonNetwork() }
    }

    fun setAdaptersOrButtonNetwork() {
        myProfileVM.mPlayer.value = mainVM.player.value
        // Only an explicit false shows the join prompt; a null player or a null useNetwork falls
        // through to loading the clubs.
        if (myProfileVM.mPlayer.value?.useNetwork == false) {
            showMessageJoinPlayerNetwork()
        } else {
            with(binding) {
                layoutEmptyClubs.visibility = View.VISIBLE
                containerLayoutFavClub.visibility = View.VISIBLE
                btnJoinClub.visibility = View.INVISIBLE
                btnJoinClub.isEnabled = false
                setAdapterPlayerClub()
                getListOfFavClubsAndPlayersInIt()
            }
        }
    }

    private fun addObserver() {
        // Each flag works as a one-time event: the fragment acts on true and resets it to false,
        // so a later delivery of the stored value does nothing.
        playersViewModel.loadClubPlayers.observe(viewLifecycleOwner, Observer {
            if (it) {
                playersViewModel.currentClub?.let {
                    getListOfPlayerInClub(it)
                }
                playersViewModel.loadClubPlayers.value = false
            }
        })

        playersViewModel.closeClubTab.observe(viewLifecycleOwner, Observer {
            if (it) {
                closeFavTab()
                playersViewModel.closeClubTab.value = false
            }
        })

        playersViewModel.joinNetworkClub.observe(viewLifecycleOwner, Observer {
            if (it) {
                activatePlayerSearchAndInitClub()
                playersViewModel.joinNetworkClub.value = false
            }
        })

        // true means the club tab is closed, so the shadow is hidden and the adapter is told the
        // tab's state.
        playersViewModel.itIsFavTabClubClosed.observe(viewLifecycleOwner, Observer {
            favClubAdapter?.setItsFavClose(it)
            if (it) binding.shadow.visibility = View.INVISIBLE else
                binding.shadow.visibility = View.VISIBLE
        })
    }
}
