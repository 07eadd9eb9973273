/*
 * Lists network names and marks the selected one with a check. Tapping a row makes it the
 * selection, hands it to saveSelectedNetwork, and redraws every row so the old check disappears.
 */
package com.torrinia.android.leaderboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrinia.torrinia.R

class NetworkAdapter constructor(
	var selectedNetwork: String?,
	val networks: List<String>,
	val saveSelectedNetwork: (String) -> Unit
) :
	RecyclerView.Adapter<NetworkAdapter.LeadViewHolder>() {

	override fun onBindViewHolder(holder: LeadViewHolder, position: Int) {
		holder.networkText.text = networks[position]
		// Matches by string equality, so a null selection shows no check.
		holder.checkedLogo.visibility =
			if (networks[position] == selectedNetwork) View.VISIBLE else View.GONE
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.leaderboard_network_item, parent, false)

		return LeadViewHolder(view)
	}

	override fun getItemCount(): Int {
		return networks.size
	}

	inner class LeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		private val item: LinearLayout = itemView.findViewById(R.id.item)
		val networkText: TextView = itemView.findViewById(R.id.network)
		val checkedLogo: ImageView = itemView.findViewById(R.id.checked_logo)

		init {
			item.setOnClickListener {
				// Reads adapterPosition at tap time. A full refresh is used because both the old
				// and the new selected rows change.
				selectedNetwork = networks[adapterPosition]
				saveSelectedNetwork.invoke(selectedNetwork!!)
				notifyDataSetChanged()
			}
		}
	}
}
