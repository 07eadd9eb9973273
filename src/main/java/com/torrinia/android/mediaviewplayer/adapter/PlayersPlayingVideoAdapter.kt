/*
 * Shows a list of participants, one row each with the participant's name and an image loaded
 * through setImage. Rows are backed by listOfPlayers, which grows only through addPlayers. Tapping
 * a row passes the participant at that row's current position to the action given to the
 * constructor.
 */
package com.torrinia.android.mediaviewplayer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.model.videostreamings.Participant
import com.torrinia.torrinia.R

class PlayersPlayingVideoAdapter(
    val action: (player: Participant) -> Unit
) : RecyclerView.Adapter<PlayersPlayingVideoAdapter.PlayerViewHolder>() {

    /**
     * Backs every row; addPlayers only appends, so adding the same participants twice shows them
     * twice.
     */
    val listOfPlayers = mutableListOf<Participant>()

    /** Asigna los datos del jugador al row correspondiente **/
    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        val item = listOfPlayers[position]
        holder.name.text = item.participatable.name
        holder.context.setImage(holder.image, item.participatable.imageUrl)
    }


    inner class PlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val image: ImageView = itemView.findViewById(com.zendesk.sdk.R.id.image)
        val name: TextView = itemView.findViewById(R.id.name)

        init {
            itemView.setOnClickListener {
                // The position is read when the click happens, not when the row was bound, so the
                // participant passed matches what the row shows now.
                action(listOfPlayers[adapterPosition])
            }
        }
    }

    //Add players to list and notify adapter
    fun addPlayers(players: List<Participant>){
        listOfPlayers.addAll(players)
        // Appended items are reported as a full data change, so every visible row is rebound, not
        // just the new ones.
        notifyDataSetChanged()
    }

    /** Convierte el objeto en R.layout.videoplayer_player_adapter **/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.videoplayer_player_adapter, parent, false)
        return PlayerViewHolder(layoutView)
    }

    override fun getItemCount(): Int = listOfPlayers.size
}
