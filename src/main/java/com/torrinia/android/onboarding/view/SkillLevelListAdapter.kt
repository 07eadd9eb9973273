/*
 * Displays a list of Rating items as rows of number, name and description, and reports a tapped
 * row to the caller. setData replaces the whole backing list and redraws every row. Each bind
 * attaches a click handler that passes that row's rating to the constructor's listener and then
 * raises the settings flag.
 */
package com.torrinia.android.onboarding.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.onboarding.model.Rating
import com.torrinia.android.profile.SettingsActivity
import com.torrinia.torrinia.databinding.SkillLevelItemBinding

class SkillLevelListAdapter(private val listener: (Rating) -> Unit) :
    RecyclerView.Adapter<SkillLevelListAdapter.SkillLevelListViewHolder>() {

    /**
     * Backing rows owned by the adapter; setData copies the caller's elements into it, so later
     * changes to the caller's list do not show.
     */
    private val ratings = ArrayList<Rating>()

    fun setData(ratings: List<Rating>){
        this.ratings.clear()
        this.ratings.addAll(ratings)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillLevelListViewHolder {
        val itemBinding = SkillLevelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SkillLevelListViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = ratings.size

    override fun onBindViewHolder(holder: SkillLevelListViewHolder, position: Int) {
        holder.bind(ratings[position], listener)
    }

    inner class SkillLevelListViewHolder(private val binding: SkillLevelItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(rating: Rating, listener: (Rating) -> Unit) {
            val view = itemView
            // Drops the first three characters of the code, so "ABC7" shows as "7"; a code shorter
            // than three characters makes substring throw.
            binding.itnNumber.text = rating.ratingCode.substring(3)
            binding.itnName.text = rating.ratingName
            binding.itnDescription.text = rating.ratingDescription
            view.setOnClickListener {
                listener(rating)
                SettingsActivity.needSaveRateChanges = true
            }
        }
    }
}
