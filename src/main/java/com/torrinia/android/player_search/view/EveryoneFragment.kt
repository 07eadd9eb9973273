package com.torrinia.android.player_search.view

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationServices
import com.torrinia.android.BaseFragment
import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.MainViewModel
import com.torrinia.android.model.Player
import com.torrinia.android.player_search.adapters.FavCityAdapter
import com.torrinia.android.player_search.adapters.ICityResponse
import com.torrinia.android.player_search.adapters.IPlayersResponse
import com.torrinia.android.player_search.adapters.PlayerAdapter
import com.torrinia.android.player_search.model.City
import com.torrinia.android.player_search.viewmodel.PlayersViewModel
import com.torrinia.android.profile.ISaveChanges
import com.torrinia.android.profile.viewmodel.MyProfileViewModel
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentPlayersEveryoneBinding
import timber.log.Timber
import java.util.Date

class EveryoneFragment : MainFeatureFragment() {
	lateinit var binding: FragmentPlayersEveryoneBinding

	var favCityAdapter: FavCityAdapter? = null
		private set
	/**
	 * True while a players request is running,
	 * it keeps the updating scroller from requesting another page
	 */
	private var isRefreshingUsers = false

	private lateinit var mPlayerObserver: Observer<Player>

	private val LOCATION_AROUND_ME = 149

	/**
	 * Activity scoped view model
	 */
	val playersViewModel: PlayersViewModel by activityViewModels()
	private val myProfileVM: MyProfileViewModel by viewModels()
	private val mainVM: MainViewModel by activityViewModels()

	/**
	 * Adapter used to display the players as a list
	 */
	val adapterPlayer = PlayerAdapter { player ->
		// Open player profile here
		showPlayerProfile(player)
	}

	private fun showPlayerProfile(player: Player) {
		removeKeyBoard()
		// Players without a userId do not open a profile.
		if (player.userId != null) {
			val playerProfileFragment: MainFeatureFragment =
				PlayerProfileFragment.create(player)
			val mainActivity = activity as MainActivity
			playerProfileFragment.mOnAppBarSetListener = mainActivity.onAppBarSetListener
			playerProfileFragment.mOnOpenMenuListener = mainActivity.openMenuListener
			activity!!.supportFragmentManager
				.beginTransaction()
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
				.add(R.id.fragment_container_full, playerProfileFragment)
				.addToBackStack(null)
				.commit()
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		// Matches the request code passed to requestPermissions, so results of other requests are
		// ignored.
		if (requestCode == LOCATION_AROUND_ME) {
			if (canAccessLocation()) {
				binding.containerLayoutPlayerCity.visibility = View.VISIBLE
				binding.layoutEmptyCities.visibility = View.GONE
				addAroundMeToDatabaseIfItIsNotYet()
				getMyOwnLocationAndFindPlayers()
			} else {
				// On denial, both the list and the empty message are hidden, leaving only the
				// cities tab.
				binding.containerLayoutPlayerCity.visibility = View.GONE
				binding.layoutEmptyCities.visibility = View.GONE
				binding.loadingSpinner.hide()
			}
		}
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Copies the shared player into the fragment-scoped profile view model so
		// saveProfileChanges works on it.
		myProfileVM.mPlayer.value = mainVM.player.value
		mPlayerObserver = createPlayersObserver()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FragmentPlayersEveryoneBinding.inflate(inflater, container, false)
		// Needed for LiveData bindings in the layout to update.
		binding.setLifecycleOwner(this) // It is necessary set the lifecycle for Live data binding
		binding.setFragment(this) // It is necessary set the fragment for Live data binding
		binding.setViewModel(playersViewModel)

		initLoadPlayers()
		addObserver()
		return binding.root
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Prevent click through loading background
		binding.loadingBackground.setOnClickListener { }
		binding.loadingSpinner.setOnClickListener { }
	}

	override fun onPause() {
		super.onPause()
		// Observed with the activity as owner in onResume, which outlives this fragment. Removing
		// it here stops callbacks while paused and duplicate observers on each resume.
		mainVM.player.removeObserver(mPlayerObserver)
		closeFavTab()
	}

	/**
	 * Show login player - join network button
	 * when user load the page and the filter of user is off
	 */
	private fun showMessageJoinPlayerNetwork() {
		if (binding != null) {
			// Show display description
			binding.btnJoinCity.visibility = View.VISIBLE
			binding.btnJoinCity.isEnabled = true
			binding.titleCity.text = getString(R.string.player_network)
			binding.descriptionCity.text = getString(R.string.player_network_note)
			// Click on btn join players
			binding.btnJoinCity.setOnClickListener { view ->
				val fragPlayers = activity
					?.supportFragmentManager
					?.findFragmentById(PlayersFragment.fragmentID) as PlayersFragment?
				(fragPlayers)!!.activatePlayers()
			}
		}
	}

	fun closeFavTab() {
		if (favCityAdapter != null) {
			favCityAdapter!!.closeTab()
		}
	}

	/**
	 * Set up the players list
	 */
	private fun setAdapterPlayerCity() {
		binding.containerLayoutPlayerCity.visibility = View.VISIBLE
		binding.containerLayoutPlayerCity.layoutManager = LinearLayoutManager(context)
		binding.containerLayoutPlayerCity.adapter = adapterPlayer
	}

	/**
	 * Fill city list of fav players
	 */
	private fun setAdapterOfFavCities() {
		// The callbacks let the adapter reload players, open the city search, remove cities and
		// report the tab state back to this fragment.
		favCityAdapter = FavCityAdapter(adapterPlayer,
			playersViewModel.cities.value!!,
			{ this.getListOfPlayerInCity() },
			{ this.showSearchCityScreen(it) },
			::removeAndReload,
			::blockClicks)

		favCityAdapter?.setCityClickListener { city ->
			/**
			 * When a city is clicked, it is promoted with a new SearchDate value,
			 * then we update the list on the view model.
			 * We make sure to request to the ui that this city is actually the user selection.
			 */
			val currentDateBySeconds = Date().time / 1000
			city.searchDate = currentDateBySeconds
			playersViewModel.updateCity(city)
			playersViewModel.currentCity = city
		}

		//Handle search location permission if isAroundMe is clicked but there is no permission
		favCityAdapter?.setListenerForPermissionRequests {
			askForLocationPermissions()
		}

		binding.containerLayoutFavCity.layoutManager = LinearLayoutManager(context)
		binding.containerLayoutFavCity.adapter = favCityAdapter
	}

	/**
	 * Handles the fav city tab opening or closing, resizing its card
	 * and updating the closed state on the view model
	 *
	 * @param blockClicks true when the fav city tab is open
	 */
	internal fun blockClicks(blockClicks: Boolean) {
		// Inverted: blocking clicks means the tab is open, so "closed" is false.
		playersViewModel.itIsFavTabCityClosed.value = !blockClicks
		// An open tab fills its parent's height; a closed one wraps its content.
		val height = if (blockClicks) RelativeLayout.LayoutParams.MATCH_PARENT else RelativeLayout.LayoutParams.WRAP_CONTENT
		val parms = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height)
		binding.cardFavoriteCities.layoutParams = parms
	}

	/**
	 * Remove cities from the list of used cities
	 *
	 * @param city          object representing the city
	 * @param isActiveCity true if this city is currently active
	 */
	internal fun removeAndReload(city: City, isActiveCity: Boolean) {
		if (playersViewModel != null) {
			playersViewModel.removeCity(city) {
				if (isActiveCity) { /**When the city is active, we shall reload the players with
				the filters after removing it */
					PlayersFragment.changesInSearch = true
					getListOfPlayerInCity()
					PlayersFragment.changesInSearch = false
				}
			}
		}
	}

	/**
	 * We can add the around me city just once, here we request the cities first
	 * then if one of them is the around me city we don't add it again
	 */
	private fun addAroundMeToDatabaseIfItIsNotYet() {
		var isAroundMeInList = false

		/**
		 * We need to check if in the city list we already have aroundMe
		 */
		playersViewModel.getCities(object : ICityResponse {
			override fun onSuccess(cities: List<City>) {
				for (city in cities) {
					if (!city.name.isNullOrBlank()) {
						// The around-me entry is found by comparing against the localized display
						// string, so matching depends on that name never changing.
						if (city.name == getContext()!!.getString(R.string.activities_around_me)) {
							isAroundMeInList = true
							break
						}
					}
				}
				if (!isAroundMeInList) {
					// A fresh around-me city is stored before asking for permission. Its
					// coordinates are set later by getMyOwnLocationAndFindPlayers.
					playersViewModel.currentCity = City(getContext()!!.getString(R.string.activities_around_me), "", 0)
					val currentCity = playersViewModel.currentCity
					if (currentCity != null && playersViewModel != null) {
						playersViewModel.addCity(currentCity)
						// It also goes into the list that the adapter below shows, as a searched city does.
						playersViewModel.cities.value?.add(0, currentCity)
					}
					askForLocationPermissions()
				} else {
					/**
					 * Select the first stored city as default.
					 */
					playersViewModel.currentCity = cities[0]
					favCityAdapter?.reloadPlayersAfterChangesInFilter()
				}
				// Built after currentCity is chosen. getCities().value must already be set here,
				// because setAdapterOfFavCities dereferences it with !!.
				setAdapterOfFavCities()
			}

			override fun onError(e: Throwable) {
				binding.loadingSpinner.hide()
				Timber.e(e)
			}
		})
	}

	/**
	 * Call this method always to access the near by players,
	 * This function will always ask for permission in case the user has denied once.
	 */
	private fun askForLocationPermissions() {
		if (canAccessLocation()) {
			getMyOwnLocationAndFindPlayers()
		} else {
			requestPermissions(MainActivity.LOCATION_PERMS, LOCATION_AROUND_ME)
		}
	}

	/**
	 * Find near by players, the trigger of this function can be isAroundMe fav city or the add first search
	 */
	private fun getMyOwnLocationAndFindPlayers() {
		// Returns early only when both fine and coarse are denied, as canAccessLocation accepts
		// either one.
		if (ContextCompat.checkSelfPermission(getContext()!!,
				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
			&& ContextCompat.checkSelfPermission(getContext()!!,
				Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(MainActivity.LOCATION_PERMS, LOCATION_AROUND_ME)
			return
		}
		// Keeps the selected around-me city, otherwise selects a new around-me city before the
		// location arrives.
		playersViewModel.currentCity = playersViewModel.currentCity
			?.takeIf { it.name == getString(R.string.activities_around_me) }
			?: City(getString(R.string.activities_around_me), "", 0)

		val mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getContext()!!)
		val locationResult = mFusedLocationProviderClient.lastLocation
		// The last location may be null, for example when none is cached. Then no players are
		// requested and the spinner is left as it was.
		locationResult.addOnSuccessListener { location ->
			if (location != null) {
				/**
				 * Use the last known location for the isAroundMe city
				 */
				if (playersViewModel.currentCity != null) {
					playersViewModel.currentCity!!.longitude = location.longitude
				}
				if (playersViewModel.currentCity != null) {
					playersViewModel.currentCity!!.latitude = location.latitude
				}
				// Same pattern: forces a first-page reload for the new coordinates, then restores
				// the flag before the location callback returns.
				PlayersFragment.changesInSearch = true
				getListOfPlayerInCity() // Load new list
				PlayersFragment.changesInSearch = false // Restore filter
			}
		}
	}

	private fun canAccessLocation(): Boolean {
		return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
	}

	private fun hasPermission(perm: String): Boolean {
		return ContextCompat.checkSelfPermission(getContext()!!, perm) == PackageManager.PERMISSION_GRANTED
	}

	/**
	 * Show players for this network by activating the filter
	 */
	fun activatePlayerSearchAndInitEveryone() {
		binding.loadingSpinner.show()
		if (myProfileVM.mPlayer.value != null) {
			// The flag is set on the player before saving. The lists are shown only after the save
			// succeeds.
			myProfileVM.mPlayer.value!!.useNetwork = true // Active network search
		}
		myProfileVM.saveProfileChanges(object: ISaveChanges {
			override fun onSuccess() {
				binding.layoutEmptyCities.visibility = View.GONE
				binding.btnJoinCity.visibility = View.INVISIBLE
				binding.btnJoinCity.isEnabled = false
				setAdapterPlayerCity()
				// Then update players on cities
				setAdapterOfFavCities()
				addAroundMeToDatabaseIfItIsNotYet()
			}
			override fun onError(error: Throwable) {
				// TODO Handle error on init
				binding.loadingSpinner.hide()
			}
		})
	}

	/**
	 * Show a raw view of search city
	 */
	internal fun showSearchCityScreen(view: View) {
		val searchCityFragment = SearchCityFragment.create()
		BaseFragment.addFragmentFullScreen(activity as AppCompatActivity, searchCityFragment)
		searchCityFragment.setOnItemClickListener { city ->
			// Update date search on model
			val currentDateBySeconds = Date().time / 1000
			city.searchDate = currentDateBySeconds
			if (playersViewModel != null) {
				playersViewModel.addCity(city)
			}
			moveNewCityToFirstPositionAndLoadPlayers(city)
		}
		searchCityFragment.setOnBackClickListener {
			closeKeyboard()
			activity!!.supportFragmentManager.popBackStack()
		}
	}

	/**
	 * Take the selected city on the searcher and add it to the top of the list,
	 * Later this city will be selected automatically
	 *
	 * @param city
	 */
	private fun moveNewCityToFirstPositionAndLoadPlayers(city: City) {
		playersViewModel.currentCity = city //Make it active from viewModel data
		if (favCityAdapter != null && favCityAdapter!!.listOfCitiesDisplayed != null) {
			// Inserted at the top of the displayed list in addition to being stored through
			// addCity, so it appears first without waiting for a reload.
			favCityAdapter!!.listOfCitiesDisplayed.add(0, city)
			favCityAdapter!!.notifyDataSetChanged()
		}
		closeKeyboard()
		favCityAdapter?.reloadPlayersAfterChangesInFilter()
		// Pops the search city screen added in showSearchCityScreen.
		activity!!.supportFragmentManager.popBackStack()
	}

	private fun setUpdatingScroller() {
		binding.containerLayoutPlayerCity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)
				// Fires only at the bottom of the list (cannot scroll further down) and when the
				// state is idle or settling, not while the finger is still dragging.
				if (!binding.containerLayoutPlayerCity.canScrollVertically(1)) {
					if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
						if (playersViewModel != null && !isRefreshingUsers) {
							binding.loadingSpinner.show()
							// The page is advanced before the request. isRefreshingUsers blocks a
							// second advance until onSuccess or onError clears it.
							playersViewModel.cityPageCurrent = (playersViewModel.cityPageCurrent + 1)
							getListOfPlayerInCity() // Request new players
						}
					}
				}
			}
		})
	}

	private fun noPlayersFoundMessage() {
		if (binding != null) {
			// Show display description
			binding.layoutEmptyCities.visibility = View.VISIBLE
			binding.titleCity.text = getString(R.string.no_players)
			binding.descriptionCity.text = getString(R.string.no_players_filtered)
			binding.containerLayoutPlayerCity.visibility = View.GONE
		}
	}

	/**
	 * First step to get the list of players
	 */
	fun getListOfPlayerInCity() {
		if (playersViewModel != null) {
			isRefreshingUsers = true
			if (PlayersFragment.changesInSearch) {
				// When filter change, go to first page
				if (playersViewModel != null) {
					playersViewModel.cityPageCurrent = 0
				}
				adapterPlayer.cleanQueue()
				binding.loadingSpinner.show()
			}

			// Read after the possible reset above, so a filter change always requests page 0.
			val pageCurrent = playersViewModel.cityPageCurrent
			if (playersViewModel != null) {
				val cityPageCurrent = pageCurrent
				val idNetwork = null
				val isFemale = null

				val minAge = PlayersFragment.minAgeFiltered
				val maxAge = PlayersFragment.maxAgeFiltered
				val genderStats = PlayersFragment.genderSelection
				val skillLevel = PlayersFragment.skillSelection

				val lng = if (playersViewModel.currentCity != null)
					playersViewModel.currentCity!!.longitude
				else
					null

				val lat = if (playersViewModel.currentCity != null)
					playersViewModel.currentCity!!.latitude
				else
					null

				val name = ""

				// Pages of 50 players. Age, gender and skill come from the filters held in
				// PlayersFragment.
				playersViewModel.getPlayersInByCity(
					cityPageCurrent,
					50,
					idNetwork,
					name,
					minAge,
					maxAge,
					genderStats,
					skillLevel,
					lng,
					lat,
					isFemale,
					object : IPlayersResponse {
						override fun onSuccess(response: PlayersResponse) {
							// An empty first page shows the "no players" message. An empty later
							// page takes the else branch, adds nothing and just hides the spinner.
							if (response.data.isEmpty() && playersViewModel.cityPageCurrent == 0) {
								// The city response is empty on the first page
								noPlayersFoundMessage()
							} else {
								// Update total players count
								if (playersViewModel.currentCity != null) {
									// The city's shown count is taken from pageRows of the latest
									// response.
									playersViewModel.currentCity!!.playersCount = response.pageRows
								}

								showListOfPlayersLayout() // Show list

								adapterPlayer.addItemsToQueue(response.data)
								// Refresh the fav cities list
								if (binding.containerLayoutFavCity.getAdapter() != null) {
									binding.containerLayoutFavCity.getAdapter()!!.notifyDataSetChanged()
								}
								// Refresh the players list
								binding.containerLayoutPlayerCity.getRecycledViewPool().clear()
								if (binding.containerLayoutPlayerCity.getAdapter() != null) {
									binding.containerLayoutPlayerCity.getAdapter()!!.notifyDataSetChanged()
								}
							}
							isRefreshingUsers = false
							binding.loadingSpinner.hide()
						}

						override fun onError(e: Throwable) {
							isRefreshingUsers = false
							binding.loadingSpinner.hide()
							Timber.e(e)
						}
					})
			}
		}
	}

	private fun showListOfPlayersLayout() {
		binding.layoutEmptyCities.visibility = View.GONE
		binding.containerLayoutPlayerCity.visibility = View.VISIBLE
	}

	private fun closeKeyboard() {
		val inputMethodManager = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
		inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
	}

	override fun onResume() {
		super.onResume()
		mainVM.player.reObserve(activity as LifecycleOwner, mPlayerObserver)
	}

	fun initLoadPlayers() {
		// Kept in the companion so the id outlives this instance.
		fragmentEveryoneID = getId()
		if (myProfileVM.mPlayer.value != null) {
			// The player is already loaded
			setAdaptersOrButtonNetwork()
		} else {
			// When there is not player yet
			binding.layoutEmptyCities.visibility = View.GONE
			binding.containerLayoutFavCity.visibility = View.GONE
			binding.containerLayoutPlayerCity.visibility = View.GONE
			mainVM.loadPlayer() // Load the player
		}

		// Manage scroll updating
		setUpdatingScroller()
	}

	fun createPlayersObserver(): Observer<Player> {
		return Observer {
			// Load view when data is ready
			setAdaptersOrButtonNetwork()
		}
	}

	/**
	 * Shows the cities and players lists when the player uses the network,
	 * otherwise the join network button
	 */
	private fun setAdaptersOrButtonNetwork() {
		myProfileVM.mPlayer.value = mainVM.player.value
		// A null useNetwork counts as not joined and shows the join button.
		if (myProfileVM.mPlayer.value?.useNetwork != null && myProfileVM.mPlayer.value!!.useNetwork) {
			binding.layoutEmptyCities.visibility = View.VISIBLE
			binding.containerLayoutFavCity.visibility = View.VISIBLE
			binding.btnJoinCity.visibility = View.INVISIBLE
			binding.btnJoinCity.isEnabled = false
			addAroundMeToDatabaseIfItIsNotYet()
			setAdapterPlayerCity()
		} else {
			showMessageJoinPlayerNetwork()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Removes the observers registered in addObserver for this view before a new view
		// registers them again.
		playersViewModel.loadCityPlayers.removeObservers(viewLifecycleOwner)
		playersViewModel.closeCityTab.removeObservers(viewLifecycleOwner)
		playersViewModel.joinNetworkCity.removeObservers(viewLifecycleOwner)
		playersViewModel.itIsFavTabCityClosed.removeObservers(viewLifecycleOwner)
	}

	private fun addObserver() {
		playersViewModel.loadCityPlayers.observe(viewLifecycleOwner, Observer { loadDates ->
			if (loadDates) {
				getListOfPlayerInCity()
				// Reset after handling. LiveData re-delivers its last value to new observers, so a
				// stale true would run the action again.
				playersViewModel.loadCityPlayers.value = false
			}
		})

		playersViewModel.closeCityTab.observe(viewLifecycleOwner, Observer { close ->
			if (close) {
				closeFavTab()
				// Same reset so the tab is not closed again on re-observe.
				playersViewModel.closeCityTab.value = false
			}
		})

		playersViewModel.joinNetworkCity.observe(viewLifecycleOwner, Observer { joinNetwork ->
			if (joinNetwork) {
				activatePlayerSearchAndInitEveryone()
				// Same reset so network activation is not repeated on re-observe.
				playersViewModel.joinNetworkCity.value = false
			}
		})

		playersViewModel.itIsFavTabCityClosed.observe(viewLifecycleOwner, Observer { isClosed ->
			favCityAdapter?.setItsFavClose(isClosed!!)
			if (isClosed!!) {
				binding.shadow.visibility = View.INVISIBLE
			} else {
				binding.shadow.visibility = View.VISIBLE
			}
		})
	}

	companion object {

		private var fragmentEveryoneID: Int = 0
	}
}
