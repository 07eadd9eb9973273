/*
 * Shows search results that mix cities and clubs in one list. Each entry is a Pair: a true flag
 * marks the second value as an android Address shown as a city row, and a false flag marks it as a
 * ClubInfo shown as a club row. getItemViewType turns the flag into a view type, and
 * onCreateViewHolder and onBindViewHolder rely on that type to pick the holder and to cast the
 * stored value. A tap on either kind of row builds a Location from the entry and passes it to
 * actionBack.
 */
package com.torrinia.android.activities.adapters

import android.content.Context
import android.location.Address
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.torrinia.android.activities.model.Location
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.model.club.ClubInfo
import com.torrinia.torrinia.R

import java.util.TimeZone

class CityOrClubAdapter(val actionBack: (Location) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The flag must agree with the stored type: Pair(true, address) or Pair(false, clubInfo). A
     * mismatch makes the casts in binding and click handling throw ClassCastException.
     */
    val cityOrClubList: MutableList<Pair<Boolean, Any?>> = mutableListOf()

    fun clearList() {
        cityOrClubList.clear()
        notifyDataSetChanged()
    }

    /**
     * This adds to the current entries. Call clearList first to replace the results instead.
     */
    fun insertItems(optsToAdd: List<Pair<Boolean, Any?>>) {
        cityOrClubList.addAll(optsToAdd)
        notifyDataSetChanged()
    }

    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mContext: Context = itemView.context

        private val item: ConstraintLayout = itemView.findViewById(R.id.item)
        val title: TextView = itemView.findViewById(R.id.title)

        init {
            item.setOnClickListener {
                cityOrClubList[adapterPosition].second.run {
                    with((cityOrClubList[adapterPosition].second as Address)) {
                        // A city carries coordinates but no club id. A missing featureName becomes
                        // an empty string. The time zone is the first of its country's zones (listed
                        // from API 24); GMT before, or without a country code or zone.
                        actionBack.invoke(Location(
                                null,
                                latitude,
                                longitude,
                                featureName ?: "",
                                null,
                                TimeZone.getTimeZone(countryCode?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.N }
                                        ?.let { android.icu.util.TimeZone.getAvailableIDs(it).firstOrNull() } ?: "GMT").displayName))
                    }
                }
            }
        }
    }

    /**
     * A null featureName leaves the title empty, since TextView shows null text as "".
     */
    fun onBindCity(holder: CityViewHolder, i: Int) {
        (cityOrClubList[i].second as Address).run {
            holder.title.text = featureName
        }
    }

    inner class ClubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext: Context = itemView.context

        /**
         * The click listener is attached while the field is initialised, so every club row is
         * wired when it is created. adapterPosition is read at tap time, so the tap uses the entry
         * bound to that row at that moment.
         */
        private val item: ConstraintLayout =
                itemView.findViewById<ConstraintLayout>(R.id.layout_fav_club)
                        .also {
                            it.setOnClickListener {
                                cityOrClubList[adapterPosition].second.run {
                                    with((cityOrClubList[adapterPosition].second as ClubInfo)) {
                                        // A club location carries the club id, name and time zone,
                                        // and null coordinates, the reverse of the city case.
                                        actionBack.invoke(Location(clubId, null, null, name,
                                                null, timeZone))
                                    }
                                }
                            }
                        }

        val clubName: TextView = itemView.findViewById(R.id.name_club)
        val clubInfo: TextView = itemView.findViewById(R.id.info_club)
        val clubImage: ImageView = itemView.findViewById(R.id.image_club)
        val checkedIcon: ImageView = itemView.findViewById(R.id.checked_icon)
    }

    fun onBindClub(holder: ClubViewHolder, i: Int) {
        (cityOrClubList[i].second as ClubInfo).run {
            holder.clubName.text = name

            holder.clubInfo.text = address

            // This adapter never shows the check icon. Resetting it on each bind also clears it on
            // recycled views.
            holder.checkedIcon.visibility = View.GONE

            holder.mContext.setImage(holder.clubImage, photoUrl, false)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The type is worked out again from the flag, so each cast matches the holder class that
        // onCreateViewHolder made for that position.
        if (getItemViewType(i) == CITY_VIEWTYPE) {
            onBindCity(holder as CityViewHolder, i)
        } else {
            onBindClub(holder as ClubViewHolder, i)
        }
    }

    /**
     * For example, Pair(false, club) gives CLUB_VIEWTYPE, which is 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (cityOrClubList[position].first) {
            CITY_VIEWTYPE
        } else {
            CLUB_VIEWTYPE
        }
    }

    override fun getItemCount(): Int = cityOrClubList.size
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder

        // Any type other than CITY_VIEWTYPE gets the club layout.
        if (i == CITY_VIEWTYPE) {
            holder = CityViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.activities_city_item, parent, false))
        } else {
            holder = ClubViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.playersearch_adapter_favorite_clubs, parent, false))
        }

        return holder
    }

    /**
     * These two values only need to differ. getItemViewType returns them, and the create and bind
     * methods compare against them.
     */
    companion object {
        const val CITY_VIEWTYPE = 1
        const val CLUB_VIEWTYPE = 2
    }
}
