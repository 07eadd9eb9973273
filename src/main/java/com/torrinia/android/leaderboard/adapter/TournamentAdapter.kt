/*
 * Shows championships as cards. Each card's status label and top-tag colour come from the
 * championship's registration state, and tapping a card passes that championship to the supplied
 * action. Callers append data with addTournamentsAtEnd, and showMorePressed switches between the
 * collapsed and full list; both force a full rebind. The view holders read from the adapter's
 * shared list both when binding and when clicked.
 */
package com.torrinia.android.leaderboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ChampionshipTournamentAdapterBinding
import kotlin.math.min

class TournamentAdapter(
    val action: (championship: Championship) -> Unit
) : RecyclerView.Adapter<TournamentAdapter.TournamentViewHolder>() {

    /**
     * This is the only store of tournaments. It only grows, and both binding and click handling
     * index into it by position.
     */
    private val listOfTournaments = ArrayList<Championship>()
    private var showAll = false

    override fun onBindViewHolder(holder: TournamentViewHolder, position: Int) {
        holder.bind(position)
    }

    fun addTournamentsAtEnd(tour: List<Championship>) {
        listOfTournaments.addAll(tour)
        notifyDataSetChanged()
    }

    fun showMorePressed(): Boolean {
        // Toggling redraws every row because getItemCount changes. The new state is returned so
        // the caller knows which mode is now active.
        showAll = !showAll
        notifyDataSetChanged()
        return showAll
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TournamentViewHolder(
            ChampionshipTournamentAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    // When collapsed, at most four tournaments are shown
    override fun getItemCount(): Int {
        return if (showAll) listOfTournaments.size else min(listOfTournaments.size, 4)
    }

    inner class TournamentViewHolder(private val binding: ChampionshipTournamentAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read when the click happens, not when the holder is created, so a
            // recycled holder always resolves to the tournament it currently shows.
            binding.root.rootView.setOnClickListener { action(listOfTournaments[adapterPosition]) }
        }

        fun bind(position: Int) {
            val tournament = listOfTournaments[position]

            val context = binding.root.context
            setImage(context, binding.tournamentImage, tournament.settings?.pictureUrl)

            binding.tournament = tournament

            binding.tournamentStatus.text = getLabelText(
                binding.root.context,
                tournament
            )

            getTopTagColor(binding.root.context, tournament, binding.topTag)
        }
    }

    /**
     * The branches are checked in order, so an opted-in championship reads as registered even if
     * its deadline is past. For example, with no opt-in, an open deadline, maxParticipants 16 and
     * 10 players, the final branch yields "6" followed by the seats-left text.
     */
    fun getLabelText(context: Context, champ: Championship): String {
        return when {
            champ.optedIn ->
                context.getString(R.string.gcl_registered)
            champ.deadlinePast() ->
                context.getString(R.string.gcl_reg_closed)
            // This branch runs before the unlimited check, so a full championship reads as sold
            // out instead of showing zero seats left.
            champ.settings != null && champ.settings!!.maxParticipants == champ.players ->
                context.getString(R.string.gcl_sold_out)
            // A null or zero maximum is treated as having no cap, so the remaining-seats
            // calculation in the else branch only runs with a positive maximum.
            champ.settings?.maxParticipants == null ||
                    (champ.settings?.maxParticipants != null && champ.settings?.maxParticipants == 0) ->
                context.getString(R.string.gcl_available)
            else -> "${champ.settings!!.maxParticipants!! - champ.players} ${
                context.getString(R.string.gcl_seats_left)
            }"
        }
    }

    fun getTopTagColor(context: Context, champ: Championship, topTag: CardView) {
        topTag.setCardBackgroundColor(when {
            // The colour priority matches getLabelText: opted-in first, then closed or sold out in
            // gray, and open championships last.
            champ.optedIn -> ContextCompat.getColor(context, R.color.green_discount_voucher)
            champ.deadlinePast() || champ.itIsSoldOut() -> ContextCompat.getColor(context, R.color.gray50)
            else ->  ContextCompat.getColor(context, R.color.torriNiaOrange)
        })
    }
}
