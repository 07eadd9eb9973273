/*
 * Turns a list of championships into profile cards in a RecyclerView. Each card shows the rank
 * change, a league shield tinted with a gradient, win points and matches played.
 * onCreateViewHolder inflates the data-binding layout. Each ViewHolder sets its click listeners
 * once, then bind fills the card from the championship at the given position. Rank movement is
 * drawn by one of two badge helpers, and the shield is redrawn through setImageWithGradient and
 * addGradient.
 */
package com.torrinia.android.profile

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.leaderboard.model.ChampionshipRank
import com.torrinia.android.leaderboard.model.Colors
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardChampPlayerProfileItemBinding
import kotlin.math.abs

/**
 * Holds the championships and two click callbacks. hideButton is passed to every bound card's
 * layout.
 */
class ChampCardAdapter(
    championships: List<Championship>,
    val challengeAction: ((Championship) -> Unit),
    val champAction: ((Championship) -> Unit),
    val hideButton: Boolean = false
) :
    RecyclerView.Adapter<ChampCardAdapter.ViewHolder>() {
    /**
     * The list that getItemCount, bind and both click listeners read from.
     */
    private var listOfFavChamps = championships

    override fun onBindViewHolder(holder: ChampCardAdapter.ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * A null, zero or negative winPoints shows the no-points string, while 12 shows the points
     * string with "12". The played text has its own strings for 0 and 1; any other count, such as
     * 3, is put into the matches-played string as "3".
     */
    private fun setWinningPointsText(
        binding: LeaderboardChampPlayerProfileItemBinding,
        winPoints: Int?,
        matchesPlayed: Int
    ) {
        binding.challengeText.text =
            if (winPoints != null && winPoints > 0) binding.root.context?.getString(
                R.string.gcl_challenge_points,
                winPoints.toString()
            ) else binding.root.context?.getString(
                R.string.gcl_challenge_no_points
            )
        binding.playedMatches.text =
            when (matchesPlayed) {
                0 -> binding.root.context?.getString(R.string.gcl_havent_played)
                1 -> binding.root.context?.getString(R.string.gcl_1match_played)
                else -> binding.root.context?.getString(R.string.gcl_matches_played, "$matchesPlayed")
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChampCardAdapter.ViewHolder {
        val binding = LeaderboardChampPlayerProfileItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * The difference is rank minus previousRank, and the badge shows its absolute value. For
     * example, rank 2 with previous 5 gives -3, so the upgrade style shows "3". A positive
     * difference shows the downgrade style, and zero hides the badge.
     */
    private fun setRankingUpdatedPositionColors(
        binding: LeaderboardChampPlayerProfileItemBinding,
        rank: ChampionshipRank?
    ) {
        rank?.let {
            val difference = rank.rank - rank.previousRank
            val rankDiff = abs(difference)
            binding.previousRank.text = rankDiff.toString()
            if (difference == 0) {
                binding.previousRankLayout.visibility = View.GONE
            } else if (difference in Integer.MIN_VALUE..-1) {
                showUpgradePosImprovement(
                    binding.root.context,
                    binding.previousRankLayout,
                    binding.rankingArrow,
                    binding.previousRank
                )
            } else {
                showDowngradePosImprovement(
                    binding.root.context,
                    binding.previousRankLayout,
                    binding.rankingArrow,
                    binding.previousRank
                )
            }
        }
    }

    /**
     * The layout is made visible again here because the zero-difference case hides it and
     * ViewHolders are reused.
     */
    private fun showUpgradePosImprovement(
        context: Context,
        layout: LinearLayout,
        imageView: ImageView,
        textView: TextView
    ) {
        // Reused cards may still hold the other style's colors, so both helpers set the background
        // tint, the arrow and the text color together.
        layout.visibility = View.VISIBLE
        layout.background.setTint(ContextCompat.getColor(context, R.color.better_position_back))
        imageView.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_drop_up_black_24dp))
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.better_position_text))
        textView.setTextColor(ContextCompat.getColor(context, R.color.better_position_text))
    }

    private fun showDowngradePosImprovement(
        context: Context,
        layout: LinearLayout,
        imageView: ImageView,
        textView: TextView
    ) {
        layout.visibility = View.VISIBLE
        layout.background.setTint(ContextCompat.getColor(context, R.color.worse_position_back))
        imageView.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_arrow_drop_down_24px))
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.worse_position_text))
        textView.setTextColor(ContextCompat.getColor(context, R.color.worse_position_text))
    }

    /**
     * Turns whatever drawable the ImageView holds into a bitmap of the given size, so the
     * ImageView must already have a drawable. It then swaps in the gradient version.
     */
    fun setImageWithGradient(
        resources: Resources,
        imageview: ImageView,
        colors: Colors,
        width: Int,
        height: Int
    ) {
        // set gradient with league colors
        val bitmap = imageview.drawable.toBitmap(width, height)
        val gradientBitmap = addGradient(bitmap, colors)
        imageview.setImageDrawable(BitmapDrawable(resources, gradientBitmap))
    }

    /**
     * Copies the original into a new ARGB_8888 bitmap and fills it with a gradient rectangle. With
     * SRC_IN, the gradient is kept only where the copied pixels exist and takes their alpha. The
     * shield's shape stays, but its colors become the gradient.
     */
    fun addGradient(originalBitmap: Bitmap, colors: Colors): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height
        val updatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(updatedBitmap)
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)
        val paint = Paint()
        // Runs vertically from gradientStart at the top to gradientEnd at the bottom.
        // Color.parseColor throws IllegalArgumentException if either string is not a color it can
        // read.
        val shader = LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            Color.parseColor(colors.gradientStart),
            Color.parseColor(colors.gradientEnd),
            Shader.TileMode.CLAMP
        )
        paint.setShader(shader)
        // Set the Transfer mode to be porter duff and source in
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        // Draw a rectangle using the paint with our linear gradient
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        return updatedBitmap
    }

    override fun getItemCount(): Int {
        return listOfFavChamps.size
    }

    inner class ViewHolder(private val binding: LeaderboardChampPlayerProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listeners are set once per holder. adapterPosition is read at click time, so the
         * callback gets the championship this holder shows at that moment.
         */
        init {
            binding.challengeButton.setOnClickListener {
                challengeAction(listOfFavChamps[adapterPosition])
            }
            binding.challengeLayout.setOnClickListener {
                champAction(listOfFavChamps[adapterPosition])
            }
        }

        fun bind(position: Int) {
            val champ = listOfFavChamps[position]
            binding.champ = champ

            binding.hideButton = hideButton

            // The rank block is hidden when there is no rank, or when rank, previousRank and
            // points are all 0.
            binding.rankLayout.visibility =
                if (champ.rank == null || (champ.rank!!.rank == 0 && champ.rank!!.previousRank == 0 && champ.rank!!.points == 0)) View.GONE else View.VISIBLE
            // The league block is shown only for a non-null, non-empty league id.
            binding.leagueLayout.visibility =
                if (champ.league?.id != null && champ.league?.id!!.isNotEmpty()) View.VISIBLE else View.GONE

            champ.rank?.let { setRankingUpdatedPositionColors(binding, champ.rank) }

            // Looks in the championship's settings for a league with the same id. The shield is
            // tinted only if that league has colors, and it is drawn at 380 by 480.
            champ.league?.let { league ->
                league.id?.let { leagueId ->
                    champ.settings?.leagues?.find { (leagueId == it.id) }?.colors?.let { colors ->
                        setImageWithGradient(
                            binding.root.resources,
                            binding.leagueShield,
                            colors,
                            380, 480
                        )
                    }
                }
            }

            // Fills in the points and matches text last, for every card.
            setWinningPointsText(binding, champ.winPoints, champ.matchesPlayed)
        }
    }
}
