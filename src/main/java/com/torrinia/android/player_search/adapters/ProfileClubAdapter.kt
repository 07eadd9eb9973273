/*
 * Shows a fixed list of clubs in a RecyclerView, each row with the club photo, its name, and its
 * first address line followed by the city. The list comes in through the constructor and is never
 * changed here, so showing other clubs means building a new adapter; rows have no click handling.
 */
package com.torrinia.android.player_search.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.club.Club
import com.torrinia.torrinia.R
import com.torrinia.torrinia.R.id as ViewIds

class ProfileClubAdapter(private val listOfFavClubs: List<Club>) : RecyclerView.Adapter<ProfileClubAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.playersearch_adapter_clubs_profile, parent, false))

    override fun onBindViewHolder(holder: ProfileClubAdapter.ViewHolder, position: Int) {
        val club = listOfFavClubs[position]
        // The image goes through the shared setImage helper, with the thumb6 size passed to
        // PhotoHelper.resolvePhotoUrl.
        setImage(holder.mContext, holder.imageClub, PhotoHelper.resolvePhotoUrl(club.clubInfo.photoUrl, "thumb6"), false)
        holder.nameClub.text = club.clubInfo.name
        // Address line and city are joined by a comma and space, e.g. "1 Main St, Leeds".
        holder.clubInfo.text = "${ club.clubInfo.address1}, ${ club.clubInfo.city }"
    }

    override fun getItemCount(): Int {
        return listOfFavClubs.size
    }

    /**
     * A nested rather than inner class, since rows need nothing from the adapter.
     */
    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val mContext: Context = view.context
        val imageClub: ImageView = view.findViewById(ViewIds.image_club)
        val nameClub: TextView = view.findViewById(ViewIds.name_club)
        val clubInfo: TextView = view.findViewById(ViewIds.location_club)
    }
}
