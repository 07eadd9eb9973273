/*
 * Shows the shared ClubViewModel's waiting-list reservations in a RecyclerView and switches to an
 * empty-state layout when the list is empty. The adapter is filled once from the current LiveData
 * value when the view is created, then refilled by the observer on every emission. Tapping an OWC
 * slot opens the reservation form after the view model loads the reservation context. Tapping any
 * other slot opens club details. Removing a slot is delegated to the view model.
 */
package com.torrinia.android.clubs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.torrinia.android.chat.persistence.SlotPayload
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.model.club.Club
import com.torrinia.android.reservations.ReservationCreateActivity
import com.torrinia.torrinia.databinding.FragmentWaitingListBinding

import java.util.Date

class WaitingListFragment : FeatureFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity share this list.
     */
    val viewModel: ClubViewModel by activityViewModels()

    lateinit var binding: FragmentWaitingListBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWaitingListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeChangesInWaitingList()
    }

    private fun initRecyclerView() {
        binding.waitingRecycler.layoutManager = LinearLayoutManager(context)
        // The first lambda handles slot selection; the second removes the slot through the view
        // model.
        binding.waitingRecycler.adapter =
            WaitingReservationAdapter({ selectedSlot, isOwcSlot ->
                goToClubDetailActivity(selectedSlot, isOwcSlot)
            }, {
                viewModel.removeFromWaitingList(it)
            }).apply {
                this.clearItems()
                // Visibility is set here and again by the observer below on each emission.
                // A null list toggles neither view.
                viewModel.waitingReservationList.value?.toMutableList()?.let {
                    if (it.isEmpty()) {
                        binding.waitingRecycler.visibility = View.GONE
                        binding.layoutNoWaitingReservation.visibility = View.VISIBLE
                    } else {
                        this.insertItems(it)
                        binding.waitingRecycler.visibility = View.VISIBLE
                        binding.layoutNoWaitingReservation.visibility = View.GONE
                    }
                }
            }
    }

    private fun goToClubDetailActivity(slot: SlotPayload, isOwcSlot: Boolean) {
        if (isOwcSlot) {
            // Slot times are epoch seconds, converted to milliseconds and back down to whole
            // minutes. For example, a start of 3600 and an end of 9000 give 5400 s, which is 90
            // minutes.
            val duration =
                (((Date(slot.endDateTime.times(1000L)).time - Date(slot.startDateTime.times(1000L)).time) / 1000) / 60).toInt()
            // The reservation activity starts only when the view model invokes this callback,
            // passing the club, court, start seconds and duration.
            viewModel.getReservationContext(slot,duration) {
                startReservationActivity(
                    slot.club,
                    slot.court.courtId,
                    slot.startDateTime,
                    duration
                )
            }
        } else {
            val clubActivityIntent =
                ClubDetailsActivity.newIntent(context, Date(), true, slot)
            context?.startActivity(clubActivityIntent)
        }
    }

    private fun startReservationActivity(
        club: Club,
        courtId: String,
        startTime: Int?,
        duration: Int?
    ) {
        val intent = Intent(context, ReservationCreateActivity::class.java)
        intent.putExtra("reservation_club_id", club.clubInfo.clubId)
        intent.putExtra("reservation_court_id", courtId)
        intent.putExtra("reservation_start_time", startTime)
        intent.putExtra("reservation_duration", duration)
        intent.putExtra("club_time_zone", club.clubInfo.timeZone)
        startActivity(intent)
    }

    private fun observeChangesInWaitingList() {
        // The fragment itself is the owner, so this observer outlives onDestroyView until
        // onDestroy removes it. Each emission replaces all adapter items and reapplies the
        // empty-state visibility.
        viewModel.waitingReservationList.observe(this) {
            (binding.waitingRecycler.adapter as WaitingReservationAdapter).apply {
                this.clearItems()
                this.insertItems(it!!)
                binding.waitingRecycler.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                binding.layoutNoWaitingReservation.visibility =
                    if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.waitingReservationList.removeObservers(this)
    }
}
