/*
 * Shows players as rows of photo, full name and rating name, with a remove control hidden for the
 * player isMe accepts. Tapping that control hands the player's user id to onDelete, while
 * insertItems and deleteItems change the rows, each redrawing the whole list. Rows reuse the
 * invite-item layout, its invite button acting as the remove control and its buddy image hidden.
 */
package com.torrinia.android.activities.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R
import de.hdodenhof.circleimageview.CircleImageView

class PlayersToManageAdapter(val isMe: (String) -> Boolean,
                             val onDelete: (String) -> Unit
) : RecyclerView.Adapter<PlayersToManageAdapter.PlayerViewHolder>() {

    /**
     * Public and mutable; direct changes need their own notify call, unlike insertItems and
     * deleteItems.
     */
    val playerList: MutableList<Player> = mutableListOf()

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        val player = playerList[position]
        holder.mContext.setImage(holder.playerImage, player.photoUrl, needPlaceHolder = true)
        holder.name.text = player.firstName.plus(" ").plus(player.lastName)
        // A null rating leaves the skill text empty.
        holder.skill.text = player.rating?.ITNName
        holder.buddyImage.visibility = View.GONE
        holder.removeText.text = holder.mContext.getString(R.string.remove)
        // The signed-in player cannot remove himself.
        holder.removeButton.visibility = if (isMe(player.userId ?: "")) View.GONE else View.VISIBLE
    }

    fun insertItems(player: Player) {
        this.playerList.add(player)
        notifyDataSetChanged()
    }

    fun deleteItems(player: Player) {
        // Removes the first equal entry; a player not in the list changes nothing but still
        // redraws.
        this.playerList.remove(player)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return playerList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        return PlayerViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.activities_playertoinvite_item, parent, false)
        )
    }

    inner class PlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each !! throws when the inflated row lacks that view.
         */
        val mContext = itemView.context!!
        val playerImage = itemView.findViewById<CircleImageView>(R.id.image)!!
        val removeButton = itemView.findViewById<ConstraintLayout>(R.id.invite_button)!!
        val removeText = itemView.findViewById<TextView>(R.id.invite_text)!!
        val name = itemView.findViewById<TextView>(R.id.player_name)!!
        val skill = itemView.findViewById<TextView>(R.id.skill)!!
        val buddyImage = itemView.findViewById<ImageView>(R.id.buddy_image2)!!
        init {
            removeButton.setOnClickListener {
                // adapterPosition is read at click time, so the id matches the row shown now; a
                // null id makes the click do nothing.
                playerList[adapterPosition].userId?.let { onDelete(it) }
            }
        }
    }
}
