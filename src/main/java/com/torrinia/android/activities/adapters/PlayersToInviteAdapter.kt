/*
 * Lists players who can be invited to an activity or a championship. Each row shows the player's
 * photo, full name, optional rating and buddy mark, plus an invite control in one of three states:
 * joined, invited or invitable. The "already invited" rule depends on which context is set, and
 * currentActivity takes precedence over currentChamp. Tapping the invite control calls
 * inviteAction for a player not yet invited, then marks that Player "invited" in place and rebinds
 * the row. Tapping elsewhere on the row passes the player to checkProfile. Rows are added one at a
 * time with insertItem and removed with clearList, and both redraw the whole list.
 */
package com.torrinia.android.activities.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.model.Player
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R
import de.hdodenhof.circleimageview.CircleImageView

class PlayersToInviteAdapter(var currentActivity: ActivityGC? = null,
                             private var currentChamp: Championship? = null,
                             val inviteAction: (Player) -> Unit,
                             val checkProfile: (Player) -> Unit
) : RecyclerView.Adapter<PlayersToInviteAdapter.PlayerViewHolder>() {

    val playerList: MutableList<Player> = mutableListOf()

    enum class TYPE_OF_INVITEE {joined, invited}

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {

        // "joined" is checked first, so a joined player never shows as invited, whatever the
        // invitation data says.
        if (playerList[position].inviteStatus == "joined") {
            holder.inviteText.text = holder.mContext.getString(R.string.joined)
            holder.item.setBackgroundColor(ContextCompat.getColor(holder.mContext, R.color.gray5))
            holder.inviteText.setTextColor(ContextCompat.getColor(holder.mContext, R.color.gray25))
            holder.inviteIcon.setCardBackgroundColor(ContextCompat.getColor(holder.mContext, R.color.gray5))
            // Only the card is made unclickable here; the invite button and text keep their
            // listeners, which is why the click handler repeats the joined and invited checks.
            holder.inviteIcon.isClickable = false
        } else if (isPlayerAlreadyInvited(playerList[position])) {
            holder.inviteText.text = holder.mContext.getString(R.string.activity_button_invited)
            holder.item.setBackgroundColor(ContextCompat.getColor(holder.mContext, R.color.white))
            holder.inviteText.setTextColor(ContextCompat.getColor(holder.mContext, R.color.gray50))
            holder.inviteIcon.setCardBackgroundColor(ContextCompat.getColor(holder.mContext, R.color.gray5))
            holder.inviteIcon.isClickable = false
        } else {
            // Every branch sets the same properties, so a recycled row keeps no colours or state
            // from its previous player.
            holder.item.setBackgroundColor(ContextCompat.getColor(holder.mContext, R.color.white))
            holder.inviteText.text = holder.mContext.getString(R.string.invite)
            holder.inviteText.setTextColor(ContextCompat.getColor(holder.mContext, R.color.white))
            holder.inviteIcon.setCardBackgroundColor(ContextCompat.getColor(holder.mContext, R.color.torriNiaOrange))
            holder.inviteIcon.isClickable = true

        }
        holder.mContext.setImage(holder.playerImage, playerList[position].photoUrl, needPlaceHolder = true)
        // For example, first name "Ana" and last name "Ruiz" display as "Ana Ruiz".
        holder.name.text = playerList[position].firstName.plus(" ").plus(playerList[position].lastName)
        val rating = playerList[position].rating
        if (rating != null) {
            holder.skill.text = rating.ITNName
            holder.skill.visibility = View.VISIBLE
        } else {
            holder.skill.visibility = View.GONE
        }
        // The buddy mark shows only when userRelationship is exactly "accepted".
        holder.buddyImage.visibility = if (playerList[position].userRelationship == null ||
                playerList[position].userRelationship != "accepted") {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * No redraw is triggered here, so rows already on screen keep their state until they are bound
     * again.
     */
    fun setCurrentChamp(champ: Championship?) {
        this.currentChamp = champ
    }

    fun clearList() {
        this.playerList.clear()
        notifyDataSetChanged()
    }

    fun insertItem(player: Player) {
        this.playerList.add(player)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return playerList.size
    }


    /**
     * If an activity is set, a player counts as invited when their userId is in its invited list,
     * and a null or empty list means no one is invited. Otherwise, if a championship is set, the
     * player's own inviteStatus must be "invited". With neither set, the result is false. In
     * activity mode, the "invited" status written by the click handler is not consulted.
     */
    fun isPlayerAlreadyInvited(player: Player): Boolean {

        val isinvited: Boolean
        if (currentActivity != null) {
             isinvited = if (!currentActivity?.invited.isNullOrEmpty()) {
                val isInvitedList = currentActivity?.invited!!
                isInvitedList.any { it == player.userId }
            } else false

        } else if (currentChamp != null) {
            isinvited = player.inviteStatus == "invited"
        } else {
            isinvited = false
        }
        return isinvited

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        return PlayerViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.activities_playertoinvite_item, parent, false)
        )
    }

    inner class PlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mContext = itemView.context!!
        val item = itemView.findViewById<ConstraintLayout>(R.id.player_layout)!!
        val playerImage = itemView.findViewById<CircleImageView>(com.zendesk.sdk.R.id.image)!!
        val inviteIcon = itemView.findViewById<CardView>(R.id.invite_icon)!!
        val inviteText = itemView.findViewById<TextView>(R.id.invite_text)!!

        val inviteButton = itemView.findViewById<ConstraintLayout>(R.id.invite_button)!!
        val name = itemView.findViewById<TextView>(R.id.player_name)!!
        val skill = itemView.findViewById<TextView>(R.id.skill)!!
        val buddyImage = itemView.findViewById<ImageView>(R.id.buddy_image2)!!
        init {
            // All three views of the invite control share one handler.
            for (me in arrayOf<View>(inviteButton, inviteText, inviteIcon)) {
                me.setOnClickListener {
                    val player = playerList[adapterPosition]
                    if (player.inviteStatus == "joined") return@setOnClickListener
                    if (!isPlayerAlreadyInvited(player)) {
                        inviteAction(player)
                    }
                    // The status is set even when the player was already invited, and it changes
                    // the Player object held in playerList.
                    player.inviteStatus = "invited"
                    // Rebinding the row applies the new state. In championship mode it now shows
                    // invited; in activity mode it shows invited only if the activity's invited
                    // list holds the user id.
                    this@PlayersToInviteAdapter.notifyItemChanged(adapterPosition)
                }
            }
            // A tap anywhere else on the row opens the profile, whatever the invite state.
            item.setOnClickListener {
                checkProfile(playerList[adapterPosition])
            }
        }
    }
}
