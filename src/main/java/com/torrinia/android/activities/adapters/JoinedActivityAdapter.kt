/*
 * Shows a RecyclerView list that mixes section headers with cards for joined activities. Each
 * entry is a pair whose Boolean picks the row kind: true means the second value is an ActivityGC,
 * and false means it is a String header. getItemViewType turns that flag into a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the payload to
 * match, so a flag that disagrees with its payload fails with a cast error. Taps on a card, or on
 * a placeholder player image, go through openActivity to the saveItemPos callback.
 */
package com.torrinia.android.activities.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidapp.torrinia.com.torrinia.utils.Tools
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.utils.getMatchTypeTranslatedString
import com.torrinia.android.activities.utils.getSportTranslatedString
import com.torrinia.android.activities.utils.isPast
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.helper.LocationHelper
import com.torrinia.torrinia.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * saveItemPos receives the list position and activity of a tapped card. getMyLoc is called again
 * on every card bind to measure distance.
 */
class JoinedActivityAdapter(private val saveItemPos: (Int, ActivityGC) -> Unit,
                            val getMyLoc: () -> LatLng) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids. HEADER (0) is the value for a false flag, and onCreateViewHolder treats any
     * other type as a card.
     */
    private val ACTIVITY = 1
    private var HEADER = 0
    private val activityList = mutableListOf<Pair<Boolean, Any>>()

    fun clearList() {
        activityList.clear()
        notifyDataSetChanged()
    }

    fun insertItemsAtTheEnd(optsToAdd: List<Pair<Boolean, Any>>) {
        activityList.addAll(optsToAdd)
        notifyDataSetChanged()
    }

    /**
     * Uses a range insert rather than a full refresh, so existing rows shift down without
     * rebinding. It must follow addAll so that the adapter's count already includes the new items.
     */
    fun insertItemsAtTheBeginning(optsToAdd: List<Pair<Boolean, Any>>) {
        activityList.addAll(0, optsToAdd)
        notifyItemRangeInserted(0, optsToAdd.size)
    }

    /**
     * Adds the owner's player first, then attendees in their list order. A null owner or owner
     * data throws. The cast relies on onBindActivity having just installed a fresh
     * PlayersImageAdapter, so images from an earlier bind do not pile up.
     */
    private fun addProfileImages(holder: JoinedActivityViewHolder, gc: ActivityGC) {
        var adapter = holder.playerContainer.adapter as PlayersImageAdapter
        adapter.insertItems(gc.owner?.data!!)
        gc.attendees?.forEach {
            adapter.insertItems(it)
        }
    }

    /**
     * Writes the cleaned name back into gc.location, so later binds of the same object see it
     * already stripped. For example, "null, Main Park" becomes "Main Park". With no location name
     * it falls back to the club name, and then to an empty string.
     */
    private fun getLocData(gc: ActivityGC): String {
        var locName = gc.location.name
        if (locName != null) {
            if (locName.contains("null")) {
                // strip a leading "null, " prefix from the location name
                if (locName.take(6) == "null, ")
                    gc.location.name = gc.location.name!!.drop(6)
            }
        }

        return (if (gc.location.name == null) if (gc.club?.clubInfo?.name == null) "" else gc.club?.clubInfo?.name else gc.location.name)!!
    }

    /**
     * The unit system is chosen from the user's own location, not from the club's.
     */
    fun calculateDistance(myLocation: LatLng, clubLatLng: LatLng): String {
        val result = LocationHelper.distanceBetween(myLocation, clubLatLng)
        return LocationHelper.formatDistance(result, Tools.isImperialSystem(myLocation))
    }

    /**
     * The marker shows only when gameOn is true and the end time is not yet past. A null gameOn
     * throws.
     */
    private fun setGameOn(holder: JoinedActivityViewHolder, gc: ActivityGC) {
        if (gc.gameOn!! && !isPast(gc.endDateTime)) {
            holder.gameOnImage.visibility = View.VISIBLE
            holder.gameOnText.visibility = View.VISIBLE
        } else {
            holder.gameOnImage.visibility = View.GONE
            holder.gameOnText.visibility = View.GONE
        }
    }

    /**
     * Header positions are ignored, so only card rows reach saveItemPos.
     */
    fun openActivity(i: Int) {
        if (activityList[i].first)
            saveItemPos(i, activityList[i].second as ActivityGC)
    }

    /**
     * Both times are formatted as HH:mm. For example, 18:00 to 19:30 gives the day text followed
     * directly by "18:00 - 19:30".
     */
    private fun getActTime(date: Date, date1: Date): String {
        val dayOfWeek = DateHelper.formatDayOfWeekMonthYear(date)
        var formatHoursMinutes = SimpleDateFormat("HH:mm").format(date) + " - " + SimpleDateFormat("HH:mm").format(date1)

        // An exact 00:00 to 23:59 span is shown as the day text alone, with its last two
        // characters dropped.
        formatHoursMinutes = if (formatHoursMinutes == "00:00 - 23:59")
            dayOfWeek!!.dropLast(2)
        else dayOfWeek + formatHoursMinutes
        return formatHoursMinutes
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (getItemViewType(i) == HEADER) {
            val matchHeaderViewHolder = holder as HeaderViewHolder
            matchHeaderViewHolder.onBindHeader(activityList[i].second as String)
        } else {
            val joinedActivityViewHolder = holder as JoinedActivityViewHolder
            joinedActivityViewHolder.onBindActivity(activityList[i].second as ActivityGC)

        }

    }

    override fun getItemViewType(i: Int): Int {
        return if (activityList[i].first)
            ACTIVITY
        else
            HEADER
    }


    override fun getItemCount(): Int {
        return activityList.size
    }


    /**
     * Here i is the view type from getItemViewType, not a position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (i == HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.activities_match_header_item, parent, false)
            viewHolder = HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.activities_joined_item, parent, false)
            viewHolder = JoinedActivityViewHolder(view)
        }
        return viewHolder
    }

    inner class JoinedActivityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mContext: Context = itemView.context!!
        private val item: CardView? = itemView.findViewById(R.id.item)
        val playerContainer: RecyclerView = itemView.findViewById(R.id.player_container)
        private val matchStyleTV: TextView = itemView.findViewById(R.id.match_style)
        private val actName: TextView = itemView.findViewById(R.id.act_name)
        private val reservationInfo: TextView = itemView.findViewById(R.id.reservation_info)
        private val locationTV: TextView = itemView.findViewById(R.id.location)
        private val matchTypeTV: TextView = itemView.findViewById(R.id.match_type)
        val gameOnImage: ImageView = itemView.findViewById(R.id.gameon_image)
        val gameOnText: TextView = itemView.findViewById(R.id.gameon_text)

        init {
            // The listener reads adapterPosition at tap time, so it stays correct after items are
            // inserted above.
            item?.setOnClickListener { openActivity(adapterPosition) }
        }

        /**
         * A new layout manager and PlayersImageAdapter are set on every bind, so a recycled row
         * starts with an empty avatar list. Both dates are parsed with a literal 'Z' pattern, and
         * a failed parse throws at the !! below, as do missing coordinates.
         */
        fun onBindActivity(activityGC: ActivityGC) {
            playerContainer.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            playerContainer.adapter = PlayersImageAdapter({ openActivity(adapterPosition) })

            val startDate = DateHelper.getDateFromString(activityGC.startDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val endDate = DateHelper.getDateFromString(activityGC.endDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            val distance = calculateDistance(getMyLoc(), LatLng(activityGC.location.latitude!!, activityGC.location.longitude!!))
            matchStyleTV.text = mContext.getString(R.string.matchstyle, getMatchTypeTranslatedString(mContext, activityGC.activityType), getSportTranslatedString(mContext, activityGC.sport))
            actName.text = activityGC.name
            reservationInfo.text = getActTime(startDate!!, endDate!!)
            locationTV.text = "${getLocData(activityGC)}, $distance"
            matchTypeTV.text = getMatchTypeTranslatedString(mContext, activityGC.matchType)
            addProfileImages(this, activityGC)
            setGameOn(this, activityGC)
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mContext: Context = itemView.context
        /**
         * The title view id comes from the Zendesk SDK's R class, not the app's own.
         */
        private val header: TextView = itemView.findViewById(com.zendesk.sdk.R.id.title)

        fun onBindHeader(s: String) {
            header.text = s
        }

    }
}
