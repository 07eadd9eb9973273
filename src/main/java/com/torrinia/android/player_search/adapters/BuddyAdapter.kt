/*
 * Shows friend requests and existing buddies in a single RecyclerView list. The constructor copies
 * both lists, and listOfAllItem keeps requests followed by buddies. When there are requests, one
 * header row comes before them and a second header row comes before the buddies. getItemViewType,
 * onBindViewHolder and getItemCount must agree on these header offsets. Request rows report accept
 * or ignore through answerRequest, and buddy rows report taps through onBuddyClickListener.
 */
package com.torrinia.android.player_search.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.model.Player
import com.torrinia.torrinia.R
import com.torrinia.torrinia.R.id as ViewIds
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The passed lists are copied into the adapter's own lists, so later changes to the caller's lists
 * are not seen here. answerRequest gets true from the add button and false from the ignore button.
 */
class BuddyAdapter(
        requests: MutableList<Player>,
        buddies: MutableList<Player>,
        val answerRequest: (Player, Boolean) -> Unit,
        val onBuddyClickListener: (Player) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private var ITEM_REQUEST = 0
    private val ITEM_BUDDY = 1
    private val ITEM_TEXTVIEW = 2

    private val listOfBuddies: MutableList<Player> = ArrayList()
    val listOfRequests: MutableList<Player> = ArrayList()
    /**
     * Requests first, then buddies, in the same order as the rows, minus the header rows.
     */
    private val listOfAllItem: MutableList<Player> = ArrayList()

    init {
        listOfBuddies.clear()
        listOfBuddies.addAll(buddies)
        listOfRequests.clear()
        listOfRequests.addAll(requests)
        listOfAllItem.clear()
        listOfAllItem.addAll(listOfRequests)
        listOfAllItem.addAll(listOfBuddies)
    }

    /**
     * Removes the first match by userId from listOfAllItem and from listOfBuddies, and does
     * nothing if the id is unknown. listOfRequests is not touched.
     */
    fun removeFriend(playerId: String) {
        val player = listOfAllItem.firstOrNull { it.userId == playerId }
        if (player != null) {
            listOfAllItem.remove(player)
        }
        val buddy = listOfBuddies.firstOrNull { it.userId == playerId }
        if (buddy != null) {
            listOfBuddies.remove(buddy)
        }
        // A full refresh, because removing the last buddy also removes the second header and
        // changes every later position.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_REQUEST -> RequestViewHolder(inflater.inflate(R.layout.playersearch_adapter_request_friendship, parent, false))
            ITEM_BUDDY -> BuddyViewHolder(inflater.inflate(R.layout.playersearch_adapter_buddy, parent, false))
            else -> TextViewHolder(inflater.inflate(R.layout.playersearch_textview_adapter_buddy, parent, false))
        }
    }

    /**
     * With 2 requests and 3 buddies, position 0 is a header, 1 and 2 are requests, 3 is a header
     * and 4 to 6 are buddies. With no requests there are no headers, and every position is a
     * buddy.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            listOfRequests.isNotEmpty() && (position == 0 || (listOfBuddies.isNotEmpty() && position == listOfRequests.size + 1)) -> ITEM_TEXTVIEW
            position > 0 && position <= listOfRequests.size -> ITEM_REQUEST
            else -> ITEM_BUDDY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)

        if (type == ITEM_REQUEST) {
            (holder as RequestViewHolder).bind(listOfRequests[position - 1])
        } else if (type == ITEM_BUDDY) {
            // Without requests, positions map straight into listOfAllItem. With requests, the two
            // header rows are skipped: in the example above, position 4 maps to index 2, the first
            // buddy.
            if (listOfRequests.isEmpty()) {
                (holder as BuddyViewHolder).bind(listOfAllItem[position])
            } else {
                (holder as BuddyViewHolder).bind(listOfAllItem[position - 2])
            }
        } else {
            (holder as TextViewHolder).bind(position)
        }
    }

    /**
     * Adds one row for each header shown: two when both groups exist, one when only requests
     * exist, none otherwise.
     */
    override fun getItemCount(): Int {
        return when {
            listOfRequests.isNotEmpty() && listOfBuddies.isNotEmpty() -> listOfAllItem.size + 2
            listOfRequests.isNotEmpty() -> listOfAllItem.size + 1
            else -> listOfAllItem.size
        }
    }


    /**
     * BUDDY VIEW HOLDER
     */

    private inner class BuddyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mContext: Context = itemView.context
        private val imageProfile: CircleImageView = itemView.findViewById(ViewIds.image_profile_player)
        private val nameUser: TextView = itemView.findViewById(ViewIds.name)
        private val info: TextView = itemView.findViewById(ViewIds.sub_title)
        private val level: TextView = itemView.findViewById(ViewIds.level)
        private val playerItem: ConstraintLayout = itemView.findViewById(ViewIds.player_layout)
        private val imageBuddy: ImageView = itemView.findViewById(ViewIds.buddy_image)
        private val coachLabel: CardView = itemView.findViewById(ViewIds.coach_label)
        private val coachText: TextView = itemView.findViewById(ViewIds.coach_text)
        private val verifiedImage: ImageView = itemView.findViewById(ViewIds.verified_image)

        /**
         * Called for every recycled row, so each view's text, visibility and listener is set again
         * here.
         */
        fun bind(player: Player) {

            val options = RequestOptions()
            // Replaces the _DIMENSION_ token in the photo URL with thumb6. default_player is shown
            // while the image loads and if loading fails.
            Glide.with(mContext)
                    .load(player.photoUrl?.replace("_DIMENSION_", "thumb6").toString())
                    .apply(options.placeholder(R.drawable.default_player))
                    .apply(options.error(R.drawable.default_player))
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageProfile)

            imageBuddy.visibility = View.VISIBLE

            setFullNameAndMainInfo(player, nameUser)
            configSparringInfo(player)
            configInfoRating(player)

            playerItem.setOnClickListener { onBuddyClickListener(player) }
        }

        /**
         * A blank or null coachType hides the label. The value "pro" gives the pro coach style,
         * and any other non-blank value gives the sparring partner style.
         */
        private fun configSparringInfo(player: Player) {
            when {
                player.coachType?.isNotBlank() == true -> {
                    when (player.coachType) {
                        "pro" -> {
                            coachText.text = mContext.getString(R.string.pro_coach)
                            coachText.setTextColor(ContextCompat.getColor(mContext, R.color.torriNiaOrange))
                            coachLabel.setCardBackgroundColor(ContextCompat.getColor(mContext,  R.color.red_tag))
                        }
                        else -> {
                            coachText.text = mContext.getString(R.string.sparring_partner)
                            coachText.setTextColor(ContextCompat.getColor(mContext, R.color.filterSelected))
                            coachLabel.setCardBackgroundColor(ContextCompat.getColor(mContext,  R.color.blue_tag))
                        }
                    }
                    coachLabel.visibility = View.VISIBLE
                }
                else -> {
                    coachLabel.visibility = View.GONE
                }
            }
        }

        /**
         * A player whose rating has an officialRating shows "city, ratingValue", with the city
         * left out when it is null, plus the ITN level and the verified icon. Otherwise the text
         * comes from getInfoPlayer and both extras are hidden.
         */
        private fun configInfoRating(player: Player) {
            if (player.rating != null && player.rating?.officialRating != null) {
                info.text = "${if (player.city != null) "${player.city}, " else ""}${player.rating!!.ratingValue}"
                level.text = player.rating?.ITNName
                verifiedImage.visibility = View.VISIBLE
                level.visibility = View.VISIBLE
            } else {
                info.text = getInfoPlayer(player)
                verifiedImage.visibility = View.GONE
                level.visibility = View.GONE
            }
        }

    }

    /**
     * Shared by both holders. A null part becomes empty, so a player with only a last name gets a
     * leading space.
     */
    fun setFullNameAndMainInfo(player: Player, nameUser: TextView) {
        nameUser.text = "${player.firstName ?: ""} ${player.lastName ?: ""}"
    }

    /**
     * Joins city and ITN name with a comma, leaving out blank parts. Both present gives "city,
     * name", one present gives just that one, and neither gives an empty string.
     */
    private fun getInfoPlayer(player: Player): CharSequence? {
        var text = player.city
        val itnName = player.rating?.ITNName ?: ""

        text = if (text?.isNotBlank() == true || itnName.isNotBlank()) {
            when {
                text.isNullOrBlank() -> itnName
                itnName.isBlank() -> text
                else -> "$text, $itnName"
            }
        } else {
            ""
        }
        return text
    }


    /**
     * REQUEST VIEW HOLDER
     */

    private inner class RequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mContext: Context = itemView.context
        private val imageProfile: CircleImageView = itemView.findViewById(ViewIds.image_player_request)
        private val nameUser: TextView = itemView.findViewById(ViewIds.name_player_request)
        private val info: TextView = itemView.findViewById(ViewIds.sub_title)
        private val level: TextView = itemView.findViewById(ViewIds.level)
        private val addButton: CardView = itemView.findViewById(ViewIds.add_buddy)
        private val ignoreButton: TextView = itemView.findViewById(ViewIds.ignore_buddy)
        private val verifiedImage: ImageView = itemView.findViewById(ViewIds.verified_image)

        init {
            // The listeners are set once per holder, so the request is looked up from the holder's
            // current position at click time. The -1 skips the request header.
            addButton.setOnClickListener { answerRequest(listOfRequests[adapterPosition - 1], true) }
            ignoreButton.setOnClickListener { answerRequest(listOfRequests[adapterPosition - 1], false) }
        }

        fun bind(player: Player) {

            val options = RequestOptions()
            Glide.with(mContext)
                    .load(player.photoUrl?.replace("_DIMENSION_", "thumb6").toString())
                    .apply(options.placeholder(R.drawable.default_player))
                    .apply(options.error(R.drawable.default_player))
                    .apply(RequestOptions.centerCropTransform())
                    .into(imageProfile)

            setFullNameAndMainInfo(player, nameUser)
            configInfoRating(player)

        }

        private fun configInfoRating(player: Player) {
            if (player.rating != null && player.rating?.officialRating != null) {
                info.text = "${if (player.city != null) "${player.city}, " else ""}${player.rating!!.ratingValue}"
                level.text = player.rating?.ITNName
                verifiedImage.visibility = View.VISIBLE
                level.visibility = View.VISIBLE
            } else {
                info.text = getInfoPlayer(player)
                verifiedImage.visibility = View.GONE
                level.visibility = View.GONE
            }
        }

    }


    /**
     * TEXT VIEW HOLDER
     */

    private inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mTextTitle: TextView = itemView.findViewById(ViewIds.text_buddies)
        private val mContext: Context = itemView.context

        /**
         * Position 0 gets the requests title only while requests exist. Every other header,
         * including the one before the buddies, gets the buddies title.
         */
        fun bind(position: Int) {
            mTextTitle.text = mContext.getText(
                    if (position == 0 && listOfRequests.isNotEmpty()) {
                        R.string.request_buddies
                    } else {
                        R.string.activities_buddies
                    })
        }

    }

}
