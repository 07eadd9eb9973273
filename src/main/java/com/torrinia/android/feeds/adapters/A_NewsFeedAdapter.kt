/*
 * Renders a scrolling news feed of Result items, where each item's verb string picks one of
 * several row layouts and view holders. getItemViewType maps the verb to a Verb ordinal,
 * onCreateViewHolder inflates the layout for that ordinal, and onBindViewHolder calls the matching
 * holder's bind with the position. Most holders fill a nested RecyclerView with a child adapter
 * built from result.activities by one of the setAdapter helpers. The statistics holder builds five
 * pie charts once in its init with generateData, then retargets their slices on each bind through
 * setPieChartData. The event holder fetches a stream link through the suspend getVideoLink
 * callback and caches it in videoLinks, where its click listener reads it.
 */
package com.torrinia.android.feeds.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView

import androidapp.torrinia.com.torrinia.ui.customviews.CircleIW
import androidapp.torrinia.com.torrinia.utils.Tools

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.utils.setImage as setActivityImage
import com.torrinia.android.app.MainFeatureFragment
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.Player
import com.torrinia.android.model.stats.Reference
import com.torrinia.android.model.stats.Simple
import com.torrinia.android.model.stats.StatData
import com.torrinia.android.model.stream.Actor
import com.torrinia.android.model.stream.ClubData
import com.torrinia.android.model.stream.Result
import com.torrinia.android.model.stream.User
import com.torrinia.android.model.stream.Verb
import com.torrinia.android.model.videostreamings.Event
import com.torrinia.android.model.videostreamings.Participant
import com.torrinia.android.stats.PieChartLegendAdapter
import com.torrinia.torrinia.R

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lecho.lib.hellocharts.model.PieChartData
import lecho.lib.hellocharts.model.SliceValue
import lecho.lib.hellocharts.view.PieChartView

/**
 * The constructor callbacks are the adapter's only way out to the host. goToPlayerProfile and
 * goToActivity are handed to child adapters. shareMyRatingAction receives the rating card view to
 * share. getVideoLink is suspended inside a main-thread coroutine. goToVideoDetails gets the
 * tapped event and its cached link, or an empty string if the fetch has not finished yet.
 */
class A_NewsFeedAdapter(
    val shareMyRatingAction: (View) -> Unit,
    private val goToPlayerProfile: (Player) -> Unit,
    private val goToActivity: (ActivityGC) -> Unit,
    val getVideoLink: suspend (Int) -> String,
    val goToVideoDetails: (Event, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row. Each holder's bind and click listener indexes it by position at
     * that moment instead of keeping its own copy of the Result. A caller that changes the list
     * directly must send the matching notify call itself.
     */
    val newsFeedList: MutableList<Result> = ArrayList()
    /**
     * Stream links keyed by event id. Only the coroutine started in EventCreatedViewHolder.bind
     * writes to it, and only that holder's click listener reads it. An id stays here after its row
     * is recycled, so a rebind of the same event overwrites the entry rather than adding a new
     * one.
     */
    val videoLinks = HashMap<Int, String>()
    /**
     * Assigned in StatisticsViewHolder's init, because resolving color resources needs a Context.
     * Reading it before any statistics holder has been created throws
     * UninitializedPropertyAccessException. Every new statistics holder reassigns it with the same
     * five colors.
     */
    lateinit var allSportsColor: IntArray
    /**
     * Like allSportsColor, this is filled in StatisticsViewHolder's init. It holds six colors in
     * the same order as allSurfaces.
     */
    lateinit var allSurfacesColor: IntArray
    /**
     * Stat keys for the surface pie, compared against Simple.name in setPieChartData. Index i
     * lines up with allSurfaceStrings[i] and allSurfacesColor[i]. generateData walks the label
     * array's indices, so all three arrays must keep the same length (six here).
     */
    val allSurfaces =
        arrayOf(
            "clay",
            "grass",
            "rebound",
            "hard",
            "carpet",
            "wood"
        )
    /**
     * Label resources for the surface slices, in the same order as allSurfaces. generateData
     * resolves each one with getString to build the legend names.
     */
    val allSurfaceStrings = intArrayOf(
        R.string.court_clay,
        R.string.court_grass,
        R.string.court_rebound,
        R.string.court_hard,
        R.string.court_carpet,
        R.string.court_wood
    )
    /**
     * Keys for the court-type pie, matched by exact string equality against the names in the
     * "type" stat. There are six keys, matching the six labels in allCourtStrings and the six
     * colors in allCourtTypesColor.
     */
    val allCourtTypes =
        arrayOf(
            "indoor",
            "outdoor",
            "balloon",
            "lights",
            "unknown",
            "court type"
        )
    val allCourtStrings = intArrayOf(
        R.string.indoor_android,
        R.string.outdoor_android,
        R.string.balloon,
        R.string.lighting_android,
        R.string.unknown_court,
        R.string.court_type
    )
    /**
     * Fixed opaque colors for the court-type slices. Unlike the sport and surface colors, these
     * come from no resource, so they are built when the adapter is constructed rather than in a
     * holder.
     */
    val allCourtTypesColor =
        intArrayOf(
            Color.argb(255, 255, 85, 36), Color.argb(255, 255, 188, 169),
            Color.argb(255, 252, 156, 128), Color.argb(255, 252, 215, 204),
            Color.argb(255, 252, 200, 133), Color.argb(255, 235, 235, 235)
        )
    /**
     * Two colors, won then lost, paired by index with allMatches and allMatchStrings.
     */
    val allMatchesColor =
        intArrayOf(
            Color.argb(255, 255, 85, 36), Color.argb(255, 255, 188, 169)
        )
    /**
     * Two colors for the sets pie, won then lost, paired with allSets and allSetStrings.
     */
    val allSetsColor =
        intArrayOf(
            Color.argb(255, 255, 85, 36), Color.argb(255, 255, 188, 169)
        )
    /**
     * Sport keys for the sports pie. There are five, matching allSportStrings and the five colors
     * that StatisticsViewHolder puts into allSportsColor.
     */
    val allSports =
        arrayOf(
            "tennis", "badminton",
            "padel", "squash", "other"
        )
    /**
     * Label resources for the sport slices, in the same order as allSports.
     */
    val allSportStrings = intArrayOf(
        R.string.tennis,
        R.string.badminton,
        R.string.padel,
        R.string.squash,
        R.string.other
    )
    /**
     * The matches and sets pies both use the keys "won" and "lost". They can share keys because
     * each pie is only matched against the simple list of its own stat ("matches" or "sets").
     */
    val allMatches =
        arrayOf("won", "lost")

    val allMatchStrings = intArrayOf(
        R.string.statistics_matches_won,
        R.string.statistics_matches_lost
    )
    val allSets =
        arrayOf("won", "lost")

    val allSetStrings = intArrayOf(
        R.string.statistics_sets_won,
        R.string.statistics_sets_lost
    )

    /**
     * Handed to each MemberAdapter at the moment it is built during bind. A new value therefore
     * only reaches rows bound after the assignment.
     */
    var appbar: MainFeatureFragment.OnAppBarSetListener? = null
    /**
     * Read by isPostMatchingLanguageOrLocation for the country part of a post's language tag.
     * While it is null, string concatenation turns the two country patterns into "*_null" and
     * "<language>_null".
     */
    var player: Player? = null

    /**
     * Appends to the end and notifies only the new last position, so rows already on screen are
     * not rebound.
     */
    fun insertItem(resultsToAdd: Result) {
        newsFeedList.add(resultsToAdd)
        notifyItemInserted(newsFeedList.size - 1)
    }

    /**
     * Loads a remote photo. The URL is first passed through PhotoHelper.resolvePhotoUrl with
     * "thumb6", default_player is shown while loading and on failure, and the image is
     * centre-cropped. Glide ties the request to the given context's lifecycle.
     */
    private fun setImage(ctx: Context, frame: ImageView, url: String) {
        Glide.with(ctx)
            .load(PhotoHelper.resolvePhotoUrl(url, "thumb6"))
            .apply(RequestOptions().placeholder(R.drawable.default_player))
            .apply(RequestOptions().error(R.drawable.default_player))
            .apply(RequestOptions().centerCrop()).into(frame)
    }

    /**
     * Drawable overload used for local icons: the flag, the rating arrows and the
     * upgrade/downgrade artwork. It uses the same placeholder, error image and centre crop as the
     * URL version.
     */
    private fun setImage(ctx: Context, frame: ImageView, drawable: Drawable) {
        Glide.with(ctx)
            .load(drawable)
            .apply(RequestOptions().placeholder(R.drawable.default_player))
            .apply(RequestOptions().error(R.drawable.default_player))
            .apply(RequestOptions().centerCrop()).into(frame)
    }

    private fun setTitleNewMember(ctx: Context, membersTitle: TextView, clubName: String) {
        membersTitle.text = ctx.getString(R.string.new_members, clubName)
    }

    private fun setReservationsInfo(ctx: Context, reservationTitle: TextView) {
        reservationTitle.text = ctx.getString(R.string.buddies_reservations)
    }

    /**
     * A null location becomes an empty string, so the acts_in format argument is still filled and
     * never receives null.
     */
    private fun setActivityInfo(ctx: Context, actTitle: TextView, loc: String?) {
        actTitle.text = ctx.getString(R.string.acts_in, loc ?: "")
    }


    /*
     * SET ADAPTERS FOR RECYCLERS, FUNCTIONS WHICH SET-UP RECYCLERVIEW ITEMS
     */
    private fun setAdapterNewMember(
        ctx: Context, container: RecyclerView,
        result: Result
    ) {
        container.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        val adapter = MemberAdapter(result) { player: Player ->
            goToPlayerProfile(player)
        }
        result.activities?.forEach {
            it?.member?.let { user ->
                adapter.insertItems(user)
            }
        }
        adapter.appBar = appbar
        container.adapter = adapter
    }

    /**
     * Shows players who recently joined the network, leaving out the logged-in user. Each
     * activity's actor must be an Actor, and any non-null data must be a Player; otherwise the
     * casts throw. Each kept Player is wrapped in a User, because MemberAdapter takes User items.
     */
    private fun setAdapterNewNetworkPlayer(
        ctx: Context,
        container: RecyclerView,
        result: Result
    ) {
        container.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        val adapter = MemberAdapter(result) { player: Player ->
            goToPlayerProfile(player)
        }
        result.activities?.filter {
            val data = (it?.actor as Actor).data
            data != null && (data as Player).userId.equals(TorriNiaApplication.userData.userId).not()
        }
            ?.forEach {
                // The filter and forEach are separate passes, so the actor data is read and cast
                // again here for each activity that survived the filter.
                val data = (it?.actor as Actor).data
                if (data != null) {
                    val user = User(data = data as Player)
                    adapter.insertItems(user)
                }
            }
        adapter.appBar = appbar
        container.adapter = adapter
    }

    /**
     * Shows the other party of each accepted buddy link. If the friend is the logged-in user, the
     * actor is shown; otherwise the friend is shown. Users already in memberList are skipped by
     * userId. For example, the activities [actor=me, friend=X] and [actor=X, friend=me] first add
     * X as the friend, and then resolve to X again via the actor, so X appears once.
     */
    private fun setAdapterBuddyAccepted(
        ctx: Context,
        container: RecyclerView,
        result: Result
    ) {
        container.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        val adapter = MemberAdapter(result) { player: Player ->
            goToPlayerProfile(player)
        }
        result.activities?.forEach {
            val user = if (it?.friend?.data?.userId.equals(TorriNiaApplication.userData.userId)) {
                User(data = (it?.actor as Actor).data as Player?)
            } else {
                it?.friend
            }
            val id = user?.data?.userId
            if (adapter.memberList.any { it.data?.userId == id }.not()) {
                user?.let {
                    adapter.insertItems(user)
                }
            }
            adapter.appBar = appbar
        }
        container.adapter = adapter
    }

    /**
     * Horizontal reservation strip that leaves out activities whose reservation is owned by the
     * logged-in user. Activities with no reservation pass the filter but insert nothing.
     */
    private fun setAdapterReservation(
        ctx: Context, container: RecyclerView,
        result: Result
    ) {
        container.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        val adapter = ReservationAdapter(result)
        result.activities?.filter { it?.reservation?.ownerId.equals(TorriNiaApplication.userData.userId).not() }
            ?.forEach {
                it?.reservation?.let { reservation ->
                    adapter.insertItems(reservation)
                }
            }
        container.adapter = adapter
    }

    /**
     * Horizontal list of every activity proposal in the item. A tap on a card calls goToActivity
     * with that proposal.
     */
    private fun setAdapterActivities(
        ctx: Context, container: RecyclerView,
        result: Result
    ) {
        container.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        val adapter = ActivitiesAdapter(result) {
            goToActivity(it)
        }
        result.activities?.forEach {
            it?.activityProposal?.let { activity ->
                adapter.insertItems(activity)
            }
        }
        container.adapter = adapter
    }

    /**
     * Vertical list of the club posts in the item. Activities without a clubPost add nothing.
     */
    private fun setAdapterClubMessage(
        ctx: Context, container: RecyclerView,
        result: Result
    ) {
        container.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        val adapter = ClubMessageAdapter(result)
        result.activities?.forEach {
            it?.clubPost?.let { clubPost ->
                adapter.insertItems(clubPost)
            }
        }
        container.adapter = adapter
    }

    /**
     * Each activity carries a list of posts, and only those passing the language and location
     * check are added. A null postItem has a null language, which matches none of the four
     * patterns, so the !! is only reached for non-null posts.
     */
    private fun setAdapterGCPost(ctx: Context, container: RecyclerView, result: Result) {
        container.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        val adapter = GCPostAdapter(result)
        result.activities?.forEach {
            it?.gcPost?.let { post ->
                post.forEach { postItem ->
                    if (isPostMatchingLanguageOrLocation(postItem?.language)) {
                        adapter.insertItems(postItem!!)
                    }
                }
            }
        }
        container.adapter = adapter
    }

    /**
     * Like the GC post list, each federation post is filtered by language and location. setFedCode
     * is called before every inserted post, with the federation of the activity that post came
     * from.
     */
    private fun setAdapterFederation(
        ctx: Context,
        container: RecyclerView,
        result: Result
    ) {
        container.layoutManager =
            LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        val adapter = FederationPostAdapter(result)
        result.activities?.forEach { feed ->
            feed?.federationPost?.let { post ->
                post.forEach { postItem ->
                    postItem?.let {
                        if (isPostMatchingLanguageOrLocation(it.language)) {
                            adapter.setFedCode(feed.federation)
                            adapter.insertItem(it)
                        }
                    }
                }
            }
        }
        container.adapter = adapter
    }

    /**
     * Post languages look like "<language>_<country>", where "*" stands for any value. A post
     * matches on "*_*", on "*_" plus the player's country (any case), on the device language plus
     * "_*" (any case), or on device language and player country (exact case). For example, with
     * device language "de" and country "CH", the tags "*_ch", "DE_*" and "de_CH" pass, but "de_ch"
     * fails.
     */
    private fun isPostMatchingLanguageOrLocation(postLanguage: String?) = postLanguage?.equals("*_*") == true ||
            postLanguage.equals("*_" + player?.country, true) ||
            postLanguage?.equals(Locale.getDefault().language + "_*", true) == true ||
            postLanguage.equals(Locale.getDefault().language + "_" + player?.country, false)

    /**
     * Vertical list of the matches played in the item. Tapping a player calls goToPlayerProfile.
     */
    private fun setAdapterPlayedGame(
        ctx: Context,
        container: RecyclerView,
        result: Result
    ) {
        container.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        val adapter = PlayedGameAdapter(result) { player: Player ->
            goToPlayerProfile(player)
        }
        result.activities?.forEach {
            it?.match?.let { match ->
                adapter.insertItems(match)
            }
        }
        container.adapter = adapter
    }

    /**
     * Unlike the other builders, this reads the single result.ad instead of the activities. A null
     * ad leaves the list empty.
     */
    private fun setAdapterAd(ctx: Context, container: RecyclerView,
        result: Result
    ) {
        container.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        val adapter = AdAdapter(result)
        result.ad?.let { ad ->
            adapter.insertItems(ad)
        }
        container.adapter = adapter
    }

    /**
     * Fills the clubs list of the statistics card from the "clubs" stat's references. Null
     * references leave an empty adapter attached, which clears any clubs from a recycled holder.
     */
    private fun setAdapterClubsStats(
        ctx: Context, clubsContainer: RecyclerView,
        references: List<Reference>?
    ) {
        clubsContainer.layoutManager =
            LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        val adapter = StatisticClubAdapter()
        references?.let {
            adapter.insertItems(references)
        }
        clubsContainer.adapter = adapter
    }

    /**
     * Same as the clubs list but for the "partners" references. Tapping a partner opens their
     * profile.
     */
    private fun setAdapterPlayersStats(
        ctx: Context,
        playerContainer: RecyclerView,
        references: List<Reference>?
    ) {
        playerContainer.layoutManager =
            LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        val adapter = StatisticPlayerAdapter { player: Player ->
            goToPlayerProfile(player)
        }
        references?.let {
            adapter.insertItems(references)
        }
        playerContainer.adapter = adapter
    }

    /**
     * Vertical list of rating changes by other players. Activities whose rating userId equals the
     * logged-in user's id are left out. Each remaining non-null activity is passed whole to
     * RatingUpdateAdapter.
     */
    private fun setAdapterPlayerUpdatingRating(
        ctx: Context, playerContainer: RecyclerView,
        result: Result
    ) {
        playerContainer.layoutManager =
            LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
        val adapter = RatingUpdateAdapter { player: Player ->
            goToPlayerProfile(player)
        }
        result.activities?.filter { it?.rating?.userId.equals(TorriNiaApplication.userData.userId).not() }
            ?.forEach {
                it?.let { activity ->
                    adapter.insertItems(activity)
                }
            }
        playerContainer.adapter = adapter
    }

    /**
     * Takes the first stat named "time_spent", reads the absolute value of its first simple entry
     * as seconds, and converts it to milliseconds for DateHelper.getNumberOfHours. For example,
     * 5400 becomes 5,400,000 ms. That stat and its first entry must exist, or the !! throws. The
     * title shows the full month name of startDateTime (also in seconds) in the default locale.
     */
    private fun setInfoStats(
        ctx: Context, statsTitle: TextView?, timePlayed: TextView?,
        gamesPlayed: TextView?,
        statdata: StatData
    ) {
        val millis = statdata.stats?.filter { it.name.equals("time_spent") }?.find { _ ->
            true
        }?.simple?.get(0)?.absolute?.let { it * 1000L }
        statsTitle?.text = ctx.getString(
            R.string.monthly_stats,
            SimpleDateFormat("MMMM").format(Date(statdata.startDateTime * 1000L))
        )
        timePlayed?.text = DateHelper.getNumberOfHours(millis!!)
    }

    /**
     * Attaches an empty vertical PieChartLegendAdapter. setDataIndividualPie later casts this
     * adapter and fills it through setData, so this must run before any bind.
     */
    private fun setLegendAdapter(holder: StatisticsViewHolder, container: RecyclerView) {
        val linearLayoutManager = LinearLayoutManager(holder.mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        container.layoutManager = linearLayoutManager
        val adapter = PieChartLegendAdapter(holder.mContext, ArrayList())
        container.adapter = adapter
    }

    /**
     * Toggles only the surface, court and sport legends, then redraws them. The matches and sets
     * legends are not part of this array. Each adapter must be the PieChartLegendAdapter set by
     * setLegendAdapter, or the cast throws.
     */
    private fun swapLegendInfo(holder: StatisticsViewHolder) {
        val legendAdapters = arrayOf(
            holder.mRecyclerLegendSurfaces.adapter,
            holder.mRecyclerLegendCourts.adapter, holder.mRecyclerLegendSports.adapter
        )
        for (adapter in legendAdapters) {
            (adapter as PieChartLegendAdapter).toggleValues()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Attaches the data, rotates the view by 225 degrees, and turns off both value touches and
     * chart rotation. The centre-circle scale is set on the data even when the chart view is null.
     */
    private fun paintPieChart(pieChart: PieChartView?, pieChartData: PieChartData) {
        if (pieChart != null) {
            pieChart.pieChartData = pieChartData
            pieChart.rotation = 225f
            pieChart.touchHandler?.isValueTouchEnabled = false
            pieChart.isChartRotationEnabled = false
        }
        pieChartData.setCenterCircleScale(.65f)
    }

    /**
     * Appends one zero-valued StatSliceValue per label to statSliceValues, then builds the chart
     * data from every entry in that list. Because the caller's list and the chart share the same
     * SliceValue objects in the same order, setPieChartData can pair chart slice i with
     * statSliceValues[i]. For example, the surface pie gets six slices, all at 0. Calling this
     * twice on the same list doubles its entries.
     */
    fun generateData(
        ctx: Context, statSliceValues: MutableList<StatSliceValue?>, colors: IntArray,
        names: IntArray,
        sliceNames: Array<String>
    ): PieChartData { //Call for each pie chart once
        for (i in names.indices) {
            statSliceValues.add(
                StatSliceValue(
                    0f, colors[i], ctx.getString(names[i]), sliceNames[i]
                )
            )
        }
        val sliceValues: MutableList<SliceValue> = ArrayList()
        for (sliceValue in statSliceValues) {
            sliceValues.add(sliceValue?.mSliceValue!!)
        }
        val pieChartData = PieChartData(sliceValues)
        pieChartData.setHasCenterCircle(true)
        return pieChartData
    }

    /**
     * Retargets every slice of one pie and builds its legend. Each slice first goes to 0, then to
     * the relative value of a stat entry whose name equals that slice's key. Targets take effect
     * once startDataAnimation runs. For example, [tennis 60/12, padel 40/8] on the sports pie
     * gives tennis 60, padel 40 and the rest 0, with legends tennis then padel. An empty list
     * first receives a placeholder named emptyStatName, and that placeholder is added to the
     * stat's own list.
     */
    fun setPieChartData(
        statSliceValues: MutableList<StatSliceValue?>,
        pieChartData: PieChartData, statValues: MutableList<Simple>,
        emptyStatName: String
    ): List<PieChartLegendAdapter.Legend> { //Call for each update!
        val legendData: MutableList<PieChartLegendAdapter.Legend> = ArrayList()
        if (statValues.isEmpty()) {
            statValues.add(Simple().apply { name = emptyStatName; relative = 1.0f; absolute = 100 })
        }
        for ((i, sliceValue) in pieChartData.values.withIndex()) {
            sliceValue.setTarget(0f)
            statValues.forEach {
                if (it.name.equals(statSliceValues[i]?.mSliceName)) {
                    sliceValue.setTarget(it.relative.toFloat())
                    val legend = PieChartLegendAdapter.Legend()
                    legend.mLegendColor = statSliceValues[i]?.mColor
                    legend.mLegendName = statSliceValues[i]?.mName
                    legend.mLegendPercentageValue =
                        if (statValues.isEmpty()) 0 else it.relative.toInt()
                    legend.mLegendAbsoluteValue =
                        if (statValues.isEmpty()) 0 else it.absolute
                    legendData.add(legend)
                }
            }
        }
        // Sorts the legend in descending order of percentage: o2 minus o1 puts the larger value
        // first, so rows with 60 and 40 come out 60, 40.
        legendData.sortWith { o1, o2 -> o2.mLegendPercentageValue - o1.mLegendPercentageValue }
        return legendData
    }

    /**
     * Refreshes the five pies of one statistics row. The ids "type", "sports", "surface",
     * "matches" and "sets" are the stat names looked up in the item's first activity.
     */
    private fun setDataPies(
        holder: StatisticsViewHolder, position: Int
    ) {
        setDataIndividualPie(
            position, holder.mStatSliceValuesCourts,
            holder.mPieChartCourt, holder.mRecyclerLegendCourts, "type"
        )
        setDataIndividualPie(
            position, holder.mStatSliceValuesSports,
            holder.mPieChartSport, holder.mRecyclerLegendSports, "sports"
        )
        setDataIndividualPie(
            position, holder.mStatSliceValuesSurfaces,
            holder.mPieChartSurface, holder.mRecyclerLegendSurfaces, "surface"
        )
        setDataIndividualPie(
            position, holder.mStatSliceValuesMatches,
            holder.mPieChartMatch, holder.mRecyclerLegendMatches, "matches"
        )
        setDataIndividualPie(
            position,
            holder.mStatSliceValuesSets,
            holder.mPieChartSet,
            holder.mRecyclerLegendSets,
            "sets"
        )
    }

    /**
     * Looks up the first stat with this id in the first activity of the item at position. If
     * found, it retargets the pie, replaces the legend rows, animates the slices and redraws the
     * legend. If no stat has that id, the pie and legend are left unchanged from their previous
     * bind.
     */
    private fun setDataIndividualPie(
        position: Int, values: MutableList<StatSliceValue?>,
        pieChart: PieChartView, legend: RecyclerView, id: String
    ) {
        newsFeedList[position].activities?.get(0)?.stats?.stats?.filter { it.name.equals(id) }
            ?.find { _ -> true }?.let {
                val pieChartData = pieChart.pieChartData
                val legendData: List<PieChartLegendAdapter.Legend> =
                    setPieChartData(values, pieChartData, it.simple, id)
                (legend.adapter as PieChartLegendAdapter).setData(legendData)
                pieChart.startDataAnimation()
                (legend.adapter as PieChartLegendAdapter).notifyDataSetChanged()
            }

    }

    /**
     * The verb is derived again from getItemViewType, so each branch casts the holder that
     * onCreateViewHolder made for the same ordinal. Any Verb not listed here falls into the
     * statistics holder, just as it does in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val verb = Verb.values()[getItemViewType(position)]
        when (verb) {
            Verb.USER_RESERVATION_CREATED -> {
                (holder as ReservationsViewHolder).bind(position)
            }
            Verb.MATCH_CREATED -> {
                (holder as PlayedGameViewHolder).bind(position)
            }
            Verb.MEMBERSHIP_CREATED -> {
                (holder as NewMemberViewHolder).bind(position)
            }
            Verb.NEW_NETWORK_MEMBER -> {
                (holder as NewNetworkMemberViewHolder).bind(position)
            }
            Verb.CLUB_POST -> {
                (holder as ClubMessageViewHolder).bind(position)
            }
            Verb.AD -> {
                (holder as AdViewHolder).bind(position)
            }
            Verb.GC_POST -> {
                (holder as TorriNiaMessageViewHolder).bind(position)
            }
            Verb.FEDERATION_POST -> {
                (holder as FederationMessageViewHolder).bind(position)
            }
            Verb.ACTIVITY_PROPOSAL_FILTER_MATCH -> {
                (holder as ActivitiesViewHolder).bind(position)
            }
            Verb.BUDDY_ACCEPTED -> {
                (holder as BuddyAcceptedViewHolder).bind(position)
            }
            Verb.OWN_RATING_UPDATED -> {
                (holder as UpdatingOwnRatingViewHolder).bind(position)
            }
            Verb.RATING_UPDATED -> {
                (holder as UpdatingBuddiesRatingViewHolder).bind(position)
            }
            Verb.EVENT_CREATED -> {
                (holder as EventCreatedViewHolder).bind(position)
            }
            else -> {
                (holder as StatisticsViewHolder).bind(position)
            }
        }
    }

    /**
     * The verb string is uppercased (invariant locale) and resolved with Verb.valueOf, and its
     * ordinal becomes the view type. For example, "match_created" maps to MATCH_CREATED's ordinal.
     * A name with no matching Verb throws IllegalArgumentException, and a null verb throws at the
     * !!.
     */
    override fun getItemViewType(position: Int): Int {
        return newsFeedList[position].verb?.uppercase()?.let { Verb.valueOf(it).ordinal }!!
    }

    override fun getItemCount(): Int {
        return newsFeedList.size
    }

    /**
     * The ordinal is turned back into a Verb to choose the layout. MEMBERSHIP_CREATED,
     * NEW_NETWORK_MEMBER and BUDDY_ACCEPTED inflate the same dashboard_member_activity layout, but
     * get different holders that set different titles and contents.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val verb = Verb.values()[viewType]
        return when (verb) {
            Verb.USER_RESERVATION_CREATED -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.dashboard_newsfeed_reservation_activity,
                            parent,
                            false
                        )
                ReservationsViewHolder(view)
            }

            Verb.MATCH_CREATED -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.dashboard_newsfeed_playedgame_activity,
                            parent,
                            false
                        )
                PlayedGameViewHolder(view)
            }

            Verb.MEMBERSHIP_CREATED -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dashboard_member_activity, parent, false)
                NewMemberViewHolder(view)
            }
            Verb.NEW_NETWORK_MEMBER -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dashboard_member_activity, parent, false)
                NewNetworkMemberViewHolder(view)
            }

            Verb.CLUB_POST -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.dashboard_adapter_clubmessage_activity,
                            parent,
                            false
                        )
                ClubMessageViewHolder(view)
            }

            Verb.AD -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dashboard_newsfeed_offer_activity, parent, false)
                AdViewHolder(view)
            }

            Verb.GC_POST -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dashboard_gcpost_activity, parent, false)
                TorriNiaMessageViewHolder(view)
            }

            Verb.FEDERATION_POST -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dashboard_federation_activity, parent, false)
                FederationMessageViewHolder(view)
            }

            Verb.ACTIVITY_PROPOSAL_FILTER_MATCH -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.dashboard_newsfeed_activities_activity,
                            parent,
                            false
                        )
                ActivitiesViewHolder(view)
            }

            Verb.BUDDY_ACCEPTED -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.dashboard_member_activity, parent, false)
                BuddyAcceptedViewHolder(view)
            }

            Verb.OWN_RATING_UPDATED -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_adapter_ratingupdate_singleitem,
                        parent, false
                    )
                UpdatingOwnRatingViewHolder(view)
            }

            Verb.RATING_UPDATED -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_buddies_ratings_activity,
                        parent, false
                    )
                UpdatingBuddiesRatingViewHolder(view)
            }

            Verb.EVENT_CREATED -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_eventcreated_activity,
                        parent, false
                    )
                EventCreatedViewHolder(view)
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.dashboard_newsfeed_statistics_singleitem,
                        parent, false
                    )
                StatisticsViewHolder(view)
            }
        }
    }

    /**
     * Views are looked up once when the holder is created. Each bind then builds a new GC post
     * adapter for the item at that position.
     */
    inner class TorriNiaMessageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private lateinit var mContext: Context
        private lateinit var gcPostAdapter: RecyclerView

        init {
            mContext = itemView.context
            gcPostAdapter = itemView.findViewById(R.id.gc_post_container)
        }

        fun bind(position: Int) {
            val result = newsFeedList[position]
            setAdapterGCPost(mContext, gcPostAdapter, result)
        }
    }

    /**
     * Same pattern for federation posts: the container is found once, and a new adapter is built
     * on each bind.
     */
    inner class FederationMessageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private lateinit var mContext: Context
        private lateinit var fedPostAdapter: RecyclerView

        init {
            mContext = itemView.context
            fedPostAdapter = itemView.findViewById(R.id.fed_post_container)
        }

        fun bind(position: Int) {
            val result = newsFeedList[position]
            setAdapterFederation(mContext, fedPostAdapter, result)
        }
    }

    /**
     * The title is always new_players_around. The member strip leaves out the logged-in user.
     */
    inner class NewNetworkMemberViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private lateinit var mContext: Context
        private lateinit var membersTitle: TextView
        private lateinit var container: RecyclerView

        init {
            mContext = itemView.context
            membersTitle = itemView.findViewById(R.id.title_members)
            container = itemView.findViewById(R.id.members_container)
        }

        fun bind(position: Int) {
            val result = newsFeedList[position]
            membersTitle.text = mContext.getString(R.string.new_players_around)
            setAdapterNewNetworkPlayer(mContext, container, result)
        }
    }

    /**
     * Shows the members who joined a club, with a title naming that club.
     */
    inner class NewMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var mContext: Context
        private lateinit var membersTitle: TextView
        private lateinit var container: RecyclerView
        init {
            mContext = itemView.context
            membersTitle = itemView.findViewById(R.id.title_members)
            container = itemView.findViewById(R.id.members_container)
        }

        fun bind(position: Int) {
            val result = newsFeedList[position]
            // The first activity's actor must be an Actor whose data is ClubData, or the casts
            // throw. If the club name is null, the title is not set, so a recycled holder keeps
            // its earlier text.
            val clubname = ((result.activities?.get(0)?.actor as Actor).data as ClubData).name
            clubname?.let { setTitleNewMember(mContext, membersTitle, it)  }
            setAdapterNewMember(mContext, container, result)
        }
    }

    /**
     * Holder for accepted buddy links. It reuses the member layout with the new_friends title.
     */
    inner class BuddyAcceptedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var mContext: Context
        private lateinit var membersTitle: TextView
        private lateinit var container: RecyclerView
        init {
            mContext = itemView.context
            membersTitle = itemView.findViewById(R.id.title_members)
            container = itemView.findViewById(R.id.members_container)
        }

        fun bind(position: Int) {
            val result = newsFeedList[position]
            membersTitle.text = mContext.getString(R.string.new_friends)
            setAdapterBuddyAccepted(mContext, container, result)
        }
    }

    /**
     * Holder for club posts. The vertical list is rebuilt on every bind.
     */
    inner class ClubMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var mContext: Context
        private lateinit var messagesAdapter: RecyclerView
        init {
            mContext = itemView.context
            messagesAdapter = itemView.findViewById(R.id.club_messages_container)
        }

        fun bind(position: Int) {
            val result = newsFeedList[position]
            setAdapterClubMessage(mContext, messagesAdapter, result)
        }
    }

    /**
     * Holder for played matches, built into a vertical list.
     */
    inner class PlayedGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var mContext: Context
        private lateinit var gamesContainer: RecyclerView
        init {
            mContext = itemView.context
            gamesContainer = itemView.findViewById(R.id.game_played_container)
        }

        fun bind(position: Int) {
            val result = newsFeedList[position]
            setAdapterPlayedGame(mContext, gamesContainer, result)
        }
    }

    /**
     * Holder for a single ad, taken from result.ad.
     */
    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private lateinit var mContext: Context
            private lateinit var adAdapter: RecyclerView
            init {
                mContext = itemView.context
                adAdapter = itemView.findViewById(R.id.ads_container)
            }
            fun bind(position: Int) {
                val result = newsFeedList[position]
                setAdapterAd(mContext, adAdapter, result)
            }
    }

    /**
     * Holder for an event card. It shows the date and time, the sport, the owner's photo, the
     * participant list and a video thumbnail. It starts a fetch for the event's stream link on
     * each bind, and opens the event details when the card is tapped.
     */
    inner class EventCreatedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mContext: Context
        private val item: ConstraintLayout
        private val ownerImage: ImageView
        private val reservationDay: TextView
        private val reservationMonth: TextView
        private val clubName: TextView
        private val courtInfo: TextView
        private val playerList: ListView
        private val live: TextView
        public lateinit var videoplayer: JCVideoPlayerStandard

        /**
         * Lists participants as "first last". The ListView is set to 1.05 times its widest
         * measured row, so a widest row of 200 px gives a list width of 210 px.
         */
        private fun setParticipanstData(participants: List<Participant>) {
            val participantsList = mutableListOf<String>()
            participants.forEach {
                participantsList.add(it.participatable.firstName + " " + it.participatable.lastName)
            }
            val arrayAdapter= ArrayAdapter(mContext, R.layout.mediaview_player_item, participantsList );
            playerList.adapter = arrayAdapter
            playerList.layoutParams.width = (getWidestView(mContext, arrayAdapter) * 1.05).toInt()
            // Each participant row gets 48 dp (12 * 4), the height of a mediaview_player_item row, so
            // three names give 144 dp, 432 px at density 3.
            playerList.layoutParams.height = Tools.convertDpToPx(mContext, 12 * 4) * participantsList.size
            playerList.requestLayout()
        }

        /**
         * Measures each row with an UNSPECIFIED spec to get its natural width, passing the
         * previous row back in as the convertView the way a ListView reuses rows. The FrameLayout
         * only serves as the parent during inflation. An empty adapter returns 0.
         */
        fun getWidestView(context: Context, adapter: ListAdapter): Int {
            var maxWidth = 0
            var view: View? = null
            val frameLayout = FrameLayout(context)
            for (i in 0 until adapter.count) {
                view = adapter.getView(i, view, frameLayout)
                view.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                val itemWidth = view.measuredWidth

                if (itemWidth > maxWidth) {
                    maxWidth = itemWidth
                }
            }
            return maxWidth
        }
        /**
         * All views are looked up once here. The click listener reads adapterPosition at tap time
         * rather than capturing the bind position, so it follows the item if rows are inserted
         * above it. NO_POSITION, which occurs during removal or a pending layout, is ignored.
         */
        init {
            mContext = itemView.context
            item = itemView.findViewById(R.id.reservation_item)
            ownerImage = itemView.findViewById(R.id.owner_image)
            reservationDay = itemView.findViewById(R.id.reservation_day)
            reservationMonth = itemView.findViewById(R.id.reservation_month)
            clubName = itemView.findViewById(R.id.club_name_upcoming)
            courtInfo = itemView.findViewById(R.id.court_info)
            playerList = itemView.findViewById(R.id.player_list)
            live = itemView.findViewById(R.id.live)
            videoplayer = itemView.findViewById(R.id.videoplayer)
            item.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val event = newsFeedList[adapterPosition].activities?.get(0)?.event
                event?.let {
                    goToVideoDetails(it, videoLinks[event.id] ?: "")
                }

            }
        }

        /**
         * Event timestamps are in seconds and are multiplied by 1000 for Date. The day,
         * abbreviated month and "HH:mm at <name>" are formatted in the default locale.
         * participants must have at least one entry, because its first participant supplies the
         * owner photo.
         */
        fun bind(position: Int) {
            val event =  newsFeedList[position].activities?.get(0)?.event

            event?.let {
                reservationDay.text = SimpleDateFormat("d").format(Date(it.startTimestamp * 1000L))
                reservationMonth.text = SimpleDateFormat("MMM").format(Date(it.startTimestamp * 1000L)).capitalize()
                clubName.text = (SimpleDateFormat("HH:mm").format(Date(it.startTimestamp * 1000L)) + " " + mContext.getString(R.string.at) + " " + it.name)
                courtInfo.text = "${it.sport.name}".capitalize()
                setImage(mContext, ownerImage, it.participants[0].participatable.imageUrl)
                setParticipanstData(it.participants)

                // The player controls are hidden, leaving only the thumbnail. The live badge is
                // then shown only for live events.
                videoplayer.backButton.visibility = View.GONE
                videoplayer.batteryTimeLayout.visibility = View.GONE
                videoplayer.tinyBackImageView.visibility = View.GONE
                videoplayer.battery_level.visibility = View.GONE
                live.visibility = View.GONE
                val thumb = videoplayer.thumbImageView
                setActivityImage(mContext, thumb, it.imageUrl)
                live.visibility = if (it.isLive) View.VISIBLE else View.GONE
                // Fetch the stream link in the background and keep it for the details screen
                CoroutineScope(Dispatchers.Main).launch {
                    // The request runs off the main thread; the link is stored by event id on the
                    // main thread, where the click listener above reads it.
                    videoLinks[it.id] = getVideoLink.invoke(it.id)
                }

            }
        }
    }

    /**
     * Holder for a monthly statistics card. init builds the five pies and their legends once, each
     * with its own slice list, and later binds only retarget slices and toggle sections. Pie
     * charts, slice lists and legend containers are exposed so the adapter's pie helpers can reach
     * them.
     */
    inner class StatisticsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var mContext: Context
        private lateinit var statsTitle: TextView
        private lateinit var emptyStats: TextView
        private lateinit var timePlayed: TextView
        private lateinit var gamesPlayed: TextView
        private lateinit var playerContainer: RecyclerView
        private lateinit var clubsContainer: RecyclerView
        lateinit var mPieChartSport: PieChartView
        lateinit var mPieChartCourt: PieChartView
        lateinit var mPieChartSurface: PieChartView
        lateinit var mPieChartMatch: PieChartView
        lateinit var mPieChartSet: PieChartView
        lateinit var mRecyclerLegendSurfaces: RecyclerView
        lateinit var mRecyclerLegendCourts: RecyclerView
        lateinit var mRecyclerLegendSports: RecyclerView
        lateinit var mRecyclerLegendMatches: RecyclerView
        lateinit var mRecyclerLegendSets: RecyclerView
        private lateinit var statsLayout: LinearLayout
        private lateinit var statsLayoutNew: LinearLayout
        private lateinit var timeStats: LinearLayout
        private lateinit var pieStats: LinearLayout
        val mStatSliceValuesCourts: MutableList<StatSliceValue?> = ArrayList()
        val mStatSliceValuesSurfaces: MutableList<StatSliceValue?> = ArrayList()
        val mStatSliceValuesSports: MutableList<StatSliceValue?> = ArrayList()
        val mStatSliceValuesMatches: MutableList<StatSliceValue?> = ArrayList()
        val mStatSliceValuesSets: MutableList<StatSliceValue?> = ArrayList()

        init {
            mContext = itemView.context
            statsTitle = itemView.findViewById(R.id.stats_title)
            emptyStats = itemView.findViewById(R.id.info_empty_stats)
            timePlayed = itemView.findViewById(R.id.time_played)
            gamesPlayed = itemView.findViewById(R.id.games_played)
            playerContainer = itemView.findViewById(R.id.player_container)
            clubsContainer = itemView.findViewById(R.id.club_container)
            mPieChartSport = itemView.findViewById(R.id.pie_chart_sport)
            mPieChartCourt = itemView.findViewById(R.id.pie_chart_court_type)
            mPieChartSurface = itemView.findViewById(R.id.pie_chart_surface)
            mPieChartMatch = itemView.findViewById(R.id.pie_chart_matches)
            mPieChartSet = itemView.findViewById(R.id.pie_chart_set)
            mRecyclerLegendSurfaces = itemView.findViewById(R.id.recycler_legend_surfaces)
            mRecyclerLegendCourts = itemView.findViewById(R.id.recycler_legend_types)
            mRecyclerLegendSports = itemView.findViewById(R.id.recycler_legend_sport)
            mRecyclerLegendMatches = itemView.findViewById(R.id.recycler_legend_matches)
            mRecyclerLegendSets = itemView.findViewById(R.id.recycler_legend_set)
            statsLayout = itemView.findViewById(R.id.stats_layout)
            statsLayoutNew = itemView.findViewById(R.id.stats_layout2)
            timeStats = itemView.findViewById(R.id.time_stats)
            pieStats = itemView.findViewById(R.id.pie_stats)
            // Colors are resolved with this holder's context, in the same order as allSports and
            // allSurfaces. They must exist before the generateData calls below read them.
            allSportsColor = intArrayOf(
                ContextCompat.getColor(mContext, R.color.tennis_stats),
                ContextCompat.getColor(mContext, R.color.badminton_stats),
                ContextCompat.getColor(mContext, R.color.padel_stats), ContextCompat.getColor(
                    mContext, R.color.squash_stats
                ), ContextCompat.getColor(mContext, R.color.other_stats)
            )
            allSurfacesColor = intArrayOf(
                ContextCompat.getColor(mContext, R.color.clay_stats),
                ContextCompat.getColor(mContext, R.color.grass_stats),
                ContextCompat.getColor(mContext, R.color.rebound_stats),
                ContextCompat.getColor(mContext, R.color.hard_stats),
                ContextCompat.getColor(mContext, R.color.carpet_stats),
                ContextCompat.getColor(mContext, R.color.wood_stats)
            )
            // Each pie gets its own PieChartData, built from an empty slice list of this holder.
            // That gives slices and slice list the same order, which setPieChartData depends on.
            var data = generateData(
                mContext, mStatSliceValuesSurfaces,
                allSurfacesColor, allSurfaceStrings, allSurfaces
            )
            paintPieChart(mPieChartSurface, data)
            data =
                generateData(mContext, mStatSliceValuesCourts, allCourtTypesColor, allCourtStrings, allCourtTypes)
            paintPieChart(mPieChartCourt, data)
            data =
                generateData(mContext, mStatSliceValuesSports, allSportsColor, allSportStrings, allSports)
            paintPieChart(mPieChartSport, data)
            data = generateData(
                mContext, mStatSliceValuesMatches, allMatchesColor, allMatchStrings, allMatches
            )
            paintPieChart(mPieChartMatch, data)
            data =
                generateData(mContext, mStatSliceValuesSets, allSetsColor, allSetStrings, allSets)
            paintPieChart(mPieChartSet, data)

            // All five legends get an empty adapter here. Later binds cast legend.adapter to
            // PieChartLegendAdapter.
            val legendList = arrayOf(
                mRecyclerLegendSports, mRecyclerLegendCourts, mRecyclerLegendSurfaces,
                mRecyclerLegendMatches, mRecyclerLegendSets
            )
            for (container in legendList) {
                setLegendAdapter(this, container)
            }
            // Tapping any of the five charts or either stats layout toggles the surface, court and
            // sport legends together.
            val pieStatList = arrayOf(
                mPieChartCourt, mPieChartSurface, mPieChartSport, statsLayout,
                mPieChartMatch, mPieChartSet, statsLayoutNew
            )
            for (stats in pieStatList) {
                stats.setOnClickListener { swapLegendInfo(this) }
            }
        }

        fun bind(position: Int) {
            val result = newsFeedList[position]
            // A recycled holder may have hidden sections for its earlier item, so all start as the
            // layout shows them.
            arrayOf(statsTitle, statsLayout, pieStats, timeStats, statsLayoutNew).forEach { it.visibility = View.VISIBLE }
            emptyStats.visibility = View.GONE
            // The title and time played are filled only when the first activity has stats;
            // otherwise the title is hidden.
            if (result.activities?.get(0)?.stats != null)
                setInfoStats(mContext, statsTitle, timePlayed, gamesPlayed, result.activities!![0]?.stats!!)
            else
                statsTitle.visibility = View.GONE
            // The full card is shown only if stats exist and the first "times" entry's absolute
            // value is not 0. When stats exist, a "times" stat with at least one simple entry is
            // required, or the !! throws. A count of 0 takes the empty-state branch.
            if (result.activities?.get(0)?.stats != null && result.activities?.get(0)?.stats?.stats?.filter { it.name.equals("times") }
                    ?.find { true }?.simple?.get(0)?.absolute?.equals(0)!!.not()) {
                // The matches/sets row stays visible only if a "matches" stat exists and its first
                // absolute value is not 0.
                if (result.activities?.get(0)?.stats != null && result.activities?.get(0)?.stats?.stats?.any { it.name.equals("matches") }!!) {
                    if (result.activities?.get(0)?.stats?.stats?.filter { it.name.equals("matches") }
                            ?.find { true }?.simple?.get(0)?.absolute?.equals(0)!!)
                        statsLayoutNew.visibility = View.GONE

                } else statsLayoutNew.visibility = View.GONE
                // The games-played count is the same "times" value checked above, shown as plain
                // text.
                result.activities?.get(0)?.stats?.let { stats ->
                    gamesPlayed.text = stats.stats?.filter { it.name.equals("times") }
                        ?.find { true }?.simple?.get(0)?.absolute.toString()
                }
                setDataPies(this, position)
                setAdapterPlayersStats(
                    mContext, playerContainer,
                    result.activities?.get(0)?.stats?.stats?.filter { it.name.equals("partners") }
                        ?.find { true }?.references
                )
                setAdapterClubsStats(
                    mContext, clubsContainer,
                    result.activities?.get(0)?.stats?.stats?.filter { it.name.equals("clubs") }
                        ?.find { true }?.references
                )

            } else {
                // Empty state: every stats section is hidden and only the info_empty_stats text is
                // shown.
                arrayOf(statsLayout, pieStats, timeStats, statsLayoutNew)
                    .forEach { it.visibility = View.GONE }
                emptyStats.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Holder for buddy reservations. The title is fixed, and the strip leaves out reservations the
     * user owns.
     */
    inner class ReservationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var mContext: Context
        private lateinit var reservationTitle: TextView
        private lateinit var reservationsContainer: RecyclerView
        init {
            mContext = itemView.context
            reservationTitle = itemView.findViewById(R.id.title_reservations)
            reservationsContainer = itemView.findViewById(R.id.reservations_container)
        }

        fun bind(position: Int) {
            val result = newsFeedList[position]
            setReservationsInfo(mContext, reservationTitle)
            setAdapterReservation(mContext, reservationsContainer, result)
        }
    }

    /**
     * The title uses the location name of the first activity's proposal, or an empty string when
     * it is null.
     */
    inner class ActivitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var mContext: Context
        private lateinit var actsTitle: TextView
        private lateinit var actsContainer: RecyclerView
        init {
            mContext = itemView.context
            actsTitle = itemView.findViewById(R.id.title_acts)
            actsContainer = itemView.findViewById(R.id.acts_container)
        }

        fun bind(position: Int) {
            val result = newsFeedList[position]
            setActivityInfo(
                mContext, actsTitle,
                result.activities?.get(0)?.activityProposal?.location?.name
            )
            setAdapterActivities(mContext, actsContainer, result)
        }
    }

    /**
     * Holder for a card about the logged-in user's own rating change. The share button passes
     * cardPhoto, not the whole row, to shareMyRatingAction.
     */
    inner class UpdatingOwnRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private lateinit var mContext: Context
        private lateinit var photoImage: CircleIW
        private lateinit var name: TextView
        private lateinit var flag: ImageView
        private lateinit var level: TextView
        private lateinit var improvementImage: ImageView
        private lateinit var prevLevel: TextView
        private lateinit var shareButton: CardView
        private lateinit var cardPhoto: CardView
        private lateinit var upgradedPhoto: ImageView

        init {
            mContext = itemView.context
            photoImage = itemView.findViewById(R.id.profile_photo)
            name = itemView.findViewById(R.id.name)
            flag = itemView.findViewById(R.id.flag)
            level = itemView.findViewById(R.id.level)
            improvementImage = itemView.findViewById(R.id.prev_level_icon)
            prevLevel = itemView.findViewById(R.id.prev_level)
            shareButton = itemView.findViewById(R.id.share)
            cardPhoto = itemView.findViewById(R.id.card_photo)
            upgradedPhoto = itemView.findViewById(R.id.upgraded_photo)

            shareButton.setOnClickListener {
                shareMyRatingAction(cardPhoto)
            }
        }

        fun bind(position: Int) {
            val result = newsFeedList[position]
            // The photo comes from the first activity's actor, which must be an Actor holding a
            // Player with a non-null photoUrl. The name shown below comes from the logged-in
            // user's data instead.
            val profilePic = ((result.activities?.get(0)?.actor as Actor).data as Player).photoUrl
            val countryFlag = mContext.getDrawable(R.drawable.ic_icon_48_swisstennis_ball)
            setImage(mContext, photoImage, profilePic!!)
            name.text =
                "${TorriNiaApplication.userData.firstName} ${TorriNiaApplication.userData.lastName}"
            setImage(mContext, flag, countryFlag!!)
            // The new and previous categories come from the first activity's rating. A null
            // previous category appears as the text "null" after the rating_from label.
            level.text = result.activities?.get(0)?.rating?.classificationCategory
            prevLevel.text = "${mContext.getString(R.string.rating_from)} ${
                result.activities?.get(
                    0
                )?.rating?.lastClassificationCategory
            }"
            setArrowImprovement(result.activities?.get(0)?.rating?.ratingChange)
            setImageUpgrade(result.activities?.get(0)?.rating?.ratingChange)
        }

        /**
         * Maps ratingChange to an icon: "down" gives the down arrow, "up" gives the up arrow, and
         * any other value, including null, gives the minus icon.
         */
        private fun setArrowImprovement(rankingNumber: String?) {
            val upDownImprovement = if (rankingNumber == "down") {
                mContext.getDrawable(R.drawable.ic_icon_16_arrow_down_square_fill)
            } else if (rankingNumber == "up") {
                mContext.getDrawable(R.drawable.ic_icon_16_arrow_up_square_fill)
            } else {
                mContext.getDrawable(R.drawable.ic_icon_16_minus_square_fill)
            }
            setImage(mContext, improvementImage, upDownImprovement!!)
        }

        /**
         * Only "down" shows the downgrade artwork. "up", null and every other value show the
         * upgrade artwork.
         */
        private fun setImageUpgrade(rankingNumber: String?) {
            if (rankingNumber == "down") {
                setImage(
                    mContext,
                    upgradedPhoto,
                    mContext.getDrawable(R.drawable.image_rating_downgrade)!!
                )
            } else {
                setImage(
                    mContext,
                    upgradedPhoto,
                    mContext.getDrawable(R.drawable.image_rating_upgrade)!!
                )
            }

        }
    }


    //For the players that have modified their rating
    inner class UpdatingBuddiesRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The container is found once. Each bind builds a new RatingUpdateAdapter for the item's
         * activities.
         */
        private lateinit var mContext: Context
        private lateinit var container: RecyclerView

        init {
            mContext = itemView.context
            container = itemView.findViewById(R.id.players_container)
        }

        fun bind(position: Int) {
            val result = newsFeedList[position]
            setAdapterPlayerUpdatingRating(mContext, container, result)
        }
    }

    /**
     * Pairs a chart slice with its legend label, the stat key it is matched on, and its color.
     * mSliceValue is null only when color is null. generateData always passes an Int from an
     * IntArray, so slices built there always exist.
     */
    inner class StatSliceValue(
        value: Float, color: Int?, name: String, sliceName: String
    ) {
        val mSliceValue: SliceValue?
        val mName: String
        /**
         * The stat key, such as "clay" or "won", that setPieChartData compares with each
         * Simple.name.
         */
        val mSliceName: String
        /**
         * Copied into each legend row so the legend swatch uses the same color as the slice.
         */
        val mColor: Int?

        init {
            mSliceValue = color?.let { SliceValue(value, it) }
            mName = name
            mSliceName = sliceName
            mColor = color
        }
    }
}
