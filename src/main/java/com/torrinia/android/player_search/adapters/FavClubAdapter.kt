/*
 * Drives a collapsible favourite-clubs tab over the caller's club list, moving lastSelectedClub to
 * the front on construction. While collapsed only the first club is shown; once expanded every
 * club is listed, with no extra button row. Tapping while collapsed opens the tab; tapping a club
 * other than the first moves it to the front, clears the player adapter's list under the static
 * changesInSearch flag and asks IFavClub to load its players, then the tab closes. openTab and
 * closeTab do not change itsFavClose; setItsFavClose does.
 */
package com.torrinia.android.player_search.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.model.club.Club
import com.torrinia.android.player_search.view.PlayersFragment
import com.torrinia.torrinia.R

class FavClubAdapter(
        private val lastSelectedClub: Club,
        val adapterPlayer: PlayerAdapter,
        private val clubList: MutableList<Club>,
        val callback: IFavClub,
        private val blockClicksUnderFavTab: (Boolean) -> Unit
) : RecyclerView.Adapter<FavClubAdapter.ViewHolder>() {
    private var itsFavClose = true
    private var listOfFavClubs = clubList

    /**
     * Mutates the shared clubList; a club absent from it is inserted at index 0.
     */
    init {
        moveToFirstPosition(lastSelectedClub)
    }

    fun setItsFavClose(itsFavClose: Boolean) {
        this.itsFavClose = itsFavClose
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.playersearch_adapter_favorite_clubs, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val club = listOfFavClubs[position]

        val options: RequestOptions = RequestOptions()

        // The photo URL carries a _DIMENSION_ token that is swapped for the thumb6 size before
        // loading.
        Glide.with(holder.mContext)
                .load(club.clubInfo.photoUrl?.replace("_DIMENSION_", "thumb6").toString())
                .apply(options.placeholder(R.drawable.default_club_thumb3))
                .apply(options.error(R.drawable.default_club_thumb3))
                .apply(RequestOptions.centerCropTransform())
                .into(holder.imageClub)

        holder.nameClub.text = club.clubInfo.name

        // The count is kept as a string; "0" hands the text view to the callback to fill instead
        // of showing it.
        if (club.numberOfPlayer == "0")
            callback.numberOfPlayers(holder.clubInfo, club)
        else
            holder.clubInfo.text = "${club.numberOfPlayer} ${holder.mContext.getString(R.string.players)}"

        // The icon is chosen by tab state but always hidden first; it is shown again only on row 0
        // when there are at least two clubs, so one favourite never shows an arrow.
        holder.checkedIcon.apply {
            if (itsFavClose) {
                setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                setColorFilter(ContextCompat.getColor(holder.mContext, R.color.gray40), android.graphics.PorterDuff.Mode.SRC_IN)
            } else {
                setImageResource(R.drawable.ic_check_black_24dp)
                setColorFilter(ContextCompat.getColor(holder.mContext, R.color.torriNiaOrange), android.graphics.PorterDuff.Mode.SRC_IN)
            }
            visibility = View.GONE
        }

        if (listOfFavClubs.size > 1 && position == 0) {
            holder.checkedIcon.visibility = View.VISIBLE
        }
    }


    private fun moveToFirstPosition(club: Club) {
        listOfFavClubs.remove(club)
        listOfFavClubs.add(0, club)
    }

    fun closeTab() {
        blockClicksUnderFavTab(false)
        notifyDataSetChanged()
    }

    fun openTab() {
        blockClicksUnderFavTab(true)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (itsFavClose) 1 else listOfFavClubs.size
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val mContext = view.context
        val imageClub = view.findViewById(R.id.image_club) as ImageView
        val nameClub: TextView = view.findViewById(R.id.name_club)
        val clubInfo: TextView = view.findViewById(R.id.info_club)
        val checkedIcon: ImageView = view.findViewById(R.id.checked_icon)

        private val singleItem = itemView.findViewById<ConstraintLayout>(R.id.layout_fav_club)

        init {
            singleItem.setOnClickListener {
                if (itsFavClose)
                    openTab()
                else {
                    // Tapping the club already first only closes the tab, without reloading
                    // players.
                    if (adapterPosition != 0) {
                        val club = listOfFavClubs[adapterPosition]

                        moveToFirstPosition(club)
                        PlayersFragment.changesInSearch = true
                        adapterPlayer.listOfAllPlayers.clear()

                        callback.loadPlayers(club)
                        PlayersFragment.changesInSearch = false
                    }

                    closeTab()
                }
            }
        }
    }
}
