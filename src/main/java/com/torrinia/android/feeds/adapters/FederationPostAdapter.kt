/*
 * Shows a list of federation posts in a RecyclerView, one inflated row per post. Posts are
 * appended through insertItem, which notifies the view so it binds the new row. onBindViewHolder
 * then fills the row in a fixed order: sender and date from the shared Result, title, text and
 * button label from the post, an icon chosen by fedCode, and an optional photo through Glide.
 * Every row shows the same sender and date because both come from the Result given to the
 * constructor, not from the post. The link button appears only for posts with a non-blank link and
 * opens that link when tapped.
 */
package com.torrinia.android.feeds.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.stream.FederationPost
import com.torrinia.android.model.stream.Result
import com.torrinia.android.model.stream.StreamActivityFromFeed
import com.torrinia.torrinia.R

import java.text.SimpleDateFormat

class FederationPostAdapter constructor(private val result: Result) : RecyclerView.Adapter<FederationPostAdapter.FedPostItemViewHolder>() {
    val fedPostList = mutableListOf<FederationPost>()
    /**
     * Selects the icon and tint in getOpImage; set it before rows bind, since rows already shown
     * pick up a new value only when they are rebound.
     */
    private var fedCode: String? = null

    fun setFedCode(fedCode: String?) {
        this.fedCode = fedCode
    }

    override
    fun onBindViewHolder(holder: FedPostItemViewHolder, i: Int) {
        val post = fedPostList[i]
        setSenderInfo(holder, i)
        setMessageInfo(holder, i)
        val opImage = getOpImage(holder, i)
        // getOpImage runs first because it also puts a colour filter on messageIcon, and that
        // filter stays on the view when Glide loads the drawable into it.
        setImage(holder.mContext, holder.messageIcon, drawable = holder.mContext.getDrawable(opImage))
        setMessagePicture(holder.mContext, holder.messageImage, post.photoUrl)
        holder.button.visibility = if (!post.link.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    fun insertItem(fedPostToAdd: FederationPost) {
        fedPostList.add(fedPostToAdd)
        // The new post is always last, so its index is size minus one; with three posts already
        // listed it is announced at index 3.
        notifyItemInserted(fedPostList.size - 1)
    }

    private fun setImage(context: Context, view: ImageView, url:String? =null, drawable: Drawable?=null) {
        // A supplied drawable wins over the URL, which is resolved only when drawable is null; the
        // same placeholder shows while loading and on failure.
        Glide.with(context).load(drawable ?: PhotoHelper.resolvePhotoUrl(url, "thumb6"))
                .apply(RequestOptions().placeholder(R.drawable.default_club_thumb3))
                .apply(RequestOptions().error(R.drawable.default_club_thumb3))
                .into(view)
    }

    private fun setSenderInfo(holder: FedPostItemViewHolder, i: Int) {
        // Needs at least one activity in the result, of type StreamActivityFromFeed, with a
        // non-null actor; otherwise the cast to String throws.
        holder.sender.text = (result.activities?.get(0) as StreamActivityFromFeed?)?.actor as String
        val specimenDate = DateHelper.fromUTC(result.createdAt)
        // The pattern gives the day unpadded, the short month name and 24-hour time, formatted in
        // the device's default locale.
        holder.date.text = SimpleDateFormat("d MMM HH:mm").format(specimenDate).toString()
    }

    private fun setMessagePicture(context: Context, view: ImageView, url: String?) {
        if (!url.isNullOrBlank()) {
            view.visibility = View.VISIBLE
            setImage(context, view, url)
        } else {
            view.visibility = View.GONE
        }
    }

    private fun setMessageInfo(holder: FedPostItemViewHolder, i: Int) {
        val post = fedPostList[i]

        holder.title.text = post.title
        holder.content.text = post.text
        holder.button.text = post.linkName
    }

    private fun goToOfferLink(context: Context, link: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        (context as Activity).startActivity(intent)
    }

    @DrawableRes
    private fun getOpImage(holder: FedPostItemViewHolder, i: Int): Int {
        return when (fedCode) {
            "st" -> {
                // SRC_IN keeps the icon's shape but paints it fully in the given colour.
                holder.messageIcon.setColorFilter(ContextCompat.getColor(holder.mContext, R.color.swisstennisred), PorterDuff.Mode.SRC_IN)
                R.drawable.ic_icon_48_swisstennis_ball
            }
            else -> {
                holder.messageIcon.setColorFilter(ContextCompat.getColor(holder.mContext, R.color.torriNiaOrange), PorterDuff.Mode.SRC_IN)
                R.drawable.ic_icon_16_torrinia
            }
        }
    }

    override
    fun getItemCount(): Int {
        return fedPostList.size
    }

    override
    fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FedPostItemViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.dashboard_fedpost_singleitem, viewGroup, false)
        return FedPostItemViewHolder(itemView)
    }

    inner class FedPostItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext: Context = itemView.context
        val sender: TextView = itemView.findViewById(R.id.sender)
        val date: TextView = itemView.findViewById(R.id.date)
        val messageIcon: ImageView = itemView.findViewById(R.id.message_icon)
        val title: TextView = itemView.findViewById(R.id.message_title)
        val content: TextView = itemView.findViewById(R.id.message_content)
        val messageImage: ImageView = itemView.findViewById(R.id.message_image)
        val button: Button = itemView.findViewById<Button>(R.id.message_button).also {
            it.setOnClickListener {
                // adapterPosition is read at tap time, so the link matches the row's current post
                // even after inserts have shifted it.
                if (fedPostList[adapterPosition].link != null)
                    goToOfferLink(mContext, fedPostList[adapterPosition].link)
            }
        }

    }
}
