/*
 * Screen that shows two activity lists in tabs: "discover" (tab 0, filtered by the shared filter
 * options) and "joined" (tab 1, built from a past page and a future page). All list data, paging
 * cursors, tab index, selected positions and filter options live in the host activity's
 * activitiesViewModel, so this view can be rebuilt from that state without new requests. Data
 * flows from view-model requests into callbacks, into view-model lists, then through
 * createListWithHeaders into the adapters. Loads are started by the first location fix, by
 * pull-to-refresh, by the view model's reloadMatches hook, by scrolling to a list end, and by the
 * OK button after joining.
 */
package com.torrinia.android.activities.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.torrinia.android.activities.adapters.DiscoverActivityAdapter
import com.torrinia.android.activities.adapters.JoinedActivityAdapter
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.model.Location as GCLocation
import com.torrinia.android.activities.utils.getDayFromDate
import com.torrinia.android.activities.utils.getMultipleActivityMatchString
import com.torrinia.android.activities.utils.getMultipleActivitySportString
import com.torrinia.android.activities.utils.getMultipleActivityTypeString
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.events.sendEvent
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ActivitiesMainFragmentBinding
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import im.delight.android.location.SimpleLocation
import io.customer.sdk.CustomerIO
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every method casts requireActivity() to MainActivity, so this fragment only works when hosted by
 * that activity.
 */
class ActivitiesFragment : MainFeatureFragment() {
    /**
     * Set in onCreateView; every other method reads it, so nothing may touch the views before
     * inflation.
     */
    lateinit var binding: ActivitiesMainFragmentBinding
    lateinit var toolbar: Toolbar
    /**
     * Created in initGeoLoc and read with !! in getGeoLocation, so initGeoLoc must run before the
     * adapters ask for a position.
     */
    private var location: SimpleLocation? = null
    /**
     * Keeps beginUpdates from running more than once per view; onDestroyView ends the updates and
     * clears this flag.
     */
    private var updatesStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the screen view with CustomerIO once per fragment instance, not once per view
        // recreation.
        CustomerIO.instance().track("screen_activities")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order below matters: the recyclers get their adapters in initContainers before
        // checkComingFrom may cast and fill them, and the view-model hooks are installed before
        // any load can finish.
        binding = DataBindingUtil.inflate(inflater, R.layout.activities_main_fragment, container, false)
        binding.lifecycleOwner = this@ActivitiesFragment
        setTabActions()
        setToolbar()
        initContainers()
        initGeoLoc()
        initActionsInViewModel()
        mOnAppBarSetListener?.onHideBar()
        mOnAppBarSetListener?.onElevationSet(false)
        checkComingFrom()
        setOnClickListeners()
        setUpdatingScrollers()
        observeItemPositions()

        return binding.root
    }

    /**
     * If the device location service is off, this opens the system settings screen; nothing here
     * waits for the user to come back.
     */
    private fun initGeoLoc() {
        location = SimpleLocation(requireActivity())
        if (!location!!.hasLocationEnabled())
            SimpleLocation.openSettings(requireActivity())
    }

    /**
     * On the first visit this asks for location, and the location callback then loads data. Later
     * visits rebuild both lists from the lists the view model already holds, so no request is
     * made.
     */
    private fun checkComingFrom() {
        if ((requireActivity() as MainActivity).activitiesViewModel.isFirstTime) {
            requestLocation()
            (requireActivity() as MainActivity).activitiesViewModel.isFirstTime = false
        } else {
            insertExistingActivities()
        }
    }

    /**
     * Refills both adapters from cached view-model lists. Discover items are appended after a
     * clear, and joined items are inserted at the start of the emptied adapter, which gives the
     * same order.
     */
    private fun insertExistingActivities(): JoinedActivityAdapter {
        val viewModel = (requireActivity() as MainActivity).activitiesViewModel

        val discAdapter = binding.discoverRecycler.adapter as DiscoverActivityAdapter
        discAdapter.clearList()
        discAdapter.insertItems(createListWithHeaders(viewModel.discoverList))

        val joinAdapter = binding.joinedRecycler.adapter as JoinedActivityAdapter
        joinAdapter.clearList()
        val listWithHeaders = createListWithHeaders(viewModel.joinList)
        joinAdapter.insertItemsAtTheBeginning(listWithHeaders)

        return joinAdapter
    }

    /**
     * Item clicks store their position in the view model. LiveData delivers the latest value when
     * an observer becomes active, so a rebuilt view scrolls back to the last selected item.
     * fetchActivitiesData also sets the joined position, to the boundary between past and future
     * items.
     */
    private fun observeItemPositions() {
        val viewModel = (requireActivity() as MainActivity).activitiesViewModel
        viewModel.joinItemSelectedPos.observe(this@ActivitiesFragment, {
            binding.joinedRecycler.scrollToPosition(viewModel.joinItemSelectedPos.value!!)

        })

        viewModel.discoverItemSelectedPos.observe(this@ActivitiesFragment, {
            binding.discoverRecycler.scrollToPosition(viewModel.discoverItemSelectedPos.value!!)
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 14 is the request code passed by requestLocation; if fine location is now granted, the
        // first location fetch and data load go ahead, otherwise nothing loads.
        if (requestCode == 14) {
            if (canAccessLocation()) {
                getMyLocation()
            }
        }
    }

    /**
     * Restores the tab saved by onTabSelected. If that tab is already selected, TabLayout reports
     * a reselection, which only changes the panel state.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = (requireActivity() as MainActivity).activitiesViewModel
        binding.activitiesTabs.getTabAt(viewModel.tabPosition)?.select()
    }

    /**
     * Infinite paging: each handler fires when a list stops or settles at an end. A running
     * refresh blocks a new load, because every add* method sets isRefreshing before its request
     * and clears it in the callback.
     */
    private fun setUpdatingScrollers() {
        binding.joinedRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(-1) is false at the top of the joined list, so reaching the
                // top loads older activities while a "before" cursor remains.
                if (!binding.joinedRecycler.canScrollVertically(-1)
                    && newState != RecyclerView.SCROLL_STATE_DRAGGING
                    && !binding.swipeRefreshLayoutJoined.isRefreshing
                ) {
                    val viewModel = (requireActivity() as MainActivity).activitiesViewModel
                    if (viewModel.joinedPastNext != null) {
                        addPastJoinActivities()
                    }
                } else if (!binding.joinedRecycler.canScrollVertically(1)
                    && newState != RecyclerView.SCROLL_STATE_DRAGGING
                    && !binding.swipeRefreshLayoutJoined.isRefreshing
                ) {
                    // At the bottom, newer joined activities load while an "after" cursor remains;
                    // a null cursor means no more pages.
                    val viewModel = (requireActivity() as MainActivity).activitiesViewModel
                    if (viewModel.joinedFutureNext != null) {
                        addFutureJoinActivities()
                    }
                }
            }
        })
        binding.discoverRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The discover list only pages forward, at its bottom end.
                if (!binding.discoverRecycler.canScrollVertically(1)
                    && newState != RecyclerView.SCROLL_STATE_DRAGGING
                    && !binding.swipeRefreshLayoutDiscover.isRefreshing
                ) {
                    val viewModel = (requireActivity() as MainActivity).activitiesViewModel
                    if (viewModel.discoverNext != null) {
                        addFutureDiscoverActivities()
                    }
                }
            }
        })
    }

    /**
     * Requests the next discover page with the current filters and discoverNext as cursor. The
     * callback stores the new cursor, appends the raw items to the view-model list and appends the
     * grouped rows to the adapter.
     */
    private fun addFutureDiscoverActivities() {
        val viewModel = (requireActivity() as MainActivity).activitiesViewModel
        binding.swipeRefreshLayoutDiscover.isRefreshing = true
        viewModel.getDiscoverActivities(
            viewModel.filterOpts.location.clubId,
            getMultipleActivityMatchString(viewModel.filterOpts.matchTypeFilter),
            viewModel.filterOpts.location.longitude,
            viewModel.filterOpts.location.latitude,
            getMultipleActivitySportString(viewModel.filterOpts.sportTypeFilter),
            getMultipleActivityTypeString(viewModel.filterOpts.actTypeFilter),
            viewModel.discoverNext) {
            val adapter = binding.discoverRecycler.adapter as DiscoverActivityAdapter
            viewModel.discoverNext = it.next
            viewModel.discoverList.addAll(it.data)
            adapter.insertItems(createListWithHeaders(it.data))
            binding.swipeRefreshLayoutDiscover.isRefreshing = false
        }
    }

    /**
     * Loads the next future page of joined activities and appends it to both the view-model list
     * and the end of the adapter.
     */
    private fun addFutureJoinActivities() {
        val viewModel = (requireActivity() as MainActivity).activitiesViewModel
        binding.swipeRefreshLayoutJoined.isRefreshing = true
        viewModel.getJoinedActivities("after", viewModel.joinedFutureNext) {
            val adapter = binding.joinedRecycler.adapter as JoinedActivityAdapter
            viewModel.joinedFutureNext = it.next
            viewModel.joinList.addAll(it.data)
            adapter.insertItemsAtTheEnd(createListWithHeaders(it.data))
            binding.swipeRefreshLayoutJoined.isRefreshing = false
        }
    }

    /**
     * Loads the next past page of joined activities and prepends it, so older items appear above
     * the current ones.
     */
    private fun addPastJoinActivities() {
        val viewModel = (requireActivity() as MainActivity).activitiesViewModel
        binding.swipeRefreshLayoutJoined.isRefreshing = true
        viewModel.getJoinedActivities("before", viewModel.joinedPastNext) {
            val adapter = binding.joinedRecycler.adapter as JoinedActivityAdapter
            // If the response carries the same cursor that was sent, the page is dropped, so the
            // same past page is not prepended twice; the spinner is cleared either way.
            if (it.next != viewModel.joinedPastNext) {
                viewModel.joinedPastNext = it.next
                viewModel.joinList.addAll(0, it.data)
                adapter.insertItemsAtTheBeginning(createListWithHeaders(it.data))
            }
            binding.swipeRefreshLayoutJoined.isRefreshing = false
        }
    }

    /**
     * Swipe layouts are set up first, then the discover and joined recyclers, each with a vertical
     * LinearLayoutManager.
     */
    private fun initContainers() {
        setConfigSwipeContainers()
        initDiscoverRecycler()
        initJoinedRecycler()
    }

    // Groups activities by day: a (false, day label) header followed by (true, activity) entries
    private fun createListWithHeaders(list: List<ActivityGC>): List<Pair<Boolean, Any>> {
        val tmpList = mutableListOf<Pair<Boolean, Any>>()
        val map = mutableMapOf<String, MutableList<ActivityGC>>()
        // Sorts by whole days from today and groups by day label. mutableMapOf keeps insertion
        // order, so groups follow that sort. Example: items at day+0 18:00, day+1 09:00 and day+0
        // 10:00 give [header A, 10:00, 18:00, header B, 09:00].
        for (activity in list.sortedBy {
            DateHelper.getDaysFromToday(
                DateHelper.getDateFromString(
                    it.startDateTime,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            )
        }) {
            val dateFromString = DateHelper.getDateFromString(
                activity.startDateTime,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )
            val day: String = getDayFromDate(requireContext(), dateFromString)
            map.getOrPut(day) { mutableListOf() }.add(activity)
        }
        // Inside a day, items are sorted by the raw startDateTime string. All of them use one
        // fixed ISO pattern, so string order is time order. An empty input gives an empty list.
        for (i in map.entries) {
            tmpList.add(false to i.key)
            for (j in i.value.sortedBy { it.startDateTime }) {
                tmpList.add(true to j)
            }
        }

        return tmpList
    }


    /**
     * The click lambda saves the clicked position before opening the details screen, so
     * observeItemPositions can scroll back to it later.
     */
    private fun initJoinedRecycler() {
        binding.joinedRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.joinedRecycler.adapter = JoinedActivityAdapter(
            { position, gcActivity ->
                (requireActivity() as MainActivity).activitiesViewModel.joinItemSelectedPos.value =
                    position
                goToActivityDetails(gcActivity)
            },
            { getGeoLocation() })
    }

    /**
     * The adapter gets four lambdas: one opens the join dialog, one is a Boolean test on an
     * activity, one saves the position and opens the discover detail screen, and one supplies a
     * position.
     */
    private fun initDiscoverRecycler() {
        binding.discoverRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.discoverRecycler.adapter = DiscoverActivityAdapter(
            { activity -> showFirstConfirmDialog(activity) },
            { activity ->
                val mainViewModel = (requireActivity() as MainActivity).mMainViewModel
                val personalPlayer = mainViewModel.player.value!!

                // True only when the signed-in player is not the owner, the attendee list is
                // non-null and the player is not already an attendee. mainViewModel.player must
                // already hold a value because of the !!.
                !activity.owner?.data?.userId.equals(personalPlayer.userId) && activity.attendees != null && activity.attendees.none { it.userId == personalPlayer.userId }
            },
            { position, activity ->
                (requireActivity() as MainActivity).activitiesViewModel.discoverItemSelectedPos.value =
                    position
                replaceFragment(
                    ActivitiesDiscoverMatchFragment.create(
                        activity,
                        mOnAppBarSetListener,
                        mOnOpenMenuListener
                    ),
                    addToBackStack = true
                )
            },
            { getGeoLocation() }
        )
    }

    /**
     * Both swipe layouts share a colour and a refresh action. Pulling either list reloads both
     * lists through fetchActivitiesData.
     */
    private fun setConfigSwipeContainers() {
        arrayOf(
            binding.swipeRefreshLayoutDiscover,
            binding.swipeRefreshLayoutJoined
        ).forEach { swipeLayout ->
            with(swipeLayout) {
                isRefreshing = false
                setColorSchemeColors(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.torriNiaOrange
                    )
                )
                // isRefreshing is set here so the scroll handlers do not start a page load while
                // the full reload runs.
                setOnRefreshListener {
                    isRefreshing = true
                    fetchActivitiesData()
                }
            }
        }
        hideNoActivitiesMessageLayout()
    }

    private fun goToActivityDetails(activity: ActivityGC) {
        replaceFragment(
            ActivitiesJoinedMatchFragment.create(
                activity, mOnAppBarSetListener, mOnOpenMenuListener
            ),
            addToBackStack = true
        )
    }

    /**
     * Starts location updates only when both coarse and fine permission are granted, and only once
     * per view. It returns whatever coordinates location reports at call time, even when no
     * updates were started.
     */
    private fun getGeoLocation(): LatLng {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (!updatesStarted) location?.beginUpdates()
                    updatesStarted = true
                }
            }

        return LatLng(location!!.latitude, location!!.longitude)
    }

    /**
     * Full reload: clearing all three cursors makes each request fetch its first page. The
     * discover and joined requests are started independently, and each replaces its list and
     * adapter contents when it returns.
     */
    private fun fetchActivitiesData() {
        val viewModel = (requireActivity() as MainActivity).activitiesViewModel
        viewModel.run {
            discoverNext = null
            joinedPastNext = null
            joinedFutureNext = null
        }
        binding.swipeRefreshLayoutDiscover.isRefreshing = true
        binding.swipeRefreshLayoutJoined.isRefreshing = true
        viewModel.getDiscoverActivities(
            viewModel.filterOpts.location.clubId,
            getMultipleActivityMatchString(viewModel.filterOpts.matchTypeFilter),
            viewModel.filterOpts.location.longitude,
            viewModel.filterOpts.location.latitude,
            getMultipleActivitySportString(viewModel.filterOpts.sportTypeFilter),
            getMultipleActivityTypeString(viewModel.filterOpts.actTypeFilter),
            viewModel.discoverNext) {
            val adapter = binding.discoverRecycler.adapter as DiscoverActivityAdapter
            viewModel.discoverNext = it.next
            viewModel.discoverList.run {
                clear()
                addAll(it.data)
            }
            adapter.run {
                clearList()
                insertItems(createListWithHeaders(viewModel.discoverList))
            }
            // The discover section is shown only if its tab is current, so a late response does
            // not switch tabs.
            if (binding.activitiesTabs.selectedTabPosition == 0) showDiscoverSection()
            binding.swipeRefreshLayoutDiscover.isRefreshing = false
        }
        // The "after" request is started only inside the "before" callback, so past items are
        // always placed ahead of future items in joinList and the adapter.
        viewModel.getJoinedActivities("before", viewModel.joinedPastNext) { joinedActsBefore ->
            viewModel.getJoinedActivities("after", viewModel.joinedFutureNext) { joinedActsAfter ->
                val adapter = binding.joinedRecycler.adapter as JoinedActivityAdapter
                viewModel.joinedPastNext = joinedActsBefore.next
                viewModel.joinedFutureNext = joinedActsAfter.next
                viewModel.joinList.run {
                    clear()
                    addAll(joinedActsBefore.data)
                }
                adapter.clearList()
                // list holds only the past rows. Setting the selected position to list.size points
                // at the first future row, for example 3 for one past day with two items; with no
                // future items it points at the last past row, 2.
                val list = createListWithHeaders(viewModel.joinList)
                adapter.insertItemsAtTheEnd(list)
                viewModel.joinList.addAll(joinedActsAfter.data)
                adapter.insertItemsAtTheEnd(createListWithHeaders(joinedActsAfter.data))
                (requireActivity() as MainActivity).activitiesViewModel.joinItemSelectedPos.value =
                    if (joinedActsAfter.data.isEmpty()) list.size - 1 else list.size
                if (binding.activitiesTabs.selectedTabPosition == 1) showJoinSection()
                binding.swipeRefreshLayoutJoined.isRefreshing = false
            }

        }
    }

    /**
     * Installs callbacks on the shared view model that capture this fragment's binding. They are
     * replaced on every onCreateView, so they refer to the latest view.
     */
    private fun initActionsInViewModel() {
        val viewModel = (requireActivity() as MainActivity).activitiesViewModel
        with(viewModel) {
            openSlidingPanelAction = {
                sendEvent("activities", "filter_been_used", "")
                binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            }
            closeSlidingPanelAction = {
                binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }
            reloadMatches = {
                fetchActivitiesData()
            }
        }
    }

    /**
     * Tapping the faded area outside the panel collapses it. Each panel state change is copied
     * into viewModel.panelState so other screens can observe it.
     */
    private fun setOnClickListeners() {
        binding.slidingLayout.setFadeOnClickListener {
                binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }

        binding.slidingLayout.addPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View?, slideOffset: Float) {
            }

            override fun onPanelStateChanged(
                panel: View?,
                previousState: SlidingUpPanelLayout.PanelState?,
                newState: SlidingUpPanelLayout.PanelState
            ) {
                val viewModel = (requireActivity() as MainActivity).activitiesViewModel
                viewModel.panelState.value = newState
            }
        })

        binding.toolbarActs.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_create_activity -> {
                    goToCreateActivityfragment()
                    true
                }
                else -> false

            }
        }
    }


    /**
     * Joining is launched on Dispatchers.IO. When joinToActivity calls back, this dialog closes
     * and the second dialog opens. currentActivity.activityId must be non-null because of the !!.
     */
    fun showFirstConfirmDialog(currentActivity: ActivityGC) {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.activities_confirm_dialog, null)
        val dialog = GcMaterialDialog.Builder(requireContext())
            .customView(dialogView, false)
            .cancelable(true)
            .build()

        dialogView.findViewById<TextView>(R.id.close_button).run {
            visibility = View.VISIBLE
            setOnClickListener {
                dialog.dismiss()
            }
        }

        dialogView.findViewById<Button>(R.id.join_button2).setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                val viewModel = (requireActivity() as MainActivity).activitiesViewModel
                viewModel.joinToActivity(currentActivity.activityId!!) {
                    dialog.dismiss()
                    showSecondConfirmDialog(currentActivity)
                }
            }
        }
        dialogView.findViewById<TextView>(R.id.result_title).text = getString(R.string.confirm_joining)
        dialogView.findViewById<TextView>(R.id.result_resume).text =
            getString(
                R.string.joining_resume,
                currentActivity.owner?.data?.firstName
            )

        requireContext().setImage(
            dialogView.findViewById(R.id.dialog_head_image),
            R.drawable.ic_image_102_vicotry,
            false
        )

        dialog.show()
    }

    /**
     * Reuses the confirm layout: the close button is hidden and the join button becomes OK, which
     * closes the dialog and reloads both lists so the new joined activity appears.
     */
    internal fun showSecondConfirmDialog(gc: ActivityGC) {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.activities_confirm_dialog, null)
        val dialog = GcMaterialDialog.Builder(requireContext())
            .customView(dialogView, false)
            .cancelable(true)
            .build()
        dialogView.findViewById<Button>(R.id.join_button2).run {
            text = getString(R.string.ok)
            setOnClickListener {
                dialog.dismiss()
                fetchActivitiesData()
            }
        }

        dialogView.findViewById<TextView>(R.id.close_button).visibility = View.GONE

        // The owner's first name is read with !!, so owner, data and firstName must all be
        // present. A final lowercase 's' selects the other possessive string variant.
        dialogView.findViewById<TextView>(R.id.result_title).run {
            text = getString(
                R.string.game_on_match, if (gc.owner!!.data!!.firstName!!.last() == 's')
                    getString(
                        R.string.owner_match_ending_with_s,
                        gc.owner?.data?.firstName,
                        gc.matchType
                    )
                else
                    getString(
                        R.string.owner_match_no_ending_with_s,
                        gc.owner?.data?.firstName,
                        gc.matchType
                    )
            )
        }
        // The formatted start date has its last character removed before it goes into the summary
        // text.
        dialogView.findViewById<TextView>(R.id.result_resume).text =
            getString(
                R.string.game_on_match_resume,
                gc.location.name,
                DateHelper.formatDayOfWeekMonthYear(
                    DateHelper.getDateFromString(
                        gc.startDateTime,
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    )
                ).dropLast(1)
            )
        requireContext().setImage(
            dialogView.findViewById(R.id.dialog_head_image),
            R.drawable.ic_image_102_handshake,
            false
        )
        dialog.show()
    }

    private fun goToCreateActivityfragment() {
        val newFragment = CreateActivityFragment.onCreate()

        replaceFragment(
            newFragment,
            addToBackStack = true
        )
    }

    private fun setToolbar() {
        with(binding.toolbarActs) {
            setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            title = getString(R.string.activities)
            setNavigationIcon(R.drawable.ic_menu_white_24px)
            setNavigationOnClickListener {
                mOnOpenMenuListener?.onOpenMenu()
            }
            elevation = 0f
            inflateMenu(R.menu.menu_activities)
        }
    }

    /**
     * Tab positions are fixed: 0 is discover and 1 is joined. Leaving a tab hides its swipe
     * layout; selecting a tab saves its index and shows its section. Reselecting collapses the
     * panel on discover and hides it on joined.
     */
    private fun setTabActions() {
        binding.activitiesTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> binding.slidingLayout.panelState =
                        SlidingUpPanelLayout.PanelState.COLLAPSED
                    1 -> binding.slidingLayout.panelState =
                        SlidingUpPanelLayout.PanelState.HIDDEN
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> binding.swipeRefreshLayoutDiscover.visibility = View.GONE
                    1 -> binding.swipeRefreshLayoutJoined.visibility = View.GONE
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    (requireActivity() as MainActivity).activitiesViewModel.tabPosition = tab.position
                }
                when (tab?.position) {
                    0 -> showDiscoverSection()
                    1 -> showJoinSection()
                }
            }
        })
    }

    /**
     * The filter panel is hidden on the joined tab. An empty adapter shows the message instead,
     * and in that case neither swipe layout's visibility is changed.
     */
    private fun showJoinSection() {
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.HIDDEN
        val adapter = binding.joinedRecycler.adapter as JoinedActivityAdapter
        if (adapter.itemCount <= 0) {
            showNoActivitiesJoinedMessage()
        } else {
            hideNoActivitiesMessageLayout()
            binding.swipeRefreshLayoutJoined.visibility = View.VISIBLE
            binding.swipeRefreshLayoutDiscover.visibility = View.GONE
        }
    }

    /**
     * The discover tab keeps the filter panel collapsed but reachable, and shows the empty message
     * when the adapter holds no rows.
     */
    private fun showDiscoverSection() {
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        val adapter = binding.discoverRecycler.adapter as DiscoverActivityAdapter
        if (adapter.itemCount <= 0) {
            showNoActivitiesToDiscoverMessage()
        } else {
            hideNoActivitiesMessageLayout()
            binding.swipeRefreshLayoutDiscover.visibility = View.VISIBLE
            binding.swipeRefreshLayoutJoined.visibility = View.GONE
        }
    }

    private fun hideNoActivitiesMessageLayout() {
        binding.noActLayout.visibility = View.GONE
    }

    private fun showNoActivitiesJoinedMessage() {
        binding.noActLayout.visibility = View.VISIBLE
        binding.noActImage.visibility = View.GONE
        val (title, subtitle) = R.string.no_activities to R.string.no_join_activities_text
        binding.noActTitle.text = getString(title)
        binding.noActText.text = getString(subtitle)
    }

    /**
     * Only counts in these ranges count as an active filter: sport 1 to 3, type 1 to 3, match 1 to
     * 2. Both an empty list and a larger one (for example sport size 4) give false.
     */
    private fun isUsingFilter(): Boolean {
        val viewModel = (requireActivity() as MainActivity).activitiesViewModel
        val sportTypeSize = viewModel.filterOpts.sportTypeFilter.size in 1..3
        val actTypeSize = viewModel.filterOpts.actTypeFilter.size in 1..3
        val matchTypeSize = viewModel.filterOpts.matchTypeFilter.size in 1..2

        return sportTypeSize || actTypeSize || matchTypeSize
    }

    /**
     * The image is shown only for the filtered empty message. The unfiltered case uses INVISIBLE,
     * so the image still takes up space, while the joined message uses GONE.
     */
    private fun showNoActivitiesToDiscoverMessage() {
        binding.noActLayout.visibility = View.VISIBLE
        val (title, subtitle) = if (isUsingFilter()) {
            binding.noActImage.visibility = View.VISIBLE
            R.string.no_activities_filter to R.string.no_activities_filter_text
        } else {
            binding.noActImage.visibility = View.INVISIBLE
            R.string.no_activities to R.string.no_activities_text
        }
        binding.noActTitle.text = getString(title)
        binding.noActText.text = getString(subtitle)
    }


    /**
     * If fine location is already granted, the location is fetched now. Otherwise loading waits
     * for onRequestPermissionsResult with request code 14.
     */
    private fun requestLocation() {
            if (canAccessLocation()) {
                getMyLocation()
            } else {
                requestPermissions(MainActivity.LOCATION_PERMS, 14)
            }
    }

    /**
     * Both callers check canAccessLocation first, which is why the missing-permission lint check
     * is suppressed here.
     */
    @SuppressLint("MissingPermission")
    private fun getMyLocation() {
        val activity = (requireActivity() as MainActivity)
        val viewModel = activity.activitiesViewModel
        val fusedLocationProviderClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireContext())

        viewModel.getMyOwnLocation(fusedLocationProviderClient) {
            // Unless onlyHasToReload is set, the device position becomes the "around me" location,
            // with no club id and the device time zone name, and is copied into the filters. In
            // every case both lists are then reloaded.
            if (!(requireActivity() as MainActivity).activitiesViewModel.onlyHasToReload) {
                activity.activitiesViewModel.location = GCLocation(
                    null,
                    it.latitude,
                    it.longitude,
                    activity.getString(R.string.activities_around_me),
                    null,
                    Calendar.getInstance().timeZone.displayName
                )
                activity.activitiesViewModel.filterOpts.location =
                    activity.activitiesViewModel.location
                activity.activitiesViewModel.filterOpts.locationName =
                    activity.getString(R.string.activities_around_me)
            }
            fetchActivitiesData()
        }

    }

    /**
     * Only fine location is checked; coarse permission alone counts as no access.
     */
    private fun canAccessLocation(): Boolean {
        return (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    private fun hasPermission(perm: String): Boolean {
        return (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(requireContext(), perm))
    }


    /**
     * Back first collapses an expanded or moving filter panel. The back press reaches the default
     * handling only when the panel is already collapsed or hidden.
     */
    override fun onBackPressed() {
        when (binding.slidingLayout.panelState) {
            SlidingUpPanelLayout.PanelState.COLLAPSED, SlidingUpPanelLayout.PanelState.HIDDEN -> {
                super.onBackPressed()
            }
            else ->
                binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }
    }

    /**
     * Stops location updates with the view and clears the flag, so the next view's getGeoLocation
     * can start them again.
     */
    override fun onDestroyView() {
        location?.endUpdates()
        updatesStarted = false
        super.onDestroyView()
    }

    /**
     * Removes the position observers that observeItemPositions registered with this fragment as
     * owner.
     */
    override fun onDestroy() {
        super.onDestroy()
        val viewModel = (requireActivity() as MainActivity).activitiesViewModel
        viewModel.discoverItemSelectedPos.removeObservers(this)
        viewModel.joinItemSelectedPos.removeObservers(this)

    }
}
