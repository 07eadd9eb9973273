/*
 * Shows member pictures as a list of circular images, one per URL string appended through
 * insertItems. Each bind loads the URL with Glide, centre-cropped, with default_player shown while
 * loading and on failure, and sets a right margin on the image.
 */
package com.torrinia.android.feeds.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.torrinia.R

import de.hdodenhof.circleimageview.CircleImageView

class ImageActivityAdapter : RecyclerView.Adapter<ImageActivityAdapter.PlayerImageItemViewHolder>() {
    /**
     * Holds photo URLs in insertion order; duplicates are kept and each one gets its own row.
     */
    private var memberList = mutableListOf<String>()

    fun insertItems(membersToAdd: String) {
        memberList.add(membersToAdd)
        notifyItemInserted(memberList.size - 1)
    }

    private fun setImage(context: Context, view: ImageView, url: String) {
        // Only URLs containing DIMENSION go through PhotoHelper with the thumb6 argument; any
        // other URL is loaded unchanged.
        Glide.with(context).load(
                if (url.contains("DIMENSION"))
                    PhotoHelper.resolvePhotoUrl(url, "thumb6")
                else
                    url)
                .apply(RequestOptions().placeholder(R.drawable.default_player))
                .apply(RequestOptions().error(R.drawable.default_player))
                .apply(RequestOptions().centerCrop())
                .into(view)
    }

    override
    fun onBindViewHolder(playerImageItemViewHolder: PlayerImageItemViewHolder, i: Int) {
        setImage(playerImageItemViewHolder.mContext, playerImageItemViewHolder.memberImage, memberList[i])
        val layoutParams = playerImageItemViewHolder.memberImage.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins takes pixels, so the right gap is 32 pixels at any density; it is reapplied
        // on each bind to the params the view already holds.
        layoutParams.setMargins(0, 0, 32, 0)
    }

    override
    fun getItemCount(): Int {
        return memberList.size
    }

    override
    fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PlayerImageItemViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.dashboard_player_singleitem, viewGroup, false)
        return PlayerImageItemViewHolder(itemView)
    }

    inner class PlayerImageItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext: Context = itemView.context
        val memberImage: CircleImageView = itemView.findViewById(R.id.member_image)
    }
}
