/*
 * Single-choice list of championships. The adapter keeps the current choice, starting from
 * currentChamp, and changes it when a row is tapped. It reports the new choice through
 * returnSelectedChamp and redraws every row so that the check mark moves with it. Rows match the
 * choice by uuid, not by object identity.
 */
package com.torrinia.android.activities.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.databinding.ChampionshipItemBinding

class ChampAdapter(private val currentChamp: Championship?,
                   championships: MutableList<Championship>,
                   val returnSelectedChamp: (selectedChamp: Championship?) -> Unit) : RecyclerView.Adapter<ChampAdapter.ViewHolder>() {

    /**
     * The list is kept as passed in, not copied, so changes made to it elsewhere show up at the
     * next bind.
     */
    private var listOfFavChamps: MutableList<Championship> = championships
    private var selectedChamp: Championship? = currentChamp

    inner class ViewHolder(private val binding: ChampionshipItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            binding.item.setOnClickListener {
                // Tapping the chosen row clears the choice and tapping any other row selects that
                // row. For example, with A chosen, tapping A gives null and tapping B gives B.
                selectedChamp =
                        if (selectedChamp?.uuid.equals(listOfFavChamps[adapterPosition].uuid)) null
                        else {
                            listOfFavChamps[adapterPosition]
                        }
                returnSelectedChamp(selectedChamp)
                // A full refresh is needed because the row that was checked before must also lose
                // its mark.
                notifyDataSetChanged()
            }
        }

        fun bind(i: Int) {
            with(listOfFavChamps[i].apply {
                binding.champName.text = name
                // The mark is hidden in the else branch too, because recycled rows keep their old
                // visibility.
                if (selectedChamp?.uuid.equals(uuid)) {
                    binding.checkedLogo.visibility = View.VISIBLE
                } else {
                    binding.checkedLogo.visibility = View.GONE
                }
            }) {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(ChampionshipItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.bind(i)
    }

    override fun getItemCount(): Int = listOfFavChamps.size
}
