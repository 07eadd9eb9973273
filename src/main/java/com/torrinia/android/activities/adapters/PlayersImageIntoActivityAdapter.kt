/*
 * Shows a list of Player items as cards with a photo, first name and level label. An item whose
 * photoUrl is "plus" is drawn instead as a counter of places still free. Callers add items through
 * insertItems, which appends and redraws the whole list; no method here removes items. The
 * constructor lambdas decide, per user id, whether the remove button shows, and supply the
 * free-places text. They also receive taps on the remove button and on player cards, which the
 * inner view holder wires up using the adapter's list and lambdas.
 */
package com.torrinia.android.activities.adapters

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R
import de.hdodenhof.circleimageview.CircleImageView

class PlayersImageIntoActivityAdapter(private val mustSetRemoveIcon: (String) -> Boolean,
                                      val actionRemove: () -> Unit,
                                      private val getNumberOfAvailablePlaces: () -> String,
                                      val checkProfile: (Player) -> Unit) :
        RecyclerView.Adapter<PlayersImageIntoActivityAdapter.PlayersIntoMatchImageViewHolder>() {

    val playerImageList = mutableListOf<Player>()

    override fun onBindViewHolder(holder: PlayersIntoMatchImageViewHolder, position: Int) {

        // Only the first row gets the custom margins, and only when there are more than three
        // items.
        if (position == 0 && itemCount > 3) {
            setMargins(holder.mContext, holder.playerItem)
        }
        val player = playerImageList[position]
        // An item whose photoUrl is "plus" stands for the places still available
        if (player.photoUrl != "plus") {
            setPlayerData(holder, player)
            setRemovePlayerIcon(holder, player)
        } else {
            // The count comes from the caller as text, so a return of "2" shows "+2".
            holder.plusIcon.text = "+".plus(getNumberOfAvailablePlaces())
            holder.plusIcon.visibility = View.VISIBLE
            holder.buttonClose.visibility = View.GONE
            // Player fields are cleared because this holder may have been recycled from a player
            // row.
            holder.playerImage.setImageDrawable(null)
            holder.name.text = ""
            holder.level.text = ""
        }
    }

    fun insertItems(player: Player) {
        playerImageList.add(player)
        notifyDataSetChanged()
    }

    /**
     * With no coachType (null, empty or blank) the level is the rating's ITN name, or "" when
     * there is no rating. "pro" maps to the pro-coach string, and any other non-blank value maps
     * to the sparring-partner string.
     */
    private fun getLevel(holder: PlayersIntoMatchImageViewHolder, player: Player): String {
        val coach = player.coachType
        if (coach.isNullOrBlank()) {
            return player.rating?.ITNName ?: ""
        }
        val resString = if (player.coachType == "pro") {
            R.string.pro_coach
        } else {
            R.string.sparring_partner
        }
        return holder.mContext.getString(resString)
    }

    /**
     * Converts dp to pixels with the screen density and rounds them, then replaces the item's
     * layout params with fresh WRAP_CONTENT ones. At density 2.0 this gives 64 px on the left and
     * 32 px on the right, with no top or bottom margin.
     */
    fun setMargins(context: Context, item: ConstraintLayout) {
        val leftInDp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 32f,
                context.resources.displayMetrics)
        val topInDp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0f,
                context.resources.displayMetrics)
        val rightInDp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f,
                context.resources.displayMetrics)
        val bottomInDp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0f,
                context.resources.displayMetrics)
        val margin = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        margin.setMargins(Math.round(leftInDp), Math.round(topInDp), Math.round(rightInDp), Math.round(bottomInDp))
        item.layoutParams = margin
    }

    private fun setPlayerData(holder: PlayersIntoMatchImageViewHolder, player: Player) {
        holder.mContext.setImage(holder.playerImage, player.photoUrl, needPlaceHolder = true)
        holder.plusIcon.visibility = View.GONE
        holder.playerImage.background = null
        holder.name.text = player.firstName
        holder.level.text = getLevel(holder, player).capitalize()
        // Only "sparring" and "pro" recolour the level text; any other value leaves its current
        // colour.
        when (player.coachType) {
            "sparring" -> holder.level.setTextColor(ContextCompat.getColor(holder.mContext, R.color.filterSelected))
            "pro" -> holder.level.setTextColor(ContextCompat.getColor(holder.mContext, R.color.torriNiaOrange))
        }
    }

    private fun setRemovePlayerIcon(holder: PlayersIntoMatchImageViewHolder, player: Player) {
        // The caller's predicate receives the player's userId and decides whether this row may be
        // removed.
        if (mustSetRemoveIcon(player.userId)) {
            holder.buttonClose.visibility = View.VISIBLE
        } else {
            holder.buttonClose.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return playerImageList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayersIntoMatchImageViewHolder {
        return PlayersIntoMatchImageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.activities_player_intomatch_item, parent, false)
        )
    }

    inner class PlayersIntoMatchImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext = itemView.context
        val playerItem = itemView.findViewById<ConstraintLayout>(R.id.player_item)
        val playerImage = itemView.findViewById<CircleImageView>(R.id.player_image)
        val plusIcon = itemView.findViewById<TextView>(R.id.plus_icon)
        val buttonClose = itemView.findViewById<ImageView>(R.id.button_close)
        val name = itemView.findViewById<TextView>(R.id.player_name)
        val level = itemView.findViewById<TextView>(R.id.player_level)

        init {
            // actionRemove takes no argument, so the tap does not pass which row's button was
            // pressed.
            buttonClose.setOnClickListener { actionRemove() }
            playerItem.setOnClickListener {
                // The position is read at tap time, and taps on the "plus" counter row are
                // ignored.
                if (playerImageList[adapterPosition].photoUrl != "plus") {
                    checkProfile(playerImageList[adapterPosition])
                }
            }
        }
    }
}
