/*
 * Shows one game's scores as a row of numbers, one item per entry in ownScore, each coloured
 * against the rival's score at the same index.
 */
package com.torrinia.android.feeds.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torrinia.torrinia.R

class GameAdapter constructor(private val ownScore: MutableList<Int>, private val rivalScore: MutableList<Int>) : RecyclerView.Adapter<GameAdapter.GameViewHolder>(){
    override
    fun onBindViewHolder(holder: GameViewHolder, i: Int) {
        // rivalScore needs at least as many entries as ownScore. Only a strictly higher own score
        // gets dark_black: 6 against 4 is dark, while 4 against 4 or 3 against 6 uses sub_titles.
        val singleGamePoint = ownScore[i]
        holder.singleResult.text = singleGamePoint.toString()
        holder.singleResult.setTextColor(
                if(singleGamePoint>rivalScore[i])
                    ContextCompat.getColor(holder.mContext, R.color.dark_black)
                else
                    ContextCompat.getColor(holder.mContext, R.color.sub_titles)
        )
    }

    override
    fun getItemCount(): Int {
        return ownScore.size
    }

    override
    fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): GameViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.dashboard_newsfeed_playedgame_result, viewGroup, false)
        return GameViewHolder(itemView)
    }

    /**
     * Views are looked up once per inflated row and reused on each bind.
     */
    inner class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext: Context = itemView.context
        val singleResult = itemView.findViewById<TextView>(R.id.single_result)
    }
}
