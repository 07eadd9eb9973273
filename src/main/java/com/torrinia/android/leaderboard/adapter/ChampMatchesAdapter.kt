/*
 * Adapter for a RecyclerView that lists championship matches as seen by homePlayer: each row shows
 * a victory or defeat badge, the opponent's name, rank, photo and league gradient, and a subtitle
 * with how long ago the match was, its set scores and the home player's points change. Rows are
 * filled only from the matches list, which insertItems appends to. The view holder reads that same
 * list both when binding and when a row is clicked, and the tapped Match is passed to
 * actionItemClick.
 */
package com.torrinia.android.leaderboard.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.leaderboard.model.Colors
import com.torrinia.android.model.Player
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardChampMatchItemBinding
import java.util.Date

class ChampMatchesAdapter(
    private val homePlayer: Player,
    private val champ: Championship,
    val actionItemClick: (Match) -> Unit
) : RecyclerView.Adapter<ChampMatchesAdapter.LeadViewHolder>() {

    /**
     * Backing list for getItemCount, binding and clicks; edits made directly here are not
     * announced to the adapter.
     */
    val matches = mutableListOf<Match>()

    override fun onBindViewHolder(holder: LeadViewHolder, position: Int) =
        holder.bind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LeadViewHolder(
            LeaderboardChampMatchItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount() = matches.size

    /**
     * Appends without clearing and redraws every row.
     */
    fun insertItems(item: List<Match>) {
        matches.addAll(item)
        notifyDataSetChanged()
    }

    inner class LeadViewHolder(
        private val binding: LeaderboardChampMatchItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder; adapterPosition is read at click time, so a recycled holder
            // reports the match it currently shows.
            binding.item.setOnClickListener {
                val match = matches[adapterPosition]
                actionItemClick.invoke(match)
            }
        }

        fun bind(position: Int) {
            val match = matches[position]
            setMatchResult(binding, match)
            setPlayerInfo(binding, match)
            setAdditionalInfo(binding, match)
        }
    }

    private fun setAdditionalInfo(binding: LeaderboardChampMatchItemBinding, match: Match) {
        // match.date is taken as seconds and scaled to milliseconds; abs keeps the shown count
        // positive for dates on either side of today.
        val days = DateHelper.getDaysFromToday(Date(match.date * 1000L))
        binding.subtitle.text = "${binding.root.context.getString(
            R.string.gcl_ndays_ago,
            Math.abs(days).toString()
        )} ${getMatchSets(match)}${getPointsAlteration(match)}"
    }

    /**
     * Uses the winner's points when the home player won, otherwise the loser's; for example 12
     * gives "• +12 pts", -5 gives "• -5 pts", and null gives "".
     */
    private fun getPointsAlteration(match: Match): String {
        val points: Number? =
            if (homePlayer.userId == match.winnerId) match.pointsWinner else match.pointsLooser
        points?.let { return if (it.toInt() >= 0) "• +$points pts" else "• $points pts" }
        return ""
    }


    // Builds "• a-b c-d " from the set scores of both sides
    private fun getMatchSets(match: Match): String {
        // The first side is the entry for playerA, or else the first entry not belonging to
        // playerB; the other side is the first entry with a different uuid. Scores [6,4] and [3,6]
        // give "• 6-3 4-6 ".
        var setWinner = match.score?.firstOrNull { it.uuid == match.playerA?.userId }
        if (setWinner == null) {
            setWinner = match.score?.firstOrNull { it.uuid != match.playerB?.userId }
        }
        val setLoser = match.score?.firstOrNull { it.uuid != setWinner?.uuid }
        val sets = setWinner?.score?.size ?: return ""
        var points = "•"
        for (s in 0 until sets)
            points += " ${setWinner?.score?.get(s)}-${setLoser?.score?.get(s)}"
        return "$points "
    }

    private fun setPlayerInfo(binding: LeaderboardChampMatchItemBinding, match: Match) {

        // The opponent is the first of the two players whose userId differs from the home
        // player's.
        val player =
            arrayOf(match.playerA, match.playerB).firstOrNull { !it?.userId.equals(homePlayer.userId) }

        // Recycled rows may still carry an earlier row's gradient; only setMedalRankingColor puts
        // one back.
        binding.gradient.background = null
        // An opponent with no userId, or no opponent found, is shown as the anonymous player.
        player?.userId?.let { setPublicPlayer(player, binding) } ?: setAnonymousPlayer(binding)
    }

    private fun setPublicPlayer(
        player: Player,
        binding: LeaderboardChampMatchItemBinding
    ) {
        // A null or zero rank is left out; rank 3 gives the prefix "3. ".
        var rankPlace = if (player.rank != null && player.rank != 0) "${player.rank}. " else ""
        binding.title.text = "$rankPlace${player.firstName} ${player.lastName}"
        binding.root.context.setImage(binding.image, player.photoUrl)
        champ.settings?.leagues?.let { leagues ->
            leagues.firstOrNull { it.id.equals(player.leagueId) }?.colors?.let {
                setMedalRankingColor(binding, it)
            }
        }
    }

    private fun setAnonymousPlayer(binding: LeaderboardChampMatchItemBinding) {
        binding.title.text = binding.root.context.getString(R.string.gcl_gcplayer)
        binding.root.context.setImage(
            binding.image,
            binding.root.context.getDrawable(R.drawable.default_player)
        )
    }


    private fun setMatchResult(binding: LeaderboardChampMatchItemBinding, match: Match) {
        // A null winnerId falls to the defeat branch.
        if (match.winnerId?.equals(homePlayer.userId) == true) {
            binding.resultLabel.text = binding.root.context.getString(R.string.gcl_victory)
            binding.resultColor.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.green_discount_voucher
                )
            )
        } else {
            binding.resultLabel.text = binding.root.context.getString(R.string.gcl_defeat)
            binding.resultColor.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.lost_red
                )
            )
        }
    }

    private fun setMedalRankingColor(
        binding: LeaderboardChampMatchItemBinding,
        colors: Colors?
    ) {
        // Vertical gradient built from the league's start and end colour strings.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor(colors?.gradientStart),
                Color.parseColor(colors?.gradientEnd)
            )
        )

        // Keeps the gradient's corners square.
        gradientDrawable.cornerRadius = 0f

        binding.gradient.background = gradientDrawable
    }

}
