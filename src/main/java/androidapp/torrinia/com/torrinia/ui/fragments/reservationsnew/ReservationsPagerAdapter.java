/*
 * Supplies the three tabs of a reservations pager: active and past ReservationListFragments and a
 * WaitingListFragment, with titles taken from string resources. getItem builds each fragment on
 * demand through showReservations, and the two list fragments are kept in fields once made. The
 * adapter registers itself as the listener of both list fragments and relays their showSummary
 * calls to whatever listener setOnReservationListListener last stored.
 */
package androidapp.torrinia.com.torrinia.ui.fragments.reservationsnew;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torrinia.android.clubs.WaitingListFragment;
import com.torrinia.android.model.reservation.Reservation;
import com.torrinia.android.reservations.ReservationListFragment;
import com.torrinia.torrinia.R;

public class ReservationsPagerAdapter extends FragmentStatePagerAdapter
        implements ReservationListFragment.OnReservationListListener {

    /**
     * Used only to resolve the tab titles in getPageTitle.
     */
    private final Context mContext;
    /**
     * Outer listener; while it is null, summaries from the list fragments are dropped.
     */
    private OnReservationListListener mOnReservationListListener;
    /**
     * Public so callers can reach the tab fragments directly; each stays null until its position
     * is first requested through getItem.
     */
    public ReservationListFragment mReservationActive;
    public ReservationListFragment mReservationPast;
    private WaitingListFragment mWaitingListFragment;

    public ReservationsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 match the count of 3 from getCount; any other position returns
        // null.
        switch (position) {
            case 0:
                showReservations("active");

                return mReservationActive;

            case 1:
                showReservations("past");

                return mReservationPast;

            case 2:
                showReservations("waiting");
                return mWaitingListFragment;
        }

        return null;
    }

    /**
     * For "active" and "past", each ReservationListFragment is built at most once, gets this
     * adapter as its listener and receives the type string under the "type" argument, so a
     * repeated getItem call returns the same instance.
     */
    private void showReservations(String type) {
        if (type.equals("active")) {
            if (mReservationActive == null) {
                mReservationActive = new ReservationListFragment();
                mReservationActive.setOnReservationListListener(this);
                Bundle b = new Bundle();
                b.putString("type", type);
                mReservationActive.setArguments(b);
            }
        }

        if (type.equals("past")) {
            if (mReservationPast == null) {
                mReservationPast = new ReservationListFragment();
                mReservationPast.setOnReservationListListener(this);
                Bundle b = new Bundle();
                b.putString("type", type);
                mReservationPast.setArguments(b);
            }
        } else {

            // For "waiting", a new WaitingListFragment is made on every call, unlike the two list
            // fragments, which are reused.
            mWaitingListFragment = new WaitingListFragment();
        }

    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        // Fixed at three; it must stay in step with the cases in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getResources().getString(R.string.active_tab);

            case 1:
                return mContext.getResources().getString(R.string.past_tab);

            case 2:
                return mContext.getResources().getString(R.string.waiting_list);
        }

        // Positions outside 0 to 2 get an empty title instead of null.
        return "";
    }


    @Override
    public void showSummary(Reservation reservation, String reservationsFragmentReservationSummaryTitle) {
        if (mOnReservationListListener != null) {
            mOnReservationListListener.showSummary(reservation, reservationsFragmentReservationSummaryTitle);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnReservationListListener(OnReservationListListener onReservationListListener) {
        mOnReservationListListener = onReservationListListener;
    }


    public interface OnReservationListListener {
        public void showSummary(Reservation reservation, String summaryTitle);
    }
}
