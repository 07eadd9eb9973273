/*
 * Shows clubs in a RecyclerView, capped at four rows while the shared
 * DashBoardFragment.seeAllFavoriteClubs flag is false. getItemCount, setItemInfo and the row click
 * all read that flag, so the row count and the role of the fourth row change together. Tapping the
 * summary tile sets the flag and rebinds every row, while tapping any other row opens
 * ClubDetailsActivity. Each bind fills either the club row or the tile, then hides the separator
 * on the last row shown.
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.clubs.ClubDetailsActivity
import com.torrinia.android.feeds.views.DashBoardFragment
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.club.Club
import com.torrinia.torrinia.R
import java.util.Date

class A_FavoriteClubsAdapter : RecyclerView.Adapter<A_FavoriteClubsAdapter.FavoritesItemViewHolder>() {
    private val favoriteClubsList: MutableList<Club> = ArrayList()

    fun insertItems(clubsToAdd: List<Club>) {
        // This appends rather than replaces, so passing the same clubs twice lists them twice.
        favoriteClubsList.addAll(clubsToAdd)
        notifyDataSetChanged()
    }

    private fun setItemInfo(holder: FavoritesItemViewHolder, position: Int) {
        // The fourth row becomes a summary tile only when there are five or more clubs; with
        // exactly four, the fourth club shows normally. For example, seven clubs gives "+4": the
        // club in the fourth slot plus the three that never get a row.
        if (position == 3 && favoriteClubsList.size > 4 && !DashBoardFragment.seeAllFavoriteClubs) {
            holder.nOfHiddenClubs.visibility = View.VISIBLE
            holder.nOfHiddenClubs.text = "+" + (favoriteClubsList.size - 3)
            holder.clubName.text = holder.mContext.getString(R.string.see_favorite_clubs)
            holder.imageClub.setBackgroundColor(ContextCompat.getColor(holder.mContext, R.color.multiple_clubs_gray))
        } else {
            holder.nOfHiddenClubs.visibility = View.GONE
            holder.clubName.text = favoriteClubsList[position].clubInfo.name
            setImage(holder, position)
        }
    }

    private fun hideLastItemSeparator(holder: FavoritesItemViewHolder, position: Int) {
        // The check is against itemCount, not the list size, so in collapsed mode the tile counts
        // as the last row.
        holder.separator.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    private fun setImage(holder: FavoritesItemViewHolder, position: Int) {
        val club = favoriteClubsList[position]

        // URLs containing DIMENSION are resolved with "thumb6"; any other URL loads as is. The
        // same drawable serves as both placeholder and error image.
        Glide.with(holder.mContext)
                .load(if (club.clubInfo.photoUrl.contains("DIMENSION")) PhotoHelper.resolvePhotoUrl(club.clubInfo.photoUrl, "thumb6") else club.clubInfo.photoUrl)
                .apply(RequestOptions().placeholder(R.drawable.default_club_thumb3))
                .apply(RequestOptions().error(R.drawable.default_club_thumb3))
                .apply(RequestOptions().centerCrop())
                .into(holder.imageClub)
    }

    override fun onBindViewHolder(holder: FavoritesItemViewHolder, position: Int) {
        setItemInfo(holder, position)
        hideLastItemSeparator(holder, position)

    }

    override fun getItemCount(): Int {
        // With fewer than four clubs, or once the flag is set, every club gets a row; otherwise
        // the count stops at four.
        return if (DashBoardFragment.seeAllFavoriteClubs || favoriteClubsList.size < 4) favoriteClubsList.size else 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesItemViewHolder {
        val favoritesView = LayoutInflater.from(parent.context).inflate(R.layout.dashboard_adapter_favoriteclubs_singleitem, parent, false)
        return FavoritesItemViewHolder(favoritesView)
    }

    inner class FavoritesItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val item: LinearLayout = itemView.findViewById(R.id.fav_item)
        val imageClub: ImageView = itemView.findViewById(R.id.image_club)
        val nOfHiddenClubs: TextView = itemView.findViewById(R.id.number_hidden_clubs)
        val clubName: TextView = itemView.findViewById(R.id.club_name_dash)
        val separator: ImageView = itemView.findViewById(R.id.bottom_separator)
        val mContext: Context = itemView.context

        init {
            item.setOnClickListener {
                // This is the same test as in setItemInfo, so only the tile expands the list. The
                // flag is static, so it stays set for anything else that reads it.
                if (adapterPosition == 3 && favoriteClubsList.size > 4 && !DashBoardFragment.seeAllFavoriteClubs) {
                    DashBoardFragment.seeAllFavoriteClubs = true
                    notifyDataSetChanged()
                } else {
                    // This cast needs the context the row was inflated with to be an Activity.
                    // adapterPosition is read at click time, so it gives the row's current
                    // position.
                    val activity = mContext as Activity
                    activity.startActivity(ClubDetailsActivity.newIntent(activity, favoriteClubsList[adapterPosition].clubInfo.clubId, Date(), favoriteClubsList[adapterPosition].clubInfo.favorite, false, null))
                }
            }
        }
    }
}
