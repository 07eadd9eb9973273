/*
 * Shows the duration choices for the court picked in a reservation. setAdapter looks up the
 * selected court id among the input data's courts and lists that court's duration times vertically
 * through a DurationsSelectionAdapter. The same selectedData object goes to the adapter, so a
 * choice made in the list lands in the shared reservation state. onPrepareOptionsMenu sets the
 * action bar title.
 */
package com.torrinia.android.reservations;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torrinia.torrinia.R;

public class DurationsSelectionFragment extends BaseSelectionFragment {
    public DurationsSelectionAdapter mDurationsSelectionAdapter;


    public DurationsSelectionFragment() {
    }

    /**
     * Takes no arguments; the fragment gets its data only later, through setAdapter.
     */
    public static DurationsSelectionFragment setInstance() {
        DurationsSelectionFragment f = new DurationsSelectionFragment();
        return f;
    }


    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.duration);
    }

    @Override
    public void setAdapter(ReservationAdapter.ReservationSelectedData selectedData, ReservationAdapter.ReservationInputData inputData) {
        super.setAdapter(selectedData, inputData);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mSelectionRecycler.setLayoutManager(linearLayoutManager);
        ReservationAdapter.ReservationCourt court = getSelectedCourt(selectedData, inputData);
        // When no court matches, no adapter is attached and the list stays empty.
        if (court != null) {
            mDurationsSelectionAdapter = new DurationsSelectionAdapter(getContext(), court.mDurationTimes, selectedData);
            mSelectionRecycler.setAdapter(mDurationsSelectionAdapter);
        }
    }

    /**
     * A linear scan that returns the first court whose id equals the selected id, or null when
     * none does (a null selected id matches nothing).
     */
    private ReservationAdapter.ReservationCourt getSelectedCourt(ReservationAdapter.ReservationSelectedData selectedData, ReservationAdapter.ReservationInputData inputData) {
        for (ReservationAdapter.ReservationCourt court : inputData.mCourts) {
            if (court.mCourt.courtId.equals(selectedData.mCourtId)) {
                return court;
            }
        }
        return null;
    }
}
