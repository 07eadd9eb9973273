/*
 * Shows a list of activities in a RecyclerView, with rows appended one at a time through
 * insertItems. Each row gets the activity's name, a date line built from its start and end
 * strings, and a nested horizontal strip of photos. The owner's photo comes first in the strip,
 * then one photo per attendee. Tapping a row hands the activity at that row's current position to
 * the callback given in the constructor.
 */
package com.torrinia.android.feeds.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.model.stream.Result
import com.torrinia.torrinia.R
import java.util.TimeZone

/**
 * actionGoToActivity is called with the activity of the tapped row; this adapter does no
 * navigation itself.
 */
class ActivitiesAdapter(private val result: Result, val actionGoToActivity: ( activity:ActivityGC)->Unit): RecyclerView.Adapter<ActivitiesAdapter.ActivityItemViewHolder>() {

    /**
     * Row n shows element n; rows are only ever added at the end.
     */
    val activitiesList: MutableList<ActivityGC> = mutableListOf()

    fun insertItems(actToAdd: ActivityGC) {
        activitiesList.add(actToAdd)
        // Only the new last index is announced, so adding a third item calls notifyItemInserted(2)
        // and leaves existing rows untouched.
        notifyItemInserted(activitiesList.size - 1)
    }

    override fun onBindViewHolder(holder: ActivityItemViewHolder, position: Int) {
        setActInfo(holder, position)
        setImagePlayersAdapter(holder, position)
    }

    /**
     * A new layout manager and ImageActivityAdapter are built on every bind, so a recycled row
     * never shows the previous activity's photos.
     */
    private fun setImagePlayersAdapter(holder: ActivityItemViewHolder, position: Int) {
        val container = holder.container
        val layoutManager = LinearLayoutManager(holder.mContext, LinearLayoutManager.HORIZONTAL, false)
        container.layoutManager = layoutManager

        val imageAdapter = ImageActivityAdapter()
        val owner = activitiesList[position].owner
        // An entry is inserted even when the owner, its data or its photo URL is null (as an empty
        // string), so the strip always has at least one item. A null attendees list adds nothing
        // more.
        imageAdapter.insertItems(owner?.data?.photoUrl ?: "")
        activitiesList[position].attendees?.forEach {
            imageAdapter.insertItems(it.photoUrl)
        }
        container.adapter = imageAdapter
    }

    private fun setActInfo(holder: ActivityItemViewHolder, position: Int) {
        val activity = activitiesList[position]
        // Both strings are parsed with the same fixed UTC-style pattern, then converted for the
        // device's default time zone id.
        val start = DateHelper.getDateFromString(activity.startDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val end = DateHelper.getDateFromString(activity.endDateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val startDate = DateHelper.convertTimeToTimeZone(start, TimeZone.getDefault().id)
        val endDate = DateHelper.convertTimeToTimeZone(end, TimeZone.getDefault().id)

        holder.name.text = activity.name
        // The day-of-week/month/year part comes from the parsed start, and the two converted
        // values follow it, joined by " - ".
        holder.date.text = "${DateHelper.formatDayOfWeekMonthYear(start)}$startDate - $endDate"
    }

    override fun getItemCount() = activitiesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityItemViewHolder {
        val v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.dashboard_newsfeed_activities_singleitem, parent, false)
        return ActivityItemViewHolder(v)
    }

    inner class ActivityItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val mContext: Context = itemView.context
        val name: TextView = itemView.findViewById(R.id.act_name)
        val date: TextView = itemView.findViewById(R.id.act_date)
        val container: RecyclerView = itemView.findViewById(R.id.act_recycler)

        init {
            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, not at bind time, so the index
                // matches the row's current place in the list.
                actionGoToActivity(activitiesList[adapterPosition])
            }
        }
    }
}
