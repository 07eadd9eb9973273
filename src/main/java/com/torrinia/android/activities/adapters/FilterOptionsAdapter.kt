/*
 * Displays a list of filter option labels, and tapping any of them opens the same panel. Labels
 * live in filterOptionsList and change only through clearList and insertItems, which both redraw
 * the whole list. Binding just copies the label at that position into the row's text view.
 */
package com.torrinia.android.activities.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.torrinia.R

class FilterOptionsAdapter constructor(val openPanelAction: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class FilterItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val mContext: Context = itemView.context

        private val item: ConstraintLayout = itemView.findViewById(R.id.item)


        val optName: TextView = itemView.findViewById(R.id.filter_name)

        init {
            // Every row runs the same callback without its position or label.
            item.setOnClickListener {
                openPanelAction()
            }
        }
    }

    /**
     * The second argument is the view type despite its name; one layout is used for all rows.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): FilterItemViewHolder {

        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.activities_filter_item, viewGroup, false)

        return FilterItemViewHolder(view)
    }

    override fun getItemCount(): Int {

        return filterOptionsList.size
    }

    /**
     * The cast makes overload resolution choose the typed method below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        onBindViewHolder(holder as FilterItemViewHolder, pos)
    }

    private val filterOptionsList = mutableListOf<String>()

    fun clearList() = filterOptionsList.run {
        this.clear()
        this@FilterOptionsAdapter.notifyDataSetChanged()
    }

    /**
     * Adds one label at the end and keeps duplicates; each call redraws the whole list, so adding
     * n labels means n full refreshes.
     */
    fun insertItems(optsToAdd: String) = filterOptionsList.run {
        this.add(optsToAdd)
        this@FilterOptionsAdapter.notifyDataSetChanged()
    }

    private fun setMemberInfo(holder: FilterItemViewHolder, position: Int) {
        holder.optName.text = filterOptionsList[position]
    }

    fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        setMemberInfo(holder, position)
    }

}
