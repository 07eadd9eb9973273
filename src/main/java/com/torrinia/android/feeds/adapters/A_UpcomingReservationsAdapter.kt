/*
 * Lists upcoming Reservation entries on the dashboard, each showing day, month, start time, club,
 * court and the owner's photo. With see-all off and more than four reservations, only four rows
 * exist, and the fourth shows a see-more text in place of its data. Tapping that row sets
 * DashBoardFragment.seeAllReservations and redraws, so every reservation appears; that static flag
 * also lifts the cap in A_NearbyActivities. Tapping any other row opens ReservationDetailActivity
 * for its reservation.
 */
package com.torrinia.android.feeds.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.feeds.views.DashBoardFragment
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.Player
import com.torrinia.android.model.reservation.Reservation
import com.torrinia.android.reservations.ReservationDetailActivity
import com.torrinia.torrinia.R
import java.text.SimpleDateFormat
import java.util.Date

class A_UpcomingReservationsAdapter : RecyclerView.Adapter<A_UpcomingReservationsAdapter.UpcomingReservationsViewHolder>() {
    /**
     * Readable from outside, but only insertItems changes it.
     */
    var reservationList = mutableListOf<Reservation>()
        private set

    override fun onBindViewHolder(holder: UpcomingReservationsViewHolder, i: Int) {
        // With 6 reservations and see-all off, position 3 shows only the see-more text; with
        // exactly 4, all four rows show their data.
        holder.reservationData.visibility = if (!DashBoardFragment.seeAllReservations && reservationList.size > 4 && i == 3) View.GONE else View.VISIBLE
        holder.moreReservationText.visibility = if (!DashBoardFragment.seeAllReservations && reservationList.size > 4 && i == 3) View.VISIBLE else View.GONE
        setReservationDate(holder, i)
        setClubInfo(holder, i)
        hideLastItemSeparator(holder, i)
        setImage(holder, i)
    }

    /**
     * Appends without removing earlier entries, then redraws everything.
     */
    fun insertItems(reservationToAdd: List<Reservation>) {
        reservationList.addAll(reservationToAdd)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (DashBoardFragment.seeAllReservations || reservationList.size < 4) {
        reservationList.size
    } else {
        4
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): UpcomingReservationsViewHolder =
            UpcomingReservationsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.dashboard_adapter_upcomingreservations_singleitem, parent, false))

    private fun setReservationDate(holder: UpcomingReservationsViewHolder, i: Int) {
        reservationList[i].apply {
            // startDateTime holds epoch seconds as text; toInt throws for non-numeric or
            // out-of-range values, and multiplying by 1000L does the millisecond conversion in
            // Long so it cannot overflow Int.
            holder.reservationDay.text = SimpleDateFormat("d").format(Date(startDateTime!!.toInt() * 1000L))
            holder.reservationMonth.text = SimpleDateFormat("MMM").format(Date(startDateTime!!.toInt() * 1000L)).capitalize()
        }
    }

    private fun setClubInfo(holder: UpcomingReservationsViewHolder, i: Int) {
        reservationList[i].apply {
            // Reads as start time, the localized "at" string, then the club name.
            holder.clubName.text = SimpleDateFormat("HH:mm").format(Date(startDateTime!!.toInt() * 1000L)) + " " + holder.mContext.getString(R.string.at) + " " + club.clubInfo.name
            holder.courtInfo.text = court.name + " (" + court.sport.capitalize() + ")"
        }
    }

    private fun setImage(holder: UpcomingReservationsViewHolder, i: Int) {
        val reservationToShow = reservationList[i]

        // Uses the last player whose userId equals ownerId; if there is none, an empty path is
        // resolved and the default_player drawable is shown on error.
        Glide.with(holder.mContext)
                .load(PhotoHelper.resolvePhotoUrl(reservationToShow.players.lastOrNull { it.userId == reservationToShow.ownerId }?.photoUrl ?: "", "thumb6"))
                .apply(RequestOptions().placeholder(R.drawable.default_player))
                .apply(RequestOptions().error(R.drawable.default_player))
                .apply(RequestOptions().centerCrop())
                .into(holder.ownerImage)
    }

    private fun hideLastItemSeparator(holder: UpcomingReservationsViewHolder, i: Int) {
        // Compares against the capped itemCount, so in capped mode the separator is hidden on the
        // fourth row.
        holder.separator.visibility = if (i == (itemCount - 1)) View.GONE else View.VISIBLE
    }

    inner class UpcomingReservationsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mContext: Context
        private val item: ConstraintLayout
        val reservationData: LinearLayout
        val moreReservationText: TextView
        val ownerImage: ImageView
        val reservationDay: TextView
        val reservationMonth: TextView
        val clubName: TextView
        val courtInfo: TextView
        val separator: ImageView


        init {
            mContext = itemView.context
            item = itemView.findViewById(R.id.reservation_item)
            reservationData = itemView.findViewById(R.id.reservation_data)
            moreReservationText = itemView.findViewById(R.id.textseemore)
            ownerImage = itemView.findViewById(R.id.owner_image)
            reservationDay = itemView.findViewById(R.id.reservation_day)
            reservationMonth = itemView.findViewById(R.id.reservation_month)
            clubName = itemView.findViewById(R.id.club_name_upcoming)
            courtInfo = itemView.findViewById(R.id.court_info)
            separator = itemView.findViewById(R.id.bottom_separator)

            item.setOnClickListener {
                // Opens details unless this is the capped see-more row; the casts require the item
                // to have been inflated with an Activity context.
                if (!(adapterPosition == 3 && reservationList.size > 4)
                    || DashBoardFragment.seeAllReservations)
                    (mContext as Activity).startActivity(ReservationDetailActivity.newIntent(
                            mContext as Activity,
                            reservationList[adapterPosition],
                            "active",
                            false))
                else {
                    // Switching the shared flag and redrawing grows getItemCount to the full list
                    // and turns the fourth row back into a normal reservation.
                    DashBoardFragment.seeAllReservations = true
                    notifyDataSetChanged()
                }
            }
        }
    }
}
