/*
 * Shows one list of the player's buddies and pending buddy requests, loaded through
 * PlayersViewModel on every resume and again whenever buddyChanges emits true. Each response is
 * split by userRelationship into requests and buddies, and a new BuddyAdapter is then built over
 * both lists. Accepting or rejecting a request reloads the list, and tapping a player opens a
 * profile on top. Other code can post a string to the shared buddyHasBeenRemoved, which removes
 * that entry from the adapter. The spinner is shown before each request and hidden after success
 * or error.
 */
package com.torrinia.android.player_search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.MainViewModel
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.model.Player
import com.torrinia.android.player_search.adapters.BuddyAdapter
import com.torrinia.android.player_search.adapters.IPlayersResponse
import com.torrinia.android.player_search.viewmodel.PlayersViewModel
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentPlayersBuddiesBinding
import timber.log.Timber

class BuddiesFragment : FeatureFragment() {

    companion object {
        /**
         * Being in the companion object, it is shared by every instance and outlives any one
         * fragment. It starts as an empty string so the observer ignores it, and it is reset to
         * null after each removal so an old value is not applied again.
         */
        val buddyHasBeenRemoved = MutableLiveData<String?>().apply { value = "" }
    }

    val mainVM: MainViewModel by activityViewModels()
    val playersViewModel: PlayersViewModel by activityViewModels()
    val myProfileViewModel: MyProfileViewModel by activityViewModels()
    lateinit var binding: FragmentPlayersBuddiesBinding
    private var buddyAdapter: BuddyAdapter? = null
    private lateinit var layoutContainer: RecyclerView
    private val listRequests = mutableListOf<Player>()
    private val listBuddies = mutableListOf<Player>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the activity-scoped player into the profile view model before any view exists.
        myProfileViewModel.mPlayer.value = mainVM.player.value

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_players_buddies, container, false
        )
        binding.fragment = this
        binding.viewModel = playersViewModel
        binding.lifecycleOwner = this
        initRecycler()
        setObservable()
        return binding.root
    }

    private fun setObservable() {
        // The fragment itself is the owner here, not viewLifecycleOwner, so this observer is
        // removed explicitly in onDestroy.
        buddyHasBeenRemoved.observe(this) {
            it?.let {
                // The initial empty string and the null written after a removal both skip this
                // branch.
                if (it.isNotEmpty()) {
                    (layoutContainer.adapter as? BuddyAdapter)?.removeFriend(it).also {
                        // The empty state appears only when the adapter reports no items left
                        // after the removal.
                        if (layoutContainer.adapter?.itemCount == 0) {
                            binding.layoutEmptyPlayers.visibility = View.VISIBLE
                            binding.containerLayoutPlayer.visibility = View.GONE
                        }
                    }
                    buddyHasBeenRemoved.value = null
                }
            }
        }
    }

    private fun initRecycler() {
        layoutContainer = binding.containerLayoutPlayer
        layoutContainer.layoutManager = LinearLayoutManager(context)
    }


    /**
     * The API return a mixed list where friendRequest and friends are mixed
     * we need to split this list.
     * @param response: [PlayersResponse] full list of players
     */
    private fun splitRequestAndFriends(response: PlayersResponse) {
        // Clearing first makes each reload replace the lists rather than append to them.
        listRequests.clear()
        listBuddies.clear()

        response.data.forEach {
            // Only "pending" and "accepted" are kept; any other relationship value is dropped from
            // both lists.
            if (it.userRelationship.equals("pending")) {
                listRequests.add(it)
            } else if (it.userRelationship.equals("accepted")) {
                listBuddies.add(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty listeners make these views clickable, so taps on the loading overlay are consumed
        // instead of reaching the views beneath.
        binding.loadingBackground.setOnClickListener {}
        binding.loadingSpinner.setOnClickListener {}
    }

    private fun showMessageNoFriendsOrListOfFriends() {
        binding.apply {
            // For example, 0 buddies and 0 requests show the empty message, while a single pending
            // request is enough to show the list.
            if (listBuddies.size + listRequests.size == 0) {
                layoutEmptyPlayers.visibility = View.VISIBLE
                containerLayoutPlayer.visibility = View.GONE
            } else {
                layoutEmptyPlayers.visibility = View.GONE
                containerLayoutPlayer.visibility = View.VISIBLE

                // A new adapter is built on each successful load. The first lambda receives a
                // player and a flag: true accepts and false rejects. Either way the spinner shows
                // and the list reloads once the view model calls back.
                buddyAdapter = BuddyAdapter(listRequests, listBuddies, { player, acceptFriend ->
                    if (acceptFriend) {
                        binding.loadingSpinner.show()
                        playersViewModel.acceptFriend(player.userId) {
                            getBuddyList()
                        }
                    } else {
                        binding.loadingSpinner.show()
                        playersViewModel.rejectFriend(player.userId) {
                            getBuddyList()

                        }
                    }
                }) {
                    showPlayerProfile(it)
                }
                layoutContainer.adapter = buddyAdapter
                layoutContainer.adapter?.notifyDataSetChanged()
            }
            // Runs in both branches, so a successful load always ends with the spinner hidden.
            binding.loadingSpinner.hide()
        }
    }

    private fun showPlayerProfile(player: Player) {
        // Players without a userId do not open a profile.
        if (player.userId != null) {
            // The profile is added over fragment_container_full and pushed to the back stack, so
            // Back returns here. The casts require the host to be MainActivity.
            val userProfileFragment = PlayerProfileFragment.create(player)
            userProfileFragment.mOnAppBarSetListener =
                (activity as MainActivity).onAppBarSetListener
            userProfileFragment.mOnOpenMenuListener = (activity as MainActivity).openMenuListener
            requireActivity().supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.fragment_container_full, userProfileFragment)
                .addToBackStack(null).commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from a profile also passes through here, so the list is refreshed then.
        getBuddyList()
    }

    private fun getBuddyList() {
        binding.loadingSpinner.show()
        playersViewModel.getBuddyAndRequestList(0, 100, callback = object :
            IPlayersResponse {
            override fun onSuccess(response: PlayersResponse) {
                splitRequestAndFriends(response)
                showMessageNoFriendsOrListOfFriends()
            }

            // A failure leaves the previous lists and adapter as they were.
            override fun onError(error: Throwable) {
                binding.loadingSpinner.hide()
                Timber.e(error)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        buddyHasBeenRemoved.removeObservers(this)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so buddyChanges is only followed while the
        // fragment is started.
        configObservers()
    }

    override fun onStop() {
        super.onStop()
        removeObservers()
    }

    private fun configObservers(){
        playersViewModel.buddyChanges.observe(viewLifecycleOwner, Observer {
            // False emissions cause no reload.
            if (it)
                getBuddyList()
        })
    }

    fun removeObservers(){
        playersViewModel.buddyChanges.removeObservers(viewLifecycleOwner)
    }

}
