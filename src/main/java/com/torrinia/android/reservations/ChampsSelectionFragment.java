/*
 * Championship step of the reservation selection. It titles the action bar and, on setAdapter,
 * fills the inherited recycler with a ChampsSelectionAdapter over the input championships.
 */
package com.torrinia.android.reservations;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torrinia.torrinia.R;

public class ChampsSelectionFragment extends BaseSelectionFragment {
    public ChampsSelectionAdapter mChampsSelectionAdapter;
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.gcl_championship);
    }

    /**
     * Returns a fresh fragment with no arguments; its data only arrives through setAdapter.
     */
    public static ChampsSelectionFragment setInstance() {
        ChampsSelectionFragment champsSelectionFragment = new ChampsSelectionFragment();

        return champsSelectionFragment;
    }

    /**
     * Calls the base first so the data fields are stored, then uses mSelectionRecycler from
     * onCreateView. Each call replaces the adapter with a new one.
     */
    @Override
    public void setAdapter(ReservationAdapter.ReservationSelectedData selectedData, ReservationAdapter.ReservationInputData inputData) {
        super.setAdapter(selectedData, inputData);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mSelectionRecycler.setLayoutManager(manager);

        mChampsSelectionAdapter = new ChampsSelectionAdapter(getContext(), inputData.mChamps, selectedData);

        mSelectionRecycler.setAdapter(mChampsSelectionAdapter);

    }
}
