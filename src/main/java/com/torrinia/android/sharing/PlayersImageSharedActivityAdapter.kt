/*
 * Shows a row of player avatars for a shared activity, one item per Player appended through
 * insertItems. An item whose photoUrl is "plus" is drawn as a count of free seats instead of a
 * photo, and the count is derived from the current item count.
 */
package com.torrinia.android.sharing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R
import de.hdodenhof.circleimageview.CircleImageView

class PlayersImageSharedActivityAdapter(private val seats: Int) :
    RecyclerView.Adapter<PlayersImageSharedActivityAdapter.PlayersImageViewHolder>() {

    private val playerImageList: MutableList<Player> = ArrayList()
    fun insertItems(player: Player) {
        playerImageList.add(player)
        // A full refresh rebinds every item, which the "plus" count needs because it depends on
        // itemCount.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlayersImageViewHolder, position: Int) {
        when (playerImageList[position].photoUrl) {
            // Placeholder item showing how many seats are still free
            "plus" -> {
                holder.plus.visibility = View.VISIBLE
                // Every item except one is counted as taken: with seats 4 and two players plus the
                // placeholder, itemCount 3 gives 4 - (3 - 1) = 2.
                holder.nPlus.text = "" + (seats - (itemCount - 1))
            }
            else -> {
                holder.playerImage.background = null
                setImage(holder.mContext, holder.playerImage, playerImageList[position].photoUrl, true)
                // Holders are recycled, so the seat counter is hidden again in case this holder
                // last showed the placeholder.
                holder.plus.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return playerImageList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayersImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.share_activities_player_item, parent, false)
        return PlayersImageViewHolder(view)
    }

    inner class PlayersImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext: Context = itemView.context
        val playerImage: CircleImageView =  itemView.findViewById(R.id.player_image)
        val nPlus: TextView =  itemView.findViewById(R.id.nplus)
        val plus: LinearLayout =  itemView.findViewById(R.id.plus)
    }
}
