/*
 * Shows waiting-list reservations in a RecyclerView and turns taps on a row into callbacks from
 * the host. Rows live in listOfItems. insertItems, removeItem and clearItems change that list and
 * then tell RecyclerView what changed, and onBindViewHolder reads the same list by position. Each
 * ViewHolder sets its click listeners once, when it is created, and looks up its row through
 * adapterPosition at click time, so the listeners stay right after recycling or shifts. A tap on
 * the row or on the create button sends a SlotPayload with addNew false or true. The close control
 * drops the row and reports its reservation id.
 */
package com.torrinia.android.clubs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.torrinia.android.chat.persistence.SlotPayload
import com.torrinia.android.helper.DateHelper
import com.torrinia.android.model.reservation.ReservationOnWaitingList
import com.torrinia.torrinia.R

import java.util.Date

class WaitingReservationAdapter(
    val actionGoToSlot: (payload: SlotPayload, addNew: Boolean) -> Unit,
    val actionRemoveWaitingList: (id: String) -> Unit
) :
    androidx.recyclerview.widget.RecyclerView.Adapter<WaitingReservationAdapter.ViewHolder>() {

    /**
     * Shared by binding and the click handlers. Changing it without a notify call leaves
     * RecyclerView showing stale or wrong rows.
     */
    val listOfItems = mutableListOf<ReservationOnWaitingList>()

    fun insertItems(items: List<ReservationOnWaitingList>) {
        listOfItems.addAll(items)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        listOfItems.removeAt(position)
        // Animates the removal and shifts later positions; a position outside the list throws in
        // removeAt.
        notifyItemRemoved(position)
    }

    fun clearItems() {
        listOfItems.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        setAvailabilityDesign(holder, position)
        setAdapterData(holder, position)
    }

    private fun setAdapterData(
        holder: ViewHolder,
        position: Int
    ) {
        val item = listOfItems[position]
        // The stored start time is read as seconds and scaled to the milliseconds Date expects, so
        // 3600 becomes 3_600_000.
        val date = Date(item.reservation.startDateTime.toInt().toLong() * 1000)
        holder.courtName.text = item.reservation.club.clubInfo.name
        with(item.reservation.court) {
            holder.courtInfo.text = "$name ($sport, $surfaceType, $courtType)"
        }
        holder.date.text = DateHelper.formatDayMonthTime(date)
    }

    private fun setAvailabilityDesign(
        holder: ViewHolder,
        position: Int
    ) {
        // Both cases set a value because holders are recycled: a holder last bound to an available
        // row would otherwise keep showing the label and button.
        val visibility =
            if (listOfItems[position].available) View.VISIBLE
            else View.GONE
        holder.availabilityLabel.visibility = visibility
        holder.createButton.visibility = visibility
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.waiting_reservation_adapter, parent, false)
        )
    }

    override fun getItemCount() = listOfItems.size

    inner class ViewHolder(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        val availabilityLabel: CardView = itemView.findViewById(R.id.availability_label)
        val createButton: CardView = itemView.findViewById(R.id.create_button)
        val courtName: TextView = itemView.findViewById(R.id.court_name)
        val date: TextView = itemView.findViewById(R.id.date)
        val courtInfo: TextView = itemView.findViewById(R.id.court_info)
        private val item: FrameLayout = itemView.findViewById(R.id.item)
        private val closeButton: FrameLayout = itemView.findViewById(R.id.remove_item)

        init {
            item.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or before layout
                // catches up, and indexing the list with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val reservation = listOfItems[adapterPosition].reservation
                actionGoToSlot.invoke(with(reservation) {
                    SlotPayload(
                        club = club,
                        court = court,
                        startDateTime = startDateTime.toInt(),
                        endDateTime = endDateTime.toInt()
                    )
                }, false)
            }
            // Builds the same payload as a tap on the row, but with addNew set to true.
            createButton.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val reservation = listOfItems[adapterPosition].reservation
                actionGoToSlot.invoke(with(reservation) {
                    SlotPayload(
                        club = club,
                        court = court,
                        startDateTime = startDateTime.toInt(),
                        endDateTime = endDateTime.toInt()
                    )
                }, true)
            }
            closeButton.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The row is read before removeItem, because after the removal this position
                // points at the next row or past the end.
                val toRemove = listOfItems[adapterPosition]
                removeItem(adapterPosition)
                actionRemoveWaitingList.invoke(toRemove.reservation.reservationId)
            }
        }
    }
}
