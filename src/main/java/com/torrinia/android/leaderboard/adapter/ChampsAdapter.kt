/*
 * Shows championships in a RecyclerView as up to three sections, each led by a header row: ones
 * the user has opted into, open ones they can still join, and past ones. addChampionship appends
 * to a master list and regroups it into three section lists. getItemCount, getItemViewType and the
 * view holders all read those lists to map a flat row position to a section and an index inside
 * it. Active and available rows share one holder and layout, past rows are drawn in grayscale, and
 * tapping a championship row passes that Championship to sendChampId.
 */
package com.torrinia.android.leaderboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardChampItemBinding
import com.torrinia.torrinia.databinding.LeaderboardHeaderItemBinding
import com.torrinia.torrinia.databinding.LeaderboardPastChampItemBinding

class ChampsAdapter(
    val sendChampId: (champ: Championship) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds every championship passed in so far; the three public section lists are only derived
     * from it by splitChamps.
     */
    private val listOfChamps: MutableList<Championship> = mutableListOf()

    val champsActive: MutableList<Championship> = mutableListOf()
    val champsAvailable: MutableList<Championship> = mutableListOf()
    val champsPast: MutableList<Championship> = mutableListOf()

    /**
     * Appends instead of replacing, so a championship passed in two calls shows twice; the whole
     * list is then regrouped and redrawn at once, which is why the lint warning about
     * notifyDataSetChanged is silenced.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addChampionship(champs: List<Championship>) {
        listOfChamps.addAll(champs)
        splitChamps()
        notifyDataSetChanged()
    }

    private fun splitChamps() {
        // Rebuilt from the full list, so earlier entries must not be kept twice
        champsActive.clear()
        champsAvailable.clear()
        champsPast.clear()
        // Past championships are excluded here and below, so each item lands in at most one
        // section.
        champsActive.addAll(listOfChamps.filter { !it.isPastChamp() && it.optedIn })
        // A championship that is not past, not opted in and not available lands in no list and is
        // never shown.
        champsAvailable.addAll(listOfChamps.filter {
            !it.isPastChamp() && !it.optedIn && it.available
        })
        // Past ones are listed whether or not the user had opted in.
        champsPast.addAll(listOfChamps.filter {
            it.isPastChamp()
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the same type getItemViewType returned, so each cast matches the holder
        // onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            CHAMP_TYPE_ITEMS.HEADER.ordinal ->
                (holder as ChampsAdapter.HeaderViewHolder).bind(position)
            CHAMP_TYPE_ITEMS.CURRENT_CHAMP.ordinal ->
                (holder as ChampsAdapter.CurrentChampViewHolder).bind(position)
            CHAMP_TYPE_ITEMS.OLD_CHAMP.ordinal ->
                (holder as ChampsAdapter.OldChampViewHolder).bind(position)
        }
    }

    override fun getItemCount(): Int {
        // Example: 2 active, 3 available and 1 past give 3 + 4 + 2 = 9 rows; with no championships
        // at all the count is 0.
        return getActiveNuItems() + getAvailableNuItems() + getPastNuItems()
    }

    /**
     * Walks the section boundaries in order; with 2 active, 3 available and 1 past, row 0 is a
     * header, rows 1 to 2 are current, row 3 is the next header, rows 4 to 6 are current, row 7 is
     * the past header and row 8 is a past row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            CHAMP_TYPE_ITEMS.HEADER.ordinal
        } else if (position < getActiveNuItems()) {
            CHAMP_TYPE_ITEMS.CURRENT_CHAMP.ordinal
        } else if (position == getActiveNuItems()) {
            CHAMP_TYPE_ITEMS.HEADER.ordinal
        } else if (position < getActiveNuItems() + getAvailableNuItems()) {
            CHAMP_TYPE_ITEMS.CURRENT_CHAMP.ordinal
        } else if (position == getActiveNuItems() + getAvailableNuItems()) {
            CHAMP_TYPE_ITEMS.HEADER.ordinal
        } else {
            CHAMP_TYPE_ITEMS.OLD_CHAMP.ordinal
        }
    }

    // Each non-empty section takes one extra row for its header
    fun getActiveNuItems(): Int {
        return if (champsActive.isEmpty()) 0 else champsActive.size + 1
    }

    fun getAvailableNuItems(): Int {
        return if (champsAvailable.isEmpty()) 0 else champsAvailable.size + 1
    }

    fun getPastNuItems(): Int {
        return if (champsPast.isEmpty()) 0 else champsPast.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CHAMP_TYPE_ITEMS.HEADER.ordinal -> {
                val binding = LeaderboardHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }

            CHAMP_TYPE_ITEMS.CURRENT_CHAMP.ordinal -> {
                val binding = LeaderboardChampItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CurrentChampViewHolder(binding)
            }

            else -> {
                // Any type not matched above, which includes OLD_CHAMP, gets the past-championship
                // layout.
                val binding = LeaderboardPastChampItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                OldChampViewHolder(binding)
            }
        }
    }

    /**
     * The ordinals of these entries serve as the RecyclerView view type ints in getItemViewType,
     * onCreateViewHolder and onBindViewHolder.
     */
    enum class CHAMP_TYPE_ITEMS {
        HEADER,
        CURRENT_CHAMP,
        OLD_CHAMP
    }

    /**
     * Takes the first case that matches, in this order: opted in, deadline passed, full, no limit,
     * else seats remaining. Example: maxParticipants 20 with 17 players gives "3 " followed by the
     * seats-left string, while 20 players gives sold out. A limit of null or 0 counts as no limit.
     */
    fun getLabelText(context: Context, champ: Championship): String {
        return if (champ.optedIn) {
            context.getString(R.string.gcl_registered)
        } else if (champ.deadlinePast()) {
            context.getString(R.string.closed)
        } else if ((champ.settings?.maxParticipants != null &&
                    champ.settings?.maxParticipants == champ.players)) {
            context.getString(R.string.gcl_sold_out)
        } else if (champ.settings?.maxParticipants == null ||
            champ.settings?.maxParticipants == 0
        ) {
            context.getString(R.string.gcl_available)
        } else {
            "${champ.settings?.maxParticipants!! - champ.players} ${
                context.getString(R.string.gcl_seats_left)
            }"
        }
    }

    /**
     * Sets the tag card's colour instead of returning one: green when opted in, gray when the
     * deadline passed or itIsSoldOut() is true, orange otherwise.
     */
    fun getTopTagColor(
        context: Context, champ: Championship, topTag: CardView
    ) {
        topTag.setCardBackgroundColor(
            if (champ.optedIn) {
                ContextCompat.getColor(context, R.color.green_discount_voucher)
            } else if (champ.deadlinePast() || champ.itIsSoldOut()) {
                ContextCompat.getColor(context, R.color.gray50)
            } else {
                ContextCompat.getColor(context, R.color.torriNiaOrange)
            }
        )
    }

    /**
     * Binds rows of the past section; the index into champsPast subtracts the rows of the two
     * earlier sections and this section's own header.
     */
    inner class OldChampViewHolder(
        private val binding: LeaderboardPastChampItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The index is computed from adapterPosition when tapped, not captured at bind, so it
            // follows the holder's current row.
            binding.root.setOnClickListener {
                val championship =
                    champsPast[adapterPosition - getActiveNuItems() - getAvailableNuItems() - 1]
                sendChampId(championship)
            }
        }

        fun bind(position: Int) {
            // Example: with 3 active rows and 4 available rows, row 8 maps to champsPast[8 - 3 - 4
            // - 1], which is champsPast[0].
            val championship =
                champsPast[position - getActiveNuItems() - getAvailableNuItems() - 1]
            binding.champ = championship

            // The image is only loaded when a non-blank picture URL exists.
            championship.settings?.pictureUrl?.let {
                if (it.isNotBlank()) {
                    setImage(
                        binding.root.context,
                        binding.champImage,
                        championship.settings?.pictureUrl
                    )
                }
            }

            // Saturation 0 turns the image gray; the filter is set again on every bind.
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)

            val filter = ColorMatrixColorFilter(matrix)
            binding.champImage.colorFilter = filter
        }
    }

    inner class HeaderViewHolder(
        private val binding: LeaderboardHeaderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The title comes from the row position and from which sections are non-empty. Row 0 is
         * the active header if any are active, otherwise the available header if any are
         * available. A later header reads available when it sits at or before active.size +
         * available.size, which the header right after active (at active.size + 1) meets and the
         * past header never does. Example with 2 active and 3 available: row 3 is at most 5 and
         * gives available, row 7 gives past.
         */
        fun bind(position: Int) {
            binding.title.text = binding.root.context.getString(when {
                (position == 0 && champsActive.isNotEmpty()) ->
                    R.string.gcl_active
                (position == 0 && champsAvailable.isNotEmpty() ||
                        position != 0 && position <= (champsActive.size + champsAvailable.size)) &&
                        champsAvailable.isNotEmpty() ->
                    R.string.gcl_available
                else -> R.string.gcl_past
            })
        }
    }

    /**
     * Serves both the active and available sections, which share one layout; a row before
     * getActiveNuItems() belongs to active, later ones to available.
     */
    inner class CurrentChampViewHolder(
        private val binding: LeaderboardChampItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Uses the same mapping as bind, recomputed from adapterPosition at tap time.
                val championship = if (adapterPosition < getActiveNuItems()) {
                    champsActive[adapterPosition - 1]
                } else {
                    champsAvailable[adapterPosition - getActiveNuItems() - 1]
                }
                sendChampId(championship)
            }
        }

        fun bind(position: Int) {
            // Example: with 3 active rows, row 2 maps to champsActive[1] and row 5 to
            // champsAvailable[5 - 3 - 1], which is champsAvailable[1].
            val championship = if (position < getActiveNuItems()) {
                champsActive[position - 1]
            } else {
                champsAvailable[position - getActiveNuItems() - 1]
            }
            binding.champ = championship
            championship.settings?.pictureUrl?.let {
                if (it.isNotBlank()) {
                    setImage(
                        binding.root.context,
                        binding.champImage,
                        championship.settings?.pictureUrl
                    )
                }
            }

            // The status tag shows only for types other than "championship" that the user has not
            // joined and that have a non-zero participant limit, so here getLabelText can only
            // yield closed, sold out or the seats-left count.
            if ((!championship.championshipType
                    .equals("championship") && !championship.optedIn) && championship.settings?.maxParticipants != null
                && (championship.settings?.maxParticipants != 0)
            ) {
                binding.topTag.visibility = View.VISIBLE
                binding.tournamentStatus.text = getLabelText(binding.root.context, championship)
                getTopTagColor(binding.root.context, championship, binding.topTag)
            } else {
                binding.topTag.visibility = View.GONE
            }
        }
    }
}
