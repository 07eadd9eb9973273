/*
 * Shows a club's profile screen: address, working hours, HTML about and terms texts, phone,
 * website, email, a static map preview, a grid of club perks, and membership claim controls.
 * onCreateView inflates the layout, or reuses the one kept from before, and migrateToView binds
 * every widget field. A host then calls setData, which stores the Club and runs redrawUi
 * (listeners, values, map, grid) followed by setMemberStatusOptions, so the view must exist before
 * setData is called. The membership buttons send API requests through RxJava and, on success,
 * switch which membership layout is visible on the main thread.
 */
package com.torrinia.android.clubs;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.ui.customviews.ExpandableGridView;
import androidapp.torrinia.com.torrinia.ui.customviews.IconFont;
import androidapp.torrinia.com.torrinia.ui.customviews.Text;
import androidapp.torrinia.com.torrinia.ui.fragments.common.BigTextDisplay;
import androidapp.torrinia.com.torrinia.ui.fragments.common.MapFullScreen;
import androidapp.torrinia.com.torrinia.utils.TimeTools;
import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.BaseFragment;
import com.torrinia.android.events.EventAction;
import com.torrinia.android.events.EventName;
import com.torrinia.android.events.EventsKt;
import com.torrinia.android.model.club.Club;
import com.torrinia.android.util.SubscriberAdapter;
import com.torrinia.torrinia.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnMapReadyCallback so redrawUi can pass this fragment to getMapAsync and receive the
 * map in onMapReady.
 */
public class AboutClubFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Unlike the widget fields below, this one is looked up in setupGrid rather than
     * migrateToView, so it stays null until a club has been drawn.
     */
    private ExpandableGridView mGrid;
    /**
     * These widget references are assigned in migrateToView after each inflation and stay null
     * until onCreateView has run, so setData and redrawUi must not be called earlier.
     */
    LinearLayout mLlAbout;
    LinearLayout mLlTerms;
    LinearLayout mLlEmail;
    LinearLayout mLlWorkingHours;
    Text mTwEmail;
    Text mTwAddress;
    Text mTwClubName;
    View mEmailSeparator;
    View mWebsiteSeparator;
    LinearLayout mLlWebsite;
    Text mTwWebsite;
    LinearLayout mLlPhone;
    Text mTwPhone;
    ImageView mIwMap;
    WebView mWvAbout;
    WebView mWvTerms;
    LinearLayout mLlInfrastructure;
    Text mTwWorkingHours;
    /**
     * Visible only for clubs of type "mixed". Within it, the three layouts below are toggled so
     * that the one matching the member status is shown.
     */
    CardView claimLayout;
    TextView claimMembershipButton;
    TextView getMembershipButton;
    TextView cancelMembershipButton;
    LinearLayout getMemberLayout;
    LinearLayout cancelMemberLayout;
    LinearLayout verifiedLayout;

    private GridAdapter mAdapter;
    /**
     * Null until setData. setValues and setupGrid return early on null, but
     * setMemberStatusOptions, onMapReady, the map click and the membership calls dereference it
     * directly.
     */
    private Club mClub;
    /**
     * Optional. When it is null and the call permission is missing, tapping the phone row does not
     * dial.
     */
    private OnCallRequestPermissionListener mCallRequestPermissionListener;
    /**
     * Kept across onCreateView calls so the same view tree can be handed back when the fragment's
     * view is recreated.
     */
    private View mRootView;

    public AboutClubFragment() {
    }

    public static AboutClubFragment newInstance() {
        return new AboutClubFragment();
    }

    /**
     * Entry point for club data. It needs the view and the map child fragment to exist already,
     * because redrawUi uses getView() and getChildFragmentManager(), and setMemberStatusOptions
     * reads clubDetails without a null check.
     */
    public void setData(Club club) {
        this.mClub = club;
        redrawUi();
        setMemberStatusOptions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view can have only one parent, so the cached root is detached from its old container
        // before it might be returned again.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // If inflation throws InflateException, mRootView keeps the previously inflated tree and
        // that tree is rebound and returned.
        try {
            mRootView = inflater.inflate(R.layout.fragment_about_club, container, false);
        } catch (InflateException e) {
            // keep the previously inflated view
        }

        // Rebinding runs on every onCreateView, so the fields always point at the view that is
        // actually returned.
        migrateToView(mRootView);

        return mRootView;
    }

    /**
     * Each lookup is cast to the widget class the layout is expected to declare. A mismatch fails
     * here with ClassCastException, and a missing id leaves the field null.
     */
    private void migrateToView(View currentView) {
        this.mLlAbout = (LinearLayout) currentView.findViewById(R.id.layout_about);
        this.mLlTerms = (LinearLayout) currentView.findViewById(R.id.layout_terms);
        this.mLlEmail = (LinearLayout) currentView.findViewById(R.id.layout_email);
        this.mLlWorkingHours = (LinearLayout) currentView.findViewById(R.id.layout_working_hours);
        this.mTwEmail = (Text) currentView.findViewById(R.id.email);
        this.mTwAddress = (Text) currentView.findViewById(R.id.address);
        this.mTwClubName = (Text) currentView.findViewById(R.id.club_name_card);
        this.mEmailSeparator = currentView.findViewById(R.id.email_separator);
        this.mWebsiteSeparator = currentView.findViewById(R.id.website_separator);
        this.mLlWebsite = (LinearLayout) currentView.findViewById(R.id.layout_website);
        this.mTwWebsite = (Text) currentView.findViewById(R.id.website);
        this.mLlPhone = (LinearLayout) currentView.findViewById(R.id.layout_phone);
        this.mTwPhone = (Text) currentView.findViewById(R.id.phone);
        this.mIwMap = (ImageView) currentView.findViewById(R.id.iw_map);
        this.mWvAbout = (WebView) currentView.findViewById(R.id.about_wv);
        this.mWvTerms = (WebView) currentView.findViewById(R.id.terms_wv);
        this.mLlInfrastructure = (LinearLayout) currentView.findViewById(R.id.ll_infrastructure);
        this.mTwWorkingHours = (Text) currentView.findViewById(R.id.working_hours);
        claimLayout = (CardView)currentView.findViewById(R.id.claim_layout);
        claimMembershipButton = (TextView) currentView.findViewById(R.id.claim_button);
        getMembershipButton = (TextView) currentView.findViewById(R.id.get_button);
        cancelMembershipButton = (TextView) currentView.findViewById(R.id.cancel_button);
        getMemberLayout = (LinearLayout) currentView.findViewById(R.id.claim_request);
        cancelMemberLayout = (LinearLayout) currentView.findViewById(R.id.cancel_request);
        verifiedLayout = (LinearLayout) currentView.findViewById(R.id.verified_layout);
    }

    private void setMemberStatusOptions(){
        // equals is called on type and, for mixed clubs, on memberStatus, so both must be
        // non-null.
        if (mClub.clubDetails.type.equals("mixed")) {
            claimLayout.setVisibility(View.VISIBLE);
            if (mClub.clubDetails.memberStatus.equals("not_member")) {
                getMemberLayout.setVisibility(View.VISIBLE);
                cancelMemberLayout.setVisibility(View.GONE);
                verifiedLayout.setVisibility(View.GONE);
            } else if (mClub.clubDetails.memberStatus.equals("request_pending")) {
                getMemberLayout.setVisibility(View.GONE);
                cancelMemberLayout.setVisibility(View.VISIBLE);
                verifiedLayout.setVisibility(View.GONE);
            } else if (mClub.clubDetails.memberStatus.equals("member")){
                getMemberLayout.setVisibility(View.GONE);
                cancelMemberLayout.setVisibility(View.GONE);
                verifiedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            claimLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Copies Club fields into the widgets and hides each row whose data is absent. It uses
     * getView(), so it only works while the view exists.
     */
    private void setValues() {
        if (mClub == null) {
            return;
        }

        // Address data
        if (mClub.clubInfo.address1 != null) {
            // The address is written only when present, so a null address leaves whatever text the
            // view already had.
            mTwAddress.setText(mClub.clubInfo.address1);
        }
        mTwClubName.setText(mClub.clubInfo.name);


        // Working hours data
        if (mClub.clubDetails != null && mClub.clubDetails.openingHours != null && mClub.clubDetails.openingHours.size() != 0) {


            // The row is shown only for a non-empty openingHours list. calculateWorkingHours
            // relies on this guard because it reads clubDetails.openingHours without checking it.
            mLlWorkingHours.setVisibility(View.VISIBLE);
            calculateWorkingHours();

        } else {
            mLlWorkingHours.setVisibility(View.GONE);

        }

        // About data
        String data = getString(R.string.message_the_club_has_not_filled_in_this_section_yet);
        // The placeholder message is the default, and the club's text replaces it only when
        // non-empty. The "read more" link appears only when there is real text to expand.
        if (mClub.clubInfo.aboutText != null && mClub.clubInfo.aboutText.length() > 0) {

            String aboutText = mClub.clubInfo.aboutText;
            data = aboutText;
            getView().findViewById(R.id.about_read_more).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.about_read_more).setVisibility(View.GONE);
        }
        // JavaScript is turned off before loading. A null base URL with mime type "text/html"
        // renders the string itself as HTML.
        mWvAbout.getSettings().setJavaScriptEnabled(false);
        mWvAbout.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

        // Terms follow the same placeholder and read-more rule as the about text.
        String dataTerms = getString(R.string.message_the_club_has_not_filled_in_this_section_yet);
        if (mClub.clubInfo.termsText != null && mClub.clubInfo.termsText.length() > 0) {

            String aboutText = mClub.clubInfo.termsText;
            dataTerms = aboutText;
            getView().findViewById(R.id.terms_read_more).setVisibility(View.VISIBLE);

        } else {
            getView().findViewById(R.id.terms_read_more).setVisibility(View.GONE);
        }
        mWvTerms.getSettings().setJavaScriptEnabled(false);
        mWvTerms.loadDataWithBaseURL(null, dataTerms, "text/html", "utf-8", null);

        // Phone data
        String Phone = null;
        // The mobile number wins over the landline. For example, mobilePhone "" with landLinePhone
        // "123" shows "123", and both empty or null hides the phone row.
        if (mClub.clubInfo.mobilePhone != null && !mClub.clubInfo.mobilePhone.isEmpty())
            Phone = mClub.clubInfo.mobilePhone;
        else if (mClub.clubInfo.landLinePhone != null && !mClub.clubInfo.landLinePhone.isEmpty())
            Phone = mClub.clubInfo.landLinePhone;
        if (Phone != null && Phone.length() > 0) {
            mLlPhone.setVisibility(View.VISIBLE);
            mTwPhone.setText(Phone);
        } else {
            mLlPhone.setVisibility(View.GONE);
        }

        // Web data
        if (mClub.clubInfo.web != null && !mClub.clubInfo.web.isEmpty()) {
            // The website separator is toggled together with its row, so no orphan divider is left
            // when the website is hidden.
            mLlWebsite.setVisibility(View.VISIBLE);
            mWebsiteSeparator.setVisibility(View.VISIBLE);
            mTwWebsite.setText(mClub.clubInfo.web);
        } else {
            mLlWebsite.setVisibility(View.GONE);
            mWebsiteSeparator.setVisibility(View.GONE);
        }


        // Email data
        if (mClub.clubInfo.email != null && mClub.clubInfo.email.length() > 0) {
            // Email follows the same rule as the website: an empty or null email hides both the
            // row and its separator.
            mLlEmail.setVisibility(View.VISIBLE);
            mEmailSeparator.setVisibility(View.VISIBLE);
            mTwEmail.setText(mClub.clubInfo.email);
        } else {
            mLlEmail.setVisibility(View.GONE);
            mEmailSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one line per run of consecutive openingHours entries that share the same opening and
     * closing values, compared with Objects.equals so null times group too. Example: day1 8-20,
     * day2 8-20, day3 10-18 gives "day1 - day2 <8> - <20>" then "\nday3 <10> - <18>". Day names
     * come from TimeTools.getDayFromInt and times from getTimeFromSeconds. Grouping follows list
     * order only, and the list is never sorted here.
     */
    private void calculateWorkingHours() {
        // getActivity() must be non-null, meaning the fragment must be attached when this runs.
        Context context = getActivity().getApplicationContext();
        String workingHours = "";
        String firstDay = null;

        for (int x = 0; x < mClub.clubDetails.openingHours.size(); x++) {

            // With exactly one entry, it is formatted directly and no closed check is made.
            if (mClub.clubDetails.openingHours.size() == 1) {

                workingHours = TimeTools.getDayFromInt(mClub.clubDetails.openingHours.get(x).dayOfWeek,
                        context) + " " + TimeTools.getTimeFromSeconds(mClub.clubDetails.openingHours.get(x).opening) +
                        " - " + TimeTools.getTimeFromSeconds(mClub.clubDetails.openingHours.get(x).closing);

            } else if (firstDay == null) {
                // firstDay being null means a new run starts at x. It stays set while the next
                // entry has the same hours.
                firstDay = (TimeTools.getDayFromInt(mClub.clubDetails.openingHours.get(x).dayOfWeek, context));
                // A run that starts on the last entry is a single day: it prints its own hours, or
                // the closed label when either time is null.
                if ((x + 1) >= mClub.clubDetails.openingHours.size()) {
                    if (workingHours.length() > 0) {
                        workingHours += "\n";
                    }
                    if (mClub.clubDetails.openingHours.get(x).opening != null && mClub.clubDetails.openingHours.get(x).closing != null)
                        workingHours += TimeTools.getDayFromInt(mClub.clubDetails.openingHours.get(x).dayOfWeek,
                                context) + " " + TimeTools.getTimeFromSeconds(mClub.clubDetails.openingHours.get(x).opening) +
                                " - " + TimeTools.getTimeFromSeconds(mClub.clubDetails.openingHours.get(x).closing);
                    else
                        workingHours += firstDay + " " + getString(R.string.closed);
                } else if ((!Objects.equals(mClub.clubDetails.openingHours.get(x + 1).opening, mClub.clubDetails.openingHours.get(x).opening) ||
                        !Objects.equals(mClub.clubDetails.openingHours.get(x + 1).closing, mClub.clubDetails.openingHours.get(x).closing))) {
                    // If the next entry's hours differ, the run is only this day. A newline
                    // separates it from earlier lines, and the first line gets none.
                    if (workingHours.length() > 0) {
                        workingHours += "\n";
                    }
                    if (mClub.clubDetails.openingHours.get(x).opening != null && mClub.clubDetails.openingHours.get(x).closing != null)
                        workingHours += firstDay + " " + TimeTools.getTimeFromSeconds(mClub.clubDetails.openingHours.get(x).opening) +
                                " - " + TimeTools.getTimeFromSeconds(mClub.clubDetails.openingHours.get(x).closing);
                    else
                        workingHours += firstDay + " " + getString(R.string.closed);
                    // Clearing firstDay makes the next entry start a new run.
                    firstDay = null;
                }

            } else {

                // Inside a multi-day run, the last entry closes the range as "firstDay - thisDay".
                // The hours come from the current entry, and they match the whole run because
                // consecutive entries were equal.
                if ((x + 1) >= mClub.clubDetails.openingHours.size()) {
                    if (workingHours.length() > 0) {
                        workingHours += "\n";
                    }
                    if (mClub.clubDetails.openingHours.get(x).opening != null && mClub.clubDetails.openingHours.get(x).closing != null)
                        workingHours += firstDay + " - " + TimeTools.getDayFromInt(mClub.clubDetails.openingHours.get(x).dayOfWeek,
                                context) + " " + TimeTools.getTimeFromSeconds(mClub.clubDetails.openingHours.get(x).opening) +
                                " - " + TimeTools.getTimeFromSeconds(mClub.clubDetails.openingHours.get(x).closing);
                    else
                        workingHours += firstDay + " - " + TimeTools.getDayFromInt(mClub.clubDetails.openingHours.get(x).dayOfWeek,
                                context) + " " + getString(R.string.closed);
                } else if ((!Objects.equals(mClub.clubDetails.openingHours.get(x + 1).opening, mClub.clubDetails.openingHours.get(x).opening) ||
                        !Objects.equals(mClub.clubDetails.openingHours.get(x + 1).closing, mClub.clubDetails.openingHours.get(x).closing))) {
                    if (workingHours.length() > 0) {
                        workingHours += "\n";
                    }
                    if (mClub.clubDetails.openingHours.get(x).opening != null && mClub.clubDetails.openingHours.get(x).closing != null)
                        workingHours += firstDay + " - " + TimeTools.getDayFromInt(mClub.clubDetails.openingHours.get(x).dayOfWeek,
                                context) + " " + TimeTools.getTimeFromSeconds(mClub.clubDetails.openingHours.get(x).opening) +
                                " - " + TimeTools.getTimeFromSeconds(mClub.clubDetails.openingHours.get(x).closing);
                    else
                        workingHours += firstDay + " - " + TimeTools.getDayFromInt(mClub.clubDetails.openingHours.get(x).dayOfWeek,
                                context) + " " + getString(R.string.closed);
                    // The run ends where the following entry's hours differ, and the next
                    // iteration begins a new one.
                    firstDay = null;
                }
            }
        }
        // If no run was ever closed, for example a two-entry list with equal hours where the last
        // one closes it, the final loop step still writes the text.
        mTwWorkingHours.setText(workingHours);

    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this again on each redrawUi
     * does not stack handlers.
     */
    private void setListeners() {
        try {
            // The claim button and the get button both send the same claim request.
            claimMembershipButton.setOnClickListener(view -> {
                claimMembershipAPICall();

            });
        } catch (Exception e) {
        }
        getMembershipButton.setOnClickListener(view -> {
            claimMembershipAPICall();
        });

        cancelMembershipButton.setOnClickListener(view -> {
            deleteMembershipAPICall();
        });
        if (mLlEmail != null) {
            // Handlers read the TextView text at click time, so they act on whatever setValues
            // last wrote.
            mLlEmail.setOnClickListener(view -> Tools.sendEmailIntent(getActivity(), mTwEmail.getText().toString()));
        }

        if (mLlWebsite != null) {
            mLlWebsite.setOnClickListener(view -> Tools.openUrl(getActivity(), mTwWebsite.getText().toString()));

        }

        if (mLlPhone != null) {

            mLlPhone.setOnClickListener(view -> {
                // Uses Context.checkSelfPermission, which needs API level 23 or higher.
                boolean hasPermission = (getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
                if (hasPermission) {
                    Tools.callPhone(getActivity(), mTwPhone.getText().toString());
                } else {
                    // Without the permission, the number is handed to the host so it can request
                    // CALL_PHONE and place the call itself.
                    if (mCallRequestPermissionListener != null) {
                        mCallRequestPermissionListener.onCallRequest(mTwPhone.getText().toString());
                    }
                }
                // For non-contracted clubs, the tap is reported to the API whether or not a call
                // was placed. It is subscribed on the io scheduler with no observeOn, because
                // nothing touches the UI afterwards.
                if ((mClub != null) && (!mClub.clubInfo.contractedClub)) {
                    TorriNiaApiClient.Companion.getApi().registerCallClubRx(mClub.clubInfo.clubId, null).subscribeOn(Schedulers.io()).subscribe(new SubscriberAdapter());
                }
            });
        }

        if (mLlAbout != null) {
            mLlAbout.setOnClickListener(view -> {
                // The dialog is shown even when no about text exists, and in that case
                // setTitleAndContent is never called on it.
                BigTextDisplay btd = new BigTextDisplay();
                if (mClub != null) {
                    if (mClub.clubInfo != null) {
                        if (mClub.clubInfo.aboutText != null) {
                            btd.setTitleAndContent(getString(R.string.about), mClub.clubInfo.aboutText);
                        }
                    }
                }

                btd.show(getChildFragmentManager(), "");
            });
        }

        if (mLlTerms != null) {
            mLlTerms.setOnClickListener(view -> {
                BigTextDisplay bTd = new BigTextDisplay();
                if (mClub != null) {
                    // Unlike the about dialog, termsText is passed even when it is null, and
                    // clubInfo is not checked.
                    bTd.setTitleAndContent(getString(R.string.terms), mClub.clubInfo.termsText);
                }
                bTd.show(getChildFragmentManager(), "");
            });
        }

        if (mIwMap != null) {
            mIwMap.setOnClickListener(view -> {
                MapFullScreen mfs = new MapFullScreen();
                // Coordinates are stored as strings. Double.parseDouble throws
                // NumberFormatException on non-numeric text and NullPointerException on null.
                mfs.setMap(mClub.clubInfo.name, Double.parseDouble(mClub.clubInfo.latitude), Double.parseDouble(mClub.clubInfo.longitude));
                mfs.show(getChildFragmentManager(), "");

            });
        }

        if (mWvAbout != null) {
            // Returning true consumes the long press, and together with setLongClickable(false)
            // this keeps selection and context menus off the HTML views.
            mWvAbout.setOnLongClickListener(view -> true);
            mWvAbout.setLongClickable(false);
        }

        if (mWvTerms != null) {
            mWvTerms.setOnLongClickListener(view -> true);
            mWvTerms.setLongClickable(false);
        }
    }

    /**
     * Maps each perk name to an icon-font string and a description for the grid. When there are no
     * perks, the infrastructure section is hidden, but an adapter over an empty list is still set.
     */
    private void setupGrid(View view) {
        if (mClub == null) {
            return;
        }
        mGrid = (ExpandableGridView) view.findViewById(R.id.grid);
        mGrid.setExpanded(true);
        List<Equipment> list = new LinkedList<>();


        if (mClub.clubDetails != null && mClub.clubDetails.clubPerks != null && mClub.clubDetails.clubPerks.size() > 0) {
            for (int x = 0; x < mClub.clubDetails.clubPerks.size(); x++) {
                Equipment e = new Equipment();
                // name must be non-null. An unrecognised name still adds an Equipment entry whose
                // code and description stay null, so the cell renders empty.
                if (mClub.clubDetails.clubPerks.get(x).name.equals("restaurant")) {
                    e.code = getString(R.string.restaurant_icon);
                    e.description = getString(R.string.restaurant_description);
                } else if (mClub.clubDetails.clubPerks.get(x).name.equals("parking")) {
                    e.code = getString(R.string.parking_icon);
                    e.description = getString(R.string.parking_description);
                } else if (mClub.clubDetails.clubPerks.get(x).name.equals("equipment")) {
                    e.code = getString(R.string.equipment_icon);
                    e.description = getString(R.string.equipment_description);
                } else if (mClub.clubDetails.clubPerks.get(x).name.equals("store")) {
                    // "store" uses the service icon but has its own description text.
                    e.code = getString(R.string.service_icon);
                    e.description = getString(R.string.store_description);
                } else if (mClub.clubDetails.clubPerks.get(x).name.equals("wifi")) {
                    e.code = getString(R.string.wifi_icon);
                    e.description = getString(R.string.wifi_description);
                } else if (mClub.clubDetails.clubPerks.get(x).name.equals("epayment")) {
                    e.code = getString(R.string.electro_payment_icon);
                    e.description = getString(R.string.electro_description);
                } else if (mClub.clubDetails.clubPerks.get(x).name.equals("ballmachine")) {
                    e.code = getString(R.string.ballmachine_icon);
                    e.description = getString(R.string.ballmachine_description);
                } else if (mClub.clubDetails.clubPerks.get(x).name.equals("service")) {
                    e.code = getString(R.string.service_icon);
                    e.description = getString(R.string.service_description);
                }

                list.add(e);
            }
        } else {
            mLlInfrastructure.setVisibility(View.GONE);
        }
        // A new adapter is built on every redraw, and setExpanded(true) on the grid is applied
        // just before it.
        mAdapter = new GridAdapter(list, getActivity());

        mGrid.setAdapter(mAdapter);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Only clubInfo is checked here, so mClub itself must already be set when the map becomes
        // ready.
        if (mClub.clubInfo == null) {
            return;
        }
        // The marker and the camera share this point, so the pin sits at the centre of the
        // preview.
        LatLng sydney = new LatLng(Double.parseDouble(mClub.clubInfo.latitude), Double.parseDouble(mClub.clubInfo.longitude));
        googleMap.addMarker(new MarkerOptions().position(sydney)
                .title(mClub.clubInfo.name));
        // Zoom level 15 is used, and with all gestures disabled the embedded map stays a fixed
        // preview. Panning is left to MapFullScreen, opened by tapping mIwMap.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15));

        // Disable all gestures
        googleMap.getUiSettings().setAllGesturesEnabled(false);
    }

    /**
     * public API
     */
    public void redrawUi() {
        // Listeners come first, then values, then the map, then the grid. getMapAsync may call
        // onMapReady later, after this method has returned.
        setListeners();
        setValues();
        // The layout must contain a SupportMapFragment with id map_fragment. Otherwise the cast
        // yields null and getMapAsync fails.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById((R.id.map_fragment));
        mapFragment.getMapAsync(this);
        // getView() is passed in, so the grid is looked up in the live view tree.
        setupGrid(getView());
    }

    /**
     * Can be set at any time, because the phone click reads the field each time it runs.
     */
    public void setOnCallRequestPermissionListener(OnCallRequestPermissionListener callRequestPermissionListener) {
        this.mCallRequestPermissionListener = callRequestPermissionListener;
    }

    public void claimMembershipAPICall(){
        // The analytics event is sent before the request, whatever the outcome.
        EventsKt.sendEvent(EventName.club.name(), EventAction.claim_membership.name(), mClub.clubInfo.clubId);
        // The network call runs on the io scheduler, and onNext is delivered on the main thread so
        // it can change view visibility.
        TorriNiaApiClient.Companion.getApi().claimMembershipRx(mClub.clubInfo.clubId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SubscriberAdapter<DefaultResponse>() {
                    @Override
                    public void onNext(DefaultResponse defaultResponse) {
                        // On success, the UI moves straight to the pending state, matching
                        // "request_pending" in setMemberStatusOptions, without reloading the club.
                        getMemberLayout.setVisibility(View.GONE);
                        cancelMemberLayout.setVisibility(View.VISIBLE);
                        verifiedLayout.setVisibility(View.GONE);
                    }
                });
    }

    public void deleteMembershipAPICall(){
        // Mirrors the claim request. On success, the UI returns to the "not_member" layout.
        TorriNiaApiClient.Companion.getApi().deleteMembershipRx(mClub.clubInfo.clubId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SubscriberAdapter<DefaultResponse>() {
                    @Override
                    public void onNext(DefaultResponse defaultResponse) {
                        getMemberLayout.setVisibility(View.VISIBLE);
                        cancelMemberLayout.setVisibility(View.GONE);
                        verifiedLayout.setVisibility(View.GONE);
                        // Unlike the claim, the delete event is sent only after the request
                        // succeeds.
                        EventsKt.sendEvent(EventName.club.name(), EventAction.delete_membership.name(), mClub.clubInfo.clubId);

                    }
                });
    }

    /**
     * One grid cell: code is the text shown in the IconFont view, and description is its label.
     */
    public class Equipment {
        public String code;
        public String description;

    }

    /**
     * Adapter for the perk grid, backed directly by the list built in setupGrid.
     */
    public class GridAdapter extends BaseAdapter {

        private final LayoutInflater mLayoutInflater;
        private List<Equipment> mList;

        public GridAdapter(List<Equipment> list, Context context) {
            super();
            this.mList = list;
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null list counts as empty instead of failing.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Items and ids are not exposed, so getItem always returns null and getItemId always
            // returns 0. getView reads mList directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled convertView is reused, and only a null one triggers inflation. The
                // child views are looked up again on each bind.
                convertView = mLayoutInflater.inflate(R.layout.layout_about_grid_item, parent, false);
            }
            IconFont iIcon = (IconFont) convertView.findViewById(R.id.icon);
            Text tDescription = (Text) convertView.findViewById(R.id.description);

            iIcon.setText(mList.get(position).code);
            tDescription.setText(mList.get(position).description);

            return convertView;
        }
    }

    /**
     * Implemented by the host to handle a call when CALL_PHONE is not granted. It receives the
     * phone number shown in the phone row.
     */
    interface OnCallRequestPermissionListener {
        void onCallRequest(String callRequest);
    }
}
