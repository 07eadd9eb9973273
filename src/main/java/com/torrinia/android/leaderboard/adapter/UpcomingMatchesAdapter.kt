/*
 * Shows upcoming reservations as rows with a formatted date and time, club, court and the other
 * player's photo. Rows are appended through addMatchesAtEnd, which triggers a full rebind, and
 * onBindViewHolder fills each row directly from the shared list.
 */
package com.torrinia.android.leaderboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.model.reservation.Reservation
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardUpcomingMatchesItemBinding
import java.util.Date

class UpcomingMatchesAdapter(private val action: (reservation: Reservation) -> Unit) :
    RecyclerView.Adapter<UpcomingMatchesAdapter.MatchesViewHolder>() {

    private val listOfMatchesRanked = ArrayList<Reservation>()

    override fun onBindViewHolder(holder: MatchesViewHolder, position: Int) {
        with(holder.binding) {
            val match = listOfMatchesRanked[position]

            // startDateTime is treated as epoch seconds and multiplied by 1000, because Date
            // expects milliseconds.
            val date = Date(match.startDateTime.toLong() * 1000)
            matchDate.text = "${DateHelper.formatUpcomingMatchesDate(date)} ${
                holder.itemView.context.getString(
                    R.string.at
                )
            } ${DateHelper.getTime(date)}"

            clubName.text = match.club.clubInfo.name
            courtName.text = match.court.name

            val context = root.context
            // Shows the opponent's photo
            setImage(
                context, image,
                match.players.first {
                    // This needs userData to be set and at least one player whose userId differs
                    // from the signed-in user's. Otherwise the non-null assertion or first throws.
                    it.userId != TorriNiaApplication.userData!!.userId
                }.photoUrl
            )
        }
    }

    /**
     * Items are only appended, never replaced, so calling this again with the same reservations
     * adds duplicate rows.
     */
    fun addMatchesAtEnd(matches: List<Reservation>) {
        listOfMatchesRanked.addAll(matches)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MatchesViewHolder(
            LeaderboardUpcomingMatchesItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    override fun getItemCount(): Int {
        return listOfMatchesRanked.size
    }

    inner class MatchesViewHolder(val binding: LeaderboardUpcomingMatchesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.item.setOnClickListener { }
        }
    }
}
