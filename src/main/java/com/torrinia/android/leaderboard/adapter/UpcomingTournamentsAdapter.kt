/*
 * Lists upcoming championships through data binding and passes the tapped championship to the
 * supplied action. The list only grows through addTournamentsAtEnd, which triggers a full rebind.
 */
package com.torrinia.android.leaderboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.databinding.LeaderboardUpcomingTournamentsItemBinding

class UpcomingTournamentsAdapter(val action: (reservation: Championship) -> Unit) :
    RecyclerView.Adapter<UpcomingTournamentsAdapter.MatchesViewHolder>() {

    /**
     * The list is public, but changing it directly skips notifyDataSetChanged, so the view does
     * not refresh.
     */
    val listOfChamps = mutableListOf<Championship>()

    override fun onBindViewHolder(holder: MatchesViewHolder, position: Int) {
        holder.binding.upcomingTournament = listOfChamps[position]
    }

    fun addTournamentsAtEnd(matches: List<Championship>) {
        listOfChamps.addAll(matches)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MatchesViewHolder(
            LeaderboardUpcomingTournamentsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    override fun getItemCount(): Int = listOfChamps.size

    inner class MatchesViewHolder(val binding: LeaderboardUpcomingTournamentsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at click time, so the callback receives the championship
            // currently bound to this row.
            binding.item.setOnClickListener { action(listOfChamps[adapterPosition]) }
        }
    }
}
