/*
 * Shows a list of set scores as selectable cards and keeps that list as the games entered so far.
 * Clicking a card stores its position as the selection, redraws every row so the orange highlight
 * moves, and hands the clicked pair to actionGameIsClicked. removeGame and editGame then act on
 * that selected position, and each of insertGame, removeGame and editGame clears the selection.
 * After inserts and removals, notifyChangeInGames reports whether more entries are allowed or
 * whether any remain, and noTie compares how many sets each side won.
 */
package com.torrinia.android.game_entry.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.torrinia.R

class SetGameEnterAdapter(
    val actionGameIsClicked: (game: Pair<Int, Int>) -> Unit,
    private val notifyChangeInGames: (enabled: Boolean) -> Unit
) : RecyclerView.Adapter<SetGameEnterAdapter.SetViewHolder>() {

    /**
     * Index of the highlighted game, or -1 when none is highlighted; removeGame and editGame need
     * it to have been set by a click first.
     */
    private var posGameSelected = -1
    private var gamesList = mutableListOf<Pair<Int, Int>>()

    inner class SetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext: Context
        val gameItem: CardView
        val firstValue: TextView
        val secondValue: TextView
        val separator: ImageView

        init {
            mContext = itemView.context
            gameItem = itemView.findViewById(R.id.set_layout)
            firstValue = itemView.findViewById(R.id.tv_first_result)
            secondValue = itemView.findViewById(R.id.tv_second_result)
            separator = itemView.findViewById(R.id.iv_separator)

            gameItem.setOnClickListener {
                // The position is stored before the redraw, so onBindViewHolder highlights this
                // row and clears the highlight from the previously selected one.
                posGameSelected = adapterPosition
                notifyDataSetChanged()
                actionGameIsClicked(gamesList[posGameSelected])
            }
        }
    }

    fun insertGame(game: Pair<Int, Int>) {
        gamesList.add(game)
        notifyItemRangeChanged(posGameSelected, itemCount)
        posGameSelected = -1
        // Passes true while fewer than six games exist; for example, it passes false after the
        // sixth insert.
        notifyChangeInGames(gamesList.size < 6)
    }

    fun removeGame() {
        gamesList.removeAt(posGameSelected)
        unfocusGame()
        // Passes false once the last game has been removed.
        notifyChangeInGames(gamesList.size > 0)
    }

    fun editGame(game: Pair<Int, Int>) {
        gamesList[posGameSelected] = game
        notifyItemChanged(posGameSelected)
        posGameSelected = -1
    }

    fun unfocusGame() {
        posGameSelected = -1
        notifyDataSetChanged()
    }

    /**
     * Exposes the live backing list under a read-only type, so later changes to it show through to
     * callers.
     */
    val games: List<Pair<Int, Int>> get() {
        return gamesList
    }

    override fun getItemCount(): Int {
        return gamesList.size
    }

    override fun onBindViewHolder(holder: SetViewHolder, position: Int) {
        holder.firstValue.setText(gamesList[position].first.toString())
        holder.secondValue.setText(gamesList[position].second.toString())
        // The selected row uses orange for its text, separator and card; the other rows get
        // dark_black text with a gray10 separator and card.
        val (first, second) = if (posGameSelected == position) arrayOf(
            R.color.torriNiaOrange,
            R.color.torriNiaOrange
        ) else arrayOf(R.color.dark_black, R.color.gray10)
        holder.firstValue.setTextColor(ContextCompat.getColor(holder.mContext, first))
        holder.secondValue.setTextColor(ContextCompat.getColor(holder.mContext, first))
        holder.separator.setColorFilter(ContextCompat.getColor(holder.mContext, second), PorterDuff.Mode.SRC_IN)
        holder.gameItem.setCardBackgroundColor(ContextCompat.getColor(holder.mContext, second))
    }

    /**
     * Adds one for each set the first side won and subtracts one for each set the second side won,
     * while equal sets count for neither. For example, 6-3, 4-6, 7-5 gives 1 and returns true,
     * while 6-3, 4-6 gives 0 and returns false.
     */
    fun noTie(): Boolean {
        var greaters = 0
        gamesList.forEach {
            if (it.first > it.second) greaters++
            if (it.first < it.second) greaters--
        }
        return greaters != 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.gameentry_adapter_set_entry, parent, false
        )
        return SetViewHolder(view)
    }
}
