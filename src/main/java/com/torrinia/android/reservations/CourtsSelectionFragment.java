/*
 * Court step of the reservation selection. It titles the action bar and builds a
 * CourtsSelectionAdapter over the input courts when setAdapter is called.
 */
package com.torrinia.android.reservations;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torrinia.torrinia.R;

public class CourtsSelectionFragment extends BaseSelectionFragment {
    public CourtsSelectionAdapter mCourtsSelectionAdapter;
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.court);
    }

    public static CourtsSelectionFragment setInstance() {
        CourtsSelectionFragment courtsSelectionFragment = new CourtsSelectionFragment();

        return courtsSelectionFragment;
    }

    /**
     * The base stores the data first. The recycler must already exist from onCreateView, and the
     * selected data object is shared with the new adapter, which edits it in place.
     */
    @Override
    public void setAdapter(ReservationAdapter.ReservationSelectedData selectedData, ReservationAdapter.ReservationInputData inputData) {
        super.setAdapter(selectedData, inputData);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mSelectionRecycler.setLayoutManager(manager);

        mCourtsSelectionAdapter = new CourtsSelectionAdapter(inputData.mCourts, selectedData);

        mSelectionRecycler.setAdapter(mCourtsSelectionAdapter);

    }
}
