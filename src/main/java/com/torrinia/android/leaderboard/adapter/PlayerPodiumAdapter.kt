/*
 * Shows ranked players as podium rows. The host appends rows through addPlayerAtEnd. Each row
 * shows the rank and first name, the points, the photo, and a medal colour picked by row position.
 * Tapping a row passes that player to action, except when the row belongs to the signed-in user.
 */
package com.torrinia.android.leaderboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.leaderboard.model.PlayerRank
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R
import com.zendesk.sdk.R as ZendeskR

class PlayerPodiumAdapter(
        val action: (Player) -> Unit) : RecyclerView.Adapter<PlayerPodiumAdapter.LeadViewHolder>() {

    val listOfPlayersRanked = mutableListOf<PlayerRank>()
    override fun onBindViewHolder(holder: LeadViewHolder, position: Int) {
        val player = listOfPlayersRanked[position]
        // With rank 2, the text is "2. " followed by the player's first name.
        holder.name.text = "${player.rank?.rank}. ${player.player.firstName}"
        holder.info.text = "${player.rank?.points} pts"
        holder.context.setImage(holder.playerImage, player.player.photoUrl)
        setMedalColor(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.leaderbord_podium_player_item, parent, false)
        return LeadViewHolder(view)
    }

    override fun getItemCount(): Int = listOfPlayersRanked.size

    /**
     * Appends to the existing rows without clearing them, so repeated calls add up; the full
     * refresh then rebinds every row.
     */
    fun addPlayerAtEnd(players: List<PlayerRank>) {
        listOfPlayersRanked.addAll(players)
        notifyDataSetChanged()
    }

    private fun setMedalColor(holder: LeadViewHolder, i: Int) {
        // The colour follows the adapter position, not the rank value: position 0 is gold, 1 is
        // silver, and 2 and later are bronze.
        val valueToReturn = when (i) {
            0 -> R.color.goldmedal
            1 -> R.color.silvermedal
            else -> R.color.bronzemedal
        }
        holder.medal.setCardBackgroundColor(ContextCompat.getColor(holder.context, valueToReturn))
    }

    inner class LeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context = itemView.context
        private var item: ConstraintLayout = itemView.findViewById(R.id.item)
        val name: TextView = itemView.findViewById(R.id.name)
        val info: TextView = itemView.findViewById(R.id.sub_title)
        val medal: CardView = itemView.findViewById(R.id.medal)
        /**
         * The photo view is looked up with an id from the aliased ZendeskR resource class, not the
         * app's own R.
         */
        val playerImage: ImageView = itemView.findViewById(ZendeskR.id.image)

        init {
            item.setOnClickListener {
                val player = this@PlayerPodiumAdapter.listOfPlayersRanked[adapterPosition].player
                // Tapping your own entry does nothing.
                if (player.userId != TorriNiaApplication.userData.userId) {
                    action.invoke(player)
                }
            }
        }
    }

}
