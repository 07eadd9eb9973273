/*
 * Lists score pairs, one row per pair, and highlights the winning side of each. In normal mode the
 * higher score turns dark black while the other goes back to the colours its view had when the
 * holder was made. In sharing mode the higher score is bold and both scores are white. The holder
 * keeps those original colours so a recycled row can be restored.
 */
package com.torrinia.android.game_entry.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torrinia.torrinia.R

class GameAdapter(private val list: MutableList<Pair<Int, Int>>, private val sharing: Boolean = false) : RecyclerView.Adapter<GameAdapter.GameViewHolder>() {
    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: GameViewHolder, i: Int) {
        val pair = list[i]
        holder.firstResult.text = pair.first.toString()
        holder.secondResult.text = pair.second.toString()
        // Example: (11, 7) makes the first score dark, while (5, 5) and (7, 11) both make the
        // second score dark, since only a strictly larger first score takes the first branch.
        if (!sharing) {
            if (pair.first > pair.second) {
                holder.firstResult.setTextColor(ContextCompat.getColor(holder.mContext.applicationContext, R.color.dark_black))
                holder.secondResult.setTextColor(holder.secondDefaultColors)
            } else {
                holder.firstResult.setTextColor(holder.firstDefaultColors)
                holder.secondResult.setTextColor(ContextCompat.getColor(holder.mContext.applicationContext, R.color.dark_black))
            }
        } else {
            // Each typeface is set in both branches so a recycled row drops bold from its last
            // use, and a tie leaves both scores normal.
            if (pair.first > pair.second) {
                holder.firstResult.setTypeface(null, Typeface.BOLD)
            } else {
                holder.firstResult.setTypeface(null, Typeface.NORMAL)
            }
            if (pair.first < pair.second) {
                holder.secondResult.setTypeface(null, Typeface.BOLD)
            } else {
                holder.secondResult.setTypeface(null, Typeface.NORMAL)
            }
            holder.firstResult.setTextColor(ContextCompat.getColor(holder.mContext.applicationContext, R.color.white))
            holder.secondResult.setTextColor(ContextCompat.getColor(holder.mContext.applicationContext, R.color.white))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): GameAdapter.GameViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.gameentry_adapter_set, parent, false)
        return GameViewHolder(item)
    }

    inner class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext = itemView.context
        val firstResult = itemView.findViewById(R.id.tv_result_a) as TextView
        val secondResult = itemView.findViewById(R.id.tv_result_b) as TextView
        /**
         * Read once at creation, before any bind changes a colour.
         */
        val firstDefaultColors = firstResult.textColors
        val secondDefaultColors = secondResult.textColors
    }
}
