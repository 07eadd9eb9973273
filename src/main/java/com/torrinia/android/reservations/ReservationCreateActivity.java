/*
 * Hosts ReservationCreateFragment for booking a new reservation. On first launch it copies the
 * club, start time, court, duration and time zone extras into the fragment's arguments and adds it
 * under a fixed tag. After recreation it only reconnects itself as the restored fragment's finish
 * listener. It routes activity results either to that fragment or to the add-card fragment, and
 * walks a chain of back handlers before finishing.
 */
package com.torrinia.android.reservations;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrinia.android.app.MainFeatureFragment;
import com.torrinia.android.leaderboard.view.AddNewCardFragment;
import com.torrinia.android.partners.PartnerPickerDialogFragment;
import com.torrinia.torrinia.R;

public class ReservationCreateActivity extends AppCompatActivity implements ReservationCreateFragment.OnReservationFinishedListener {

    public static final String RESERVATION_CLUB_ID = "reservation_club_id";
    public static final String RESERVATION_START_TIME = "reservation_start_time";
    public static final String RESERVATION_COURT_ID = "reservation_court_id";
    public static final String RESERVATION_DURATION = "reservation_duration";
    public static final String CLUB_TIME_ZONE = "club_time_zone";

    private static final String CREATE_RESERVATION_TAG = "create_reservation";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_reservation);
    	
		CoordinatorLayout rootLayout = (CoordinatorLayout) findViewById(R.id.create_reservation_root_cl);
		rootLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this, R.color.torriNiaOrangeDark));

		// A restored fragment no longer holds its listener, so it is set again; returning here
		// avoids adding a second fragment and also skips the action bar setup below.
		if (savedInstanceState != null) {
			Fragment restored = getSupportFragmentManager().findFragmentByTag(CREATE_RESERVATION_TAG);
			if (restored instanceof ReservationCreateFragment) {
				((ReservationCreateFragment) restored).setOnReservationFinishedListener(this);
			}
			return;
		}
		final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setElevation(0f);

        Intent data = getIntent();
        String clubId = data.getStringExtra(RESERVATION_CLUB_ID);
        // Missing int extras default to 0.
        int startTime = data.getIntExtra(RESERVATION_START_TIME, 0);
        String courtId = data.getStringExtra(RESERVATION_COURT_ID);
        int duration = data.getIntExtra(RESERVATION_DURATION, 0);
        String timeZone = data.getStringExtra(CLUB_TIME_ZONE);

        ReservationCreateFragment fragment = new ReservationCreateFragment();
        fragment.setOnReservationFinishedListener(this);
        Bundle bundle = new Bundle();
        bundle.putString(RESERVATION_CLUB_ID, clubId);
        bundle.putInt(RESERVATION_START_TIME, startTime);
        bundle.putString(RESERVATION_COURT_ID, courtId);
        bundle.putInt(RESERVATION_DURATION, duration);
        bundle.putString(CLUB_TIME_ZONE, timeZone);
        fragment.setArguments(bundle);

		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
        // The tag lets the restore path and onBackPressed find this fragment again.
        transaction.replace(R.id.reservationContainer, fragment, CREATE_RESERVATION_TAG);
        transaction.commit();


	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with request code 50000 go to the fragment in the container; any other code goes
        // to the add-card fragment.
        if (requestCode==50000) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.reservationContainer);
            fragment.onActivityResult(requestCode, resultCode, data);
        }else{
            AddNewCardFragment.Companion.getAddCardFragment().actionResults(requestCode, resultCode, data);
        }
    }



    @Override
    public void onReservationFinished() {
        // Marks the result so the caller reloads; the activity stays open.
        setResult(ReservationDetailActivity.RESULT_RELOAD, getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CREATE_RESERVATION_TAG);
        // While the fragment's static contact-info flag is set, back only pops the activity's back
        // stack.
        if(ReservationCreateFragment.contactInfoScreens){
            getSupportFragmentManager().popBackStack();
        }else {
            // Order matters: a partner picker in the child container handles back first, then the
            // fragment's own child back stack, then the parent back stack, and the activity
            // finishes only when none of these apply.
            if (fragment.getChildFragmentManager().findFragmentById(R.id.child_fragment_container) instanceof PartnerPickerDialogFragment) {
                ((PartnerPickerDialogFragment) fragment.getChildFragmentManager().findFragmentById(R.id.child_fragment_container)).onBackPressed();
            } else if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                ((MainFeatureFragment) fragment).onBackPressed();
            } else if (fragment.getParentFragmentManager().getBackStackEntryCount() > 0) {
                fragment.getParentFragmentManager().popBackStack();
            } else {
                finish();
            }
        }
    }
}
