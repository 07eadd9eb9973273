/*
 * Shows one reservation as a vertical list of typed rows in a RecyclerView, built from the
 * Reservation passed in the fragment arguments. onCreate reads the arguments, onCreateView binds
 * the views, and setReservationData builds the row and player lists and wires the adapter's cancel
 * and write-review callbacks. Cancelling asks for confirmation, then deleteReservation calls the
 * API through Rx with the swipe layout's spinner as progress and reports success to
 * OnReservationEditListener. The edit menu item opens ReservationActiveFragment, and onEditDone
 * closes it and rebuilds the whole list from the edited reservation. Counters in
 * PreferencesSingleton decide when a review prompt row appears.
 */
package com.torrinia.android.reservations;

import static com.torrinia.android.reservations.ReservationSummaryAdapter.ItemViewType.BAC;
import static com.torrinia.android.reservations.ReservationSummaryAdapter.ItemViewType.BANNER;
import static com.torrinia.android.reservations.ReservationSummaryAdapter.ItemViewType.CHAMPS;
import static com.torrinia.android.reservations.ReservationSummaryAdapter.ItemViewType.DOORLOCKER;
import static com.torrinia.android.reservations.ReservationSummaryAdapter.ItemViewType.HEADER_SMALL;
import static com.torrinia.android.reservations.ReservationSummaryAdapter.ItemViewType.MAP;
import static com.torrinia.android.reservations.ReservationSummaryAdapter.ItemViewType.MULTI_LINE_COL1;
import static com.torrinia.android.reservations.ReservationSummaryAdapter.ItemViewType.MULTI_LINE_COL2;
import static com.torrinia.android.reservations.ReservationSummaryAdapter.ItemViewType.MULTI_LINE_COL3;
import static com.torrinia.android.reservations.ReservationSummaryAdapter.ItemViewType.PARTNERS;
import static com.torrinia.android.reservations.ReservationSummaryAdapter.ItemViewType.REVIEW;
import static com.torrinia.android.reservations.ReservationSummaryAdapter.ItemViewType.SINGLE_LINE_COL1;
import static com.torrinia.android.reservations.ReservationSummaryAdapter.ItemViewType.SINGLE_LINE_COL1_BOLD;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidapp.torrinia.com.torrinia.data.PreferencesSingleton;
import androidapp.torrinia.com.torrinia.models.CreditCard;
import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.app.MainFeatureFragment;
import com.torrinia.android.helper.ErrorHelper;
import com.torrinia.android.model.Player;
import com.torrinia.android.model.reservation.PaymentMethodEnum;
import com.torrinia.android.model.reservation.Reservation;
import com.torrinia.android.reservations.PartnersAdapter.PartnerData;
import com.torrinia.android.reservations.ReservationSummaryAdapter.OnCancelReservationListener;
import com.torrinia.android.reservations.ReservationSummaryAdapter.OnWriteReviewListener;
import com.torrinia.android.reservations.ReservationSummaryAdapter.ReservationInputData;
import com.torrinia.android.reservations.ReservationSummaryAdapter.ReservationSummaryItem;
import com.torrinia.android.search.CourtTypeEnum;
import com.torrinia.android.search.SurfaceEnum;
import com.torrinia.android.util.SubscriberAdapter;
import com.torrinia.android.widget.GcMaterialDialog;
import com.torrinia.torrinia.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ReservationSummaryFragment extends MainFeatureFragment
        implements ReservationActiveFragment.OnEditDoneListener, MainFeatureFragment.OnFinishListener {
    /**
     * Argument key under which the Parcelable Reservation is read in onCreate.
     */
    public static final String RESERVATION = "reservation";
    public static final String SUMMARY_TAG = "summary";
    FrameLayout mRootLayout;
    RecyclerView mReservationRecyclerView;
    ReservationSummaryAdapter mReservationSummaryAdapter;
    OnReservationEditListener mOnReservationEditListener;
    SwipeRefreshLayout mSwipeRefreshLayout;
    Reservation mReservation;
    /**
     * Value of the "type" argument, "" when absent; only "active" enables the edit menu and the
     * cancel action.
     */
    String mReservationType;
    /**
     * Activity captured in onAttach; used for the window size and for string resources while rows
     * are built.
     */
    private Activity mContext;
    /**
     * The in-flight delete request, kept so that a new delete can unsubscribe the previous one
     * first.
     */
    private Subscription mDeleteReservationSubscription;
    /**
     * Read from args_show_write_review in setReservationData before the rows are built, because
     * populateReservationSummaryItems unboxes it.
     */
    private Boolean mShowWriteReview;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for later use, because row building reads resources and display size through this
        // reference.
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments to be set; the reservation is required, while the type falls back to
        // "".
        mReservation = getArguments().getParcelable(RESERVATION);
        mReservationType = getArguments().getString("type", "");
        // Without this, onCreateOptionsMenu would not be called and the edit item could never
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reseravation_layout, container, false);
        // Must run before setReservationData, which configures the RecyclerView found here.
        migrateToView(view);
        setReservationData(mReservation);
        mSwipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), R.color.torriNiaOrange));
        // Pull-to-refresh is disabled; the layout serves only as a spinner that deleteReservation
        // turns on and off with setRefreshing.
        mSwipeRefreshLayout.setEnabled(false);
        return view;
    }

    private void migrateToView(View view) {
        mReservationRecyclerView = view.findViewById(R.id.reserv_rview);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mRootLayout = view.findViewById(R.id.root_layout);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Detaches the fragment from the adapter's cancel callback so a late click cannot reach a
        // destroyed fragment.
        mReservationSummaryAdapter.setOnCancelReservationListener(null);
        super.onDestroy();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The edit menu appears only when the reservation is owned by the user, is of the "active"
        // type and its flow is not "cll"; in every other case no menu is inflated.
        if (mReservation.owner.equals("mine") && mReservationType.equals("active") && !mReservation.flow.equals("cll")) {
            inflater.inflate(R.menu.menu_reservation, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The app bar is set through the listener inherited from MainFeatureFragment: reservation
        // title, back arrow, and the edit action hidden.
        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onTitleSet(getString(R.string.reservation));
            getMOnAppBarSetListener().onNavigationIconSet(R.drawable.ic_arrow_back_white_24dp);
            getMOnAppBarSetListener().onHideEdit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home defers to backFlow, whose result says whether the press was consumed; edit opens
        // the editor and hides the item so it cannot be opened twice.
        switch (item.getItemId()) {
            case android.R.id.home:
                return backFlow();
            case R.id.menu_item_edit:
                showActiveReservation(mReservation);
                item.setVisible(false);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the editor for the given reservation, passing it with the club's time zone as
     * arguments. This fragment registers as both finish and edit-done listener, so onChildFinish
     * or onEditDone later pop the editor again.
     */
    private void showActiveReservation(Reservation res) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.edit_reservation));

        final ReservationActiveFragment reservationActiveFragment = new ReservationActiveFragment();
        reservationActiveFragment.setOnFinishListener(this);
        if (getMOnAppBarSetListener() != null) {
            reservationActiveFragment.setOnAppBarSetListener(getMOnAppBarSetListener());
        }

        Bundle data = new Bundle();
        data.putParcelable("reservation", res);
        data.putString("club_time_zone", res.club.clubInfo.timeZone);
        reservationActiveFragment.setArguments(data);

        reservationActiveFragment.setOnEditDoneListener(this);
        // The tag "active_reservation" is what onBackPressed looks up to tell whether the editor
        // is showing.
        addToBackStack(reservationActiveFragment, R.id.fragment_content, "active_reservation");

    }

    @Override
    public void onBackPressed() {
        // When backFlow does not consume the press, it is forwarded to the parent only while the
        // editor fragment exists; otherwise the press is dropped here.
        if (!backFlow()) {
            final MainFeatureFragment fragment = (MainFeatureFragment) getChildFragmentManager()
                    .findFragmentByTag("active_reservation");

            if (fragment != null) {
                // the active reservation fragment is shown, let the parent handle the back press
                super.onBackPressed();
            }
        }
    }

    /**
     * Builds a new adapter from scratch each time it runs, which happens on view creation and
     * after every edit. The screen width in pixels from the default display is passed to the
     * adapter, and cancellation is offered only for "active" reservations whose conditions allow
     * it.
     */
    private void setReservationData(Reservation reservation) {
        Bundle extras = getArguments();
        mShowWriteReview = extras.getBoolean("args_show_write_review", false);
        ReservationInputData res = new ReservationInputData();
        res.mReservationSumItems = populateReservationSummaryItems(reservation);
        res.mPartners = setSummaryPartnerAdapter(reservation);
        Point size = new Point();
        mContext.getWindowManager().getDefaultDisplay().getSize(size);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mReservationRecyclerView.setLayoutManager(linearLayoutManager);
        mReservationRecyclerView.setClickable(false);
        boolean isCancelPossible = false;
        if (mReservationType.equals("active")) {
            isCancelPossible = mReservation.conditions.cancelPossible;
        }
        mReservationSummaryAdapter = new ReservationSummaryAdapter(getContext(), res, false, isCancelPossible, size.x);
        mReservationSummaryAdapter.setOnCancelReservationListener(new OnCancelReservationListener() {
            @Override
            public void onCancelReservation() {
                // A "cll" flow reuses the same dialog with remove wording instead of delete
                // wording.
                int title = R.string.delete_reservation_title_alert_dialog;
                int body = R.string.delete_reservation_text_alert_dialog;
                if (mReservation.flow.equals("cll")) {
                    title = R.string.remove_reservation;
                    body = R.string.remove_reservation_text_alert_dialog;
                }
                final AlertDialog builderDialog =
                        new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle)
                                .setCancelable(true)
                                .setTitle(title)
                                .setMessage(body)
                                .setPositiveButton(R.string.delete_alert_dialog, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // mReservation is read at click time, so after an edit the
                                        // id of the edited reservation is deleted.
                                        deleteReservation(mReservation.reservationId);
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancel).toUpperCase(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                // The negative button is recolored in the show callback, when the dialog's buttons
                // exist.
                builderDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg) {
                        builderDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.gray40));
                    }
                });
                builderDialog.show();
            }
        });

        // Without the flag, no write-review listener is set on the adapter.
        if (mShowWriteReview) {
            mReservationSummaryAdapter.setOnWriteReviewListener(new OnWriteReviewListener() {
                @Override
                public void onWriteReview() {
                    writeReview();
                }
            });
        }
        mReservationRecyclerView.setAdapter(mReservationSummaryAdapter);
    }

    /**
     * Opens the app's store page through the market scheme and falls back to the web page when no
     * app handles that scheme. Afterwards it marks the review as added, stores the current app
     * version and resets the reservation count, which are the values
     * populateReservationSummaryItems checks before showing the review row again.
     */
    private void writeReview() {
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName() + "&reviewId=" + 0);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
        PreferencesSingleton.setReviewAdded(getActivity(), true);
        PreferencesSingleton.putVersion(getActivity(), TorriNiaApplication.Companion.getAppVersion());
        PreferencesSingleton.resetReservationCount(getActivity());
    }

    /**
     * Cancels the previous delete request if it is still running, so only one request at a time
     * can update the spinner and listener.
     */
    private void unsubscribeSearchClubs() {
        if (mDeleteReservationSubscription != null && !mDeleteReservationSubscription.isUnsubscribed()) {
            mDeleteReservationSubscription.unsubscribe();
        }
    }

    /**
     * Shows the spinner, replaces any earlier request, and runs the delete call on the io
     * scheduler with results on the main thread. Both outcomes hide the spinner. Success notifies
     * mOnReservationEditListener, which must have been set by then.
     */
    private void deleteReservation(String reservationId) {

        mSwipeRefreshLayout.setRefreshing(true);
        unsubscribeSearchClubs();
        mDeleteReservationSubscription = TorriNiaApiClient.Companion.getApi().deleteReservationRx(reservationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter<DefaultResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // An error dialog with the resolved message appears only when
                        // ErrorHelper.processError returns false.
                        if (!ErrorHelper.processError(e)) {
                            new GcMaterialDialog.Builder(getActivity())
                                    .content(ErrorHelper.resolveErrorMessage(e))
                                    .cancelable(false)
                                    .positiveText(android.R.string.ok)
                                    .positiveColorRes(R.color.torriNiaOrange)
                                    .build()
                                    .show();
                        }
                    }

                    @Override
                    public void onNext(DefaultResponse response) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mOnReservationEditListener.onReservationCancelled();
                    }
                });
    }

    /**
     * Pops the editor if it is on the back stack, then replaces mReservation before rebuilding.
     * The order matters because row and player building read mReservation, for example its ownerId
     * and ballMachine. The parent listener is told afterwards, if one is set.
     */
    @Override
    public void onEditDone(Reservation reservation) {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
        mReservation = reservation;
        setReservationData(reservation);
        mReservationSummaryAdapter.notifyDataSetChanged();
        if (mOnReservationEditListener != null) {
            mOnReservationEditListener.onEditDone();
        }
    }

    /**
     * Closes the editor without applying any changes to the summary.
     */
    @Override
    public void onChildFinish() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    public void setOnReservationEditListener(OnReservationEditListener listener) {
        mOnReservationEditListener = listener;
    }

    /**
     * Converts each player into PartnerData with the avatar, id, type and first word of the full
     * name, for example "Anna Maria Lopez" gives "Anna". A name that splits into no pieces, such
     * as " ", yields "". Guests get the guest badge. A player whose user id matches the
     * reservation owner is inserted at the front and gets the owner badge, replacing any guest
     * badge.
     */
    private List setSummaryPartnerAdapter(Reservation reservation) {
        List<PartnerData> players = new ArrayList<>();
        for (Player player : reservation.players) {
            PartnerData p = new PartnerData();
            p.setAvatarUrl(player.getPhotoUrl());
            if (player.getUserId() != null) {
                p.setId(player.getUserId());
            }
            p.setType(player.getType());
            String[] chunks = player.getFullName().split(" ");
            if (chunks.length > 0) {
                p.setName(chunks[0]);
            } else {
                p.setName("");
            }
            p.setSelected(false);
            if (player.getType().equals("guest")) {
                p.mResBadgeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.badge_64_guest);
            }

            // Compares against mReservation rather than the parameter; both call paths pass the
            // same object.
            if (player.getUserId() != null && player.getUserId().equals(mReservation.ownerId)) {
                players.add(0, p);
                p.mResBadgeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.badge_64_owner);
            } else {
                players.add(p);
            }

        }
        return players;
    }

    /**
     * Cuts a version string down to its first two parts when Tools.countMatches finds more than
     * one '.', and otherwise returns it unchanged.
     */
    private String getMajorReleaseNumber(String versionName) {
        if (Tools.countMatches(versionName, '.') > 1) {
            int pos = 0;
            pos = versionName.indexOf(".");
            // The empty loop runs its body once: pos moves past the first dot and lands on the
            // second. For "3.12.5" the first dot is at 1, the search from 2 finds 4, and the
            // result is "3.12".
            for (int i = 2; i-- > 1 && pos != -1; pos++, pos = versionName.indexOf(".", pos)) {
            }
            versionName = versionName.substring(0, pos);
        }
        return versionName;
    }

    /**
     * Builds the rows in display order: an optional BAC row, the club with its map, date, time and
     * duration, the court, the ball machine, an optional door locker, the players, the payment,
     * the championship, and the closing banner.
     */
    private List populateReservationSummaryItems(Reservation reservation) {
        List<ReservationSummaryItem> items = new ArrayList<>();
        int countReservations;
        // Review-prompt bookkeeping runs only when the write-review flag is set.
        if (mShowWriteReview) {
            countReservations = PreferencesSingleton.getReservationCount(getActivity());

            // On the first view the stored count is 0, so it is only incremented and no row is
            // shown. On a later view with a positive count the review row goes first and the count
            // is reset, unless a review was already added. In that case a change in major version,
            // for example "3.12" to "3.13", resets the count and clears the flag so the prompt can
            // return.
            if (countReservations > 0) {
                if (!PreferencesSingleton.isReviewAdded(getActivity())) {
                    ReservationSummaryItem reviewItem = new ReservationSummaryItem();
                    reviewItem.mItemViewType = REVIEW;
                    items.add(reviewItem);

                    PreferencesSingleton.resetReservationCount(getActivity());
                } else {
                    String preferencesVersion = getMajorReleaseNumber(PreferencesSingleton.getVersion(getActivity()));
                    String curVersion = getMajorReleaseNumber(TorriNiaApplication.Companion.getAppVersion());
                    boolean isUpdated = !preferencesVersion.equals(curVersion);
                    if (isUpdated) {
                        PreferencesSingleton.resetReservationCount(getActivity());
                        PreferencesSingleton.setReviewAdded(getActivity(), false);
                    }
                }
            } else {
                PreferencesSingleton.incReservationCount(getActivity());

            }
        }

        // The BAC row is added at the very top, but only for reservations whose flow is "cll".
        if (reservation.flow.equals("cll")) {
            ReservationSummaryItem bac = new ReservationSummaryItem();
            bac.mItemViewType = BAC;
            items.add(bac);

        }


        ReservationSummaryItem clubHeader = new ReservationSummaryItem();
        clubHeader.mItemViewType = HEADER_SMALL;
        clubHeader.mLabels = new ArrayList<>();
        clubHeader.mLabels.add(mContext.getResources().getString(R.string.club).toUpperCase());

        items.add(clubHeader);

        ReservationSummaryItem clubInfo = new ReservationSummaryItem();
        clubInfo.mItemViewType = MULTI_LINE_COL1;
        clubInfo.mLabels = new ArrayList<>();
        clubInfo.mValues = new ArrayList<>();
        clubInfo.mLabels.add(reservation.club.clubInfo.getName());
        clubInfo.mValues.add(reservation.club.clubInfo.address1);
        items.add(clubInfo);

        ReservationSummaryItem map = new ReservationSummaryItem();
        map.mItemViewType = MAP;
        // Coordinates arrive as strings; a null or non-numeric value makes parseDouble throw and
        // row building stops.
        map.mLatitude = Double.parseDouble(reservation.club.clubInfo.latitude);
        map.mLongitude = Double.parseDouble(reservation.club.clubInfo.longitude);
        items.add(map);


        ReservationSummaryItem timeDurationInfo = new ReservationSummaryItem();
        timeDurationInfo.mItemViewType = MULTI_LINE_COL3;
        timeDurationInfo.mLabels = new ArrayList<>();
        timeDurationInfo.mValues = new ArrayList<>();
        timeDurationInfo.mLabels.add(mContext.getResources().getString(R.string.date).toUpperCase());
        Date startDate = new Date();
        // startDateTime is in epoch seconds and scaled to milliseconds. If it is null, unboxing
        // throws, the error is logged, and the current time is shown instead.
        try {
            startDate = new Date(reservation.startDateTime * 1000L);
        } catch (NullPointerException e) {
            Timber.e(e, "reservationId = " + reservation.reservationId);
        }

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // Date and time are formatted in the club's time zone, so they show the club's local time
        // whatever the device zone. An unknown zone ID makes TimeZone fall back to GMT.
        dateFormat.setTimeZone(TimeZone.getTimeZone(reservation.club.clubInfo.timeZone));
        timeFormat.setTimeZone(TimeZone.getTimeZone(reservation.club.clubInfo.timeZone));
        String date = dateFormat.format(startDate);
        String time = timeFormat.format(startDate);
        timeDurationInfo.mValues.add(date);
        timeDurationInfo.mLabels.add(mContext.getResources().getString(R.string.time).toUpperCase());
        timeDurationInfo.mValues.add(time);
        timeDurationInfo.mLabels.add(mContext.getResources().getString(R.string.duration).toUpperCase());
        int duration = 0;
        // Minutes by integer division of the seconds difference, for example 3600 to 9000 gives
        // 5400 / 60 = 90, shown as "90 min"; 0 when the start is null.
        if (reservation.startDateTime != null) {
            duration = (reservation.endDateTime - reservation.startDateTime) / 60;
        }
        timeDurationInfo.mValues.add(Integer.toString(duration) + " min");
        items.add(timeDurationInfo);

        ReservationSummaryItem courtHeader = new ReservationSummaryItem();
        courtHeader.mItemViewType = HEADER_SMALL;
        courtHeader.mLabels = new ArrayList<>();
        courtHeader.mLabels.add(mContext.getResources().getString(R.string.court).toUpperCase());

        items.add(courtHeader);

        ReservationSummaryItem courtNameItem = new ReservationSummaryItem();
        courtNameItem.mItemViewType = SINGLE_LINE_COL1_BOLD;
        courtNameItem.mLabels = new ArrayList<>();
        courtNameItem.mLabels.add(reservation.court.name);
        items.add(courtNameItem);

        ReservationSummaryItem courtDetailsItem = new ReservationSummaryItem();
        courtDetailsItem.mItemViewType = MULTI_LINE_COL3;
        courtDetailsItem.mLabels = new ArrayList<>();
        courtDetailsItem.mValues = new ArrayList<>();

        courtDetailsItem.mLabels.add(mContext.getResources().getString(R.string.sport).toUpperCase());
        // The sport name is shown with its first letter upper-cased, for example "tennis" becomes
        // "Tennis".
        courtDetailsItem.mValues.add(reservation.court.sport.substring(0, 1).toUpperCase() + reservation.court.sport.substring(1));

        courtDetailsItem.mLabels.add(mContext.getResources().getString(R.string.surface).toUpperCase());
        String surface = SurfaceEnum.getSurfaceByType(reservation.court.surfaceType).toString();
        // Only values longer than one character are capitalized, so a single letter stays as it
        // is.
        if (!surface.isEmpty() && surface.length() > 1) {
            surface = Character.toUpperCase(surface.charAt(0)) + surface.substring(1);
        }
        courtDetailsItem.mValues.add(surface);

        courtDetailsItem.mLabels.add(mContext.getResources().getString(R.string.location).toUpperCase());
        String court = null;
        // An unknown court type maps to an empty location value instead of failing.
        if (CourtTypeEnum.getCourtByType(reservation.court.courtType) != null) {
            court = CourtTypeEnum.getCourtByType(reservation.court.courtType).toString();
        }
        if (court == null) {
            court = "";
        }
        if (!court.isEmpty() && court.length() > 1) {
            court = Character.toUpperCase(court.charAt(0)) + court.substring(1);
        }
        courtDetailsItem.mValues.add(court);
        items.add(courtDetailsItem);

        ReservationSummaryItem ballMachineHeader = new ReservationSummaryItem();
        ballMachineHeader.mItemViewType = HEADER_SMALL;
        ballMachineHeader.mLabels = new ArrayList<>();
        ballMachineHeader.mLabels.add(mContext.getResources().getString(R.string.ballmachine_description).toUpperCase());

        items.add(ballMachineHeader);

        ReservationSummaryItem ballMachineItem = new ReservationSummaryItem();
        ballMachineItem.mItemViewType = SINGLE_LINE_COL1;
        ballMachineItem.mLabels = new ArrayList<>();
        // A null ballMachine counts as no.
        ballMachineItem.mLabels.add(mReservation.ballMachine != null && mReservation.ballMachine ? mContext.getResources().getString(R.string.dialog_yes) : mContext.getResources().getString(R.string.dialog_no));

        items.add(ballMachineItem);

        ReservationSummaryItem doorLocker = new ReservationSummaryItem();
        doorLocker.mItemViewType = DOORLOCKER;
        doorLocker.mValues = new ArrayList<>();
        // The door locker row is added only when additional infos exist, and it carries only the
        // first entry as key, label and value, in that order.
        if (reservation.additionalInfos != null && !reservation.additionalInfos.isEmpty()) {
            doorLocker.mValues.add(reservation.additionalInfos.get(0).getKey());
            doorLocker.mValues.add(reservation.additionalInfos.get(0).getLabel());
            doorLocker.mValues.add(reservation.additionalInfos.get(0).getValue());

            items.add(doorLocker);
        }

        ReservationSummaryItem playersHeader = new ReservationSummaryItem();
        playersHeader.mItemViewType = HEADER_SMALL;
        playersHeader.mLabels = new ArrayList<>();
        playersHeader.mLabels.add(mContext.getResources().getString(R.string.players).toUpperCase());

        items.add(playersHeader);

        ReservationSummaryItem partnerList = new ReservationSummaryItem();
        partnerList.mItemViewType = PARTNERS;
        // This row carries no data itself; the adapter gets the player list separately through
        // mPartners.
        items.add(partnerList);

        ReservationSummaryItem payments = new ReservationSummaryItem();
        payments.mItemViewType = MULTI_LINE_COL2;
        payments.mLabels = new ArrayList<>();
        payments.mValues = new ArrayList<>();
        payments.mLabels.add(mContext.getResources().getString(R.string.total).toUpperCase());
        // The total is the cost followed by the upper-cased currency, for example 12.5 with "eur"
        // gives "12.5 EUR".
        payments.mValues.add(reservation.paymentDetails.totalCost + " " + reservation.paymentDetails.currency.toUpperCase());
        payments.mLabels.add(mContext.getResources().getString(R.string.payments).toUpperCase());
        // Card payments show the brand's icon, or a generic card icon when no brand is known. They
        // show "**** " plus the last four digits when known, or the paid-by-card text. Other
        // methods show the enum name with its first letter upper-cased.
        if (reservation.paymentDetails.paymentMethod.equals(PaymentMethodEnum.CREDIT_CARD.mType)) {
            String brand;
            if (reservation.paymentDetails.paymentCardInfo != null && (brand = reservation.paymentDetails.paymentCardInfo.brand) != null) {
                payments.mDrawable = ContextCompat.getDrawable(mContext, CreditCard.getBrandCorrectName(brand).getIcon());
            } else {
                payments.mDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_icon_card);
            }

            if (reservation.paymentDetails.paymentCardInfo != null && reservation.paymentDetails.paymentCardInfo.last4 != null) {
                payments.mValues.add("**** " + reservation.paymentDetails.paymentCardInfo.last4);
            } else {
                payments.mValues.add(getString(R.string.paid_by_card));
            }
        } else {
            payments.mValues.add(PaymentMethodEnum.
                    getPaymentMethodByType(reservation.paymentDetails.paymentMethod).toString().substring(0, 1).toUpperCase() +
                    PaymentMethodEnum.getPaymentMethodByType(reservation.paymentDetails.paymentMethod).toString().substring(1));
        }

        items.add(payments);

        ReservationSummaryItem championship = new ReservationSummaryItem();
        // The championship header is always added, even when no championship row follows.
        championship.mItemViewType = HEADER_SMALL;
        championship.mLabels = new ArrayList<>();
        championship.mLabels.add(getResources().getString(R.string.gcl_championship).toUpperCase());
        items.add(championship);

        if (reservation.championship != null) {
            ReservationSummaryItem champion = new ReservationSummaryItem();
            champion.mItemViewType = CHAMPS;
            champion.mValues = new ArrayList<>();
            // The order of values is picture URL, name, description, read-more text and read-more
            // URL; the CHAMPS row relies on this order.
            champion.mValues.add(reservation.championship.getSettings().pictureUrl);
            champion.mValues.add(reservation.championship.getName());
            champion.mValues.add(getString(R.string.reservation_summary_champs_description, reservation.championship.getName().toString()));
            champion.mValues.add(getString(R.string.reservation_summary_champs_more, reservation.championship.getName()));
            champion.mValues.add(reservation.championship.getSettings().readMoreUrl);
            items.add(champion);
        }

        ReservationSummaryItem banner = new ReservationSummaryItem();
        banner.mItemViewType = BANNER;
        banner.mLabels = new ArrayList<>();
        banner.mLabels.add(mContext.getResources().getString(R.string.wish_you_great_game));


        // The banner's second label matches the dialog wording: remove for "cll" flows, cancel
        // otherwise.
        if (reservation.flow.equals("cll")) {
            banner.mLabels.add(mContext.getResources().getString(R.string.remove_reservation));
        } else {
            banner.mLabels.add(mContext.getResources().getString(R.string.cancel_reservation));
        }
        items.add(banner);

        return items;

    }

    /**
     * Callbacks for the host: onEditDone after an edit has been applied to this summary, and
     * onReservationCancelled after the delete request succeeds.
     */
    public interface OnReservationEditListener {
        void onEditDone();

        void onReservationCancelled();
    }
}
