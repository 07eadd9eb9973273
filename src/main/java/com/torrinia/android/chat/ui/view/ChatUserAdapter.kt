/*
 * Binds a possibly null list of players to chat user rows in a RecyclerView. Each row shows a
 * player's name, photo, buddy icon and optional coach label. onCreateViewHolder inflates a row,
 * and its ViewHolder caches the child views and sets a click listener that passes the tapped
 * player to actionShowPlayerProfile. onBindViewHolder then fills those cached views from the
 * player at that position.
 */
package com.torrinia.android.chat.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R

import de.hdodenhof.circleimageview.CircleImageView

/**
 * A null users list gives zero rows through getItemCount, so binds and clicks only happen when the
 * list is non-null.
 */
class ChatUserAdapter(val users: List<Player>?, val actionShowPlayerProfile: (Player) -> Unit) : RecyclerView.Adapter<ChatUserAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentPlayer = users?.get(position)
        // First and last name are joined by one space, so "Ana" and "Ruiz" show as "Ana Ruiz".
        holder.name.text = currentPlayer?.firstName + " " + currentPlayer?.lastName
        val photoUrl = currentPlayer?.photoUrl
        if (photoUrl != null) {
            setImage(holder.image, photoUrl)
        } else {
            // Clearing first cancels any Glide load still pending on this recycled view, so an
            // earlier player's photo cannot replace the default image later.
            Glide.with(holder.context).clear(holder.image)
            holder.image.setImageResource(R.drawable.default_player)
        }
        buddyIconConfig(currentPlayer, holder)

        labelConfig(currentPlayer, holder)
    }

    private fun labelConfig(currentPlayer: Player?, holder: ViewHolder) {

        // Only the exact strings "pro" and "sparring" show the label, and any other value hides
        // it.
        when (currentPlayer!!.coachType) {
            "pro" -> {
                holder.label.visibility = View.VISIBLE
                holder.labelText.text = holder.context.getString(R.string.pro_coach)
            }
            "sparring" -> {
                holder.label.visibility = View.VISIBLE
                holder.labelText.text = holder.context.getString(R.string.sparring)
            }
            else -> {
                // GONE hides the label and frees its space, and setting it here keeps a recycled
                // row from showing the previous player's label.
                holder.label.visibility = View.GONE
            }
        }
    }

    private fun buddyIconConfig(currentPlayer: Player?, holder: ViewHolder) {
        // The icon shows only for an "accepted" relationship, and a null player or any other value
        // hides it.
        if (currentPlayer?.userRelationship == "accepted") {
            holder.buddyImage.visibility = View.VISIBLE
        } else {
            holder.buddyImage.visibility = View.GONE
        }
    }

    /**
     * Loads the "thumb6" URL that PhotoHelper resolves from s, and shows the default image while
     * loading and on failure.
     */
    private fun setImage(view: CircleImageView, s: String) {
        Glide.with(view.context)
                .load(PhotoHelper.resolvePhotoUrl(s, "thumb6"))
                .apply(RequestOptions()
                        .placeholder(R.drawable.default_player))
                .apply(RequestOptions()
                        .error(R.drawable.default_player))
                .into(view)
    }

    override fun getItemCount(): Int {
        return users?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.user_chat_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Declared inner so the click listener can reach the adapter's users and
     * actionShowPlayerProfile.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView
        val image: CircleImageView
        /**
         * Kept for string lookups and Glide calls during binding.
         */
        val context: Context = itemView.context
        val buddyImage: ImageView
        val label: CardView
        val labelText: TextView

        init { // view data initialization
            name = itemView.findViewById(R.id.name)
            image = itemView.findViewById(com.zendesk.sdk.R.id.image)
            buddyImage = itemView.findViewById(R.id.buddy_image)
            label = itemView.findViewById(R.id.coach_label_recent)
            labelText = itemView.findViewById(R.id.textView6)
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or is not yet laid
                // out, and such clicks are ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) actionShowPlayerProfile.invoke(users?.get(position)!!)
            }
        }
    }
}
