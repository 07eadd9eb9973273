/*
 * Turns a list of ActivityGC items into cards in a RecyclerView, showing at most four unless
 * DashBoardFragment.seeAllReservations is set. Every view holder is an inner class that shares the
 * adapter's single SimpleLocation field. Creating a holder replaces that instance, and binding
 * reads it to work out the distance text. bind fills in the name, time range, place with distance,
 * match labels and championship. It then fills a nested PlayersImageAdapter with the owner, the
 * attendees and, if there is room, a join slot. Tapping a card calls actionSelectActivity, and the
 * player strip calls actionJoinActivity with the bound activity.
 */
package com.torrinia.android.feeds.adapters

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidapp.torrinia.com.torrinia.utils.Tools
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.adapters.PlayersImageAdapter
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.utils.getActivityMatchInt
import com.torrinia.android.activities.utils.getMatchTypeTranslatedString
import com.torrinia.android.activities.utils.getSportTranslatedString
import com.torrinia.android.feeds.views.DashBoardFragment
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.helper.LocationHelper
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ActivitiesDiscoverItemBinding
import im.delight.android.location.SimpleLocation
import java.text.SimpleDateFormat
import java.util.Date

class A_NearbyActivities(val actionSelectActivity: (ActivityGC) -> Unit, val actionJoinActivity: (ActivityGC) -> Unit) : RecyclerView.Adapter<A_NearbyActivities.NearbyActivitiesViewHolder>() {
    /**
     * Shared by all holders, so the most recently created holder's instance is the one in use; it
     * is stopped when the adapter is detached.
     */
    private var location: SimpleLocation? = null
    val activities = mutableListOf<ActivityGC>()

    override fun onBindViewHolder(holder: NearbyActivitiesViewHolder, i: Int) {
        holder.bind(i)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops any location updates that getMyLoc started, so listening does not go on after the
        // list is gone.
        location?.endUpdates()
    }

    /**
     * Appends rather than replaces, so passing the same list twice duplicates the cards; the whole
     * list is then redrawn.
     */
    fun insertItems(reservationToAdd: List<ActivityGC>) {
        activities.addAll(reservationToAdd)
        notifyDataSetChanged()
    }

    /**
     * Caps the rows at four while see-all mode is off: 7 activities give 4 rows, and 3 activities
     * give 3.
     */
    override fun getItemCount(): Int =
            if (DashBoardFragment.seeAllReservations || activities.size < 4) {
                activities.size
            } else {
                4
            }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): NearbyActivitiesViewHolder {
        val binding = ActivitiesDiscoverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NearbyActivitiesViewHolder(binding)
    }

    inner class NearbyActivitiesViewHolder(private val binding: ActivitiesDiscoverItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            initGeoLoc()
            binding.item.setOnClickListener {
                // The position is read when the click happens, so a recycled holder reports the
                // item it currently shows.
                actionSelectActivity(activities[adapterPosition])
            }
        }
        fun bind (i: Int) {
            val gc = activities[i]
            val context = binding.root.context

            // Item width is the screen width divided by 1.1
            val width = Resources.getSystem().displayMetrics.widthPixels
            binding.root.layoutParams.width = (width / 1.1).toInt()
            binding.playerContainer.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A new PlayersImageAdapter on each bind drops the faces from the previous item;
            // addProfileImages and addJoinItem refill it below.
            binding.playerContainer.adapter = PlayersImageAdapter { actionJoinActivity(gc) }
            // If either parse returns null, the !! in the getActTime call below throws.
            val startDate = DateHelper.getDateFromString(gc.startDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val endDate = DateHelper.getDateFromString(gc.endDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            val myLoc = getMyLoc()
            // Activities without coordinates throw here.
            val latLng = LatLng(gc.location.latitude!!, gc.location.longitude!!)

            binding.matchStyle.text =
                    context.getString(R.string.matchstyle,
                            getMatchTypeTranslatedString(context, gc.activityType),
                            getSportTranslatedString(context, gc.sport)
                    )

            binding.actName.text = gc.name
            binding.reservationInfo.text =
                    getActTime(startDate!!, endDate!!)

            binding.location.text = getLocData(gc) + ", " + calculateDistance(myLoc, latLng)

            binding.matchType.text = getMatchTypeTranslatedString(context, gc.matchType)

            // Visibility is set in both branches because holders are recycled between items with
            // and without a championship.
            gc.championship?.let {
                binding.champItem.visibility = View.VISIBLE
                binding.champName.text = it.name
            } ?: run {
                binding.champItem.visibility = View.GONE
            }


            // Players are inserted before the join slot, so the plus entry comes after them in the
            // strip.
            addProfileImages(gc)
            addJoinItem(gc)
            setGameOn(gc)
        }

        /**
         * Ends updates on the previously shared instance before replacing it; if location services
         * are off, the settings screen opens each time a holder is created.
         */
        private fun initGeoLoc() {
            location?.endUpdates()
            location = SimpleLocation(binding.root.context)
            if (!location!!.hasLocationEnabled()) {
                SimpleLocation.openSettings(binding.root.context)
            }
        }

        /**
         * Updates start only when both coarse and fine permissions are granted; otherwise the
         * current coordinates of the SimpleLocation are returned without starting updates.
         */
        private fun getMyLoc(): LatLng {
            if (ContextCompat.checkSelfPermission(binding.root.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(binding.root.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                location?.beginUpdates()
            }

            return LatLng(location!!.latitude, location!!.longitude)
        }

        /**
         * Removes a leading "null, " (six characters) and writes the result back into the model,
         * so "null, Park Court" becomes "Park Court"; if there is no name, falls back to the club
         * name and then to an empty string.
         */
        private fun getLocData(gc: ActivityGC): String {
            if ((gc.location.name?.contains("null") == true) && (gc.location.name?.startsWith("null, ") == true)) {
                gc.location.name = gc.location.name!!.drop(6)
            }

            return (gc.location.name ?: gc.club?.clubInfo?.name ?: "")
        }

        /**
         * canIJoinToMatch returns false when attendees is null, so the !! reads inside are reached
         * only with a list; for match code 5 with two attendees the slot appears, and with three
         * it does not.
         */
        private fun addJoinItem(gc: ActivityGC) {
            if (canIJoinToMatch(gc)) {
                // Show a "plus" slot while the match type still has free places
                if ((getActivityMatchInt(gc.matchType) == 4 && gc.attendees!!.size < 1)
                        || (getActivityMatchInt(gc.matchType) == 5 && gc.attendees!!.size < 3)
                        || (getActivityMatchInt(gc.matchType) == 6 && gc.attendees!!.size < 9)) {
                    (binding.playerContainer.adapter as PlayersImageAdapter).apply {
                        // A Player whose photoUrl is "plus" is appended as the join entry.
                        insertItems(Player().apply { photoUrl = "plus" })
                    }
                }
            }
        }

        /**
         * Returns false for the owner, for a missing attendee list, or when the current user is
         * already an attendee.
         */
        private fun canIJoinToMatch(gc: ActivityGC): Boolean {
            val ownerId = gc.owner?.data?.userId
            val userId = TorriNiaApplication.userData.userId
            val players = gc.attendees

            return if (ownerId == userId || players == null) false else !(players.any { it.userId.equals(TorriNiaApplication.userData.userId) })
        }

        /**
         * The owner goes first and must have data, otherwise the !! throws; attendees follow in
         * list order.
         */
        private fun addProfileImages(gc: ActivityGC) {
            val players = mutableListOf(gc.owner!!.data!!)
            gc.attendees?.let { players.addAll(it) }
            val adapter = binding.playerContainer.adapter as PlayersImageAdapter
            players.forEach { track -> adapter.insertItems(track) }
        }

        private fun setGameOn(gc: ActivityGC) {
            // A null gameOn throws here.
            if (!gc.gameOn!!) {
                binding.gameonImage.visibility = View.GONE
                binding.gameonText.visibility = View.GONE
            } else {
                binding.gameonImage.visibility = View.VISIBLE
                binding.gameonText.visibility = View.VISIBLE
            }
        }

        /**
         * Times use the default locale and time zone. When the range is 00:00 - 23:59, only the
         * date is returned with its last two characters dropped; otherwise the time range is
         * appended directly to the date.
         */
        private fun getActTime(startDate: Date, endDate: Date): String {
            val date = DateHelper.formatDayOfWeekMonthYear(startDate)
            val time = SimpleDateFormat("HH:mm").format(startDate) + " - " + SimpleDateFormat("HH:mm").format(endDate)
            return if (time == "00:00 - 23:59") date!!.dropLast(2) else date + time
        }

        /**
         * Whether imperial units are used is decided from the device's own position, not the
         * activity's.
         */
        private fun calculateDistance(myLoc: LatLng, latLng: LatLng): String {
            return LocationHelper.formatDistance(LocationHelper.distanceBetween(myLoc, latLng), Tools.isImperialSystem(myLoc))
        }
    }
}
