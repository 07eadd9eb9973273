/*
 * Shows a list of GCPost items in a RecyclerView, one inflated row per post, appended through
 * insertItems. Binding fills each row from the post's title, text, link label and optional photo,
 * takes the date from the Result passed to the constructor, and always uses the same Torrinia
 * icon. The sender line is first set from the result's first activity and then overwritten by
 * setMessageInfo, so rows end up showing the got_courts string. A button, visible only for a
 * non-blank link, opens that link through an ACTION_VIEW intent.
 */
package com.torrinia.android.feeds.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.stream.GCPost
import com.torrinia.android.model.stream.Result
import com.torrinia.android.model.stream.StreamActivityFromFeed
import com.torrinia.torrinia.R

import java.text.SimpleDateFormat

class GCPostAdapter constructor(private val result: Result) : RecyclerView.Adapter<GCPostAdapter.GCPostItemViewHolder>() {
    val gcPostList = mutableListOf<GCPost>()

    override
    fun onBindViewHolder(holder: GCPostItemViewHolder, i: Int) {
        val post = gcPostList[i]
        // Order matters: setMessageInfo runs after setSenderInfo and replaces the sender text, so
        // swapping the two calls would leave the actor name shown.
        setSenderInfo(holder, i)
        setMessageInfo(holder, i)
        setImage(holder.mContext, holder.messageIcon, drawable = holder.mContext.getDrawable(R.drawable.ic_icon_16_torrinia))
        setMessagePicture(holder.mContext, holder.messageImage, post.photoUrl)
        // Blank or null links hide the button with GONE, so it takes no space in the row.
        holder.button.visibility = if (!post.link.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    fun insertItems(gcPostToAdd: GCPost) {
        gcPostList.add(gcPostToAdd)
        notifyItemInserted(gcPostList.size - 1)
    }

    private fun setImage(context: Context, view: ImageView, url:String? =null, drawable: Drawable?=null) {
        Glide.with(context).load(drawable?:PhotoHelper.resolvePhotoUrl(url, "thumb6"))
                .apply(RequestOptions().placeholder(R.drawable.default_club_thumb3))
                .apply(RequestOptions().error(R.drawable.default_club_thumb3))
                .into(view)
    }

    private fun setSenderInfo(holder: GCPostItemViewHolder, i: Int) {
        // The actor is read from the first activity and must be a non-null String, or the cast
        // throws before the date is set.
        holder.sender.text = (result.activities?.get(0) as StreamActivityFromFeed?)?.actor as String
        val specimenDate = DateHelper.fromUTC(result.createdAt)
        holder.date.text = SimpleDateFormat("d MMM HH:mm").format(specimenDate).toString()
    }

    private fun setMessagePicture(context: Context, view: ImageView, url: String?) {
        if (!url.isNullOrBlank()) {
            view.visibility = View.VISIBLE
            setImage(context, view, url)
        } else {
            // Hiding the view matters because a recycled row may still hold the picture loaded for
            // a previous post.
            view.visibility = View.GONE
        }
    }

    private fun setMessageInfo(holder: GCPostItemViewHolder, i: Int) {
        val post = gcPostList[i]

        holder.sender.text = holder.mContext.getString(R.string.got_courts)
        holder.title.text = post.title
        holder.content.text = post.text
        holder.button.text = post.linkName
    }

    private fun goToOfferLink(context: Context, link: String?) {
        // Requires the row's context to be an Activity, since the cast fails otherwise;
        // ACTION_VIEW lets the system pick an app for the URI.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        (context as Activity).startActivity(intent)
    }

    override
    fun getItemCount(): Int {
        return gcPostList.size
    }

    override
    fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): GCPostItemViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.dashboard_gcpost_singleitem, viewGroup, false)
        return GCPostItemViewHolder(itemView)
    }

    inner class GCPostItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext: Context = itemView.context
        val sender: TextView = itemView.findViewById(R.id.sender)
        val date: TextView = itemView.findViewById(R.id.date)
        val messageIcon: ImageView = itemView.findViewById(R.id.message_icon)
        val title: TextView = itemView.findViewById(R.id.message_title)
        val content: TextView = itemView.findViewById(R.id.message_content)
        val messageImage: ImageView = itemView.findViewById(R.id.message_image)
        val button: Button = itemView.findViewById<Button>(R.id.message_button).also {
            it.setOnClickListener {
                if (gcPostList[adapterPosition].link != null)
                    goToOfferLink(mContext, gcPostList[adapterPosition].link)
            }
        }

    }
}
