/*
 * Binds a list of Content entries to rows, each showing the entry's key as its label. The first
 * matching case picks the row style: an entry with a link becomes an orange, all-caps row with no
 * info text. An entry with only a value shows that value in dark text. Tapping a row whose entry
 * has a link passes the link to actionClickLink, and rows without a link ignore taps.
 */
package com.torrinia.android.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.model.Content
import com.torrinia.torrinia.R

class SwissTennisContentAdapter(
    val contentList: List<Content>,
    val actionClickLink: (link: String) -> Unit
) : RecyclerView.Adapter<SwissTennisContentAdapter.SwissTennisViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwissTennisViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(
                R.layout.swiss_tennis_stats_content_adapter,
                parent,
                false
            )

        return SwissTennisViewHolder(v)
    }

    override fun onBindViewHolder(holder: SwissTennisViewHolder, position: Int) {
        holder.label.text = contentList[position].key

        // Link is checked before value, so an entry that has both is drawn as a link and its value
        // is never shown.
        when {
            contentList[position].link != null -> {
                // Holders are recycled, so both the link branch and the value branch set caps,
                // colour and info visibility explicitly rather than relying on what the last bound
                // row left behind.
                holder.info.visibility = View.GONE
                holder.label.isAllCaps = true
                holder.label.setTextColor(
                    ContextCompat.getColor(
                        holder.context,
                        R.color.torriNiaOrange
                    )
                )
            }

            contentList[position].value != null -> {
                holder.info.visibility = View.VISIBLE
                holder.label.isAllCaps = false
                holder.label.setTextColor(ContextCompat.getColor(holder.context, R.color.dark_black))
                holder.info.text = contentList[position].value.toString()
            }

            else -> {
                holder.info.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int = contentList.size

    inner class SwissTennisViewHolder(private val itemview: View) : RecyclerView.ViewHolder(itemview) {
        val context: Context = itemview.context

        val label: TextView = itemview.findViewById(R.id.label)
        val info: TextView = itemview.findViewById(com.zendesk.sdk.R.id.info)

        init {
            itemview.setOnClickListener {
                // The position is read when the tap happens rather than when the row is bound, so
                // the link comes from the entry the row currently shows.
                contentList[adapterPosition].link?.let {
                    actionClickLink.invoke(it)
                }
            }
        }
    }
}
