/*
 * Shows feed activities as rows that announce a change in a player's classification. Each row
 * shows the player's photo and name, the new and previous category, and an arrow icon tinted by
 * the direction of the change. Rows come only from acts, which insertItems extends one activity at
 * a time. A row click passes the tapped row's player to the goToPlayerProfile callback given at
 * construction. Both binding and click handling cast each activity's actor to Actor and its data
 * to Player, so every inserted activity must carry a player there.
 */
package com.torrinia.android.feeds.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.Player
import com.torrinia.android.model.stream.Actor
import com.torrinia.android.model.stream.StreamActivityFromFeed
import com.torrinia.torrinia.R
import de.hdodenhof.circleimageview.CircleImageView

class RatingUpdateAdapter(
        val goToPlayerProfile: (Player) -> Unit
) : RecyclerView.Adapter<RatingUpdateAdapter.PlayersUpdatedRatingViewHolder>() {

    /**
     * Backing list read by binding, counting and clicks. The private setter stops outside code
     * from swapping the list reference, and new rows arrive through insertItems.
     */
    var acts: MutableList<StreamActivityFromFeed> = mutableListOf()
        private set

    override fun onBindViewHolder(holder: RatingUpdateAdapter.PlayersUpdatedRatingViewHolder, position: Int) {
        // This throws a ClassCastException if the actor is not an Actor or its data is not a
        // Player.
        val player = (acts[position].actor as Actor).data as Player

        setImage(player.photoUrl, holder.profileImage)
        holder.name.text = player.firstName + " " + player.lastName

        holder.level.text = acts[position].rating?.classificationCategory

        holder.prevLevel.text = holder.mContext.getString(R.string.from) + " " + acts[position].rating?.lastClassificationCategory

        // first is a drawable resource and second a colour resource, and the next two lines
        // resolve both against the holder's context.
        val ratingChange = getArrowChangeLevel(position)
        setImage(holder.mContext.getDrawable(ratingChange.first)!!, holder.prevLevelIcon)
        holder.prevLevelIcon.setColorFilter(ContextCompat.getColor(holder.mContext, ratingChange.second))
    }


    /**
     * Resolves the stored photo URL to the thumb6 size through PhotoHelper and loads it
     * centre-cropped, with default_player as both the placeholder and the error image.
     */
    private fun setImage(s: String, imageView: ImageView) {
        Glide.with(imageView.context)
                .load(PhotoHelper.resolvePhotoUrl(s, "thumb6"))
                .apply(RequestOptions().placeholder(R.drawable.default_player))
                .apply(RequestOptions().error(R.drawable.default_player))
                .apply(RequestOptions().centerCrop())
                .into(imageView)
    }


    /**
     * Overload for an already resolved drawable, used for the change arrow, loaded through Glide
     * with the same placeholder, error and crop options as the photo.
     */
    private fun setImage(drawable: Drawable, imageView: ImageView) {
        Glide.with(imageView.context)
                .load(drawable)
                .apply(RequestOptions().placeholder(R.drawable.default_player))
                .apply(RequestOptions().error(R.drawable.default_player))
                .apply(RequestOptions().centerCrop())
                .into(imageView)
    }

    // Icon and tint colour for the direction of the rating change
    private fun getArrowChangeLevel(position: Int): Pair<Int, Int> {
        // Example: "up" gives the up arrow with green_discount_voucher, "down" gives the down
        // arrow with red_remove, and any other value, including a missing rating, gives the minus
        // icon with gray_separator.
        return when (acts[position].rating?.ratingChange) {
            "up" -> Pair(R.drawable.ic_icon_16_arrow_up_square_fill, R.color.green_discount_voucher)
            "down" -> Pair(R.drawable.ic_icon_16_arrow_down_square_fill, R.color.red_remove)
            else -> Pair(R.drawable.ic_icon_16_minus_square_fill, R.color.gray_separator)
        }
    }


    override fun getItemCount(): Int {
        return acts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PlayersUpdatedRatingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dashboard_buddy_rating_singleitem, parent, false))

    fun insertItems(reservationToAdd: StreamActivityFromFeed) {
        // notifyDataSetChanged rebinds every visible row for each single insertion.
        acts.add(reservationToAdd)
        notifyDataSetChanged()
    }

    inner class PlayersUpdatedRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mContext: Context = itemView.context

        init {
            // adapterPosition is read when the click happens, so the player comes from the row's
            // current position rather than the position it was first bound at.
            itemView.setOnClickListener { goToPlayerProfile.invoke((acts[adapterPosition].actor as Actor).data as Player) }
        }

        val profileImage: CircleImageView = itemView.findViewById(R.id.first_player_image)
        val name: TextView = itemView.findViewById(R.id.first_player_name)
        private val flag: ImageView = itemView.findViewById(R.id.flag)
        val level: TextView = itemView.findViewById(R.id.level)
        val prevLevelIcon: ImageView = itemView.findViewById(R.id.prev_level_icon)
        val prevLevel: TextView = itemView.findViewById(R.id.prev_level)

    }

}
