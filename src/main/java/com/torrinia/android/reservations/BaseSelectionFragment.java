/*
 * Base for the reservation selection screens: it inflates a single recycler, stores the selected
 * and input data passed to setAdapter, and reports to an OnSelectionListener. Subclasses override
 * the two-argument setAdapter to attach their own adapter. That call needs the recycler, so it
 * must come after onCreateView has found it, and onViewCreated tells the listener when that point
 * is reached. The listener's onFinish gets the shared selected data on the home button, on
 * onBackPressed and again on onDestroyView, so it can fire more than once for one screen.
 */
package com.torrinia.android.reservations;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.torrinia.R;

public abstract class BaseSelectionFragment extends Fragment implements BaseSelectionView {

    protected RecyclerView mSelectionRecycler;
    protected BaseSelectionPresenter mPresenter;
    protected ReservationAdapter.ReservationInputData mInputData;
    protected ReservationAdapter.ReservationSelectedData mSelectedData;
    protected boolean mIsEditMode = false;
    /**
     * Static, so one value is shared by every selection fragment; each onCreateView sets it to
     * true.
     */
    static Boolean paymentScreenBackHandling = false;
    private OnSelectionListener mOnSelectionListener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new BaseSelectionPresenter();
        setHasOptionsMenu(true);
    }

    public BaseSelectionFragment() {
        // Required empty public constructor
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_base_selection, container, false);

        migrateToView(v);
        paymentScreenBackHandling = true;


        return v;
    }

    private void migrateToView(View view) {
        mSelectionRecycler = view.findViewById(R.id.payment_methods_recycler);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(mOnSelectionListener!=null) mOnSelectionListener.onViewCreated();
    }

    /**
     * Stores the edit flag, then calls the two-argument overload. That call dispatches to a
     * subclass override, so both entry points end up building the subclass adapter.
     */
    public void setAdapter(ReservationAdapter.ReservationSelectedData selectedData, ReservationAdapter.ReservationInputData inputData, boolean editMode) {
        mIsEditMode = editMode;
        setAdapter(selectedData, inputData);
    }

    public void setAdapter(ReservationAdapter.ReservationSelectedData selectedData, ReservationAdapter.ReservationInputData inputData) {
        mSelectedData = selectedData;
        mInputData = inputData;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if(mOnSelectionListener!=null) mOnSelectionListener.onFinish(mSelectedData);
        }

        // Returns true for every item, marking each one as handled even when it is not the home
        // button.
        return true;
    }

    /**
     * Fragment has no such callback, so this only runs when the host calls it directly.
     */
    public void onBackPressed() {
        if(mOnSelectionListener!=null) mOnSelectionListener.onFinish(mSelectedData);
    }

    public void setOnSelectionListener(OnSelectionListener onSelectionListener){
        mOnSelectionListener = onSelectionListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mOnSelectionListener!=null) mOnSelectionListener.onFinish(mSelectedData);
    }

    public interface OnSelectionListener{
        void onFinish(ReservationAdapter.ReservationSelectedData data);
        void onViewCreated();

    }
}
