/*
 * Shows a championship's challenges in a RecyclerView, binding each row to its challenge and the
 * championship and loading the reward icon through setImage. Each holder attaches its two click
 * listeners once, at creation. They look up the challenge by the holder's current adapter
 * position, so taps act on whatever row the holder shows now. setChallengeValues fills in the
 * progress and rank text after each bind.
 */
package com.torrinia.android.leaderboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrinia.android.activities.utils.setImage
import com.torrinia.android.leaderboard.model.Challenge
import com.torrinia.android.model.reservation.Championship
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardChallengeItemBinding

class ChallengeAdapter(private val championship: Championship,
                       val rewardClickAction: (String) -> Unit,
                       val challengeClickAction: (Challenge) -> Unit) :
        RecyclerView.Adapter<ChallengeAdapter.LeadViewHolder>() {

    /**
     * Read once at construction, and it throws if the championship has no challenges list.
     */
    val challenges = championship.challenges!!

    override fun onBindViewHolder(holder: LeadViewHolder, position: Int) {
        holder.binding.apply {
            challenge = challenges[position]
            champ = championship
            setImage(root.context, rewardImage, challenges[position].reward?.iconUrl)
        }
        holder.setChallengeValues()
    }

    enum class CHALLENGE_TYPE {
        one_time, progress
    }

    inner class LeadViewHolder(val binding: LeaderboardChallengeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.challengeRankingButton.setOnClickListener {
                // The ranking callback fires only when maxValue is exactly 0. Challenges without
                // values, or with a non-zero maximum, ignore the tap.
                if (challenges[adapterPosition].values?.maxValue == 0) {
                    val challenge = challenges[adapterPosition]
                    challengeClickAction(challenge)
                }
            }
            binding.rewardLayout.setOnClickListener {
                // Nothing happens when the challenge has no reward or no reward URL.
                challenges[adapterPosition].reward?.rewardUrl?.let {
                    rewardClickAction(it)
                }
            }
        }

        fun setChallengeValues() {
            challenges[adapterPosition].apply {
                // With current 3 and max 10 this shows "3/10", with max 0 it shows "3", and with
                // no values it is empty.
                binding.amount.text = if (challenges[adapterPosition].values != null)
                    if (values!!.maxValue != 0)
                        "${values!!.currentValue}/${values!!.maxValue}"
                    else
                        values!!.currentValue.toString()
                else ""
                // rank resolves to the challenge's own rank through the apply receiver.
                binding.challengeRank.text = binding.root.context.getString(R.string.gcl_ranking) + " " + rank
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): LeadViewHolder {
        val binding: LeaderboardChallengeItemBinding = LeaderboardChallengeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeadViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return challenges.size
    }
}
