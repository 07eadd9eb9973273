/*
 * Hosts the club search results in one container and switches between the list fragment and the
 * map fragment from a menu item. The search input comes from the launching intent. Both fragments
 * report date changes, which are stored in that input and returned to the caller as the activity
 * result. The map fragment's loaded city becomes the title. showFragment is the single path for
 * placing a fragment: it records the current tag, flags the fragment being left, and reuses or
 * creates the fragment for the tag.
 */
package com.torrinia.android.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrinia.torrinia.R;

import java.util.Date;

public class ClubsActivity extends AppCompatActivity {

    private static final String TAG_LIST = "list_view";
    private static final String TAG_MAP = "map_view";
    public static final String DATE_TIME = "result_date_time";
    /**
     * Result code set whenever a fragment changes the date; the new time is under DATE_TIME, in
     * milliseconds.
     */
    public static final int RESULT_DATE_TIME = 1001;
    public static final String ARGS_INPUT_DATA = "input_data";

    /**
     * Tag of the fragment last placed in the container; the menu toggle reads it to decide which
     * view comes next.
     */
    private String mCurrentViewTag;
    private SearchInputData mSearchInputData;

    public static Intent newIntent(Context context, SearchInputData searchInputData) {
        Intent intent = new Intent(context, ClubsActivity.class);
        intent.putExtra(ARGS_INPUT_DATA, searchInputData);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_activity);
        // The launching intent must carry extras with ARGS_INPUT_DATA, as newIntent provides.
        mSearchInputData = getIntent().getExtras().getParcelable(ARGS_INPUT_DATA);
        // Runs on every creation, including after a configuration change; a fragment still held
        // under the list tag is reused.
        showFragment(TAG_LIST, false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(mSearchInputData.city);
        getSupportActionBar().setSubtitle(mSearchInputData.currentSport.toString());
        getSupportActionBar().setElevation(0);
        // The container is a CoordinatorLayout that paints the status bar behind it in the dark
        // orange.
        CoordinatorLayout fragmentContainer = (CoordinatorLayout) findViewById(com.zendesk.sdk.R.id.fragment_container);
        fragmentContainer.setStatusBarBackgroundColor(ContextCompat.getColor(this, R.color.torriNiaOrangeDark));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_map_list:
                // mCurrentViewTag is set by onCreate before any menu tap. The icon is changed to
                // the view that the next tap will show.
                switch (mCurrentViewTag) {
                    case TAG_LIST: {
                        item.setIcon(R.drawable.ic_list_white_24dp);
                        showFragment(TAG_MAP, true);
                        break;
                    }
                    case TAG_MAP: {
                        item.setIcon(R.drawable.ic_map_white_24dp);
                        showFragment(TAG_LIST, true);
                        break;
                    }
                }
                break;
            case android.R.id.home: {
                finish();
                break;
            }
        }

        // Every item is reported as handled, including items not matched above.
        return true;
    }

    private Fragment createClubListFragment(SearchInputData searchInputData) {
        final BaseClubsFragment clubListFragment = ClubListFragment.setInstance(searchInputData);
        // Date changes from a newly created fragment go through changeDateTime, the same as for a
        // reused one.
        clubListFragment.setOnClubListener(new BaseClubsFragment.OnClubsListener() {
            @Override
            public void onDateTimeChange(Date date) {
                changeDateTime(date);
            }
        });
        return clubListFragment;
    }

    private Fragment createClubMapsFragment(SearchInputData searchInputData) {
        final ClubsMapFragment mapFragment = ClubsMapFragment.setInstance(searchInputData);
        mapFragment.setOnClubListener(new BaseClubsFragment.OnClubsListener() {
            @Override
            public void onDateTimeChange(Date date) {
                changeDateTime(date);
            }
        });
        mapFragment.setOnClubsMapLoadedListener(new ClubsMapFragment.OnClubsMapLoadedListener() {
            @Override
            public void onClubsMapLoaded(String city) {
                // The city from the loaded map replaces the search input's city and the title.
                mSearchInputData.city = city;
                getSupportActionBar().setTitle(mSearchInputData.city);
            }
        });
        return mapFragment;
    }

    private void changeDateTime(Date date) {
        // The input is updated in place, so fragments created later start from the new date.
        if (mSearchInputData != null)
            mSearchInputData.date = date;
        // The launching intent is reused as the result data, and each change overwrites the
        // previous result. date must be non-null.
        Intent intent = getIntent();
        intent.putExtra(DATE_TIME, date.getTime());
        setResult(RESULT_DATE_TIME, intent);
    }

    private void showFragment(String tag, Boolean isSwitch) {
        mCurrentViewTag = tag;
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        // Only on a switch is the fragment under the other tag told it is being switched away
        // from.
        if (isSwitch) {
            if (tag.equals(TAG_LIST)) {
                BaseClubsFragment clubsFragment = (ClubsMapFragment) fragmentManager.findFragmentByTag(TAG_MAP);
                if (clubsFragment != null) {
                    clubsFragment.setIsSwitch(true);
                }
            } else if (tag.equals(TAG_MAP)) {
                BaseClubsFragment clubsFragment = (ClubListFragment) fragmentManager.findFragmentByTag(TAG_LIST);
                if (clubsFragment != null) {
                    clubsFragment.setIsSwitch(true);
                }
            }
        }

        // A fragment still held by the FragmentManager under its tag is reused, with its date
        // listener attached again.
        if (fragment == null) {
            if (tag.equals(TAG_LIST)) {
                fragment = createClubListFragment(mSearchInputData);
            } else {
                fragment = createClubMapsFragment(mSearchInputData);
            }
        } else {
            ((BaseClubsFragment) fragment).setOnClubListener(new BaseClubsFragment.OnClubsListener() {
                @Override
                public void onDateTimeChange(Date date) {
                    changeDateTime(date);
                }
            });
        }

        // replace leaves only this fragment in the container, stored under its tag so that later
        // calls can find it.
        fragmentTransaction.replace(com.zendesk.sdk.R.id.fragment_container, fragment, tag);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
