/*
 * Builds the view holders for a search-results list that shows ChipToken entries. A header row
 * shows only the token's label, and a partner row shows a circular avatar loaded with Glide next
 * to the label. Both holders implement SearchResultAdapter.ChipTokenBinder, so the adapter can
 * call bind with the same token and listener whatever the row type.
 */
package com.torrinia.android.chat.ui.view

import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.chat.persistence.ChipToken
import com.torrinia.torrinia.R
import de.hdodenhof.circleimageview.CircleImageView

object SearchResultHolderFactory {

    /**
     * The layout id passed here decides the row kind, so it must be the same layout the view was
     * inflated from. Any id that is not the header layout also yields an item holder, whose
     * lookups expect avatar and name views.
     */
    fun create(view: View, @LayoutRes layoutRes: Int): RecyclerView.ViewHolder {
        return when (layoutRes) {
            R.layout.search_result_item -> SearchResultItemHolder(view)
            R.layout.search_partner_header -> SearchResultHeaderHolder(view)
            else -> SearchResultItemHolder(view)
        }
    }


    class SearchResultHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        SearchResultAdapter.ChipTokenBinder {

        private val header = itemView.findViewById<TextView>(R.id.header)

        /**
         * The listener is ignored, so header rows get no click handling.
         */
        override fun bind(chipToken: ChipToken, messageActionListener: OnSearchResultActionListener) {
            header.text = chipToken.chipLabel
        }
    }


    class SearchResultItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        SearchResultAdapter.ChipTokenBinder {

        private val avatar = itemView.findViewById<CircleImageView>(R.id.avatar)
        private val name = itemView.findViewById<TextView>(R.id.name)
        /**
         * Decoded once per holder when it is constructed, not on each bind. It is then reused as
         * Glide's error image for every token this holder shows.
         */
        private val defaultPartnerDrawable = BitmapFactory
            .decodeResource(itemView.context.resources, R.drawable.default_player)
            .let {
                RoundedBitmapDrawableFactory.create(itemView.context.resources,
                    it)
            }


        override fun bind(chipToken: ChipToken,
            actionListener: OnSearchResultActionListener) {

            val requestOptions = RequestOptions()
            // The literal "thumb6" replaces the "_DIMENSION_" token in the avatar URL, and a null
            // chipAvatar passes null to load. Because the default drawable is the error image, a
            // failed request still shows an avatar.
            Glide.with(itemView.context)
                .load(chipToken.chipAvatar?.replace("_DIMENSION_", "thumb6"))
                .apply(requestOptions.error(defaultPartnerDrawable))
                .apply(RequestOptions.centerCropTransform())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(requestOptions.dontAnimate())
                .into(avatar)

            name.text = chipToken.chipLabel
            // The listener is set again on every bind, so a recycled row reports the token it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener {
                actionListener.onSearchResultPartnerClick(chipToken)
            }
        }
    }
}
