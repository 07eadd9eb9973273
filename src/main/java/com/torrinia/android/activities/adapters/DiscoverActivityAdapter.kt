/*
 * Renders a mixed list of date headers and activity cards. Each row is a pair whose Boolean marks
 * an activity (true, holding an ActivityGC) or a header (false, holding a String), and
 * getItemViewType, onCreateViewHolder and onBindViewHolder all branch on that flag. Each card
 * builds its own horizontal avatar row from the owner and attendees, plus a possible join slot,
 * and formats time, place and distance through private helpers. The host supplies callbacks for
 * joining, for the join check, for saving a tapped card and for the user's current location.
 */
package com.torrinia.android.activities.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidapp.torrinia.com.torrinia.utils.Tools
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.utils.getActivityMatchInt
import com.torrinia.android.activities.utils.getMatchTypeTranslatedString
import com.torrinia.android.activities.utils.getSportTranslatedString
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.helper.LocationHelper
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R
import java.text.SimpleDateFormat
import java.util.Date

class DiscoverActivityAdapter constructor(val actionJoin: (ActivityGC) -> Unit,
                                          private val canIJoinToMatch: (ActivityGC) -> Boolean,
                                          val saveItemPos: (Int, ActivityGC) -> Unit,
                                          val getMyLoc: () -> LatLng) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType; both create and bind compare only against
     * HEADER, so any other value is treated as an activity card.
     */
    private val HEADER = 0
    private val ACTIVITY = 1

    /**
     * The second value in each pair must match its flag, an ActivityGC for true and a String for
     * false, or the casts in binding and in openActivity fail.
     */
    private val activityList = mutableListOf<Pair<Boolean, Any>>()

    /**
     * Empties all rows and redraws the whole list.
     */
    fun clearList() = activityList.run {
        this.clear()
        this@DiscoverActivityAdapter.notifyDataSetChanged()
    }

    /**
     * Appends after any existing rows rather than replacing them, then redraws everything, so
     * passing the same rows twice shows them twice.
     */
    fun insertItems(actGC: List<Pair<Boolean, Any>>) = activityList.run {
        this.addAll(actGC)
        this@DiscoverActivityAdapter.notifyDataSetChanged()
    }

    private fun addJoinItem(holder: DiscoverActivityViewHolder, gc: ActivityGC) {
        // The join slot is considered only when the host callback allows it; the match-type check
        // below then decides whether room is left.
        if (canIJoinToMatch(gc)) {
            // only match types 4, 5 and 6 get a join slot while places are still free
            val maxAtt = when (getActivityMatchInt(gc.matchType)) {
                // Attendees must be non-null here. Example: a type 5 match with 2 attendees gives
                // 2 < 3, so the slot is added, and with 3 attendees it is not.
                4 -> gc.attendees!!.size < 1
                5 -> gc.attendees!!.size < 3
                6 -> gc.attendees!!.size < 9
                else -> false
            }
            // onBindActivity calls this after addProfileImages, so the slot is appended after the
            // avatars and ends the row.
            if (!maxAtt) return
            (holder.playerContainer.adapter as PlayersImageAdapter).insertItems(Player().apply { photoUrl = "plus" })
        }
    }

    private fun addProfileImages(holder: DiscoverActivityViewHolder, gc: ActivityGC) { //obtengo la lista para ir agregando las imagenes al recycler
        (holder.playerContainer.adapter as PlayersImageAdapter).apply {
            // The owner's data must be present and is inserted first, then each attendee in list
            // order; a null attendee list adds only the owner.
            this.insertItems(gc.owner?.data!!)
            gc.attendees?.forEach {
                this.insertItems(it)
            }
        }
    }

    /**
     * Inner class because its click handler reads activityList and saveItemPos from the adapter.
     */
    inner class DiscoverActivityViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val mContext: Context = itemView.context

        private val item: CardView? = itemView.findViewById(R.id.item)
        val playerContainer: RecyclerView = itemView.findViewById(R.id.player_container)
        private val matchStyleTV: TextView = itemView.findViewById(R.id.match_style)
        private val actName: TextView = itemView.findViewById(R.id.act_name)
        private val reservationInfo: TextView = itemView.findViewById(R.id.reservation_info)
        private val locationTV: TextView = itemView.findViewById(R.id.location)

        private val champName: TextView = itemView.findViewById(R.id.champ_name)
        private val champItem: LinearLayout = itemView.findViewById(R.id.champ_item)
        private val matchTypeTV: TextView = itemView.findViewById(R.id.match_type)

        val gameOnImage: ImageView = itemView.findViewById(R.id.gameon_image)
        val gameOnText: TextView = itemView.findViewById(R.id.gameon_text)


        init {
            // The card view is optional in the layout; without it the row has no click handling.
            item?.setOnClickListener {
                openActivity(adapterPosition)
            }
        }

        /**
         * Only activity rows report a tap, passing their position and model to saveItemPos; header
         * positions do nothing.
         */
        fun openActivity(position: Int) {
            if(activityList[position].first){
                saveItemPos(position, activityList[position].second as ActivityGC)
            }
        }

        fun onBindActivity(activityGC: ActivityGC) {
            // A new layout manager and a new PlayersImageAdapter are set on every bind, so a
            // recycled card does not append to the avatars of the activity it showed before. The
            // adapter's callback calls actionJoin for this card's activity.
            playerContainer.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            playerContainer.adapter = PlayersImageAdapter { actionJoin(activityGC) }

            // Both timestamps are parsed with a pattern that treats Z as a literal character; a
            // null result fails at the non-null assertions passed to getActTime.
            val start =
                DateHelper.getDateFromString(
                    activityGC.startDateTime,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            val end =
                DateHelper.getDateFromString(
                    activityGC.endDateTime,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )
            // The user location is fetched on every bind, and the activity's latitude and
            // longitude must both be non-null.
            val latLngMe = getMyLoc()
            val latLngAct = LatLng(
                activityGC.location.latitude!!,
                activityGC.location.longitude!!
            )

            matchStyleTV.text =
                mContext.getString(
                    R.string.matchstyle,
                    getMatchTypeTranslatedString(mContext, activityGC.activityType),
                    getSportTranslatedString(mContext, activityGC.sport)
                )
            actName.text = activityGC.name
            reservationInfo.text = getActTime(start!!, end!!)
            // Shown as the place text, a comma, then the formatted distance.
            locationTV.text =
                getLocData(activityGC) + ", " + calculateDistance(
                    latLngMe,
                    latLngAct
                )
            matchTypeTV.text = getMatchTypeTranslatedString(mContext, activityGC.matchType)

            // Setting GONE in the else branch also clears the row on recycled cards that
            // previously showed a championship.
            if (activityGC.championship != null) {
                champItem.visibility = View.VISIBLE
                champName.text = activityGC.championship!!.name
            } else {
                champItem.visibility = View.GONE
            }

            // Order matters: avatars first, then the join slot after them, then the game-on
            // markers.
            addProfileImages(this, activityGC)
            addJoinItem(this, activityGC)
            setGameOn(this, activityGC)
        }
    }

    inner class HeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val mContext: Context = itemView.context
        private val header: TextView = itemView.findViewById(com.zendesk.sdk.R.id.title)

        fun onBindHeader(date: String) {
            header.text = date
        }
    }

    /**
     * The flag in each pair decides the layout: true gives an activity card, false a header.
     */
    override fun getItemViewType(position: Int): Int {
        return if (activityList[position].first) ACTIVITY else HEADER
    }

    override fun getItemCount(): Int {
        return activityList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER) {
            val view = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.activities_match_header_item, viewGroup,
                false
            )
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.activities_discover_item, viewGroup,
                false
            )
            DiscoverActivityViewHolder(view)
        }
    }

    /**
     * The casts follow the same flag, so a header row must hold a String and an activity row an
     * ActivityGC.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == HEADER) {
            val h = vh as HeaderViewHolder
            h.onBindHeader(activityList[position].second as String)
        } else {
            val vHolder = vh as DiscoverActivityViewHolder
            vHolder.onBindActivity(activityList[position].second as ActivityGC)
        }
    }

    /**
     * Removes a leading "null, " prefix and writes the trimmed name back into the model, so later
     * binds see it already cleaned; for example "null, Centro" becomes "Centro". A name containing
     * null elsewhere is left unchanged, and a missing name falls back to the club name or an empty
     * string.
     */
    private fun getLocData(gc: ActivityGC): String {
        gc.location.name?.also { name ->
            if (name.contains("null"))
                if (name.startsWith("null, ")) {
                    gc.location.name = gc.location.name?.drop(6)
                }
        }
        return gc.location.name ?: gc.club?.clubInfo?.name.orEmpty()
    }

    /**
     * Appends an HH:mm range straight after the date text with no separator; for example, 18:00 to
     * 19:30 adds "18:00 - 19:30". The range 00:00 - 23:59 is treated as a whole day and shows only
     * the date text with its last two characters dropped.
     */
    private fun getActTime(start: Date, end: Date): String {
        val da = DateHelper.formatDayOfWeekMonthYear(start)
        val hourTime =
            SimpleDateFormat("HH:mm").format(start) + " - " + SimpleDateFormat(
                "HH:mm"
            ).format(end)

        return if (hourTime != "00:00 - 23:59") {
            "$da$hourTime"
        } else
            da!!.dropLast(2)
    }

    private fun setGameOn(holder: DiscoverActivityViewHolder, gc: ActivityGC) {
        // gameOn must be non-null; the image and text are always shown or hidden together, which
        // also resets recycled cards.
        if (!gc.gameOn!!) {
            holder.gameOnImage.visibility = View.GONE
            holder.gameOnText.visibility = View.GONE
        } else {
            holder.gameOnImage.visibility = View.VISIBLE
            holder.gameOnText.visibility = View.VISIBLE
        }
    }

    /**
     * Units are chosen from the user's own location, not from the activity's location.
     */
    fun calculateDistance(myLocation: LatLng, clubLatLng: LatLng): String {
        return LocationHelper.formatDistance(
            LocationHelper.distanceBetween(myLocation, clubLatLng),
            Tools.isImperialSystem(myLocation)
        )
    }
}
