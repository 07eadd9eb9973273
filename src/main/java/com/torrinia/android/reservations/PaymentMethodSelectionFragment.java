/*
 * Shows the payment step of a reservation as a list, where the user picks a payment method and a
 * saved card, and writes the choices back into the shared mSelectedData and mInputData. setAdapter
 * resolves which card should start out selected and builds a PaymentMethodAdapter with this
 * fragment as its listener. Adding a card opens AddNewCardFragment; its callback puts the new card
 * first, selects it and replaces the adapter. Selecting a card also records how the reservation's
 * network row should change.
 */
package com.torrinia.android.reservations;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidapp.torrinia.com.torrinia.models.CreditCard;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torrinia.android.leaderboard.view.AddNewCardFragment;
import com.torrinia.android.model.reservation.PaymentMethodEnum;
import com.torrinia.torrinia.R;

import java.util.List;

public class PaymentMethodSelectionFragment extends BaseSelectionFragment implements PaymentMethodAdapter.OnListActionListener {

    public PaymentMethodAdapter mPaymentMethodAdapter;

    /**
     * Creates the fragment with no arguments; all its data comes later through setAdapter.
     */
    public static PaymentMethodSelectionFragment setInstance() {
        PaymentMethodSelectionFragment fragment = new PaymentMethodSelectionFragment();
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Sets the action bar title each time the menu is prepared; the host activity must be an
        // AppCompatActivity with a support action bar.
        activity.getSupportActionBar().setTitle(R.string.payment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setAdapter(ReservationAdapter.ReservationSelectedData selectedData, ReservationAdapter.ReservationInputData inputData) {
        super.setAdapter(selectedData, inputData);
        mSelectionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        String selectedCCId = null;
        // A card id is resolved only when cards exist and a card was already selected; otherwise
        // selectedCCId stays null and no card row is ticked.
        if (inputData.mCreditCards != null && !inputData.mCreditCards.isEmpty() && selectedData.creditCard != null) {
            CreditCard selectedCreditCard = getCreditCard(inputData.mCreditCards, selectedData.creditCard.getCardId());
            if (selectedCreditCard == null) {
                // A previously selected card missing from the list is replaced by the first card,
                // so the tick always lands on a listed card.
                selectedData.creditCard = inputData.mCreditCards.get(0);
            }
            selectedCCId = selectedData.creditCard.getCardId();
        }

        mPaymentMethodAdapter = new PaymentMethodAdapter(getContext(), selectedData.mPaymentMethod,
                selectedCCId, inputData.mPaymentOptions, inputData.mCreditCards, mIsEditMode);
        mPaymentMethodAdapter.setOnListActionListener(this);
        mSelectionRecycler.setAdapter(mPaymentMethodAdapter);
    }

    private CreditCard getCreditCard(List<CreditCard> creditCards, String cardId) {
        for (CreditCard creditCard : creditCards) {
            if (creditCard.getCardId().equals(cardId)) {
                return creditCard;
            }
        }
        return null;
    }

    @Override
    public void onAddCreditCard() {
        // The callback runs with the newly added card and rebuilds everything from the updated
        // data rather than patching the current adapter.
        AddNewCardFragment addNewCardFragment = AddNewCardFragment.Companion.createMode(true, true,
                creditCard -> {

                    // Inserting at index 0 puts the new card first in the list shared with the
                    // adapter.
                    mInputData.mCreditCards.add(0, creditCard);

                    mSelectedData.creditCard = creditCard;

                    mPaymentMethodAdapter = new PaymentMethodAdapter(getContext(), mSelectedData.mPaymentMethod,
                            mSelectedData.creditCard.getCardId(), mInputData.mPaymentOptions, mInputData.mCreditCards, mIsEditMode);
                    mPaymentMethodAdapter.setOnListActionListener(this);
                    mSelectionRecycler.setAdapter(mPaymentMethodAdapter);
                    return null;
                });

        // Any exception from the transaction, such as committing after state was saved, is printed
        // and the current screen stays.
        try {
            getFragmentManager().beginTransaction()
                    .replace(com.zendesk.sdk.R.id.fragment_container, addNewCardFragment, null)
                    .addToBackStack(null).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentMethodSelect(PaymentMethodEnum paymentMethod) {
        // Only records the method; the adapter has already refreshed its own rows.
        mSelectedData.mPaymentMethod = paymentMethod;
    }

    @Override
    public void onCreditCardSelect(CreditCard creditCard) {

        // Compares how many networks the old and new cards offer. Single to single, or multi to
        // multi, keeps the network row. Single to multi adds it, and multi to single removes it.
        // mSelectedData.creditCard must still hold the old card here, or be null when none was
        // selected, which counts as no networks.
        int oldNetworkCount = this.mSelectedData.creditCard != null ? this.mSelectedData.creditCard.networks.getAvailable().size() : 0;
        // For example, an old card with one network and a new card with three networks falls
        // through to ADD.
        if ((oldNetworkCount < 2 && creditCard.networks.getAvailable().size() < 2) ||
                (oldNetworkCount > 1 && creditCard.networks.getAvailable().size() > 1)) {
            mInputData.networkUpdate = ReservationAdapter.NetworkUpdate.KEEP;
        } else if (oldNetworkCount < 2 && creditCard.networks.getAvailable().size() > 1) {
            mInputData.networkUpdate = ReservationAdapter.NetworkUpdate.ADD;
        } else if (oldNetworkCount > 1 && creditCard.networks.getAvailable().size() < 2) {
            mInputData.networkUpdate = ReservationAdapter.NetworkUpdate.REMOVE;
        }

        // Replaced only after the network comparison, which needs the old card.
        mSelectedData.creditCard = creditCard;
        // Uses the preferred network when one is set, otherwise the first available one.
        mSelectedData.mNetworkId = creditCard.networks.getPreferred() != null ? creditCard.networks.getPreferred() : creditCard.networks.getAvailable().get(0);
        mInputData.selectedNetwork = creditCard.networks;

    }
}
