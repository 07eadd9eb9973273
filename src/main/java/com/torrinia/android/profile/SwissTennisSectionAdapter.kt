/*
 * Binds one row per section of the official rating data, showing the section label as a title
 * above a nested list of that section's content. Each nested list uses SwissTennisContentAdapter.
 * When a content link is tapped, the link is wrapped in a WebViewFragmentDialog, and that fragment
 * is passed to actionOpenBrowser, which decides how to show it.
 */
package com.torrinia.android.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.clubs.WebViewFragmentDialog
import com.torrinia.android.model.OfficialRatingData
import com.torrinia.torrinia.R

class SwissTennisSectionAdapter(
    private val officialRatingData: OfficialRatingData,
    private val actionOpenBrowser: (fragment: Fragment) -> Unit
) : RecyclerView.Adapter<SwissTennisSectionAdapter.SwissTennisViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwissTennisViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(
                R.layout.swiss_tennis_stats_section_adapter,
                parent,
                false
            )

        return SwissTennisViewHolder(v)
    }

    override fun onBindViewHolder(holder: SwissTennisViewHolder, position: Int) {
        holder.title.text = officialRatingData.sections[position].label
        with(holder.container) {
            // A fresh layout manager and adapter are attached on every bind, so a recycled row
            // always shows its current section's entries and never the previous section's.
            layoutManager = LinearLayoutManager(holder.context)
            adapter = SwissTennisContentAdapter(officialRatingData.sections[position].content) {
                actionOpenBrowser.invoke(WebViewFragmentDialog.create(it))
            }
        }
    }

    override fun getItemCount(): Int = officialRatingData.sections.size

    inner class SwissTennisViewHolder(private val itemview: View) : RecyclerView.ViewHolder(itemview) {
        val context: Context = itemview.context

        val title: TextView = itemview.findViewById(com.zendesk.sdk.R.id.section_title)
        val container: RecyclerView = itemview.findViewById(R.id.content_container)
    }
}
