/*
 * Hosts one ReservationSummaryFragment for a reservation passed in by Intent and reports back to
 * its caller with RESULT_RELOAD. newIntent writes the reservation, its type and the review flag
 * under fixed keys, and onCreate reads them back and forwards them as fragment arguments. Both the
 * toolbar home button and the system back key go through backFlow, which finishes the activity
 * once the fragment has no child back-stack entries. A cancel from the fragment also finishes with
 * RESULT_RELOAD, while onEditDone only sets that result and leaves the activity open.
 */
package com.torrinia.android.reservations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torrinia.android.app.MainFeatureFragment;
import com.torrinia.android.model.reservation.Reservation;
import com.torrinia.torrinia.R;

import io.customer.sdk.CustomerIO;

import java.util.HashMap;

public class ReservationDetailActivity extends AppCompatActivity implements ReservationSummaryFragment.OnReservationEditListener {
    private static final String ARGS_RESERVATION = "reservation";
    private static final String ARGS_RESERVATION_TYPE = "reservationType";
    /**
     * Result code set when backFlow or a cancel finishes the activity and after an edit, always
     * with the launching Intent as the result data.
     */
    public static final int RESULT_RELOAD = 124;
    public static final String ARGS_SHOW_WRITE_REVIEW = "args_show_write_review";

    private static final String TAG_SUMMARY = "tag_summary";

    public static Intent newIntent(Context context, Reservation reservation, String reservationType, Boolean showWriteReview) {
        Intent intent = new Intent(context, ReservationDetailActivity.class);
        intent.putExtra(ARGS_RESERVATION, reservation);
        intent.putExtra(ARGS_RESERVATION_TYPE, reservationType);
        intent.putExtra(ARGS_SHOW_WRITE_REVIEW, showWriteReview);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.base_activity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.reservation));

        // getExtras() is used without a check, so the activity must be started with the extras
        // that newIntent writes.
        showSummaryFragment((Reservation) getIntent().getExtras().getParcelable(ARGS_RESERVATION), getIntent().getExtras().getString(ARGS_RESERVATION_TYPE), getIntent().getExtras().getBoolean(ARGS_SHOW_WRITE_REVIEW));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return backFlow();
        }

        return false;
    }

    /**
     * reservationType must be non-null. Only the value "active" adds a "type" argument; any other
     * value leaves it out.
     */
    private void showSummaryFragment(Reservation reservation, String reservationType, Boolean showWriteReview) {
        ReservationSummaryFragment fragment = new ReservationSummaryFragment();
        fragment.setOnReservationEditListener(this);

        Bundle args = new Bundle();
        args.putParcelable(ARGS_RESERVATION, reservation);
        if (reservationType.equals("active")) {
            args.putString("type", "active");
        }
        args.putBoolean(ARGS_SHOW_WRITE_REVIEW, showWriteReview);

        fragment.setArguments(args);
        CoordinatorLayout coordinatorLayout = findViewById(R.id.fragment_container);

        coordinatorLayout.setStatusBarBackgroundColor(ContextCompat.getColor(this, R.color.torriNiaOrangeDark));

        // Despite its name, this adds the fragment under TAG_SUMMARY without a back-stack entry.
        // backFlow and onBackPressed find it by that tag. A fragment restored after recreation is
        // reused and only gets its listener back.
        ReservationSummaryFragment existing = (ReservationSummaryFragment) getSupportFragmentManager().findFragmentByTag(TAG_SUMMARY);
        if (existing != null) {
            existing.setOnReservationEditListener(this);
        } else {
            addToBackStack(fragment, R.id.fragment_container, TAG_SUMMARY);
        }
    }

    private void addToBackStack(Fragment fragment, int container, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(container, fragment, tag);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // When backFlow declines, the default back handling runs only if the tagged fragment
        // exists, and the cast requires the summary fragment to be a MainFeatureFragment.
        if (!backFlow()) {
            MainFeatureFragment fragment = (MainFeatureFragment) getSupportFragmentManager().findFragmentByTag(TAG_SUMMARY);
            if (fragment != null) {
                super.onBackPressed();
            }
        }
    }

    private boolean backFlow() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_SUMMARY);

        // The activity finishes when there is no summary fragment or its child fragment manager
        // has nothing to pop; returning false leaves the back press to the caller.
        if (fragment == null || fragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
            setResult(RESULT_RELOAD, getIntent());

            finish();
            return true;
        }

        return false;
    }

    @Override
    public void onReservationCancelled() {
        setResult(RESULT_RELOAD, getIntent());

        finish();
    }

    @Override
    public void onEditDone() {
        // The reservation comes from the launching Intent, so the tracked id is the one the screen
        // was opened with.
        Reservation reservation = getIntent().getExtras().getParcelable(ARGS_RESERVATION);

        HashMap<String, String> params = new HashMap<>();

        params.put("reservation_id", reservation.reservationId);

        // Sends a screen_reservation_edit event to Customer.io with the reservation id under
        // reservation_id.
        CustomerIO.instance().track("screen_reservation_edit", params);

        setResult(RESULT_RELOAD, getIntent());
    }
}
