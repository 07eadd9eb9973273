/*
 * Shows reservations as feed rows with the owner's name and photo, the club name, and the start
 * time formatted in the club's own time zone. insertItems adds reservations one at a time and
 * reports only the newly appended row to RecyclerView. onBindViewHolder fills each row through
 * setUserInfo and setReservationInfo, both reading reservationList at the same position, and then
 * loads the owner photo.
 */
package com.torrinia.android.feeds.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torrinia.android.helper.PhotoHelper
import com.torrinia.android.model.stream.Reservation
import com.torrinia.android.model.stream.Result
import com.torrinia.torrinia.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class ReservationAdapter(
        private val result: Result
) : RecyclerView.Adapter<ReservationAdapter.ReservationItemViewHolder>() {

    private var reservationList: MutableList<Reservation> = mutableListOf()


    override fun onBindViewHolder(holder: ReservationItemViewHolder, position: Int) {
        val currentItem = reservationList[position]

        setUserInfo(holder, position)
        setReservationInfo(holder, position)

        // The photo load starts only when both an owner and a photo URL exist. Otherwise no Glide
        // request is made for this row.
        currentItem.owner?.let {
            it.photoUrl?.let { photo ->
                setImage(holder.mContext, holder.ownerImage, photo)
            }
        }
    }

    fun insertItems(reservationToAdd: Reservation) {
        reservationList.add(reservationToAdd)
        // size - 1 is the index just appended; for example, a third reservation is reported as
        // inserted at position 2.
        notifyItemInserted(reservationList.size - 1)
    }

    /**
     * Loads the owner photo at the thumb6 size, centre-cropped, with default_player as both the
     * placeholder and the error image.
     */
    private fun setImage(context: Context, imageView: ImageView, s: String) {
        Glide.with(context)
                .load(PhotoHelper.resolvePhotoUrl(s, "thumb6"))

                .apply(RequestOptions().placeholder(R.drawable.default_player))
                .apply(RequestOptions().error(R.drawable.default_player))
                .apply(RequestOptions().centerCrop())
                .into(imageView)
    }


    private fun setReservationInfo(holder: ReservationItemViewHolder, position: Int) {
        val currentItem = reservationList[position]

        holder.courtName.text = currentItem.club?.clubInfo?.name.toString()

        val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        val inputFormat = SimpleDateFormat(inputPattern)
        inputFormat.timeZone = TimeZone.getTimeZone("GMT")

        // startDateTime is in seconds
        val date = currentItem.startDateTime?.times(1000L)?.let { Date(it) }

        // Gives an abbreviated weekday, the day, the full month name and a 24-hour time. The names
        // follow the device's default locale, because no locale is passed.
        val outputPattern = "EEE d MMMM, HH:mm"

        val outputFormat = SimpleDateFormat(outputPattern)
        // Formatting in the club's zone shows the club's local time. GMT is used when the club has
        // no zone, and TimeZone.getTimeZone also returns GMT for an unrecognised ID.
        outputFormat.timeZone = TimeZone.getTimeZone(currentItem.club?.clubInfo?.timeZone ?: "GMT")

        // A missing start time writes an empty string, so the row never shows another
        // reservation's text.
        val str = date?.let { outputFormat.format(it) } ?: ""

        holder.reservationInfo.text = str
    }

    private fun setUserInfo(holder: ReservationItemViewHolder, position: Int) {
        holder.ownerName.text = reservationList[position].owner?.firstName + " " + reservationList[position].owner?.lastName
    }

    override fun getItemCount(): Int {
        return reservationList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReservationItemViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.dashboard_newsfeed_reservation_singleitem, parent, false)
        return ReservationItemViewHolder(view)
    }

    inner class ReservationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mContext: Context = itemView.context
        private val item: LinearLayout = itemView.findViewById(R.id.reservation_item)
        val ownerName: TextView = itemView.findViewById(R.id.reservation_owner)
        val courtName: TextView = itemView.findViewById(R.id.reservation_court)
        val reservationInfo: TextView = itemView.findViewById(R.id.reserv_info)
        val ownerImage: ImageView = itemView.findViewById(R.id.reservation_image)

    }


}
