/*
 * Shows championships as a list that collapses to one row and expands to all of them. The number
 * of rows shown comes from championshipsToDisplay, not from the list size, so rows stay hidden
 * until showOnlyFirstChampionship or showAllChampionships sets that count from listOfChamps. When
 * collapsed with more than one championship, the single row shows a dropdown arrow, and tapping it
 * calls hideTopButton and expands the list. Tapping a row in the expanded list moves that
 * championship to index 0, collapses the list to it and passes it to sendChampId.
 */
package com.torrinia.android.leaderboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R

class OLDChampionshipAdapter : RecyclerView.Adapter<OLDChampionshipAdapter.LeadViewHolder>() {

    /**
     * Receives the championship that has just been moved to index 0 when a row in the expanded
     * list is tapped.
     */
    lateinit var sendChampId: (Championship) -> Unit
        private set

    lateinit var listOfChamps: MutableList<Championship>
        private set

    /**
     * Always shows the first N entries of listOfChamps; it stays 0 until one of the show methods
     * sets it.
     */
    private var championshipsToDisplay: Int = 0

    /**
     * Called just before the collapsed list expands.
     */
    lateinit var hideTopButton: () -> Unit
        private set

    override fun onBindViewHolder(holder: LeadViewHolder, position: Int) {
        holder.champName.text = listOfChamps[position].name
        holder.champInfo.text = "${listOfChamps[position].players} ${holder.context.getString(R.string.players)}"
        // A null settings object or a blank URL both fall back to the default championship
        // drawable.
        if (listOfChamps[position].settings?.pictureUrl.isNullOrBlank()) {
            holder.context.setImage(holder.champImage, holder.context.getDrawable(R.drawable.image_default_championship))
        } else {
            holder.context.setImage(holder.champImage, listOfChamps[position].settings?.pictureUrl)
        }
        setDropDownArrow(position, holder)
    }

    private fun setAvailability(position: Int, holder: LeadViewHolder) {
        // The label is hidden for championships the user has opted into and shown for all others.
        holder.champLabel.visibility = if (listOfChamps[position].optedIn) View.INVISIBLE else View.VISIBLE
    }

    private fun setDropDownArrow(position: Int, holder: LeadViewHolder) {
        // True only in the collapsed state with hidden entries: with 3 championships and
        // championshipsToDisplay at 1, row 0 shows the arrow and hides the label. Once expanded,
        // itemCount is 3, so every row takes the else branch.
        if (position == 0 && itemCount == 1 && listOfChamps.size > 1) {
            holder.arrowButton.visibility = View.VISIBLE
            holder.champLabel.visibility = View.INVISIBLE
        } else {
            holder.arrowButton.visibility = View.GONE
            setAvailability(position, holder)
        }
    }

    override fun getItemCount(): Int = championshipsToDisplay

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.leaderboard_championship_item, parent, false)
        return LeadViewHolder(view)
    }

    /**
     * Removing the item and inserting it at index 0 shifts entries 0..position-1 down by one;
     * notifyItemMoved describes exactly that shift, so RecyclerView can animate it.
     */
    fun moveChampToFirstPosition(position: Int) {
        val champ = listOfChamps[position]
        listOfChamps.remove(champ)
        listOfChamps.add(0, champ)
        this.notifyItemMoved(position, 0)
    }

    fun showOnlyFirstChampionship() {
        // An empty list gives zero rows, so binding never indexes into an empty list.
        this.championshipsToDisplay = if (listOfChamps.isNotEmpty()) 1 else 0
        notifyDataSetChanged()
    }

    fun showAllChampionships() {
        this.championshipsToDisplay = listOfChamps.size
        notifyDataSetChanged()
    }

    inner class LeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        private val item: ConstraintLayout = itemView.findViewById(R.id.layout_champs)
        val champName: TextView = itemView.findViewById(R.id.name_champ)
        val champInfo: TextView = itemView.findViewById(R.id.info_champ)
        val champImage: ImageView = itemView.findViewById(R.id.image_champ)
        val arrowButton: ImageView = itemView.findViewById(R.id.checked_icon)
        val champLabel: CardView = itemView.findViewById(R.id.champ_label)

        init {
            // Clicks act only while there is more than one championship.
            item.setOnClickListener {
                if (listOfChamps.size > 1) {
                    // This is the same test as in setDropDownArrow, so only the arrow row expands
                    // the list.
                    if (adapterPosition == 0 && itemCount == 1 && listOfChamps.size > 1) {
                        hideTopButton()
                        showAllChampionships()
                    } else {
                        // Any other tap selects that row: it moves to the top and the list
                        // collapses to it. The callback then reads index 0, which now holds the
                        // chosen championship.
                        this@OLDChampionshipAdapter.moveChampToFirstPosition(adapterPosition)
                        showOnlyFirstChampionship()
                        sendChampId(this@OLDChampionshipAdapter.listOfChamps[0])
                    }
                }
            }
        }
    }
}
