/*
 * Lists clubs with a game count for each, showing the club's name, count and photo, and opens the
 * club's detail screen when a row is tapped. Clubs are appended in batches through insertItems and
 * can be read through getClubList. Each bind reads the Reference at the row position for both the
 * text and the image, and the click reads it again at the current adapter position.
 */
package com.torrinia.android.feeds.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.clubs.ClubDetailsActivity
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.stats.Reference
import com.torrinia.torrinia.R
import java.util.Date

class StatisticClubAdapter : RecyclerView.Adapter<StatisticClubAdapter.StatisticsClubViewHolder>() {

    private var clubList: MutableList<Reference> = mutableListOf()

    /**
     * Returns the live backing list, not a copy, so changes made through it alter what the adapter
     * shows.
     */
    fun getClubList() = clubList

    override fun onBindViewHolder(holder: StatisticsClubViewHolder, position: Int) {
        setClubInfo(holder, position)
        setImage(holder, position)
    }

    /**
     * Appends the whole batch in the given order and keeps duplicates.
     */
    fun insertItems(reservationToAdd: List<Reference>) {
        clubList.addAll(reservationToAdd)
    }

    private fun setClubInfo(holder: StatisticsClubViewHolder, position: Int) {
        val currentItem = clubList[position]
        holder.clubName.text = currentItem.reference.name
        val text = currentItem.absolute

        // The singular is used unless the count is above one: absolute 1 gives "1 game", 3 gives
        // "3 games", and 0 also takes the singular, giving "0 game".
        holder.numberGames.text = text.toString() + " " + holder.mContext.getString(if (text > 1) R.string.games else R.string.game)
    }

    private fun setImage(holder: StatisticsClubViewHolder, position: Int) {
        val item = clubList[position].reference

        // Only URLs with a dimension placeholder are resolved to a thumbnail size
        Glide.with(holder.mContext)
                .load(if (item.photoUrl.contains("DIMENSION")) PhotoHelper.resolvePhotoUrl(item.photoUrl, "thumb6") else item.photoUrl)
                .apply(RequestOptions().placeholder(R.drawable.default_club_thumb3))
                .apply(RequestOptions().error(R.drawable.default_club_thumb3))
                .apply(RequestOptions().centerCrop())
                .into(holder.clubImage)
    }


    override fun getItemCount(): Int {
        return clubList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticsClubViewHolder {
        return StatisticsClubViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.dashboard_adapter_club_matches_played, parent, false))
    }

    inner class StatisticsClubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mContext: Context = itemView.context

        private val item: LinearLayout = itemView.findViewById(R.id.club_item)
        val clubName: TextView = itemView.findViewById(R.id.club_name)
        val numberGames: TextView = itemView.findViewById(R.id.number_of_games)
        val clubImage: ImageView = itemView.findViewById(R.id.club_image)

        init {
            // The cast throws if the row's context is not an Activity. The tapped club's id and
            // the current Date are passed on, and the remaining arguments are fixed at false,
            // false and null.
            item.setOnClickListener { (mContext as Activity).startActivity(ClubDetailsActivity.newIntent(
                    (mContext as Activity), clubList[adapterPosition].reference.clubId, Date(), false, false, null)) }
        }
    }

}
