/*
 * Displays a finished match's set scores read-only, one row per set, built once in the constructor
 * from two Score objects. Each row shows both sides' game counts, and the side that won more games
 * in that set is drawn in dark_black.
 */
package com.torrinia.android.game_entry.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.model.matches.Score
import com.torrinia.torrinia.R

class SetGameInfoAdapter(scoreA: Score, scoreB: Score) : RecyclerView.Adapter<SetGameInfoAdapter.SetViewHolder>() {
    private val gamesList = mutableListOf<Pair<Int, Int>>()

    inner class SetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext: Context
        val firstValue: TextView
        val secondValue: TextView

        init {
            mContext = itemView.context
            firstValue = itemView.findViewById(R.id.tv_first_result)
            secondValue = itemView.findViewById(R.id.tv_second_result)
        }

    }

    /**
     * Pairs entries by index up to the length of scoreA, so scoreB.score must hold at least as
     * many entries.
     */
    init {
        for (i in 0 until scoreA.score.size) {
            gamesList.add(Pair(scoreA.score[i], scoreB.score[i]))
        }
    }

    override fun getItemCount(): Int {
        return gamesList.size
    }

    override fun onBindViewHolder(holder: SetViewHolder, position: Int) {
        holder.firstValue.text = gamesList[position].first.toString()
        holder.secondValue.text = gamesList[position].second.toString()
        (if (gamesList[position].first > gamesList[position].second) holder.firstValue else holder.secondValue)
            .setTextColor(ContextCompat.getColor(holder.mContext.applicationContext, R.color.dark_black))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.gameentry_adapter_setgameinfo_entry, parent, false
        )
        return SetViewHolder(view)
    }
}
