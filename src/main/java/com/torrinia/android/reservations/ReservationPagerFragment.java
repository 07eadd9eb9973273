/*
 * Hosts the reservation lists as tabs in a swipeable pager. On creation it records a screen event
 * and asks the activity-scoped ClubViewModel for the waiting list. Taps from the list tabs arrive
 * in showSummary, which opens ReservationDetailActivity for a result. When that result is
 * RESULT_RELOAD, the pager adapter's active list is told to reload.
 */
package com.torrinia.android.reservations;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidapp.torrinia.com.torrinia.ui.fragments.reservationsnew.ReservationsPagerAdapter;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torrinia.android.app.MainFeatureFragment;
import com.torrinia.android.clubs.ClubViewModel;
import com.torrinia.android.model.reservation.Reservation;
import com.torrinia.torrinia.R;

import io.customer.sdk.CustomerIO;

import java.util.HashMap;

public class ReservationPagerFragment extends MainFeatureFragment implements ReservationsPagerAdapter.OnReservationListListener {
    /**
     * Request code matched in onActivityResult to recognize the details screen's result.
     */
    public static final int REQ_RESERVATION_DETAILS = 2001;

    TabLayout mTabLayout;
    public ReservationViewPager mViewPager;
    private ReservationsPagerAdapter mPagerAdapter;

    /**
     * Obtained with the activity as owner, so it is shared with other fragments of the same
     * activity.
     */
    private ClubViewModel viewmodel;
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setHasOptionsMenu(true);
        // Tracked on each onCreate, including re-creation after a configuration change.
        CustomerIO.instance().track("screen_reservations");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstance) {
        View root = inflater.inflate(R.layout.fragment_reservation_pager, container, false);
        migrateToView(root);

        viewmodel = new ViewModelProvider(getActivity()).get(ClubViewModel.class);
        viewmodel.getWaitingList();

        mViewPager.setPagingEnabled(true);
        // Keeps one page on each side alive, so switching to a neighbouring tab does not rebuild
        // its list.
        mViewPager.setOffscreenPageLimit(1);
        mPagerAdapter = new ReservationsPagerAdapter(getContext(), getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {}
        });

        // Tabs take their titles and count from the pager adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        // Lets taps in the child lists reach showSummary.
        mPagerAdapter.setOnReservationListListener(this);
        return root;
    }

    private void migrateToView(View v) {
        mViewPager = (ReservationViewPager) v.findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) v.findViewById(R.id.tabs);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The app bar is reset each time the menu is prepared, but only when a listener is
        // attached.
        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onShowBar();
            getMOnAppBarSetListener().onTitleSet(getString(R.string.reservations));
            getMOnAppBarSetListener().onNavigationIconSet(R.drawable.ic_menu_white_24px);
            getMOnAppBarSetListener().onElevationSet(false);
            getMOnAppBarSetListener().onHideSpinner();
            getMOnAppBarSetListener().onHideEdit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // With child fragments on the back stack, returning false leaves the home press to
                // other handlers; otherwise it opens the side menu and consumes the event.
                if (getChildFragmentManager().getBackStackEntryCount() > 0) return false;
                if (getMOnOpenMenuListener() != null) {
                    getMOnOpenMenuListener().onOpenMenu();
                }
                return true;
        }

        return false;
    }

    @Override
    public void showSummary(final Reservation reservation, String selectedTabTAG) {
        // Records the tapped reservation's id with the details screen event before launching it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("reservation_id", reservation.reservationId);
        CustomerIO.instance().track("screen_reservation_details", params);
        startActivityForResult(ReservationDetailActivity.newIntent(getContext(),
                reservation, selectedTabTAG, false), REQ_RESERVATION_DETAILS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_RESERVATION_DETAILS) {
            if (resultCode == ReservationDetailActivity.RESULT_RELOAD) {
                // Only the active tab is reloaded; the other tabs keep their current data.
                mPagerAdapter.mReservationActive.onEditDone();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
