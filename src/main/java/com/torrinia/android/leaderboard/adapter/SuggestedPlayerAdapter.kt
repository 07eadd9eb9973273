/*
 * Lists suggested opponents for one championship. The host appends rows through addPlayerAtEnd.
 * Each bind finds the player's league in the championship settings by leagueId. If that league has
 * colours, a top-to-bottom gradient is painted behind the row; if not, the background is cleared.
 * The subtitle shows win points only when they are positive. Tapping a row passes its player to
 * action, unless it is the signed-in user.
 */
package com.torrinia.android.leaderboard.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.leaderboard.model.Colors
import com.torrinia.android.model.Player
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardSuggestedOpponentItemBinding

class SuggestedPlayerAdapter(private val champ: Championship, val action: (Player) -> Unit) :
    RecyclerView.Adapter<SuggestedPlayerAdapter.SuggestedViewHolder>() {
    val listOfPlayersRanked = mutableListOf<Player>()

    override fun onBindViewHolder(holder: SuggestedViewHolder, position: Int) {
        val binding = holder.binding
        val player = listOfPlayersRanked[position]
        // Takes the first league whose id equals the player's leagueId. A null leagueId makes the
        // comparison null, which is never == true, so colors ends up null.
        champ?.settings?.leagues?.find { player.leagueId?.equals(it?.id) == true }?.colors.let { colors ->
            binding.name.text = "${player.firstName} ${player.lastName}"
            binding.subTitle.text = when {
                // Positive win points fill the gcl_challenge_points string. Null, zero or negative
                // points fall back to the no-points string.
                player.winPoints != null && player.winPoints > 0 -> holder.binding.root.context.getString(
                    R.string.gcl_challenge_points, player.winPoints.toString()
                )
                else -> holder.binding.root.context.getString(R.string.gcl_challenge_no_points)

            }
            holder.binding.root.context.setImage(binding.image, player.photoUrl)
            when (colors) {
                // Clearing the background keeps a recycled view from showing the gradient of the
                // row it last displayed.
                null -> binding.gradient.background = null
                else -> this.setMedalRankingColor(binding, colors)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestedViewHolder {
        val binding = LeaderboardSuggestedOpponentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SuggestedViewHolder(binding)
    }

    override fun getItemCount(): Int = listOfPlayersRanked.size

    /**
     * Appends without clearing and then rebinds every row.
     */
    fun addPlayerAtEnd(players: List<Player>) {
        listOfPlayersRanked.addAll(players)
        notifyDataSetChanged()
    }

    private fun setMedalRankingColor(binding: LeaderboardSuggestedOpponentItemBinding, colors: Colors?) {
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // on text it cannot parse.
        val gradientColors = intArrayOf(Color.parseColor(colors?.gradientStart), Color.parseColor(colors?.gradientEnd))
        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            gradientColors
        )
        // A zero radius keeps the gradient's corners square.
        gd.cornerRadius = 0f
        binding.gradient.background = gd
    }

    inner class SuggestedViewHolder(val binding: LeaderboardSuggestedOpponentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.item.setOnClickListener {
                // The tapped row's adapterPosition picks the player out of the backing list.
                val player = this@SuggestedPlayerAdapter.listOfPlayersRanked[adapterPosition]
                if (player.userId != TorriNiaApplication.userData.userId) {
                    action.invoke(player)
                }
            }
        }
    }
}
