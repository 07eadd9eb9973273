/*
 * Shows a list of players in a RecyclerView, one card per player with photo, name, a location or
 * rating line, and coach and buddy tags. Callers append pages with addItemsToQueue and empty the
 * list with cleanQueue; onBindViewHolder reads listOfAllPlayers by position and runs the config
 * helpers in turn. Each helper sets visibility in both branches, so a recycled row never keeps a
 * tag from the player it showed before.
 */
package com.torrinia.android.player_search.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R
import com.torrinia.torrinia.R.id as ViewIds

import de.hdodenhof.circleimageview.CircleImageView

class PlayerAdapter(val onPlayerClickListener: (Player) -> Unit) : RecyclerView.Adapter<PlayerAdapter.ViewHolder>() {

    /**
     * Binding, getItemCount and the row click handler all read this list; edits made directly
     * rather than through addItemsToQueue or cleanQueue are not followed by a notify call.
     */
    val listOfAllPlayers: MutableList<Player> = ArrayList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val player = listOfAllPlayers[position]

        // The _DIMENSION_ token in the photo URL is swapped for the thumb6 size, and
        // default_player shows both while loading and on error.
        Glide.with(holder.mContext)
                .load(player.photoUrl?.replace("_DIMENSION_", "thumb6").toString())
                .error(R.drawable.default_player)
                .placeholder(R.drawable.default_player)
                .into(holder.imageProfile)

        setFullName(player, holder.namePlayer)

        configSparringInfo(player, holder)
        configBuddyIcon(player, holder)
        configInfoRating(player, holder)
    }

    fun addItemsToQueue(itemsAdded: List<Player>) {
        listOfAllPlayers.addAll(itemsAdded)
        notifyDataSetChanged()
    }

    fun cleanQueue() {
        listOfAllPlayers.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.playersearch_adapter_buddy, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only the exact value "accepted" shows the buddy icon; any other value, including null, hides
     * it.
     */
    private fun configBuddyIcon(player: Player, holder: ViewHolder) {
        if (player.userRelationship == "accepted") {
            holder.imageBuddy.visibility = View.VISIBLE
        } else {
            holder.imageBuddy.visibility = View.GONE
        }
    }

    /**
     * A "pro" coachType gets orange text on a red tag, any other non-blank value gets the sparring
     * partner text in blue; a null or blank value hides the tag.
     */
    private fun configSparringInfo(player: Player, holder: ViewHolder) {
        if (!player.coachType.isNullOrBlank()) {
            if (player.coachType == "pro") {
                holder.coachText.text = holder.mContext.getString(R.string.pro_coach)
                holder.coachText.setTextColor(ContextCompat.getColor(holder.mContext, R.color.torriNiaOrange))
                holder.coachLabel.setCardBackgroundColor(ContextCompat.getColor(holder.mContext, R.color.red_tag))
            } else {
                holder.coachText.text = holder.mContext.getString(R.string.sparring_partner)
                holder.coachText.setTextColor(ContextCompat.getColor(holder.mContext, R.color.filterSelected))
                holder.coachLabel.setCardBackgroundColor(ContextCompat.getColor(holder.mContext, R.color.blue_tag))
            }
            holder.coachLabel.visibility = View.VISIBLE
        } else {
            holder.coachLabel.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return listOfAllPlayers.size
    }

    /**
     * Null names become empty, so a player with only firstName "Ana" shows "Ana " with a trailing
     * space.
     */
    private fun setFullName(player: Player, namePlayer: TextView) {
        val fullName = StringBuilder()
        fullName.append(player.firstName ?: "")
        fullName.append(" ")
        fullName.append(player.lastName ?: "")
        namePlayer.text = fullName.toString()
    }


    /**
     * With an official rating, the subtitle is the city and a comma when the city is present, then
     * ratingValue, and the level and verified icon show; otherwise getInfoPlayer builds the
     * subtitle and both are hidden.
     */
    private fun configInfoRating(player: Player, holder: ViewHolder) {
        val rating = player.rating
        if (rating != null && rating.officialRating != null) {
            holder.info.text = StringBuilder().apply {
                append(if (player.city != null) player.city + ", " else "")
                append(rating.ratingValue)
            }.toString()

            holder.level.text = rating.ITNName
            holder.verifiedImage.visibility = View.VISIBLE
            holder.level.visibility = View.VISIBLE
        } else {
            holder.info.text = getInfoPlayer(player)
            holder.verifiedImage.visibility = View.GONE
            holder.level.visibility = View.GONE
        }
    }

    /**
     * Drops whichever of city and ITNName is null or blank: "Lyon" and "Level 3" give "Lyon, Level
     * 3", a blank city gives "Level 3", and both blank give "".
     */
    private fun getInfoPlayer(player: Player): CharSequence? {
        var playerInfo = player.city
        val playerItnName = if (player.rating != null) player.rating!!.ITNName else ""
        playerInfo = if ((playerInfo.isNullOrBlank()) && ((playerItnName != null) && (playerItnName.isNotBlank()))) {
            playerItnName
        } else if ((!playerInfo.isNullOrBlank()) && ((playerItnName == null) || (playerItnName.isBlank()))) {
            playerInfo
        } else if ((!playerInfo.isNullOrBlank()) && ((playerItnName != null) && (playerItnName.isNotBlank()))) {
            "" + playerInfo + ", " + playerItnName
        } else {
            ""
        }
        return playerInfo
    }

    /**
     * Inner so the click handler can read the adapter's list and listener.
     */
    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        val mContext: Context = view.context
        val imageProfile: CircleImageView = view.findViewById(ViewIds.image_profile_player)
        val namePlayer: TextView = view.findViewById(ViewIds.name)
        val info: TextView = view.findViewById(ViewIds.sub_title)
        val level: TextView = view.findViewById(ViewIds.level)
        val coachLabel: CardView = itemView.findViewById(ViewIds.coach_label)
        val coachText: TextView = itemView.findViewById(ViewIds.coach_text)
        val imageBuddy: ImageView = itemView.findViewById(ViewIds.buddy_image)
        val verifiedImage: ImageView = itemView.findViewById(ViewIds.verified_image)

        init {
            // adapterPosition is read at tap time, so the row reports the player it shows now;
            // getOrNull ignores taps while the position is NO_POSITION (-1).
            view.setOnClickListener { listOfAllPlayers.getOrNull(adapterPosition)?.let(onPlayerClickListener) }
        }
    }
}
