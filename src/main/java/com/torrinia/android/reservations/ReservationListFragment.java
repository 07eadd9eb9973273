/*
 * Shows one list of the user's reservations, chosen by the "type" argument, in a pull-to-refresh
 * RecyclerView. loadReservations fetches the list on an IO thread and delivers it on the main
 * thread to onReservationListLoaded. That method sorts the reservations by start time, flattens
 * them into month header rows and reservation rows, and installs a new ReservationListAdapter.
 * Tapping a row looks up its Reservation by id and passes it to the OnReservationListListener.
 * Cancel and edit callbacks reload the same list.
 */
package com.torrinia.android.reservations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.data.PreferencesSingleton;
import androidapp.torrinia.com.torrinia.ui.customviews.Text;
import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.api.reservation.GetReservationListResponse;
import com.torrinia.android.app.MainFeatureFragment;
import com.torrinia.android.exceptions.ReservationException;
import com.torrinia.android.helper.DateHelper;
import com.torrinia.android.helper.ErrorHelper;
import com.torrinia.android.model.Player;
import com.torrinia.android.model.reservation.Reservation;
import com.torrinia.android.util.SubscriberAdapter;
import com.torrinia.android.widget.GcMaterialDialog;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ReservationListFragment extends MainFeatureFragment
        implements ReservationSummaryFragment.OnReservationEditListener {

    /**
     * Values for the RESERVATION_TYPE argument. Only ACTIVE_TAG is compared in this class, so any
     * other value gets the past-reservations request, sort order and empty-list text.
     */
    public static final String PAST_TAG = "past";
    public static final String ACTIVE_TAG = "active";
    public static final String WAITING_TAG = "waiting";
    public static final String RESERVATION_TYPE = "type";

    public static final int TAB_ACTIVE = 0;
    public static final int TAB_PAST = 1;
    public static final int TAB_WAITING = 2;

    /**
     * View references filled by migrateToView from fragment_reservation_list.
     */
    RecyclerView mReservationsRecyclerView;
    FrameLayout mChildContentLayout;
    Text mNoReservationText;
    RelativeLayout mRlNoReservations;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Host callback that opens a reservation's summary. It may be null, in which case taps do
     * nothing.
     */
    private OnReservationListListener mOnReservationListListener;
    /**
     * The in-flight list request. Each load replaces it after cancelling the previous one.
     */
    private Subscription mGetResevationListSubscription;
    private String mReservationType;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The argument must be present. Later code calls equals on this value without a null
        // check.
        mReservationType = (String) getArguments()
                .get(RESERVATION_TYPE);

        // Menu callbacks are enabled, but onOptionsItemSelected consumes nothing.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View root = inflater.inflate(R.layout.fragment_reservation_list, container, false);
        // Must run before loadReservations, which uses mSwipeRefreshLayout right away.
        migrateToView(root);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mReservationsRecyclerView.setLayoutManager(linearLayoutManager);

        loadReservations(mReservationType);

        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.torriNiaOrange));
        // A pull gesture reruns the same load for this list's type.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadReservations(mReservationType));


        return root;
    }

    private void migrateToView(View root) {
        mReservationsRecyclerView = (RecyclerView) root.findViewById(R.id.recyclerView_reservations);
        mRlNoReservations = (RelativeLayout) root.findViewById(R.id.layout_no_active_reservation);
        mNoReservationText = (Text) root.findViewById(R.id.no_active_res_txt);
        mChildContentLayout = (FrameLayout) root.findViewById(R.id.fragment_content);
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
    }

    /**
     * Shows the refresh spinner, cancels any earlier request so a stale response cannot overwrite
     * newer data, then subscribes again. Work runs on Schedulers.io and callbacks on the main
     * thread so they can touch views.
     */
    private void loadReservations(String reservationType) {
        mSwipeRefreshLayout.setRefreshing(true);
        unsubscribeGetReservationListSubscription();
        // The active list sends an empty first argument; every other type sends "last_year".
        mGetResevationListSubscription = TorriNiaApiClient.Companion.getApi().getReservationListRx(reservationType.equals(ACTIVE_TAG) ? "" : "last_year", null, 0, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter<GetReservationListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The spinner is stopped first so it does not stay on after a failure. A
                        // dialog is shown only when ErrorHelper did not handle the error and the
                        // fragment is still attached to an activity.
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!ErrorHelper.processError(e) && getActivity() != null) {
                            // The dialog is not cancelable, so only its OK button closes it.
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
                    public void onNext(GetReservationListResponse response) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Rebuilds the whole list from the response, including when it is empty.
                        onReservationListLoaded(response.data.reservations);
                    }
                });
    }

    private void unsubscribeGetReservationListSubscription() {
        // The null check covers the first load; isUnsubscribed avoids cancelling twice.
        if (mGetResevationListSubscription != null && !mGetResevationListSubscription.isUnsubscribed()) {
            mGetResevationListSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the request before the views go away so a late callback does not update released
        // views.
        unsubscribeGetReservationListSubscription();
        super.onDestroyView();
    }

    /**
     * On an empty list, shows the placeholder with text picked by type. The adapter is still
     * replaced, which clears the rows left from an earlier load. A new adapter is built on every
     * load.
     */
    private void onReservationListLoaded(List<Reservation> reservations) {
        if (reservations.size() == 0) {
            TextView noActiveReservation = mNoReservationText;
            if (mReservationType.equals(ACTIVE_TAG)) {
                noActiveReservation.setText(getContext().getResources().getString(R.string.no_active_reservations));
            } else {
                noActiveReservation.setText(getContext().getResources().getString(R.string.RESERVATIONS_LABEL_NO_PAST_RESERVATIONS));
            }
            mRlNoReservations.setVisibility(View.VISIBLE);
        } else {
            mRlNoReservations.setVisibility(View.GONE);
        }
        List<InputData> inputData = setInputData(reservations);
        RecyclerView.Adapter dataAdapter = new ReservationListAdapter(getContext(), inputData, reservations);
        mReservationsRecyclerView.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the partner chips for a reservation. It keeps registered players whose userId differs
     * from the signed-in user's uuid, plus guests without a userId, so the current user is left
     * out.
     */
    private List setPartnerAdapter(Reservation reservation) {
        List<PartnersAdapter.PartnerData> partnerDataList = new ArrayList<>();
        for (Player player : reservation.players) {
            if ((player.userId != null && !player.userId.equals(TorriNiaApplication.Companion.getUserData().uuid)) || (player.userId == null && player.type.equals("guest"))) {
                PartnersAdapter.PartnerData pd = new PartnersAdapter.PartnerData();
                pd.setAvatarUrl(player.getPhotoUrl());

                if (player.getUserId() != null) {
                    pd.setId(player.getUserId());
                }

                pd.setType(player.getType());
                // Only the first space-separated word of the name is shown, so "Ana Maria Lopez"
                // becomes "Ana".
                pd.setName(player.getFullName().split(" ")[0]);
                pd.setSelected(false);

                partnerDataList.add(pd);
            }
        }

        return partnerDataList;
    }

    /**
     * Sorts the list in place, so the adapter's reservation list sees the same order. Active
     * reservations are sorted by ascending start time; all others by descending start time, newest
     * first. The method then emits a header whenever the month label changes. For example, starts
     * in March, March, April give [MARCH header, item, item, APRIL header, item].
     */
    private List<InputData> setInputData(List<Reservation> reservations) {
        if (mReservationType.equals(ACTIVE_TAG)) {
            Collections.sort(reservations, new Comparator<Reservation>() {
                @Override
                public int compare(Reservation reservation1, Reservation reservation2) {
                    return reservation1.startDateTime.intValue() - reservation2.startDateTime.intValue();
                }
            });
        } else {
            Collections.sort(reservations, new Comparator<Reservation>() {
                @Override
                public int compare(Reservation reservation1, Reservation reservation2) {
                    return reservation2.startDateTime.intValue() - reservation1.startDateTime.intValue();
                }
            });
        }

        List<InputData> inputData = new ArrayList<>();
        if (reservations.size() > 0) {
            // startDateTime holds seconds. Multiplying by 1000L widens to long milliseconds, so 90
            // becomes 90000.
            String lastMonth = DateHelper.getFullNameMonthOfYear(getContext(), new Date(reservations.get(0).startDateTime.intValue() * 1000L));
            InputData monthData = new InputData();
            monthData.mType = InputData.Type.HEADER;
            monthData.mHeaderLabel = lastMonth.toUpperCase();
            inputData.add(monthData);

            // The first reservation gets no second header because its label equals the seeded
            // lastMonth.
            for (Reservation reservation : reservations) {
                String curMonth = DateHelper.getFullNameMonthOfYear(getActivity(), new Date(reservation.startDateTime.intValue() * 1000L));
                if (!curMonth.equals(lastMonth)) {
                    InputData differentMonthData = new InputData();
                    differentMonthData.mType = InputData.Type.HEADER;
                    differentMonthData.mHeaderLabel = curMonth.toUpperCase();
                    inputData.add(differentMonthData);
                }

                InputData inputData1 = new InputData();
                inputData1.mType = InputData.Type.ITEM;
                // The id is what ties the row back to its Reservation when it is tapped.
                inputData1.mReservationId = reservation.reservationId;
                inputData1.mClubName = reservation.club.clubInfo.name;
                inputData1.mCourtName = reservation.court.name;

                Date start = new Date(reservation.startDateTime.intValue() * 1000L);
                Date end = new Date(reservation.endDateTime.intValue() * 1000L);
                inputData1.mDayName = DateHelper.getDayOfWeek(getContext(), start);
                // The day number and both times are formatted in the club's time zone, so they
                // match the club's local clock rather than the device's.
                inputData1.mDayNumber = DateHelper.getDayInMonth(getContext(), start, reservation.club.clubInfo.timeZone);
                inputData1.mStartTime = DateHelper.getTimeInSystemFormat(getContext(), start, reservation.club.clubInfo.timeZone);
                inputData1.mEndTime = DateHelper.getTimeInSystemFormat(getContext(), end, reservation.club.clubInfo.timeZone);
                inputData1.mPartners = setPartnerAdapter(reservation);
                inputData.add(inputData1);
                // Keeps the comparison against the previous reservation only, so the same label
                // appearing again after a different one gets a new header.
                lastMonth = curMonth;
            }
        }
        return inputData;
    }

    @Override
    public void onReservationCancelled() {
        loadReservations(mReservationType);
    }

    /**
     * Forwards the tap to the host only when a listener has been set.
     */
    private void showReservationSummary(Reservation reservation, String selectedListReservationTAG) {
        if (mOnReservationListListener != null) {
            mOnReservationListListener.showSummary(reservation, selectedListReservationTAG);
        }
    }

    public void setOnReservationListListener(OnReservationListListener reservationListListener) {
        mOnReservationListListener = reservationListListener;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false leaves every menu item to other handlers.
        return false;
    }

    @Override
    public void onEditDone() {
        loadReservations(mReservationType);
    }

    /**
     * One flattened list row. HEADER rows use only mHeaderLabel; ITEM rows use the remaining
     * fields, all pre-formatted strings.
     */
    public static class InputData {

        enum Type {
            HEADER, ITEM
        }

        Type mType;

        String mReservationId;

        String mDayNumber;
        String mDayName;
        String mStartTime;
        String mEndTime;
        String mClubName;
        String mCourtName;
        String mHeaderLabel;

        List<PartnersAdapter.PartnerData> mPartners;
    }

    /**
     * Implemented by the host that opens the details for a tapped reservation.
     */
    public interface OnReservationListListener {
        void showSummary(Reservation reservation, String selectedListReservationTAG);
    }

    /**
     * Inner, non-static adapter, so it reads the fragment's mReservationType and calls
     * showReservationSummary. It keeps the flattened rows and the sorted reservations they were
     * built from.
     */
    public class ReservationListAdapter extends RecyclerView.Adapter {

        private List<InputData> mInputData;

        private Context mContext;

        private List<Reservation> mReservations;

        public ReservationListAdapter(Context context, List<InputData> inputData, List<Reservation> reservations) {
            this.mContext = context;
            mInputData = inputData;
            mReservations = reservations;
        }

        /**
         * Linear scan that returns the first reservation with a matching id, or null when none
         * matches. A null id throws instead of searching.
         */
        private Reservation getReservationById(String reservationId) throws ReservationException {

            if (reservationId == null) {
                throw new ReservationException("reservationId is null! userId=" + PreferencesSingleton.getUserId(getActivity()));
            }

            Reservation result = null;
            for (Reservation it : mReservations) {
                if (it.reservationId.equals(reservationId)) {
                    result = it;
                    break;
                }
            }
            return result;
        }

        // Each position is its own view type, so onCreateViewHolder can look up the row by it.
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            // Because viewType equals the position, this is the row's own data. The partners
            // adapter is built here once per row, and onBindViewHolder only attaches it.
            switch (mInputData.get(viewType).mType) {
                case HEADER:
                    View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_header, parent, false);
                    viewHolder = new HeaderViewHolder(headerView);
                    break;
                case ITEM:
                    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.reservation_list_item, parent, false);
                    // The reservation is resolved at tap time. If the lookup returns null,
                    // onReservationSummary throws with reservation still null and the short
                    // message is logged. If the reservation was found but lacks fields, it is
                    // serialized to JSON for the log.
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Reservation reservation = null;
                            try {
                                reservation = getReservationById(mInputData.get(viewType).mReservationId);
                                onReservationSummary(reservation);
                            } catch (ReservationException e) {
                                e.printStackTrace();
                                if (reservation != null) {
                                    Gson gson = new Gson();
                                    String result = gson.toJson(reservation);
                                    Timber.e(e, "userId=" + PreferencesSingleton.getUserId(getActivity()) + "reservation=" + result);
                                } else {
                                    Timber.e(e, "reservationId is null! userId=" + PreferencesSingleton.getUserId(getActivity()));
                                }
                            }
                        }
                    });

                    ReservationsViewHolder timeViewHolder = new ReservationsViewHolder(root);
                    timeViewHolder.mPartnersAdapter = new PartnersAdapter(mContext, mInputData.get(viewType).mPartners,
                            false, Tools.convertDpToPx(mContext, 70), 32,
                            R.layout.list_item_partners_horizontal, false);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    timeViewHolder.mPartnersRecyclerView.setClickable(true);
                    timeViewHolder.mPartnersRecyclerView.setLayoutManager(layoutManager);

                    // Active rows get orange date and time backgrounds; other types keep the
                    // layout's defaults.
                    if (mReservationType.equals(ACTIVE_TAG)) {
                        timeViewHolder.mLlDate.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_top_orange));
                        timeViewHolder.mLlTime.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_bottom_orange));
                    }

                    viewHolder = timeViewHolder;
                    break;
                default:
                    break;
            }
            return viewHolder;
        }

        /**
         * Checks that the reservation and its id, start and end are present, throwing
         * ReservationException otherwise, and only then opens the summary tagged with this list's
         * type.
         */
        private void onReservationSummary(Reservation reservation) throws ReservationException {

            if (reservation == null) {
                throw new ReservationException("reservation is null! userId=" + PreferencesSingleton.getUserId(getActivity()));
            }

            if (reservation.reservationId == null || reservation.endDateTime == null || reservation.startDateTime == null) {
                throw new ReservationException("reservationId or startTime or endTime is null!");
            }

            if (mReservationType.equals(ACTIVE_TAG)) {
                showReservationSummary(reservation, mReservationType);
            } else {
                showReservationSummary(reservation, mReservationType);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The casts rely on the holder having been created for this same position, which
            // getItemViewType guarantees.
            switch (mInputData.get(position).mType) {
                case HEADER:
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                    headerViewHolder.mLabel.setText(mInputData.get(position).mHeaderLabel);

                    break;
                case ITEM:
                    ReservationsViewHolder reservationsViewHolder = (ReservationsViewHolder) holder;
                    reservationsViewHolder.mDayNumber.setText(mInputData.get(position).mDayNumber);
                    reservationsViewHolder.mDayName.setText(mInputData.get(position).mDayName);
                    reservationsViewHolder.mStartTime.setText(mInputData.get(position).mStartTime);
                    reservationsViewHolder.mEndTime.setText(mInputData.get(position).mEndTime);
                    reservationsViewHolder.mClubName.setText(mInputData.get(position).mClubName);
                    reservationsViewHolder.mCourtName.setText(mInputData.get(position).mCourtName);
                    // Attaches the partners adapter built in onCreateViewHolder for this row.
                    reservationsViewHolder.mPartnersRecyclerView.setAdapter(reservationsViewHolder.mPartnersAdapter);
                    reservationsViewHolder.mPartnersRecyclerView.setHasFixedSize(true);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Headers count as rows, so the count is reservations plus month headers.
            return mInputData.size();
        }

        /**
         * Holds the views of reservation_list_item plus that row's partner adapter.
         */
        public class ReservationsViewHolder extends RecyclerView.ViewHolder {

            LinearLayout mLlDate;
            LinearLayout mLlTime;

            TextView mDayNumber;
            TextView mDayName;
            TextView mStartTime;
            TextView mEndTime;
            TextView mClubName;
            TextView mCourtName;

            /**
             * Set by onCreateViewHolder after construction, not by the constructor.
             */
            private PartnersAdapter mPartnersAdapter;

            RecyclerView mPartnersRecyclerView;

            public ReservationsViewHolder(View v) {
                super(v);
                migrateToView(v);
            }

            private void migrateToView(View v) {
                mLlDate = (LinearLayout) v.findViewById(R.id.ll_date);
                mLlTime = (LinearLayout) v.findViewById(R.id.ll_time);
                mDayNumber = (TextView) v.findViewById(R.id.tv_day_number);
                mDayName = (TextView) v.findViewById(R.id.tv_day_name);
                mStartTime = (TextView) v.findViewById(R.id.tv_start_time);
                mEndTime = (TextView) v.findViewById(R.id.tv_end_time);
                mClubName = (TextView) v.findViewById(R.id.tv_club_name);
                mCourtName = (TextView) v.findViewById(R.id.tv_court_name);
                mPartnersRecyclerView = (RecyclerView) v.findViewById(R.id.partners_rview);
            }
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {

            public TextView mLabel;

            public HeaderViewHolder(View v) {
                super(v);

                migrateToView(v);
            }

            private void migrateToView(View v) {
                // The id comes from the support SDK's R class, so list_item_header must contain a
                // view with that id for the label to be found.
                mLabel = (TextView) v.findViewById(com.zendesk.sdk.R.id.title);
            }
        }
    }
}
