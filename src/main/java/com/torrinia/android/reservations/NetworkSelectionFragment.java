/*
 * Shows the networks available for the reservation's payment network. setAdapter builds a vertical
 * list over the available entries of the input data's selected network, using a
 * NetworkSelectionAdapter. The adapter receives the shared selected data, so a tap updates the
 * reservation's network id in place. The action bar title is set when the options menu is
 * prepared.
 */
package com.torrinia.android.reservations;

import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torrinia.torrinia.R;

public class NetworkSelectionFragment extends BaseSelectionFragment {
    public NetworkSelectionAdapter mNetworkSelectionAdapter;

    public NetworkSelectionFragment() {
    }

    /**
     * Returns a bare instance; the list is filled only when setAdapter is called.
     */
    public static NetworkSelectionFragment setInstance() {
        NetworkSelectionFragment f = new NetworkSelectionFragment();
        return f;
    }


    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.payment_network);
    }

    @Override
    public void setAdapter(ReservationAdapter.ReservationSelectedData selectedData, ReservationAdapter.ReservationInputData inputData) {
        super.setAdapter(selectedData, inputData);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mSelectionRecycler.setLayoutManager(linearLayoutManager);
        mNetworkSelectionAdapter = new NetworkSelectionAdapter(getContext(), inputData.selectedNetwork.getAvailable(), selectedData);
        mSelectionRecycler.setAdapter(mNetworkSelectionAdapter);
    }
}
