/*
 * Shows a horizontal row of player avatars for one activity card. Players are appended one at a
 * time through insertItems, and each addition refreshes the whole row. A player whose photoUrl is
 * "plus" is drawn as a gray placeholder with a plus icon instead of a photo. Tapping a placeholder
 * runs clickOnImageAction, while tapping a real photo does nothing here.
 */
package com.torrinia.android.activities.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R
import de.hdodenhof.circleimageview.CircleImageView

class PlayersImageAdapter(val clickOnImageAction: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val playerImageList = mutableListOf<Player>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Forwards to the typed overload below. The cast holds because onCreateViewHolder only
        // ever creates PlayersImageViewHolder.
        onBindViewHolder(holder as PlayersImageViewHolder, position)
    }

    fun insertItems(player: Player) {
        playerImageList.add(player)
        // A full refresh on each player means adding an owner plus n attendees triggers n + 1
        // refreshes.
        notifyDataSetChanged()
    }

    fun onBindViewHolder(holder: PlayersImageViewHolder, position: Int) {
        // A photoUrl of "plus" marks a placeholder entry. It gets the layout's background and
        // plus icon back, since holders are recycled; only real photos hide the icon.
        if (playerImageList[position].photoUrl != "plus") {
            holder.playerImage.background = null
            setImage(holder.mContext, holder.playerImage, playerImageList[position].photoUrl, true)
            holder.plusIcon.visibility = View.GONE
        } else {
            holder.playerImage.setImageDrawable(null)
            holder.playerImage.setBackgroundResource(R.color.gray_separator)
            holder.plusIcon.visibility = View.VISIBLE
        }
    }


    override fun getItemCount(): Int {
        return playerImageList.size
    }


    /**
     * There is a single view type, so the view type argument is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PlayersImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.activities_player_item, parent, false)
        return PlayersImageViewHolder(view)

    }

    inner class PlayersImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mContext: Context = itemView.context!!
        val playerImage: CircleImageView = itemView.findViewById(R.id.player_image)
        val plusIcon: ImageView = itemView.findViewById(R.id.plus_icon)

        init {
            // The entry is looked up at tap time by adapterPosition, so the check follows the
            // current list contents.
            playerImage.setOnClickListener {
                if (playerImageList[adapterPosition].photoUrl == "plus")
                    clickOnImageAction()

            }
        }
    }
}
