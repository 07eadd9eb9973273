/*
 * Shows one club's court calendar for a single day, or an empty-state panel when no calendar can
 * be shown. Arguments packed by newInstance are read in onCreate. onCreateView binds the views and
 * then either shows the migration dialog, shows a membership or contact panel, or asks
 * ClubCourtsPresenter for slots. The presenter answers through the ClubCourtsView callbacks.
 * onSlotsLoaded turns the courts into three coordinated lists: court names, hour labels and a grid
 * of slot cells. Taps on cells come back through SlotsAdapter.OnCalendarClick, are stored in
 * mCalendarSlot, and are passed on to the bottom-sheet listener interfaces the host registers; the
 * presenter's reservation results are then paired with that stored slot.
 */
package com.torrinia.android.clubs;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiceDialog;
import androidapp.torrinia.com.torrinia.ui.fragments.common.MultipleChoiseObject;
import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.clubs.CourtsAdapter.CourtItem;
import com.torrinia.android.clubs.CourtsAdapter.ItemViewType;
import com.torrinia.android.events.EventAction;
import com.torrinia.android.events.EventName;
import com.torrinia.android.events.EventsKt;
import com.torrinia.android.helper.DateHelper;
import com.torrinia.android.model.Weather;
import com.torrinia.android.model.club.Court;
import com.torrinia.android.model.club.Slot;
import com.torrinia.android.model.reservation.Reservation;
import com.torrinia.android.model.reservation.ReservationContext;
import com.torrinia.android.search.CourtTypeEnum;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.android.search.SurfaceEnum;
import com.torrinia.android.util.SubscriberAdapter;
import com.torrinia.android.widget.EmptyView;
import com.torrinia.android.widget.GcMaterialDialog;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Serves as the ClubCourtsView the presenter reports to and as the click listener that
 * SlotsAdapter calls; the host activity supplies behaviour through the listener interfaces at the
 * bottom of the class.
 */
public class ClubCourtsFragment extends Fragment implements ClubCourtsView, SlotsAdapter.OnCalendarClick {
// ------------------------------ FIELDS ------------------------------

    public CalendarSlot mCalendarSlot;
    /**
     * These view references are filled by migrateToView and stay null until onCreateView runs,
     * which is why several methods check them before use.
     */
    RecyclerView mCourtsRecycler;
    SlotRecyclerView mSlotsRecycler;
    RecyclerView mTimeRecycler;
    CalendarNestedScrollView mNestedScrollView;
    FrameLayout mScrollLayout;
    EmptyView mEmptyView;
    GcAVLoadingIndicatorView mLoadingSpinner;
    View mStretchEmptyView;
    /**
     * Action codes stored as view tags on the empty view's action text and button; the click
     * handlers read the tag back, and 0 means the tap does nothing.
     */
    private static final int EMPTY_ACTION_CALL = 1;
    private static final int EMPTY_ACTION_CLAIM_MEMBER = 2;
    public static final String FLOW = "flow";
    private String mFlow;
    private OnSlotsLoadedListener mOnSlotsLoadedListener;
    /**
     * Adapter position of the last available slot the user picked; animateHorizontalScroll uses it
     * once and then clears it.
     */
    private Integer mAdapterPosition;
    /**
     * Created in onCreate and released in onDestroy; reloadClubSlots checks it for null, so a
     * reload requested before onCreate is ignored.
     */
    private ClubCourtsPresenter mClubCourtsPresenter;
    private String mClubId;
    public static final String CLUB_ID = "clubId";
    public static final String REFERENCE_DATE = "day";
    public static final String TIME_ZONE = "time_zone";
    public static final String IS_PRIVATE_CLUB = "is_private";
    public static final String IS_CONTRACTED_CLUB = "is_contracted";
    public static final String MEMBER_STATUS = "member_status";
    public static final String PHONE = "phone";
    private boolean mIsPrivateClub;
    private boolean mIsContractedClub;
    private String mMemberStatus;
    /**
     * Day timestamp from the arguments; startLoadingSlots overwrites it, so the no-argument
     * reloadClubSlots repeats the most recently requested day.
     */
    private Integer mReferenceUTC;
    private OnCallRequestPermissionListener mCallRequestPermissionListener;
    private String mPhone;
    /**
     * Courts from the last successful load, after sorting; setSlots reads it ahead of the current
     * court to find where each sport section ends.
     */
    private List<Court> mCourts;
    private OnCalendarBottomSheetAvailableAction mOnCalendarBottomSheetAvailableActionListener;
    private OnCalendarBottomSheetBookedAction mOnCalendarBottomSheetBookedActionListener;
    private OnCalendarBottomSheetNotAvailableAction mOnCalendarBottomSheetNotAvailableActionListener;
    private OnCalendarBottomSheetBlockedAction mOnCalendarBottomSheetBlockedActionListener;
    private String mTimeZone;
    private CourtsAdapter courtsAdapter;
    private ClubViewModel viewmodel;
    /**
     * Values compared with mMemberStatus in setPrivateClubScreen; MEMBER matches none of its
     * branches, so that status keeps the default claim button with no message set.
     */
    public static final String NOT_MEMBER = "not_member";
    public static final String MEMBER = "member";
    public static final String MEMBER_REGUEST_PENDING = "request_pending";
    public static final String MEMBER_REGUEST_DECLINED = "request_declined";

    /**
     * When non-null, onCreateView shows a dialog that offers to open this address instead of
     * loading the calendar.
     */
    private String migratedUrl;
    private static final String MIGRATED_URL = "migrated_url";

// -------------------------- STATIC METHODS --------------------------

    public static ClubCourtsFragment newInstance(String clubId, Integer timestamp, String timeZone, Boolean isPrivateClub, Boolean isContractedClub, String memberStatus, String phone, String flow, String migratedUrl) {

        // Every value is stored in the bundle under its key constant; timestamp, isPrivateClub and
        // isContractedClub are unboxed by putInt and putBoolean, so callers must pass non-null
        // values for them.
        Bundle args = new Bundle();
        ClubCourtsFragment fragment = new ClubCourtsFragment();
        args.putString(CLUB_ID, clubId);
        args.putInt(REFERENCE_DATE, timestamp);
        args.putString(TIME_ZONE, timeZone);
        args.putBoolean(IS_PRIVATE_CLUB, isPrivateClub);
        args.putBoolean(IS_CONTRACTED_CLUB, isContractedClub);
        args.putString(MEMBER_STATUS, memberStatus);
        args.putString(PHONE, phone);
        args.putString(FLOW, flow);
        // migratedUrl is also kept in the arguments bundle, so a fragment rebuilt through the
        // empty constructor reads it back in onCreate.
        fragment.migratedUrl = migratedUrl;
        args.putString(MIGRATED_URL, migratedUrl);
        fragment.setArguments(args);
        return fragment;
    }

// --------------------- GETTER / SETTER METHODS ---------------------

    public void setBottomSheetState(Integer state) {
        // Stored on the slots recycler; onReservationLoaded reads it to decide whether an already
        // expanded sheet is resized instead of expanded again, so this must be called only after
        // onCreateView.
        mSlotsRecycler.mBottomSheetState = state;
    }

// ------------------------ INTERFACE METHODS ------------------------

    @Override
    public void onDestroy() {
        // The presenter is told first so it can stop its work before the fragment finishes tearing
        // down.
        mClubCourtsPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; getArguments returning null would
        // fail here, and a missing REFERENCE_DATE reads as 0.
        mClubId = getArguments().getString(CLUB_ID);
        mReferenceUTC = getArguments().getInt(REFERENCE_DATE);
        mTimeZone = getArguments().getString(TIME_ZONE);
        mIsPrivateClub = getArguments().getBoolean(IS_PRIVATE_CLUB);
        mIsContractedClub = getArguments().getBoolean(IS_CONTRACTED_CLUB);
        mMemberStatus = getArguments().getString(MEMBER_STATUS);
        mPhone = getArguments().getString(PHONE);
        mFlow = getArguments().getString(FLOW);
        migratedUrl = getArguments().getString(MIGRATED_URL);
        mClubCourtsPresenter = new ClubCourtsPresenter(this);

        // The ViewModel is scoped to the activity, so this fragment gets the same instance as
        // anything else in that activity that asks for ClubViewModel.
        viewmodel = new ViewModelProvider(getActivity()).get(ClubViewModel.class);
    }

    /**
     * Public entry for switching days: it records the day so later reloads reuse it, then shows
     * the spinner if the view exists; onSlotsLoaded or onShowResponseError hides the spinner
     * again.
     */
    public void startLoadingSlots(String clubId, Integer day, String flow) {
        mReferenceUTC = day;
        if (mLoadingSpinner != null) {
            mLoadingSpinner.show();
        }

        reloadClubSlots(clubId, day, flow);
    }

    private void reloadClubSlots(String clubId, Integer day, String flow) {
        if (mClubCourtsPresenter != null) {
            mClubCourtsPresenter.getClubSlots(clubId, day, flow);
        }
    }

    /**
     * Repeats the last request using the stored club id, day and flow.
     */
    public void reloadClubSlots() {
        reloadClubSlots(mClubId, mReferenceUTC, mFlow);
    }

    /**
     * Public no-argument constructor, which the framework calls when it recreates the fragment;
     * all state then comes back from the arguments in onCreate.
     */
    public ClubCourtsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_club_courts, container, false);

        // Views must be bound before the screen is chosen, because the screen setup methods write
        // into mEmptyView.
        migrateToView(view);

        // Screens are checked in this order: a migrated URL wins, then a private club, then a
        // non-contracted club; the last branch is reached only for contracted clubs and is the
        // only path that requests slots.
        if(migratedUrl==null) {

            if (mIsPrivateClub) {
                setPrivateClubScreen();
                // No slots are requested on this path, so the listener is released right away
                // instead of from onSlotsLoaded.
                if (null != mOnSlotsLoadedListener) {
                    mOnSlotsLoadedListener.onSlotsLoadedDone();
                }
            } else if (!mIsContractedClub) {
                setNotContractedClubScreen();
                if (null != mOnSlotsLoadedListener) {
                    mOnSlotsLoadedListener.onSlotsLoadedDone();
                }
            } else if (mIsContractedClub) {
                reloadClubSlots(mClubId, mReferenceUTC, mFlow);
            }
        } else {
            // Nothing is requested for a migrated club; the dialog is the whole screen.
            showAlertDialog();
        }
        return view;
    }

    private void migrateToView(View view) {

        // Looks up every view this fragment uses and attaches the two empty-view click handlers,
        // which act on the tag set by setupEmptyView.
        mCourtsRecycler = view.findViewById(R.id.recycler_courts);
        mSlotsRecycler = view.findViewById(R.id.recycler_slots);
        mTimeRecycler = view.findViewById(R.id.recycler_time);
        mNestedScrollView = view.findViewById(R.id.nested_scroll);
        mScrollLayout = view.findViewById(R.id.scroll_layout);
        mStretchEmptyView = view.findViewById(R.id.stretch_empty_view);
        mEmptyView = view.findViewById(R.id.widget_emptyView);
        mLoadingSpinner = view.findViewById(R.id.loading_spinner);

        // Both handlers read an Integer tag, so the tags must be set by setupEmptyView before
        // either view can be tapped.
        view.findViewById(R.id.textView_action).setOnClickListener(v -> onEmptyViewActionTap());
        view.findViewById(R.id.btn_emptyView).setOnClickListener(v -> onEmptyViewBtnClick());
    }

    private void showAlertDialog() {
        // The dialog cannot be cancelled, so the user must choose. Both buttons leave the screen
        // through onBackPressed, and the positive button also opens migratedUrl with an
        // ACTION_VIEW intent.
        new GcMaterialDialog.Builder(getActivity()).content(getString(R.string.migratedURL))
                .cancelable(false)
                .negativeText(android.R.string.ok)
                .negativeColorRes(R.color.torriNiaOrange)
                .onNegative((dialog, which) ->  getActivity().onBackPressed())
                .positiveText(R.string.migratedURLaction)
                .positiveColorRes(R.color.torriNiaOrange)
                .onPositive((dialog, which) ->  {
                    getActivity().onBackPressed();
                    Intent webIntentUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(migratedUrl));
                    startActivity(webIntentUrl);
                }).
                build().show();
    }

    @Override
    public void onShowResponseError(String error) {
        // The listener and the spinner are released first so a failed load ends the loading state
        // like a successful one. After that the error text is shown in a dialog whose OK button
        // only dismisses it.
        if (null != mOnSlotsLoadedListener) {
            mOnSlotsLoadedListener.onSlotsLoadedDone();
        }
        if (mLoadingSpinner != null) {
            mLoadingSpinner.hide();
        }
        new GcMaterialDialog.Builder(getActivity()).content(error)
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .positiveColorRes(R.color.torriNiaOrange)
                .build().show();
    }
    public void animateHorizontalScroll() {

        // Runs at most once per selection: the stored position is cleared whether or not a scroll
        // happened.
        if (mAdapterPosition != null) {
            mSlotsRecycler.smoothScrollToPosition(mAdapterPosition);
        }
        mAdapterPosition = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is used as the lifecycle owner, and its earlier observers are removed first.
        // The flag is reset to false after handling, so each request collapses the names once.
        ClubDetailsActivity.collapseAction.removeObservers(this);
        // The fragment is the lifecycle owner, and earlier observers are removed first, so each
        // onStart leaves one active observer.
        ClubDetailsActivity.collapseAction.observe(this, inp -> {
            if (inp) {
                if (courtsAdapter != null ) {
                    courtsAdapter.collapseCourtNames();
                }
                ClubDetailsActivity.collapseAction.setValue(false);
            }
        });
    }

    public void animateVerticalScroll(Integer position) {
        // ObjectAnimator given a single target value animates scrollY from its current value to
        // position, here over 300 ms with deceleration; the attached listener reacts to no event.
        Timber.d("scrolledOffset=" + position);
        ObjectAnimator anim = ObjectAnimator.ofInt(mNestedScrollView, "scrollY", position);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(300).start();
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

    }

    @Override
    public void onSlotsLoaded(List response, String flowType) {
        // An empty list shows the no-courts panel instead of a calendar. In both cases the
        // listener is told loading is done and the spinner is hidden.
        if (!response.isEmpty()) {
            setSlots(response, flowType);
        } else {
            setNoCourtsScreen();
        }
        if (null != mOnSlotsLoadedListener) {
            mOnSlotsLoadedListener.onSlotsLoadedDone();
        }
        mLoadingSpinner.hide();
    }

    public void setNoCourtsScreen() {
        // Shows the court icon and the no-courts message; no action tag is set here, so the action
        // view keeps any tag from an earlier setup.
        setupEmptyView(R.string.court_icon, R.string.label_no_available_courts);
        showEmptyView();
    }

    public void setNotContractedClubScreen() {
        // With a phone number the panel offers a call action tagged EMPTY_ACTION_CALL. Without
        // one, the action label and tag are 0, so the action text is left unchanged and tapping it
        // does nothing.
        boolean hasPhone = mPhone != null && !mPhone.isEmpty();
        setupEmptyView(R.string.torrinia_icon, hasPhone ? R.string.CLUB_WARNING_NOT_IN_GC_CALL : R.string.CLUB_WARNING_NOT_IN_GC, hasPhone ? R.string.call_to_club : 0, hasPhone ? EMPTY_ACTION_CALL : 0);
        showEmptyView();
    }

    public void setPrivateClubScreen() {
        // For a logged-in user the message and controls follow mMemberStatus, for example
        // request_pending gives the verify message, a call action and a disabled pending button. A
        // logged-out user gets only the log-in message, and the two-argument setup leaves the
        // button's text and tag as they were.
        boolean isLoggedIn = TorriNiaApplication.Companion.getUserData().isUserLoggedIn();
        int labelRes = 0;
        int actionLabelRes = 0;
        int actionType = 0;
        int btnLabelRes = R.string.membership_request_claim;
        int btnType = EMPTY_ACTION_CLAIM_MEMBER;
        // A missing status is treated the same as not_member: members-only message, claim button
        // active, no call action.
        if (mMemberStatus == null || mMemberStatus.equals(NOT_MEMBER)) {
            labelRes = R.string.only_members;
        } else if (mMemberStatus.equals(MEMBER_REGUEST_PENDING)) {
            labelRes = R.string.membership_verify;
            actionLabelRes = R.string.call_to_club;
            actionType = EMPTY_ACTION_CALL;
            btnLabelRes = R.string.membership_request_pending;
            btnType = 0;
            // The button is disabled directly here, before setupEmptyView, and stays disabled even
            // on the logged-out path.
            mEmptyView.setButtonBackroundDrawable(R.drawable.shape_gc_button_disabled);
            mEmptyView.mButton.setClickable(false);
        } else if (mMemberStatus.equals(MEMBER_REGUEST_DECLINED)) {
            // A declined request keeps the default claim button, so the user can send a new
            // request, and also offers a call.
            labelRes = R.string.membership_request_declined;
            actionLabelRes = R.string.call_to_club;
            actionType = EMPTY_ACTION_CALL;
        }

        if (isLoggedIn) {
            setupEmptyView(R.string.court_icon, labelRes, actionLabelRes, actionType, btnLabelRes, btnType);
        } else {
            setupEmptyView(R.string.court_icon, R.string.only_members_log_in);
        }
        showEmptyView();
    }

    /**
     * Builds on the four-argument version, then always sets the button's tag; the button text
     * changes only when a label id other than 0 is given.
     */
    private void setupEmptyView(int iconRes, int labelRes, int actionLabelRes, int actionType, int btnlabelRes, int btnActionType) {
        setupEmptyView(iconRes, labelRes, actionLabelRes, actionType);
        mEmptyView.mButton.setTag(btnActionType);
        if (btnlabelRes != 0) {
            mEmptyView.setButtonText(btnlabelRes);
        }
    }

    private void setupEmptyView(int iconRes, int labelRes, int actionLabelRes, int actionType) {
        // The action's tag is always set, but its text changes only for a label id other than 0,
        // so passing 0 keeps the previous label.
        if (mEmptyView != null) {
            mEmptyView.setIcon(iconRes);
            mEmptyView.setMessage(labelRes);
            mEmptyView.mAction.setTag(actionType);
            if (actionLabelRes != 0) {
                mEmptyView.setActionText(actionLabelRes);
            }
        }
    }

    private void setupEmptyView(int iconRes, int labelRes) {
        // Passes 0 for both the action label and the action tag, so the action text keeps its old
        // label and tapping it does nothing.
        setupEmptyView(iconRes, labelRes, 0, 0);
    }

    private void showEmptyView() {
        // Hides all three calendar lists and shows the panel; each view is null-checked so this is
        // harmless before the view hierarchy exists.
        if (mSlotsRecycler != null) {
            mSlotsRecycler.setVisibility(View.GONE);
        }
        if (mTimeRecycler != null) {
            mTimeRecycler.setVisibility(View.GONE);
        }
        if (mCourtsRecycler != null) {
            mCourtsRecycler.setVisibility(View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideEmptyView() {
        // Reverses showEmptyView; setSlots calls it first so a panel left from an earlier empty
        // day is cleared.
        mSlotsRecycler.setVisibility(View.VISIBLE);
        mTimeRecycler.setVisibility(View.VISIBLE);
        mCourtsRecycler.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
    }

    void onEmptyViewBtnClick() {
        // Only the claim tag triggers work. The request runs on the io scheduler and its result is
        // delivered on the main thread. Only onNext is overridden: it logs an analytics event and
        // switches the panel to the pending state.
        int tag = (Integer) mEmptyView.mButton.getTag();
        if (tag == EMPTY_ACTION_CLAIM_MEMBER) {
            TorriNiaApiClient.Companion.getApi().claimMembershipRx(mClubId)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new SubscriberAdapter<DefaultResponse>() {
                        @Override
                        public void onNext(DefaultResponse response) {
                            EventsKt.sendEvent(EventName.club.name(), EventAction.claim_membership.name(), mClubId);
                            onMembershipRequestDone();
                        }
                    });
        }
    }

    void onEmptyViewActionTap() {
        // A call with the permission granted logs an event and dials mPhone directly. Without the
        // permission, the number is handed to the host listener, which can ask for permission; if
        // no listener is set, nothing happens.
        int tag = (Integer) mEmptyView.mAction.getTag();
        if (tag == EMPTY_ACTION_CALL) {
            if (getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //send mPhone num to parent for dialog
                if (mCallRequestPermissionListener != null) {
                    mCallRequestPermissionListener.onCallRequest(mPhone);
                }
            } else {
                EventsKt.sendEvent(EventName.club.name(), EventAction.call_for_availability.name(), mClubId);
                Tools.callPhone(getActivity(), mPhone);
            }
            // For non-contracted clubs the call is also reported to the API on either path. The
            // result is not used, so no main-thread observer is attached.
            if (!mIsContractedClub) {
                TorriNiaApiClient.Companion.getApi().registerCallClubRx(mClubId, null).subscribeOn(Schedulers.io())
                        .subscribe(new SubscriberAdapter<>());
            }
        }
    }

    private void onMembershipRequestDone() {
        // Puts the panel into the same state as the request_pending branch of
        // setPrivateClubScreen: disabled pending button, verify message and call action.
        mEmptyView.setButtonBackroundDrawable(R.drawable.shape_gc_button_disabled);
        mEmptyView.mButton.setClickable(false);
        setupEmptyView(R.string.court_icon, R.string.membership_verify, R.string.call_to_club, EMPTY_ACTION_CALL, R.string.membership_request_pending, 0);
    }

    private void setSlots(List<Court> courts, String flowType) {

        // Precondition: courts is non-empty (guaranteed by onSlotsLoaded) and every court has at
        // least one slot, since first and last slots are read with get.
        hideEmptyView();

        // Courts are sorted by Court's own ordering. A header is added whenever a court's sport
        // differs from the previous court's, so each sport gets one header only if that ordering
        // keeps courts of the same sport adjacent.
        Collections.sort(courts);
        // The day's range is seeded from the first slot and widened to the earliest start and
        // latest end across all courts; for example, courts spanning 28800–36000 and 32400–43200
        // seconds give a range of 28800–43200.
        Integer calendRangeEndLocal = courts.get(0).slots.get(0).endDateTime;
        Integer calendRangeStartLocal = courts.get(0).slots.get(0).startDateTime;
        for (Court court : courts) {
            for (Slot slot : court.slots) {
                if (slot.endDateTime > calendRangeEndLocal) {
                    calendRangeEndLocal = slot.endDateTime;
                }
                if (slot.startDateTime < calendRangeStartLocal) {
                    calendRangeStartLocal = slot.startDateTime;
                }
            }
        }

        // Adapter Groups by Court
        mCourts = courts;
        // One header item per sport run plus one item per court; its size later becomes the span
        // count of the slot grid.
        List<CourtItem> courtItems = new ArrayList<>();

        // Slots recycle view
        List<CalendarSlot> calendarSlots = new ArrayList<>();

        // Iteration vars
        String prevSport = "";
        // counter is the index of the current court and becomes each cell's order; count numbers
        // every CalendarSlot in creation order and becomes its idx.
        int counter = 0;
        int count = 0;
        for (Court court : mCourts) {
            // Adding header to courts list
            if (!court.sport.equals(prevSport)) {
                CourtItem header = new CourtItem();
                header.mSportType = CourtItem.SportType.getSportType(court.sport);
                header.mSportTypeName = court.sport;
                header.mItemViewType = ItemViewType.HEADER;
                courtItems.add(header);

                // The header cell spans the whole range; sizes are in quarter hours times
                // NORM_SIZE, so the 28800–43200 range gives 14400 / 60 / 15 = 16 units, and
                // integer division drops any partial quarter.
                CalendarSlot headerSlot = new CalendarSlot();
                headerSlot.isHeader = true;
                headerSlot.startTime = calendRangeStartLocal;
                headerSlot.sport = court.sport;
                headerSlot.order = counter;
                headerSlot.idx = count;
                headerSlot.size = (calendRangeEndLocal - calendRangeStartLocal) / 60 / 15 * CalendarSlot.NORM_SIZE;
                calendarSlots.add(headerSlot);
                ++count;
            }

            // Adding court to courts list
            CourtItem courtout = new CourtItem();
            courtout.mSportType = CourtItem.SportType.getSportType(court.sport);
            courtout.mSurfaceType = CourtItem.SurfaceType.getSurfaceType(court.surfaceType);
            courtout.mCourtName = court.name;

            // Lookups that return null fall back to the raw API strings, so the subtitle always
            // has the form surface / court type.
            SurfaceEnum surfaceItem = SurfaceEnum.getSurfaceByType(court.surfaceType);
            String surfaceName = surfaceItem == null ? court.surfaceType : surfaceItem.toString();
            CourtTypeEnum courtItem = CourtTypeEnum.getCourtByType(court.courtType);
            String courtName = courtItem == null ? court.courtType : courtItem.toString();
            courtout.mCourtType = surfaceName + " / " + courtName;
            courtout.mItemViewType = ItemViewType.COURT;
            // A court closes its sport section when the next court has a different sport or when
            // it is the last court; for sports tennis, tennis, padel, courts at indices 1 and 2
            // are marked.
            if (counter + 1 < mCourts.size()) {
                if (!mCourts.get(counter + 1).sport.equals(court.sport))
                    courtout.mLastInSportSection = true;
            } else {
                courtout.mLastInSportSection = true;
            }
            courtItems.add(courtout);

            // Adding slots to slots list
            for (Slot slot : court.slots) {
                // One cell per API slot, sized by its duration: a 5400-second slot gives 5400 / 60
                // / 15 = 6 units of NORM_SIZE.
                CalendarSlot calendarSlot = new CalendarSlot();
                calendarSlot.flowType = flowType;
                calendarSlot.startTime = slot.startDateTime;
                calendarSlot.endTime = slot.endDateTime;
                calendarSlot.sport = court.sport;
                calendarSlot.order = counter;
                calendarSlot.idx = count;
                calendarSlot.size = ((slot.endDateTime - slot.startDateTime) / 60 / 15) * CalendarSlot.NORM_SIZE;
                calendarSlot.court = court;
                calendarSlot.courtName = court.name;
                calendarSlot.courtId = court.courtId;

                calendarSlot.courtType = court.courtType;
                calendarSlot.surfaceType = court.surfaceType;

                calendarSlot.slotType = slot.slotType;

                // Only the context part that matches slotType is read: durations for available,
                // booking data for booked, the reason for notAvailable, and the short description
                // for blocked; each branch assumes that part is present.
                if (slot.slotType.equals("available")) {
                    ArrayList<Integer> durations = new ArrayList<>();
                    for (Integer duration : slot.slotContext.available.durations) {
                        durations.add(duration);
                    }
                    calendarSlot.durations = durations;
                }
                if (slot.slotType.equals("booked")) {
                    calendarSlot.resevationId = slot.slotContext.booking.reservationId;
                    calendarSlot.players = slot.slotContext.booking.players;
                    calendarSlot.championshipId = slot.slotContext.booking.championshipId;

                    String ownerId = slot.slotContext.booking.ownerId;
                    if (ownerId != null) {
                        // isMine compares the booking owner with the logged-in user's uuid; with
                        // no owner id, isMine and ownerId keep their defaults.
                        calendarSlot.isMine = ownerId.equals(TorriNiaApplication.Companion.getUserData().uuid);
                        calendarSlot.ownerId = slot.slotContext.booking.ownerId;
                    }

                    // The booking's info text is stored in blockedReason, the same field the
                    // blocked branch fills.
                    calendarSlot.blockedReason = slot.slotContext.booking.info;
                }
                if (slot.slotType.equals("notAvailable")) {
                    calendarSlot.notAvailableReason = slot.slotContext.notAvailable.reason;
                }
                if (slot.slotType.equals("blocked")) calendarSlot.blockedReason = slot.slotContext.blocking.shortDescription;

                // Same section-end rule as for the court item, so a court's cells and its row
                // agree.
                if (counter + 1 < mCourts.size()) {
                    if (!mCourts.get(counter + 1).sport.equals(court.sport))
                        calendarSlot.lastInSportSection = true;
                } else {
                    calendarSlot.lastInSportSection = true;
                }
                calendarSlots.add(calendarSlot);
                ++count;
            }

            // Add trailer slot for not full courts
            Slot lastSlot = court.slots.get(court.slots.size() - 1);
            if (lastSlot.endDateTime < calendRangeEndLocal) {
                CalendarSlot leaderSlot = new CalendarSlot();
                leaderSlot.isTrailer = true;
                leaderSlot.startTime = lastSlot.endDateTime;
                leaderSlot.sport = court.sport;
                leaderSlot.order = counter;
                leaderSlot.idx = count;
                leaderSlot.size = (int) ((calendRangeEndLocal - lastSlot.endDateTime) / 60 / 15 * CalendarSlot.NORM_SIZE);
                leaderSlot.court = court;
                leaderSlot.courtName = court.name;
                leaderSlot.courtId = court.courtId;

                leaderSlot.courtType = court.courtType;
                leaderSlot.surfaceType = court.surfaceType;
                leaderSlot.slotType = "trailer";
                leaderSlot.lastInSportSection = true;
                calendarSlots.add(leaderSlot);
                ++count;
            }

            // Add leader slot for not full courts
            Slot firstSlot = court.slots.get(0);
            if (firstSlot.startDateTime > calendRangeStartLocal) {
                CalendarSlot firstSlotlocal = new CalendarSlot();
                firstSlotlocal.isLeader = true;
                firstSlotlocal.startTime = calendRangeStartLocal;
                firstSlotlocal.sport = court.sport;
                firstSlotlocal.order = counter;
                firstSlotlocal.idx = count;
                firstSlotlocal.size = (firstSlot.startDateTime - calendRangeStartLocal) / 60 / 15 * CalendarSlot.NORM_SIZE;
                firstSlotlocal.court = court;
                firstSlotlocal.courtName = court.name;
                firstSlotlocal.courtId = court.courtId;

                firstSlotlocal.courtType = court.courtType;
                firstSlotlocal.surfaceType = court.surfaceType;
                firstSlotlocal.slotType = "leader";
                firstSlotlocal.lastInSportSection = true;
                calendarSlots.add(firstSlotlocal);
                ++count;
            }

            // The previous sport is recorded only after the court is handled, so the header check
            // on the next court compares against this one.
            prevSport = court.sport;
            counter++;
        }

        // apply order
        Collections.sort(calendarSlots);

        // update positions
        for (int i = 0; i < calendarSlots.size(); i++) {
            // position is the index after sorting; scrollToFirstAvailableSlot starts its walk at a
            // cell's position and scrolls to it.
            calendarSlots.get(i).position = i;
        }

        // AdapterTimes
        int slotsOnMinute = (60 * 60);
        // Whole hours in the range; 14400 seconds gives 4, and the loop below adds 5 labels
        // because it includes both ends. A label made from a fixed timestamp comes before them.
        Integer slotsInTimesIntervall = (int) ((calendRangeEndLocal - calendRangeStartLocal) / slotsOnMinute);
        List<String> times = new ArrayList<>();
        times.add(DateHelper.formatTimeOnlyToDeviceFormat(new Date(1500868800000L)));
        for (int i = 0; i <= slotsInTimesIntervall; i++) {
            // Timestamps are in seconds, so they are multiplied by 1000 for Date, then formatted
            // in the club's time zone.
            times.add(DateHelper.convertTimeToTimeZone(new Date(((calendRangeStartLocal + (i * slotsOnMinute))) * 1000L), mTimeZone));
        }
        TimesAdapter timesAdapter = new TimesAdapter(times);
        // Returning true consumes every touch, so the user cannot scroll the time row directly.
        mTimeRecycler.setOnTouchListener((v, event) -> true);
        mTimeRecycler.setHasFixedSize(true);
        mTimeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTimeRecycler.setAdapter(timesAdapter);

        // AdapterCourts
        courtsAdapter = new CourtsAdapter(getContext(), courtItems);
        mCourtsRecycler.setHasFixedSize(true);
        mCourtsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mCourtsRecycler.setAdapter(courtsAdapter);

        // The span count equals the number of court-list rows (headers plus courts), so the grid
        // has one row of cells for each entry in the courts list.
        SlotLayoutManager layoutManager = new SlotLayoutManager(courtItems.size(), LinearLayoutManager.HORIZONTAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        // Set Adapter
        SlotsAdapter slotsAdapter = new SlotsAdapter(getContext(), calendarSlots, mSlotsRecycler, layoutManager);
        mSlotsRecycler.setTimeRecycler(mTimeRecycler);
        mSlotsRecycler.setHasFixedSize(true);
        mSlotsRecycler.setLayoutManager(layoutManager);
        mSlotsRecycler.setAdapter(slotsAdapter);
        // The initial scroll is scheduled before the click listener is attached; it runs after a
        // delay.
        scrollToFirstAvailableSlot(calendarSlots);

        slotsAdapter.setOnCalendarClickListener(this);
    }

    private Boolean checkAvailableSlotExistence(List<CalendarSlot> slots) {
        // Cells with a null slotType, such as headers, are skipped rather than compared.
        for (CalendarSlot slot : slots) {
            if (slot.slotType != null && slot.slotType.equals("available")) {
                return true;
            }
        }
        return false;
    }

    private void scrollToFirstAvailableSlot(List<CalendarSlot> slots) {
        // Runs only when the sharing or waiting-list flag is set or at least one available cell
        // exists. In sharing mode the cell matching the stored court id and start time is saved in
        // ClubDetailsActivity.found and chosen at once; otherwise the earliest and latest
        // available cells are tracked.
        if (ClubDetailsActivity.isSharingOrInWaitingList || checkAvailableSlotExistence(slots)) {
            CalendarSlot firstSlot = null;
            CalendarSlot lastSlot = null;
            for (CalendarSlot slot : slots) {
                if (ClubDetailsActivity.isSharingOrInWaitingList) {
                    if (slot.courtId != null && slot.startTime != null) {
                        if (slot.courtId.equals(ClubDetailsActivity.courtid) && slot.startTime.equals(ClubDetailsActivity.starttime)) {
                            ClubDetailsActivity.found = slot;
                            firstSlot = slot;
                            break;
                        }
                    }
                }
                // isHeader is tested first, so header cells, which have no slotType, never reach
                // equals.
                if (!slot.isHeader && slot.slotType.equals("available")) {
                    if (firstSlot == null) firstSlot = slot;
                    if (lastSlot == null) lastSlot = slot;
                    if (slot.startTime < firstSlot.startTime) firstSlot = slot;
                    if (slot.startTime > lastSlot.startTime) lastSlot = slot;
                }
            }

            // The screen width in pixels minus 48 dp is the space to fill; cell sizes are
            // converted from dp to pixels before they are compared with it.
            Integer windowWidth = getWindowWidth();
            // calculate & compare
            // really i need to -48?
            Integer widthLeft = windowWidth - Tools.convertDpToPx(getContext(), 48);
            Integer widthCounted = Tools.convertDpToPx(getContext(), firstSlot.size);
            String courtId = firstSlot.courtId;
//          += total among available slots for one court might exceed the sum of all slots for the court time span
            if (ClubDetailsActivity.isSharingOrInWaitingList && lastSlot == null) lastSlot = firstSlot;
            // Walks forward from the chosen cell, adding the widths of that court's cells while
            // they fit and start before lastSlot. At the first stop it scrolls to the previous
            // cell if the width was exceeded, otherwise to the current one; a walk that reaches
            // the end posts no scroll.
            for (int i = firstSlot.position; i < slots.size(); i++) {
                if (widthCounted < widthLeft && slots.get(i).startTime < lastSlot.startTime) {
                    if (!slots.get(i).isHeader && slots.get(i).courtId.equals(courtId)) {
                        widthCounted = widthCounted + Tools.convertDpToPx(getContext(), slots.get(i).size);
                    }
                } else {
                    // The scroll runs 500 ms later through a Handler, not inline during setSlots.
                    new Handler().postDelayed(
                            new ScrollToAvailableRunnable(slots.get((widthCounted >= widthLeft) ? i - 1 : i).position),
                            500
                    );
                    break;
                }
            }
        }
    }

    private Integer getWindowWidth() {
        // Returns the default display's width in pixels.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    @Override
    public void onReservationContextLoaded(ReservationContext reservationContext) {
        // When the adapter is switching sheets and the slot records where it came from, the sheet
        // of the previous type is collapsed first. The available sheet is then expanded with the
        // context for mCalendarSlot, the slot stored in onAvailableSelected.
        if (((SlotsAdapter) mSlotsRecycler.getAdapter()).mBottomLayoutSwitch
                && mCalendarSlot.switchFrom != null) {
            if (mCalendarSlot.switchFrom.equals("booked") && mOnCalendarBottomSheetBookedActionListener != null) {
                mOnCalendarBottomSheetBookedActionListener.OnCalendarBottomSheetCollapse(mCalendarSlot);
            }
            if (mCalendarSlot.switchFrom.equals("notAvailable") && mOnCalendarBottomSheetNotAvailableActionListener != null) {
                mOnCalendarBottomSheetNotAvailableActionListener.onCalendarBottomSheetCollapse(mCalendarSlot);
            }
            if (mCalendarSlot.switchFrom.equals("blocked") && mOnCalendarBottomSheetBlockedActionListener != null) {
                mOnCalendarBottomSheetBlockedActionListener.onCalendarBottomSheetCollapse(mCalendarSlot);
            }
        }
        if (mOnCalendarBottomSheetAvailableActionListener != null) {
            mOnCalendarBottomSheetAvailableActionListener.OnCalendarBottomSheetExpand(mCalendarSlot, reservationContext);
        }
    }

    @Override
    public void onReservationLoaded(Reservation response) {
        // The booked listener receives the reservation before any sheet changes. Inside the switch
        // branch switchFrom is used without a null check, so it must be set whenever the adapter's
        // switch flag is on.
        if (mOnCalendarBottomSheetBookedActionListener != null) {
            mOnCalendarBottomSheetBookedActionListener.onReservationLoaded(response);
        }

        if (((SlotsAdapter) mSlotsRecycler.getAdapter()).mBottomLayoutSwitch) {
            if (mCalendarSlot.switchFrom.equals("available")
                    && mOnCalendarBottomSheetAvailableActionListener != null) {
                mOnCalendarBottomSheetAvailableActionListener.OnCalendarBottomSheetCollapse(mCalendarSlot);
            }
            if (mCalendarSlot.switchFrom.equals("notAvailable")
                    && mOnCalendarBottomSheetNotAvailableActionListener != null) {
                mOnCalendarBottomSheetNotAvailableActionListener.onCalendarBottomSheetCollapse(mCalendarSlot);
            }
            if (mCalendarSlot.switchFrom.equals("blocked")
                    && mOnCalendarBottomSheetBlockedActionListener != null) {
                mOnCalendarBottomSheetBlockedActionListener.onCalendarBottomSheetCollapse(mCalendarSlot);
            }
        }
        if (mOnCalendarBottomSheetBookedActionListener != null) {
            // When the sheet is already expanded and no type switch is happening, it is resized
            // for the new reservation instead of being expanded again.
            if (mSlotsRecycler.mBottomSheetState == BottomSheetBehavior.STATE_EXPANDED && !((SlotsAdapter) mSlotsRecycler.getAdapter()).mBottomLayoutSwitch) {
                mOnCalendarBottomSheetBookedActionListener.changeBottomLayoutSize(mCalendarSlot, response);
            } else {
                mOnCalendarBottomSheetBookedActionListener.OnCalendarBottomSheetExpand(mCalendarSlot, response);
            }
        }
    }

    @Override
    public void onWeatherLoaded(Weather weather) {
        // Any exception from this call is ignored, including the one raised when no listener is
        // set.
        try {
            mOnSlotsLoadedListener.onWeatherLoaded(weather);
        } catch (Exception e) {
        }
    }

    @Override
    public void onAvailableSelected(Integer adapterPosition, Integer duration, CalendarSlot calendarSlot) {

        // The slot is stored before the request so onReservationContextLoaded can pair the result
        // with it; the chosen duration is saved on the slot itself.
        mCalendarSlot = calendarSlot;
        mCalendarSlot.selectedDuration = duration;
        mClubCourtsPresenter.getReservationContext(duration, calendarSlot.courtId, calendarSlot.startTime, false, 0);
        // Saved for a later animateHorizontalScroll call, which scrolls to it once.
        mAdapterPosition = adapterPosition;
    }

    @Override
    public void onAvailableSelectionRemoved() {
        // Collapses using mCalendarSlot, the last selected slot, rather than anything passed in.
        if (mOnCalendarBottomSheetAvailableActionListener != null) {
            mOnCalendarBottomSheetAvailableActionListener.OnCalendarBottomSheetCollapse(mCalendarSlot);
        }
    }

    @Override
    public void onBookedSelected(CalendarSlot calendarSlot) {

        // Handles booked, notAvailable and blocked cells. Any cell with a reservation id also
        // triggers a waiting-reservation lookup on the ViewModel.
        mCalendarSlot = calendarSlot;

        if (calendarSlot.resevationId != null) {
            viewmodel.getWaitingReservation(calendarSlot.resevationId);
        }

        if (calendarSlot.slotType.equals("booked")) {
            // Booked cells wait for the network: the sheet opens in onReservationLoaded, not here.
            mClubCourtsPresenter.getReservation(calendarSlot.resevationId);
        }

        if (calendarSlot.slotType.equals("notAvailable")) {
            // Not-available and blocked cells open their sheet at once, after collapsing the
            // previous type's sheet when the adapter is switching between types.
            if (((SlotsAdapter) mSlotsRecycler.getAdapter()).mBottomLayoutSwitch) {
                if (calendarSlot.switchFrom.equals("booked") && mOnCalendarBottomSheetBookedActionListener != null) {
                    mOnCalendarBottomSheetBookedActionListener.OnCalendarBottomSheetCollapse(mCalendarSlot);
                }
                if (calendarSlot.switchFrom.equals("available") && mOnCalendarBottomSheetAvailableActionListener != null) {
                    mOnCalendarBottomSheetAvailableActionListener.OnCalendarBottomSheetCollapse(mCalendarSlot);
                }
                if (calendarSlot.switchFrom.equals("blocked") && mOnCalendarBottomSheetBlockedActionListener != null) {
                    mOnCalendarBottomSheetBlockedActionListener.onCalendarBottomSheetCollapse(mCalendarSlot);
                }
            }

            if (mOnCalendarBottomSheetNotAvailableActionListener != null) {
                mOnCalendarBottomSheetNotAvailableActionListener.onCalendarBottomSheetExpand(mCalendarSlot);
            }
        }

        if (calendarSlot.slotType.equals("blocked")) {
            if (((SlotsAdapter) mSlotsRecycler.getAdapter()).mBottomLayoutSwitch) {
                if (calendarSlot.switchFrom.equals("booked") && mOnCalendarBottomSheetBookedActionListener != null) {
                    mOnCalendarBottomSheetBookedActionListener.OnCalendarBottomSheetCollapse(mCalendarSlot);
                }
                if (calendarSlot.switchFrom.equals("available")
                        && mOnCalendarBottomSheetAvailableActionListener != null) {
                    mOnCalendarBottomSheetAvailableActionListener.OnCalendarBottomSheetCollapse(mCalendarSlot);
                }
                if (calendarSlot.switchFrom.equals("notAvailable")
                        && mOnCalendarBottomSheetNotAvailableActionListener != null) {
                    mOnCalendarBottomSheetNotAvailableActionListener.onCalendarBottomSheetCollapse(mCalendarSlot);
                }
            }

            if (mOnCalendarBottomSheetBlockedActionListener != null) {
                mOnCalendarBottomSheetBlockedActionListener.onCalendarBottomSheetExpand(mCalendarSlot);
            }
        }
    }

    @Override
    public void onBookedSelectionRemoved(CalendarSlot calendarSlot) {

        // Chooses the sheet by the removed cell's type but passes mCalendarSlot, the last selected
        // slot, to the listener.
        if (calendarSlot.slotType.equals("booked") && mOnCalendarBottomSheetBookedActionListener != null) {
            mOnCalendarBottomSheetBookedActionListener.OnCalendarBottomSheetCollapse(mCalendarSlot);
        }
        if (calendarSlot.slotType.equals("notAvailable") && mOnCalendarBottomSheetNotAvailableActionListener != null) {
            mOnCalendarBottomSheetNotAvailableActionListener.onCalendarBottomSheetCollapse(mCalendarSlot);
        }
        if (calendarSlot.slotType.equals("blocked") && mOnCalendarBottomSheetBlockedActionListener != null) {
            mOnCalendarBottomSheetBlockedActionListener.onCalendarBottomSheetCollapse(mCalendarSlot);
        }
    }

    @Override
    public void onSlotSelectedNotLoggedIn() {
        // Offers two choices: discard, which only dismisses the dialog, and log in at index 1,
        // which calls the application's logOut with the activity.
        MultipleChoiceDialog dialog = new MultipleChoiceDialog();

        List<MultipleChoiseObject> listMultipleChoises = new LinkedList<>();
        listMultipleChoises.add(new MultipleChoiseObject(getActivity().getString(R.string.discard), () -> dialog.dismiss()));

        listMultipleChoises.add(1, new MultipleChoiseObject(getActivity().getString(R.string.log_in), () -> {
            TorriNiaApplication.Companion.logOut(getActivity());
        }));

        dialog.setLabels(getActivity().getString(R.string.log_or_sign), getActivity().getString(R.string.need_login), listMultipleChoises, true, getActivity());

        // Shown in the activity's fragment manager with an empty tag.
        dialog.show(getActivity().getSupportFragmentManager(), "");
    }

// -------------------------- OTHER METHODS --------------------------

    public void setOnCalendarBottomSheetAvailableListener(OnCalendarBottomSheetAvailableAction onCalendarBottomSheetAvailableActionListener) {
        // Every listener setter is optional; each call site checks for null, so an unset listener
        // skips that sheet action.
        this.mOnCalendarBottomSheetAvailableActionListener = onCalendarBottomSheetAvailableActionListener;
    }

    public void setOnCalendarBottomSheetBookedListener(OnCalendarBottomSheetBookedAction onCalendarBottomSheetBookedActionListener) {
        this.mOnCalendarBottomSheetBookedActionListener = onCalendarBottomSheetBookedActionListener;
    }

    public void setOnCalendarBottomSheetNotAvailableListener(OnCalendarBottomSheetNotAvailableAction onCalendarBottomSheetNotAvailableActionListener) {
        this.mOnCalendarBottomSheetNotAvailableActionListener = onCalendarBottomSheetNotAvailableActionListener;
    }

    public void setOnCalendarBottomSheetBlockedListener(OnCalendarBottomSheetBlockedAction onCalendarBottomSheetBlockedActionListener) {
        this.mOnCalendarBottomSheetBlockedActionListener = onCalendarBottomSheetBlockedActionListener;
    }

    public void setOnCallRequestPermissionListener(OnCallRequestPermissionListener onCallRequestPermissionListener) {
        this.mCallRequestPermissionListener = onCallRequestPermissionListener;
    }

    public void setOnSlotsLoadedListener(OnSlotsLoadedListener onSlotsLoadedListener) {
        this.mOnSlotsLoadedListener = onSlotsLoadedListener;
    }

// -------------------------- INNER CLASSES --------------------------

    class ScrollToAvailableRunnable implements Runnable {

        /**
         * Holds the target position; run uses whatever slots recycler the fragment has when it
         * fires.
         */
        Integer mPosition;

        public ScrollToAvailableRunnable(Integer position) {
            this.mPosition = position;
        }

        @Override
        public void run() {
            mSlotsRecycler.smoothScrollToPosition(mPosition);
        }
    }

// -------------------------- INTERFACES --------------------------

    interface OnCalendarBottomSheetAvailableAction {
        /**
         * Expand receives the reservation context loaded for the chosen available slot; collapse
         * is called when the selection is removed or another type takes over.
         */
        void OnCalendarBottomSheetExpand(CalendarSlot calendarSlot, ReservationContext reservationContext);
        void OnCalendarBottomSheetCollapse(CalendarSlot calendarSlot);
    }

    interface OnCalendarBottomSheetBookedAction {
        /**
         * onReservationLoaded always comes first. After it, changeBottomLayoutSize is called for
         * an already expanded sheet and OnCalendarBottomSheetExpand in every other case.
         */
        void onReservationLoaded(Reservation slotItems);
        void OnCalendarBottomSheetExpand(CalendarSlot calendar, Reservation reservation);
        void OnCalendarBottomSheetCollapse(CalendarSlot calendarSlot);
        void changeBottomLayoutSize(CalendarSlot calendarSlot, Reservation reservation);
    }

    interface OnCalendarBottomSheetNotAvailableAction {
        void onCalendarBottomSheetExpand(CalendarSlot calendarSlot);
        void onCalendarBottomSheetCollapse(CalendarSlot calendarSlot);
    }

    interface OnCalendarBottomSheetBlockedAction {
        void onCalendarBottomSheetExpand(CalendarSlot calendarSlot);
        void onCalendarBottomSheetCollapse(CalendarSlot calendarSlot);
    }

    interface OnCallRequestPermissionListener {
        /**
         * Receives the club phone number when the call permission is not granted, so the host can
         * handle the call request.
         */
        void onCallRequest(String phoneNumber);
    }

    interface OnSlotsLoadedListener {
        /**
         * onSlotsLoadedDone marks the end of every loading path, including screens that skip the
         * request and failed requests.
         */
        void onSlotsLoadedDone();
        void onWeatherLoaded(Weather weather);
    }
}
