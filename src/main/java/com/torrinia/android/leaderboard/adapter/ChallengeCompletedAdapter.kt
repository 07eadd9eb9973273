/*
 * Lists completed challenges, binding each one to its item layout. insertItems appends to the held
 * list and redraws every row, so repeated calls add to the list rather than replace it.
 */
package com.torrinia.android.leaderboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrinia.android.leaderboard.model.Challenge
import com.torrinia.torrinia.databinding.LeaderboardChampChallengeCompletedItemBinding

class ChallengeCompletedAdapter :
        RecyclerView.Adapter<ChallengeCompletedAdapter.LeadViewHolder>() {

    /**
     * Starts empty and only grows, through insertItems.
     */
    private val challenges = mutableListOf<Challenge>()

    override fun onBindViewHolder(holder: LeadViewHolder, position: Int) {
        holder.binding.challenge = challenges[position]
    }

    /**
     * Duplicates are not filtered, so a challenge passed twice shows twice.
     */
    fun insertItems(item: List<Challenge>) {
        this.challenges.addAll(item)
        notifyDataSetChanged()
    }

    inner class LeadViewHolder(val binding: LeaderboardChampChallengeCompletedItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): LeadViewHolder {
        val binding: LeaderboardChampChallengeCompletedItemBinding = LeaderboardChampChallengeCompletedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeadViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return challenges.size
    }
}
