package com.torrinia.android.deals

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.feeds.model.Ad
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.DealSingleitemBinding

/**
 * Contains a list of ad and display them as a list
 *
 * @property visitWeb action when user clicks the ad
 *
 */
class DealAdapter(val visitWeb: (String) -> Unit) : RecyclerView.Adapter<DealAdapter.DealItemViewHolder>() {
    /**
     * Only grows: insertItem appends, and nothing here removes entries.
     */
    val adList: MutableList<Ad> = ArrayList()

    /**
     * Add an ad to the list, and notify the view to display the ad if it is not null
     *
     * @param ad
     */
    fun insertItem(ad: Ad?) {
        // A null ad is ignored. The new ad goes at the end, so its position is the old size (3 ads
        // → index 3).
        ad?.let {
            val insertPosition = adList.size
            adList.add(it)
            notifyItemInserted(insertPosition)
        }
    }

    /**
     * Set ad's information if not blank
     *
     * @param binding view that need to display the data on ad
     * @param ad deal
     *
     */
    private fun setInfoAd(binding: DealSingleitemBinding, ad: Ad) {
        binding.adTitle.text = ad.title
        binding.adMessage.text = ad.content
        binding.adBanner.text = ad.offer
        // The offer text is set even when blank, but the floating banner is shown only when the
        // offer has content.
        binding.floatingBanner.visibility = if (ad.offer.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.adMessage.visibility = if (ad.content.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * Set ad's image using default player as placeholder and on error, hide the view if there is no image
     *
     * @param context
     * @param view imageView that display on ad's image
     * @param imageUrl
     *
     */
    private fun setImage(context: Context, view: ImageView, imageUrl: String?) {
        // A null or blank URL hides the image; any other URL shows it again, as rows are recycled.
        if (imageUrl.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            val photoUrl = PhotoHelper.resolvePhotoUrl(imageUrl, "thumb6")
            // The same default drawable stands in while loading and after a failed load.
            Glide.with(context).load(photoUrl).apply(RequestOptions().placeholder(R.drawable.default_player))
                .apply(RequestOptions().error(R.drawable.default_player)).into(view)
        }
    }

    /**
     * Set margin top for ad's title depending on whether the offer field is blank
     *
     * @param binding view contains ad's title
     * @param ad ads
     *
     */
    private fun setTitlePositionToNotOverlayFloatButton(binding: DealSingleitemBinding, ad: Ad) {
        // setMargins takes pixels, so these are pixel values. A blank offer gives a 32 top margin,
        // and any offer gives -64, which pulls the title upward.
        val dp = if (ad.offer.isNullOrBlank()) 32 else -32 * 2
        val leftmargin = 32
        val httpLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT).apply { setMargins(leftmargin, dp, leftmargin, 0) }
        binding.adTitle.layoutParams = httpLayoutParams
    }

    /**
     * Set the position for floating banner  to display on the right-top if image is blank
     *
     * @param binding view that display ad
     * @param image ad's image url
     *
     */
    private fun setBannerPosition(binding: DealSingleitemBinding, image: String?) {
        // Without an image the banner moves to the top right; with one it gets the layout's
        // params back, as rows are recycled.
        if (image.isNullOrBlank()) {
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.RIGHT
                setMargins(0, 56, 64, 0)
            }
            binding.floatingBanner.layoutParams = layoutParams
        } else {
            binding.floatingBanner.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onBindViewHolder(holder: DealItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = adList.size

    inner class DealItemViewHolder(private val binding: DealSingleitemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // adapterPosition is read at click time, so the link matches the row's current
            // position, not the one it was bound at.
            binding.root.setOnClickListener {
                visitWeb(adList[adapterPosition].link!!)
            }
        }

        fun bind(position: Int) {
            adList[position].run {
                setInfoAd(binding, this)
                setImage(binding.root.context, binding.adImage, picture)
                setBannerPosition(binding, picture)
                setTitlePositionToNotOverlayFloatButton(binding, this)
                // Only the row at position 0 gets the 32-pixel top margin from setBottomMargin.
                if (position == 0) {
                    setBottomMargin(binding.root)
                }
            }
        }

        private fun setBottomMargin(view: View) {
            val httpLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 32, 0, 0)
            }
            view.layoutParams = httpLayoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealItemViewHolder {
        val from = LayoutInflater.from(parent.context)
        val dealSingleitemBinding = DealSingleitemBinding.inflate(
            from, parent, false
        )
        return DealItemViewHolder(dealSingleitemBinding)
    }

}
