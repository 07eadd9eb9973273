/*
 * Displays ad cards appended through insertItems. Binding fills the card's texts and hides the
 * button, price banner and message when their fields are null or blank. It also loads the picture
 * or hides the image, and adjusts the banner and title layout to match. Each bind logs an
 * "ad_displayed" event, so a card that scrolls back into view is counted again. Tapping the button
 * opens the ad's link with an ACTION_VIEW intent and logs "ad_clicked".
 */
package com.torrinia.android.feeds.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.events.sendEvent
import com.torrinia.android.feeds.model.Ad
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.stream.Result
import com.torrinia.torrinia.R

class AdAdapter(private val result: Result): RecyclerView.Adapter<AdAdapter.AdItemViewHolder>() {

    val adList: MutableList<Ad> = mutableListOf()

    override fun onBindViewHolder(holder: AdItemViewHolder, position: Int) {
        val ad = adList[position]

        // setInfoAd sets visibilities first. setBannerPosition and setTitlePosition then replace
        // layout params depending on whether there is a picture and an offer.
        setInfoAd(holder, ad)
        setImage(holder.mContext, holder.adImage, ad.picture)
        setBannerPosition(holder, ad.picture)
        setTitlePosition(holder, ad)

        // A null brand name is logged as an empty string.
        sendEvent("dashboard", "ad_displayed", ad.brandName ?: "")
    }

    fun insertItems(adToAdd: Ad) {
        adList.add(adToAdd)
        // Appending announces only the new last index, e.g. the first ad triggers
        // notifyItemInserted(0).
        notifyItemInserted(adList.size - 1)
    }

    private fun setInfoAd(holder: AdItemViewHolder, ad: Ad) {
        holder.adTitle.text = ad.title
        holder.adMessage.text = ad.content
        holder.adBanner.text = ad.offer
        holder.adButton.text = ad.linkName
        // The null check short-circuits, so isNotBlank runs only on a non-null value; a linkName
        // of "   " hides the button.
        holder.adButton.visibility = if(ad.linkName != null && ad.linkName?.isNotBlank()!!) View.VISIBLE else View.GONE
        holder.floatingPrice.visibility = if(ad.offer != null && ad.offer?.isNotBlank()!!) View.VISIBLE else View.GONE
        holder.adMessage.visibility = if(ad.content != null && ad.content?.isNotBlank()!!) View.VISIBLE else View.GONE
    }

    /**
     * A non-blank URL is passed through PhotoHelper.resolvePhotoUrl with "thumb6". default_player
     * is shown while loading and on failure. A null or blank URL hides the view entirely.
     */
    private fun setImage(context: Context, view: ImageView, url: String?) {
        if(url != null && url.isNotBlank()) {
            view.visibility = View.VISIBLE
            Glide.with(context)
                    .load(PhotoHelper.resolvePhotoUrl(url, "thumb6"))
                    .apply(RequestOptions().placeholder(R.drawable.default_player))
                    .apply(RequestOptions().error(R.drawable.default_player))
                    .into(view)
        } else {
            view.visibility = View.GONE
        }
    }

    private fun setTitlePosition(holder: AdItemViewHolder, ad: Ad) {
        // setMargins takes pixels. With an offer the title's top margin is -64, pulling it 64 px
        // upward; without one it is 32. Both sides are always 32.
        val marginTop = if (ad.offer != null && ad.offer?.isNotBlank()!!) -64 else 32
        val title = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        title.setMargins(32, marginTop, 32, 0)
        holder.adTitle.layoutParams = title
    }

    /**
     * The price banner is moved to the right with a 56 px top and 64 px right margin only when
     * there is no picture. With a picture, its layout params are not touched here.
     */
    private fun setBannerPosition(holder: AdItemViewHolder, picture: String?) {
        if (picture == null || picture.isBlank()) {
            val framePrice = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            framePrice.gravity = Gravity.RIGHT
            framePrice.setMargins(0, 56, 64, 0)
            holder.floatingPrice.layoutParams = framePrice
        }
    }

    private fun goToAdLink(context: Context, link: String?) {
        // The link is parsed as a URI for ACTION_VIEW. The cast requires the holder's context to
        // be an Activity.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        (context as Activity).startActivity(i)

        // The click event is logged after startActivity returns, with an empty string for a null
        // link.
        sendEvent("dashboard", "ad_clicked", link ?: "")
    }

    override fun getItemCount() = adList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdItemViewHolder {
        val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.dashboard_newsfeed_offer_singleitem, parent, false)
        return AdItemViewHolder(v)
    }

    inner class AdItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val mContext: Context = itemView.context
        val adTitle: TextView = itemView.findViewById(R.id.ad_title)
        val adMessage: TextView = itemView.findViewById(R.id.ad_message)
        val adBanner: TextView = itemView.findViewById(R.id.ad_banner)
        val adImage: ImageView = itemView.findViewById(R.id.ad_image)
        val adButton: Button = itemView.findViewById(R.id.ad_button)
        val floatingPrice: FrameLayout = itemView.findViewById(R.id.floating_banner)

        init {
            // The listener is attached once per holder and reads the ad at the holder's position
            // at click time.
            adButton.setOnClickListener {
                goToAdLink(mContext, adList[adapterPosition].link)
            }
        }
    }
}
