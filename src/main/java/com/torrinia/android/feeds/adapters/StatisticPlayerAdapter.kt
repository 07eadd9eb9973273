/*
 * Shows a list of players as cards, each with a first name, a game count, a photo and a card width
 * that scales with games played. Items are appended through insertItems and bound by position.
 * onBindViewHolder fills the text, loads the image with Glide, and sizes the card against the
 * largest count in the whole list. Tapping a card builds a Player from the tapped Reference and
 * passes it to the goToPlayerProfile callback.
 */
package com.torrinia.android.feeds.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.percentlayout.widget.PercentRelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.Player
import com.torrinia.android.model.stats.Reference
import com.torrinia.torrinia.R

class StatisticPlayerAdapter(
    val goToPlayerProfile: (player: Player) -> Unit
) : RecyclerView.Adapter<StatisticPlayerAdapter.StatisticsPlayerViewHolder>() {

    /**
     * Backing list read by every bind and click; the reference can only be reassigned inside this
     * class, while insertItems appends to it.
     */
    var playerList: MutableList<Reference> = ArrayList()
        private set

    /**
     * Appends without notifying the RecyclerView, so new rows appear only after the caller
     * triggers a notify or rebind.
     */
    fun insertItems(reservationToAdd: List<Reference>) {
        playerList.addAll(reservationToAdd)
    }

    inner class StatisticsPlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext: Context = itemView.context
        private val percentLayout: PercentRelativeLayout = itemView.findViewById(R.id.it)
        val item: CardView = itemView.findViewById(R.id.player_item)
        val playerName: TextView = itemView.findViewById(R.id.player_name)
        val numberGames: TextView = itemView.findViewById(R.id.games_played)
        val playerImage: ImageView = itemView.findViewById(R.id.player_image)

        init {
            item.setOnClickListener {
                val player = Player()
                // Looks up the row by adapterPosition at click time, not bind time, so the player
                // matches the row's current position.
                val user = playerList[adapterPosition].reference
                player.userId = user.playerId
                player.firstName = user.name
                player.fullName = user.fullName
                player.photoUrl = user.photoUrl
                player.city = user.city
                player.country = user.country
                player.coachType = user.coachType
                goToPlayerProfile(player)
            }
        }
    }

    private fun setPlayerInfo(holder: StatisticsPlayerViewHolder, position: Int) {
        val players: Reference = playerList[position]
        // Shows only the text before the first space, e.g. a full name "First Last" gives "First".
        holder.playerName.text = players.reference.fullName.split(" ")[0]
        holder.numberGames.text = players.absolute.toString()
    }

    private fun setImage(holder: StatisticsPlayerViewHolder, position: Int) {
        val players = playerList[position].reference
        Glide.with(holder.mContext)
            .load(PhotoHelper.resolvePhotoUrl(players.photoUrl, "thumb6"))
            .apply(RequestOptions().placeholder(R.drawable.default_player))
            .apply(RequestOptions().error(R.drawable.default_player))
            .apply(RequestOptions().centerCrop())
            .into(holder.playerImage)
    }

    // Bar width ranges from 15% to 100%, relative to the player with the most games
    private fun setPercentageBar(holder: StatisticsPlayerViewHolder, position: Int) {
        // Largest absolute count across the whole list, recomputed on every bind, with the fold
        // starting at 0.
        val maxGames = playerList.map { it.absolute }.fold(0) { max, games -> Math.max(max, games!!) }
        val params = holder.item.layoutParams as PercentRelativeLayout.LayoutParams
        var minBarPercentage = 0.15f
        val currentPlayerPercentage = playerList[position].absolute.toFloat() / maxGames
        // Maps the player's share of the maximum onto the remaining 85%: with a maximum of 20, a
        // player with 10 gets 0.15 + 0.5 × 0.85 = 0.575, and the top player gets 1.0.
        minBarPercentage += currentPlayerPercentage * .85f
        params.percentLayoutInfo.widthPercent = minBarPercentage
        // Needed so the changed width percent takes effect on a recycled card.
        holder.item.requestLayout()
    }

    override fun onBindViewHolder(holder: StatisticsPlayerViewHolder, position: Int) {
        setPlayerInfo(holder, position)
        setImage(holder, position)
        setPercentageBar(holder, position)
    }

    override fun getItemCount(): Int {
        return playerList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StatisticsPlayerViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.dashboard_adapter_partner_matches_played, parent, false))

}
