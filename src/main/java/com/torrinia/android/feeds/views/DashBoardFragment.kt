/*
 * Builds the dashboard screen from four sections: nearby activities found from the device's GPS
 * location, favorite clubs, upcoming reservations, and a paged news feed with ads placed between
 * the posts. loadAllItems starts every section, and each DashBoardViewModel callback either fills
 * that section's RecyclerView or hides its header and list. The news feed first loads the ad list,
 * then the feed page counted by the companion's pageDisplayed. Scrolling to the bottom appends the
 * next page, and insertNewsFeed filters the posts and places ads using the shared displayedAds
 * counter. The screen also shows a once-per-user national rating pop-up, can share a feed card as
 * an image, and runs a two-dialog flow to join an activity.
 */
package com.torrinia.android.feeds.views

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.FacebookSdk
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.model.ActivitiesResponse
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.utils.getMultipleActivityMatchString
import com.torrinia.android.activities.utils.getMultipleActivitySportString
import com.torrinia.android.activities.utils.getMultipleActivityTypeString
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.activities.view.ActivitiesDiscoverMatchFragment
import com.torrinia.android.api.stream.GetTimeLineFeedsResponse
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.auth.viewmodel.LoginViewModel
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.events.sendEvent
import com.torrinia.android.feeds.adapters.A_FavoriteClubsAdapter
import com.torrinia.android.feeds.adapters.A_NearbyActivities
import com.torrinia.android.feeds.adapters.A_NewsFeedAdapter
import com.torrinia.android.feeds.adapters.A_UpcomingReservationsAdapter
import com.torrinia.android.feeds.model.AdsData
import com.torrinia.android.feeds.viewmodel.DashBoardViewModel
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.mediaviewplayer.MediaViewDetailFragment
import com.torrinia.android.model.Player
import com.torrinia.android.model.club.Club
import com.torrinia.android.model.reservation.Reservation
import com.torrinia.android.model.stream.Actor
import com.torrinia.android.model.stream.ClubData
import com.torrinia.android.model.stream.Result
import com.torrinia.android.model.stream.StreamActivityFromFeed
import com.torrinia.android.model.stream.Verb
import com.torrinia.android.model.videostreamings.Event
import com.torrinia.android.onboarding.view.NationalRatingFromPopUpFragment
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.DashboardMainFragmentBinding

import io.customer.sdk.CustomerIO

import java.io.ByteArrayOutputStream
import java.util.Locale

import kotlin.concurrent.thread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashBoardFragment : MainFeatureFragment() {
    /**
     * Scoped to the activity, so the cached location and the retry counter stay alive when this
     * fragment is recreated. initNearbyActivities reuses that cached location at once.
     */
    private val dashBoardViewModel: DashBoardViewModel by activityViewModels()
    /**
     * Scoped to this fragment and used here only to fetch remote config before the rating pop-up.
     */
    val loginViewModel: LoginViewModel by viewModels()

    /**
     * These counters live on the class, not the instance, so they outlive the fragment. They are
     * reset to zero in onCreate (through initPageAndAds) and on pull-to-refresh.
     */
    companion object {
        // Counts the custom ads already inserted into the feed. It is also the index of the next
        // ad to take from ads.ads.
        private var displayedAds = 0
        // The feed page passed to getFeeds. It is 0 for the first load and goes up by one each
        // time the list is scrolled to the bottom.
        private var pageDisplayed = 0
        var seeAllFavoriteClubs = false
        var seeAllReservations = false
    }

    /**
     * Stays null until the loadPlayer callback in getPlayer runs. That call only happens while the
     * pop-up has not been shown to this user, so otherwise the news adapter receives null and the
     * video-access check in filterNonUsefulActivity fails.
     */
    private var player: Player? = null

    /**
     * Kept so the previous registration can be removed before a new one and again in
     * onDestroyView.
     */
    private var locationListener: LocationListener? = null

    /**
     * Assigned in the getAds callback of initNewsFeed before any feed page is requested.
     * insertNewsFeed and the ad helpers read it, so they must not run before that callback.
     */
    private lateinit var ads: AdsData

    lateinit var binding: DashboardMainFragmentBinding

    /**
     * Resets the paging and ad counters every time the fragment is created, then records the
     * screen view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        initPageAndAds()
        CustomerIO.instance().track("screen_dashboard")
    }

    /**
     * Does nothing if the fragment is detached. The pop-up appears only when the config fetch
     * succeeded and the application flag swissPopUpEnabled is true.
     */
    private fun fetchAdmobRemoteConfigValues() {
        if (isAdded) {
            loginViewModel.fetchRemoteConfigValues { success ->
                if (success && TorriNiaApplication.swissPopUpEnabled) {
                    showNationalRatingPopUp()
                }
            }
        }
    }

    /**
     * The country code from location info wins. If it is not "CH" or is missing, the player's
     * country or the device locale's country decides. For example, location code "FR" with player
     * country "CH" still gives true. Remote config is fetched only when the user counts as in "CH"
     * and has no official rating.
     */
    private fun askShowSwissLicensePopUp() {
        TorriNiaApplication.userIsInCH = if (TorriNiaApplication.locationInfo?.country_code == "CH") {
            true
        } else {
            player?.country == "CH" || FacebookSdk.getApplicationContext().resources.configuration.locale.country == "CH"
        }
        if (TorriNiaApplication.userIsInCH && player?.rating?.officialRating == null) {
            fetchAdmobRemoteConfigValues()
        }
    }

    /**
     * Both fine and coarse permission must already be granted, otherwise nothing happens and no
     * permission is requested. Updates come from GPS at most every 1000 ms and after at least 500
     * m of movement.
     */
    fun getDeviceLocation() {
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // loadAllItems calls this on every refresh, so the old listener is removed first to
            // keep listeners from piling up.
            locationListener?.let { locationManager.removeUpdates(it) }
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000, 500.toFloat(),
                object : LocationListener {
                    // Each new fix is cached in the shared view model and reloads the nearby
                    // activities section.
                    override fun onLocationChanged(location: Location) {
                        dashBoardViewModel.location = location
                        getActivities(location)
                    }

                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

                    override fun onProviderEnabled(provider: String) {}

                    override fun onProviderDisabled(provider: String) {}
                }.also { locationListener = it })
        }
    }

    private fun initPageAndAds() {
        pageDisplayed = 0
        displayedAds = 0
        // The view model's retry counter is also zeroed here, so a new fragment starts its retries
        // from zero.
        dashBoardViewModel.retry = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_main_fragment, container, false)
        binding.setLifecycleOwner(this)
        // Binds the layout to the activity-scoped view model and makes the fragment the lifecycle
        // owner, so bound LiveData updates only while it is active.
        binding.setViewModel(dashBoardViewModel)
        setTopBar()

        sendEvent("dashboard", "dash_displayed", "")
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home (navigation) icon opens the side menu through the host listener. Every
            // other item returns false so another handler can take it.
            android.R.id.home -> {
                mOnOpenMenuListener?.onOpenMenu()
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh and scroll listeners are attached before the first load so that its spinner
        // state is already tied to them.
        pullRefresherConfig()
        setLimitScrollVertically()
        loadAllItems()
        getPlayer()
    }

    /**
     * Unregisters the GPS listener because it holds this fragment and would otherwise call
     * getActivities after the view is gone.
     */
    override fun onDestroyView() {
        locationListener?.let {
            (activity?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.removeUpdates(it)
        }
        locationListener = null
        super.onDestroyView()
    }

    /**
     * Loads the player only while the pop-up is unshown for this user. It then waits 6000 ms in
     * lifecycleScope, which is cancelled with the fragment, before deciding whether to offer the
     * pop-up.
     */
    private fun getPlayer() {
        if (!this.hasBeenShown()) {
            dashBoardViewModel.loadPlayer {
                player = it
                lifecycleScope.launch {
                    delay(6000)
                    withContext(Dispatchers.Main) {
                        askShowSwissLicensePopUp()
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults:
        IntArray
    ) {
        // Only request code 87, sent by requestPermissionForStoring, is handled. The permission is
        // checked again directly instead of reading grantResults.
        when (requestCode) {
            87 -> {
                if (requireActivity().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareOwnRating()
                }
            }
        }
    }

    /**
     * Cannot be cancelled, so only the close or enter-license buttons dismiss it. It is marked
     * shown right after display, so it never comes back for this user id. Any exception, such as
     * requireContext on a detached fragment, is printed and ignored.
     */
    private fun showNationalRatingPopUp() {
        try {
            val inflater =
                requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.dialog_swiss_tennis, null)
            val dialog = GcMaterialDialog.Builder(requireContext())
                .customView(view, false)
                .cancelable(false)
                .build()
            view.findViewById<ImageView>(R.id.close_button).setOnClickListener {
                sendEvent("tennis_official_license", "close_popup", "")
                dialog.dismiss()
            }
            view.findViewById<TextView>(R.id.enter_license_button).setOnClickListener {
                dialog.dismiss()
                sendEvent("tennis_official_license", "input_license", "")
                replaceFragment(NationalRatingFromPopUpFragment(), null, true)
            }
            dialog.show()
            this.setNationalRatingPopUpShown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores a boolean under the current user's id in a separate preferences file, so each account
     * on the device is tracked on its own.
     */
    private fun setNationalRatingPopUpShown() {
        val context = requireActivity() as MainActivity
        val sp = context.getSharedPreferences("national_swiss_tennis_popup_shown", 0)
        val editor = sp.edit()
        editor.putBoolean(TorriNiaApplication.userData.userId, true)
        editor.apply()
    }

    /**
     * A detached fragment makes requireActivity throw IllegalStateException. That case returns
     * true, so the pop-up and the player load are skipped instead of crashing.
     */
    private fun hasBeenShown(): Boolean {
        return try {
            val context = requireActivity() as MainActivity
            val sp = context.getSharedPreferences("national_swiss_tennis_popup_shown", 0)
            sp.getBoolean(TorriNiaApplication.userData.userId, false)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            true
        }
    }

    private fun pullRefresherConfig() {
        val swipeRefreshLayout = binding.pullRefresher
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.torriNiaOrange))

        // A refresh restarts from page 0 with no ads placed, so the rebuilt feed takes ads again
        // from the start of the ad list.
        swipeRefreshLayout.setOnRefreshListener {
            pageDisplayed = 0
            displayedAds = 0
            swipeRefreshLayout.isRefreshing = true
            loadAllItems()
        }
    }

    /**
     * Fires only when scrolled exactly to the bottom. For example, with content 3000 px tall and a
     * viewport of 1200 px, that is scrollY 1800. The isRefreshing check blocks a second page
     * request while one is still loading, and the adapter check waits until the first page exists.
     */
    private fun setLimitScrollVertically() {
        binding.mainContainer.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                    if (!binding.pullRefresher.isRefreshing && binding.newsFeedContainer.adapter != null) {
                        binding.pullRefresher.isRefreshing = true
                        pageDisplayed++
                        addMoreNewsFeed()
                    }
                }
            }
        )
    }

    private fun setTopBar() {
        val builder = mOnAppBarSetListener
        builder?.run {
            onShowBar()
            onTitleSet(getString(R.string.dashboard))
            onSubTitleSet("")
            onNavigationIconSet(R.drawable.ic_menu_white_24px)
            onHideSpinner()
            onHideEdit()
            onElevationSet(true)
        }
    }

    private fun loadAllItems() {
        // The spinner is turned off by the news feed callback, by the favorite clubs error path,
        // or by setUpNearbyActivities once the news adapter exists.
        binding.pullRefresher.isRefreshing = true
        initNearbyActivities()
        // Nearby activities run on the calling thread, while clubs, reservations and news each
        // start on a new thread.
        thread(start = true) { initFavoriteClubs() }
        thread(start = true) { initUpcomingReservations() }
        thread(start = true) { initNewsFeed() }
    }

    private fun initNewsFeed() {
        // Ads must be loaded first because insertNewsFeed places them while the first page is
        // inserted.
        dashBoardViewModel.getAds {
            ads = it
            // Keeps only ads whose location text contains "mobile". An ad with a null location is
            // dropped.
            ads = it.copy(ads = ads.ads?.filter {
                it?.location?.contains("mobile") ?: false
            })
            dashBoardViewModel.getFeeds(pageDisplayed) {
                setNewsFeedAdapter(it, mOnAppBarSetListener)
                binding.pullRefresher.isRefreshing = false
            }
        }
    }

    private fun addMoreNewsFeed() {
        dashBoardViewModel.getFeeds(pageDisplayed) {
            // A null page leaves the list as it is but still stops the spinner, so scrolling can
            // ask again.
            if (it != null) {
                insertNewsFeed(it)
            }
            binding.pullRefresher.isRefreshing = false
        }
    }

    private fun initNearbyActivities() {
        // A location cached from an earlier fix shows results at once. The new GPS registration
        // then reloads them when a fix arrives.
        dashBoardViewModel.location?.let {
            getActivities(it)
        }
        getDeviceLocation()
    }

    fun getActivities(location: Location) {
        // Passes empty selections for match type, sport and activity type, and sends the response
        // to setUpNearbyActivities.
        dashBoardViewModel.getDiscoverActivities(
            matchType = getMultipleActivityMatchString(mutableSetOf()),
            lng = location.longitude,
            lat = location.latitude,
            sport = getMultipleActivitySportString(mutableSetOf()),
            activityType = getMultipleActivityTypeString(mutableSetOf()),
            actionBack = ::setUpNearbyActivities
        )
    }

    private fun initUpcomingReservations() {
        dashBoardViewModel.getUpcomingReservations {
            setUpcomingReservationAdapter(it)
        }
    }

    private fun initFavoriteClubs() {
        // On success the clubs list is filled. On failure the error view is shown and the spinner
        // stops.
        dashBoardViewModel.getFavoriteClubs({
            setFavoriteClubAdapter(it)
        }, {
            showHideFetchingFeeds()
        })
    }

    private fun showHideFetchingFeeds() {
        binding.pullRefresher.isRefreshing = false
        binding.errorFees.visibility = View.VISIBLE
    }

    /**
     * An empty list hides both the header and the list. Otherwise a new adapter replaces any
     * earlier one, so a refresh does not add duplicates.
     */
    private fun setFavoriteClubAdapter(favoriteClubs: List<Club>) {
        if (favoriteClubs.isEmpty()) {
            binding.favoritesHeader.visibility = View.GONE
            binding.favoriteClubsContainer.visibility = View.GONE
        } else {
            binding.favoritesHeader.visibility = View.VISIBLE
            binding.favoriteClubsContainer.run {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(context)

                val adapter = A_FavoriteClubsAdapter()
                adapter.insertItems(favoriteClubs)
                this.adapter = adapter
            }
        }
    }

    /**
     * Shown as a horizontal list whose items open the activity (selectActivity) or start the join
     * flow (joinActivity).
     */
    private fun setUpNearbyActivities(activitiesResponse: ActivitiesResponse) {
        if (activitiesResponse.data.isEmpty()) {
            binding.nearbyActivitiesHeader.visibility = View.GONE
            binding.nearbyActivitiesContainer.visibility = View.GONE
        } else {
            binding.nearbyActivitiesHeader.visibility = View.VISIBLE
            binding.nearbyActivitiesContainer.run {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }

                val adapter = A_NearbyActivities(::selectActivity, ::joinActivity)
                adapter.insertItems(activitiesResponse.data)
                this.adapter = adapter
            }
        }
        // Nearby activities clear the spinner even when the list is empty, once the news feed
        // adapter is set.
        if (binding.newsFeedContainer.adapter != null) {
            binding.pullRefresher.isRefreshing = false
        }
    }

    /**
     * Opens the activity detail and hides the app bar.
     */
    private fun selectActivity(activityGc: ActivityGC) {
        replaceFragment(
            ActivitiesDiscoverMatchFragment.create(
                activityGc,
                mOnAppBarSetListener,
                mOnOpenMenuListener
            ),
            null,
            true
        )
        mOnAppBarSetListener?.onHideBar()
    }

    private fun joinActivity(activity: ActivityGC) {
        showFirstConfirmDialog(activity)
    }

    /**
     * First step of joining. Confirm calls joinToActivity on the IO dispatcher and needs a
     * non-null activityId. When the callback runs, this dialog closes and the second dialog opens.
     */
    fun showFirstConfirmDialog(currentActivity: ActivityGC) {
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.activities_confirm_dialog, null)
        val dialog: MaterialDialog = GcMaterialDialog.Builder(requireContext())
            .customView(dialogLayout, false)
            .cancelable(true)
            .build()
        val closeButton = dialogLayout.findViewById<TextView>(R.id.close_button)
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener {
            dialog.dismiss()
        }
        val confirmButton = dialogLayout.findViewById<Button>(R.id.join_button2)
        confirmButton.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                dashBoardViewModel.joinToActivity(currentActivity.activityId!!) {
                    dialog.dismiss()
                    showSecondConfirmDialog(currentActivity)
                }
            }
        }
        dialogLayout.findViewById<TextView>(R.id.result_title).text = getString(R.string.confirm_joining)
        dialogLayout.findViewById<TextView>(R.id.result_resume).text =
            getString(R.string.joining_resume, currentActivity.owner?.data?.firstName)
        setImage(requireContext(), dialogLayout.findViewById(R.id.dialog_head_image), R.drawable.ic_image_102_vicotry, false)

        dialog.show()
    }

    /**
     * Second step after a successful join. Its OK button reloads every section so the joined
     * activity shows up. The title uses the possessive form for names ending in 's', so "Chris"
     * takes owner_match_ending_with_s.
     */
    private fun showSecondConfirmDialog(gc: ActivityGC) {
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.activities_confirm_dialog, null)
        val dialog: MaterialDialog = GcMaterialDialog.Builder(requireContext())
            .customView(dialogLayout, false)
            .cancelable(true)
            .build()
        val confirmButton = dialogLayout.findViewById<Button>(R.id.join_button2)
        confirmButton.text = getString(R.string.ok)
        confirmButton.setOnClickListener {
            dialog.dismiss()
            loadAllItems()
        }
        dialogLayout.findViewById<TextView>(R.id.close_button).visibility = View.GONE
        dialogLayout.findViewById<TextView>(R.id.result_title).text =
            getString(R.string.game_on_match, if (gc.owner?.data?.firstName?.lastOrNull() == 's')
                getString(R.string.owner_match_ending_with_s, gc.owner?.data?.firstName, gc.matchType)
            else
                getString(R.string.owner_match_no_ending_with_s, gc.owner?.data?.firstName, gc.matchType)
            )
        // The start time is parsed with a pattern that has milliseconds and a literal Z. After
        // formatting, dropLast(1) removes the final character of the text.
        dialogLayout.findViewById<TextView>(R.id.result_resume).text =
            getString(
                R.string.game_on_match_resume, gc.location.name,
                DateHelper.formatDayOfWeekMonthYear(
                    DateHelper.getDateFromString(
                        gc.startDateTime,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                ).dropLast(1)
            )
        setImage(requireContext(), dialogLayout.findViewById(R.id.dialog_head_image), R.drawable.ic_image_102_handshake, false)

        dialog.show()
    }

    /**
     * Same show-or-hide pattern as favorite clubs, with a new adapter on each call.
     */
    private fun setUpcomingReservationAdapter(upcomingReservations: List<Reservation>) {
        if (upcomingReservations.isEmpty()) {
            binding.upcomingHeader.visibility = View.GONE
            binding.upcomingReservationsContainer.visibility = View.GONE
        } else {
            binding.upcomingHeader.visibility = View.VISIBLE
            binding.upcomingReservationsContainer.run {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(context)

                val adapter = A_UpcomingReservationsAdapter()
                adapter.insertItems(upcomingReservations)
                this.adapter = adapter
            }
        }
    }

    /**
     * Set by the adapter's share callback just before the storage permission step, and read by
     * shareOwnRating. Sharing before that callback throws because the property is still
     * uninitialized.
     */
    private lateinit var cardView: View
    /**
     * Builds a new adapter for the first page, with callbacks to share a card, open a player
     * profile, open an activity, fetch a video and open video details. Later pages are added
     * through insertNewsFeed. feeds is not null in the else branch because its results are not
     * empty.
     */
    private fun setNewsFeedAdapter(feeds: GetTimeLineFeedsResponse?, builder: MainFeatureFragment.OnAppBarSetListener?) {
        // An empty or missing results list hides the whole news section.
        if (feeds?.results.isNullOrEmpty()) {
            binding.newsHeader.visibility = View.GONE
            binding.newsFeedContainer.visibility = View.GONE
        } else {
            binding.newsHeader.visibility = View.VISIBLE
            binding.newsFeedContainer.run {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(context)

                val adapter = A_NewsFeedAdapter({
                    cardView = it
                    requestPermissionForStoring()
                }, {
                    showPlayerProfile(it)
                }, {
                    goToActivity(it)
                }, {
                    dashBoardViewModel.getVideoAsport(it)
                }) { event, url ->
                    goToVideoDetails(event, url)
                }
                adapter.appbar = builder
                adapter.player = player
                this.adapter = adapter
            }
            insertNewsFeed(feeds!!)
        }
    }

    /**
     * Opens the media detail in the full-screen container and passes the event with its cover URL.
     */
    private fun goToVideoDetails(event: Event, urlCover: String?) {
        this.replaceFragmentFull(
            MediaViewDetailFragment.onCreate(Pair(event, urlCover)),
            "",
            true
        )
    }

    /**
     * Players without a userId are ignored. Otherwise the profile gets this screen's app bar and
     * menu listeners, replaces the full-screen container, and is added to the back stack.
     */
    private fun showPlayerProfile(playerFeed: Player) {
        removeKeyBoard()
        if (playerFeed.userId != null) {
            val playerProfileFragment = PlayerProfileFragment.create(playerFeed)
            playerProfileFragment.mOnAppBarSetListener = mOnAppBarSetListener
            playerProfileFragment.mOnOpenMenuListener = mOnOpenMenuListener
            (context as FragmentActivity).supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.fragment_container_full, playerProfileFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Same transaction as showPlayerProfile but with no id check.
     */
    private fun goToActivity(gc: ActivityGC) {
        val fragment = ActivitiesDiscoverMatchFragment.create(gc,
            mOnAppBarSetListener,
            mOnOpenMenuListener
        )
        (context as FragmentActivity).supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.fragment_container_full, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Renders the stored card to a bitmap, adds it to MediaStore, and opens the share chooser with
     * read permission granted on the resulting URI.
     */
    private fun shareOwnRating() {
        val intent = Intent(Intent.ACTION_SEND)
        context?.let {
            val uri = getImageUri(it, turnLayoutToImage(cardView))
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "image/png"
            startActivity(intent)
        }
    }

    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage saves the bitmap to the shared image collection and returns its content URI
        // as a string, which is parsed below.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Returns the view's drawing cache, which is a bitmap of what the view currently shows.
     */
    private fun turnLayoutToImage(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        return view.drawingCache
    }

    private fun requestPermissionForStoring() {
        // On Android 10 and later, or if write access is already granted, share now. Otherwise the
        // request result comes back under code 87.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            shareOwnRating()
        } else {
            requestPermissions(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 87)
        }
    }

    /**
     * currentPostIndex is the number of adapter items minus the custom ads inserted so far, so
     * AdMob entries still count toward it. A result is kept only if it has a non-null activities
     * list in which every activity is non-null, has a verb matching a Verb name regardless of
     * case, and passes actorHasData. An empty activities list passes. Ads are placed by the index
     * among kept results, even when filterNonUsefulActivity then skips that result.
     */
    private fun insertNewsFeed(feeds: GetTimeLineFeedsResponse) {
        val adapter = binding.newsFeedContainer.adapter as A_NewsFeedAdapter
        val currentPostIndex = adapter.newsFeedList.size - displayedAds
        feeds.results?.filter { feed ->
            feed.activities?.all {
                it != null &&
                        Verb.values().map { it.name }.contains(
                            it.verb?.uppercase(
                                Locale.ROOT
                            )
                        ) && actorHasData(it)
            } ?: false
        }?.forEachIndexed { index, feed ->
            insertAdsInFeedIfNeeded(index, currentPostIndex, adapter)
            filterNonUsefulActivity(feed, adapter)
        }
        if (noMoreFeedsButStillAdsRemaining(feeds)) {
            // insertAnAd reads ads.ads[displayedAds] and advances the counter, so this loop
            // appends every remaining ad in order. The list elements it iterates over are not used
            // directly.
            ads.ads?.subList(displayedAds, ads.ads?.size ?: 0)?.forEach {
                insertAnAd(adapter)
            }
        }
    }

    /**
     * position is index plus currentPostIndex. With admobFrequency 5, positions 5, 10 and so on
     * get an AdMob entry. Position 0 always tries a custom ad, and later positions get one at
     * multiples of feedFrequency while unused ads remain. When both apply, the AdMob entry goes in
     * first.
     */
    private fun insertAdsInFeedIfNeeded(index: Int, currentPostIndex: Int, adapter: A_NewsFeedAdapter) {
        if (TorriNiaApplication.admobEnabled && (index + currentPostIndex) > 0
            && ((index + currentPostIndex) % TorriNiaApplication.admobFrequency) == 0
        ) {
            insertAnAdmob(adapter)
        }
        if ((index + currentPostIndex) == 0
            || (((index + currentPostIndex) % ads.feedFrequency) == 0 && (ads.ads?.size ?: 0) > displayedAds)
        ) {
            insertAnAd(adapter)
        }
    }

    /**
     * STATS_CREATED needs the first activity's stats to be present and not empty. EVENT_CREATED
     * needs Asport enabled or a player with videoAccess 1. Reservation and membership posts are
     * hidden if any activity belongs to the current user. RATING_UPDATED is shown only when at
     * least one rating is for another user. All other verbs are always inserted.
     */
    private fun filterNonUsefulActivity(feed: Result, adapter: A_NewsFeedAdapter) {
        when (feed.verb?.uppercase(Locale.ROOT)) {
            "STATS_CREATED" -> {
                if ((feed.activities?.get(0)?.stats ?: "") != "") {
                    adapter.insertItem(feed)
                }
            }
            "EVENT_CREATED" -> {
                if ((TorriNiaApplication.isAsportEnabled() || player?.flags?.videoAccess == 1)) {
                    adapter.insertItem(feed)
                }
            }
            "USER_RESERVATION_CREATED" -> {
                feed.activities?.run {
                    if (!any { it?.reservation?.ownerId == TorriNiaApplication.userData.userId }) {
                        adapter.insertItem(feed)
                    }
                }
            }
            "MEMBERSHIP_CREATED" -> {
                feed.activities?.run {
                    if (!any { it?.member?.data?.userId == TorriNiaApplication.userData.userId }) {
                        adapter.insertItem(feed)
                    }
                }
            }
            "RATING_UPDATED" -> {
                feed.activities?.run {
                    if (!isEmpty()) {
                        if (any { it?.rating?.userId != TorriNiaApplication.userData.userId }) {
                            adapter.insertItem(feed)
                        }
                    }
                }
            }
            else -> {
                adapter.insertItem(feed)
            }
        }
    }

    /**
     * Club and membership verbs need an Actor whose ClubData has a clubId. Event, GC and
     * federation posts need a String actor. Player-related verbs need an Actor whose Player data
     * has a userId. Any other verb returns false, so insertNewsFeed drops the result.
     */
    private fun actorHasData(it: StreamActivityFromFeed) = when (it.verb?.uppercase(Locale.ROOT)) {
        "CLUB_POST", "MEMBERSHIP_CREATED" ->
            (it.actor as Actor).data != null && ((it.actor as Actor).data as ClubData).clubId != null
        "EVENT_CREATED", "GC_POST", "FEDERATION_POST" -> it.actor is String
        "ACTIVITY_PROPOSAL_FILTER_MATCH", "BUDDY_ACCEPTED", "MATCH_CREATED",
        "NEW_NETWORK_MEMBER", "OWN_RATING_UPDATED", "RATING_UPDATED",
        "STATS_CREATED", "USER_RESERVATION_CREATED" ->
            (it.actor as Actor).data != null && ((it.actor as Actor).data as Player).userId != null
        else -> false
    }

    /**
     * Wraps the next unused ad in a Result of type "ad" and advances displayedAds. The caller must
     * ensure displayedAds is below the list size.
     */
    private fun insertAnAd(adapter: A_NewsFeedAdapter) {
        if (!ads.ads.isNullOrEmpty()) {
            val ad = ads.ads!!.get(displayedAds)
            adapter.insertItem(Result(null, null, null, null, null, null, "ad", ad))
            displayedAds++
        }
    }

    /**
     * Inserts an "admob" placeholder with no payload and does not change displayedAds.
     */
    private fun insertAnAdmob(adapter: A_NewsFeedAdapter) {
        adapter.insertItem(Result(null, null, null, null, null, null, "admob", null))
    }

    /**
     * A page smaller than LIMIT_NEWS_PER_PAGE is taken to be the last one. For example, 7 results
     * against a limit of 10, with ads still unused, makes insertNewsFeed append the rest of the
     * ads.
     */
    private fun noMoreFeedsButStillAdsRemaining(it: GetTimeLineFeedsResponse) =
        (it.results?.size ?: 0) < DashBoardViewModel.LIMIT_NEWS_PER_PAGE && (ads.ads?.size ?: 0) > displayedAds
}
