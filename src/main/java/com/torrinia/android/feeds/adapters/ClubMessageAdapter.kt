/*
 * Lists club posts appended through insertItems. Each row shows the post's author, a date and
 * text, a club avatar and an optional post picture. The avatar is taken from the constructor's
 * Result: the entry of result.activities at the same position as the row, whose actor data is read
 * as ClubData. So that list and clubMessageList are used index for index. Tapping a row opens the
 * post's link with an ACTION_VIEW intent when the link is not null.
 */
package com.torrinia.android.feeds.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.stream.Actor
import com.torrinia.android.model.stream.ClubData
import com.torrinia.android.model.stream.ClubPost
import com.torrinia.android.model.stream.Result
import com.torrinia.torrinia.R
import java.text.SimpleDateFormat

class ClubMessageAdapter(private val result: Result): RecyclerView.Adapter<ClubMessageAdapter.ClubMessageItemViewHolder>() {

    val clubMessageList: MutableList<ClubPost> = mutableListOf()

    /**
     * Row n reads post n from clubMessageList and activity n from result.activities.
     */
    override fun onBindViewHolder(holder: ClubMessageItemViewHolder, position: Int) {
         val clubMessage = clubMessageList[position]
        setInfoClubMessage(holder, position)
        val activities = result.activities
        val streamFrom = activities?.get(position)
        // The actor is cast to Actor and its data to ClubData; that photoUrl becomes the club
        // avatar.
        val actor = streamFrom?.actor as Actor
        val imgUrl = (actor.data as ClubData).photoUrl

        setImage(holder.mContext, holder.clubImage, imgUrl)
        setMessagePicture(holder.mContext, holder.msgImage, clubMessage.photoUrl)
    }

    fun insertItems(messagesToAdd: ClubPost) {
        clubMessageList.add(messagesToAdd)
        // Only the new last index is announced to the RecyclerView.
        notifyItemInserted(clubMessageList.size - 1)
    }

    private fun setInfoClubMessage(holder: ClubMessageItemViewHolder, position: Int) {
        val clubMessage = clubMessageList[position]
        holder.clubName.text = clubMessage.author
        // The date comes from result.createdAt, not from the post, so every row shows the same
        // timestamp.
        val date = DateHelper.fromUTC(result.createdAt)
        // The format has no explicit locale, so month names follow the device default; 5 March at
        // 14:07 prints as "5 Mar 14:07" in an English locale.
        val sdf = SimpleDateFormat("d MMM HH:mm")

        holder.msgDate.text = sdf.format(date)
        holder.message.text = clubMessage.text
    }

    private fun setImage(context: Context, view: ImageView, url: String?) {
        // Any URL is passed on without a blank check after resolving with "thumb6".
        // default_club_thumb3 covers both loading and failure.
        Glide.with(context)
                .load(PhotoHelper.resolvePhotoUrl(url, "thumb6"))
                .apply(RequestOptions().placeholder(R.drawable.default_club_thumb3))
                .apply(RequestOptions().error(R.drawable.default_club_thumb3))
                .into(view)
    }

    private fun setMessagePicture(context: Context, view: ImageView, url: String?) {
        // The message image is shown when the post has a picture and hidden otherwise.
        if(url != null && url.isNotBlank()) {
            setImage(context, view, url)
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    private fun goToOfferLink(context: Context, link: String?) {
        // The cast requires the holder's context to be an Activity. Unlike the ad adapter, no
        // event is logged here.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        (context as Activity).startActivity(i)
    }

    override fun getItemCount() = clubMessageList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubMessageItemViewHolder {
        val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.dashboard_adapter_clubmessage_singleitem, parent, false)
        return ClubMessageItemViewHolder(v)
    }

    inner class ClubMessageItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val mContext: Context = itemView.context
        /**
         * The whole row is the click target; it stays private because only the init block below
         * uses it.
         */
        private val item: LinearLayout = itemView.findViewById(R.id.club_item)
        val clubName: TextView = itemView.findViewById(R.id.club_name_dash)
        val msgDate: TextView = itemView.findViewById(R.id.club_date_dash)
        val msgImage: ImageView = itemView.findViewById(R.id.msg_image)
        val clubImage: ImageView = itemView.findViewById(R.id.club_image)
        val message: TextView = itemView.findViewById(R.id.mess_club)

        init {
            item.setOnClickListener {
                val link = clubMessageList[adapterPosition].link
                // A null link makes the tap do nothing.
                link?.let { goToOfferLink(mContext, link) }
            }
        }
    }
}
