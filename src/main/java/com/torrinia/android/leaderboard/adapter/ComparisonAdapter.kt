/*
 * Lists Comparison entries as rows, each showing an icon picked by type, a rank value and a
 * localized total. Items are only appended through addComparisonsAtEnd, which redraws the whole
 * list. A tap on a row's watchlistItem view hands the Comparison at that row to action. The rank
 * gets an English ordinal suffix except under German, Spanish and French locales.
 */
package com.torrinia.android.leaderboard.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.leaderboard.model.Comparison
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ComparisonItemBinding
import java.util.Locale

class ComparisonAdapter(
    val action: (comparison: Comparison) -> Unit
) : RecyclerView.Adapter<ComparisonAdapter.ComparisonViewHolder>() {
    val listOfComparisons: MutableList<Comparison> = mutableListOf()

    /**
     * Appends to the end and redraws every row; this method never removes or replaces existing
     * items.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addComparisonsAtEnd(comparisons: List<Comparison>) {
        listOfComparisons.addAll(comparisons)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ComparisonViewHolder, position: Int) {
        val binding = holder.binding
        val comparison = listOfComparisons[position]

        binding.comparison = comparison
        // Type "watchlist" gets binoculars, "club" a shield, and any other type the location pin.
        setImage(
            holder.binding.root.context,
            holder.binding.comparisonIcon,
            when (comparison.type) {
                "watchlist" -> ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.ic_icon_24_binoculars_fill
                )
                "club" -> ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.ic_icon_24_checkmark_shield
                )
                else -> ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.ic_baseline_location_on_24
                )
            })
        // For these three languages the value is shown bare with a trailing space; every other
        // locale gets the English suffix, so "2" becomes "2nd ".
        if (Locale.getDefault().language == "de" || Locale.getDefault().language == "es"
            || Locale.getDefault().language == "fr"
        ) {
            binding.number.text = "${comparison.value} "
        } else {
            binding.number.text = "${comparison.value}${getPosAcron(comparison.value)}"
        }
        // The total is inserted into the gcl_comparison_total format string.
        binding.number2.text =
            holder.binding.root.context.getString(
                R.string.gcl_comparison_total,
                comparison.total
            )
    }

    // English ordinal suffix chosen by the last digit only
    private fun getPosAcron(pos: String): String {
        // Example: "22" gives "nd " and "40" gives "th "; the value must be non-empty, since
        // last() throws on an empty string.
        return when {
            pos.last() == '1' -> {
                "st "
            }
            pos.last() == '2' -> {
                "nd "
            }
            pos.last() == '3' -> {
                "rd "
            }
            else -> {
                "th "
            }
        }
    }

    override fun getItemCount(): Int {
        return listOfComparisons.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComparisonViewHolder {
        val binding = ComparisonItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ComparisonViewHolder(binding)
    }

    inner class ComparisonViewHolder(
        val binding: ComparisonItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener sits on watchlistItem rather than the whole row, and it reads the item
            // at adapterPosition when tapped, so it tracks the holder's current row.
            binding.watchlistItem.setOnClickListener {
                action(
                    listOfComparisons[adapterPosition]
                )
            }
        }
    }
}
