/*
 * Drives a reservation form shown as a RecyclerView whose rows are built once from a reservation
 * context and then refreshed in place as the user edits them. A subclass first calls setInputData,
 * then setReservationAdapter, which builds the rows and wires the adapter's listeners. Each edit
 * (partner, selection screen, ball machine) sends the current selection back to the presenter
 * through loadReservationContext. The presenter answers with onReservationContextLoaded, which
 * rewrites price, duration, partner limit, payment, championships and voucher in a fixed order.
 * Row updates use fixed positions that follow the order in populateReservationItems, so that order
 * and those indexes must change together.
 */
package com.torrinia.android.reservations;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidapp.torrinia.com.torrinia.models.CreditCard;
import androidapp.torrinia.com.torrinia.ui.fragments.reservations.PickerModeCallback;
import androidapp.torrinia.com.torrinia.utils.TimeTools;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.animation.EditReservationAnimator;
import com.torrinia.android.app.MainFeatureFragment;
import com.torrinia.android.events.EventAction;
import com.torrinia.android.events.EventName;
import com.torrinia.android.events.EventsKt;
import com.torrinia.android.helper.DateHelper;
import com.torrinia.android.model.Player;
import com.torrinia.android.model.club.Club;
import com.torrinia.android.model.payment.PaymentCardInfo;
import com.torrinia.android.model.reservation.Championship;
import com.torrinia.android.model.reservation.PaymentMethodEnum;
import com.torrinia.android.model.reservation.PaymentOption;
import com.torrinia.android.model.reservation.ReservationContext;
import com.torrinia.android.model.reservation.Rule;
import com.torrinia.android.partners.PartnerPickerDialogFragment;
import com.torrinia.android.widget.GcMaterialDialog;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Base for reservation screens; the view contract's callbacks land here, while subclasses supply
 * the partner list, the selection screen's data and the booking action.
 */
public abstract class ReservationBaseFragment extends MainFeatureFragment implements ReservationBaseView {
    public static final String RESERVATION = "reservation";
    public static final String ACTIVE_RESERVATION_TAG = "active_reservation";
    public static final String GUEST = "guest";
    /**
     * Static, so it is shared by every instance; set when a partner is picked in the partner
     * picker and consumed by the next onReservationContextLoaded. onCreate resets it so a new
     * screen does not inherit a stale value.
     */
    public static Boolean partnerChanges = false;
    protected ReservationBasePresenter mReservationPresenter;
    protected ReservationAdapter mReservationAdapter;
    public RecyclerView mReservationRecyclerView;
    public FrameLayout mRootLayout;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Context of the last server answer; setPrice swaps in the new one after reading the old
     * total, so it must be set by setInputData before any reload arrives.
     */
    protected ReservationContext mReservationContext;
    /**
     * Input data shared with the adapter; built in setInputData and filled further by
     * populateReservationItems and the set* methods on each reload.
     */
    protected ReservationAdapter.ReservationInputData mInData;
    protected String mTimeZone;
    protected Integer mPreselectedDurationIndex = 0;
    protected Boolean mCancellable = false;
    protected boolean mEditMode = false;
    protected Boolean mBallMachine;
    /**
     * Start time in seconds, stored by setReservationAdapter and reused when
     * onReservationContextLoaded has to reload with a preset championship.
     */
    Integer startDateTime = 0;
    protected BaseSelectionFragment mBaseSelectionFragment;
    /**
     * Static flag; while true, a reload keeps the user's payment method instead of taking the
     * first available option from the context.
     */
    public static boolean paymentManuallySet = false;

    @Override
    public void onShowResponseError(String errorMsg) {
        // Stops the refresh spinner first so it does not keep spinning behind the dialog; the
        // dialog can only be closed with its OK button.
        mSwipeRefreshLayout.setRefreshing(false);
        new GcMaterialDialog.Builder(getActivity())
                .content(errorMsg)
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .positiveColorRes(R.color.torriNiaOrange)
                .build()
                .show();
    }

    @Override
    public void onReservationContextLoaded(ReservationContext reservationContext) {
        // Index of the first available championship marked to be preselected, or -1 when none is.
        Integer index = anyChampPreset(reservationContext.championships);
        // After a partner change, a preset championship that differs from the selected one is
        // applied and the context is requested again; the rest of this method still runs on the
        // current answer.
        if (partnerChanges) {
            partnerChanges = false;
            if (index != -1 && !reservationContext.championships.get(index).getUuid().equals(mReservationAdapter.mSelectedData.mChampsId)) {
                mReservationAdapter.mSelectedData.mChampsId = reservationContext.championships.get(index).getUuid();
                loadReservationContext(mReservationAdapter.mSelectedData, startDateTime);
            }
            // A partner change resets the manual payment choice, so setPaymentMethod below picks
            // the payment method from the new context.
            paymentManuallySet = false;
        }
        // setPaymentNetwork runs first because it may insert or remove the row at position 9,
        // which shifts the championship and voucher positions used by setChamps and setVoucher.
        setPaymentNetwork();
        // setPrice must come before the others that read mReservationContext, since it is where
        // the field is replaced by the new context.
        setPrice(reservationContext);
        setDuration(reservationContext);
        setPartners(reservationContext);
        if (!paymentManuallySet) setPaymentMethod(reservationContext);
        setChamps(reservationContext);
        setVoucher(reservationContext);
        setBallMachine();
    }

    /**
     * Returns a list index, not a uuid, despite the local's name; settings may be null, and such
     * entries are skipped.
     */
    private Integer anyChampPreset(List<Championship> championships) {
        Integer defaultUuid = -1;
        for (int i = 0; i < championships.size(); i++) {
            if (championships.get(i).getSettings() != null &&
                    championships.get(i).getSettings().preselectDefault &&
                    championships.get(i).getAvailable()) {
                defaultUuid = i;
                break;
            }
        }
        return defaultUuid;
    }

    /**
     * Takes the first available option from the context, maps it to the enum and writes it both as
     * the initial and the selected method; row 8 is the payment methods row built by
     * populateReservationItems.
     */
    private void setPaymentMethod(ReservationContext reservationContext) {
        String method = getInitPaymentMethod(reservationContext.paymentOptions);
        mInData.mInitPaymentMethod = getPaymentMethod(method);
        mInData.mPaymentOptions = reservationContext.paymentOptions;
        mReservationAdapter.mSelectedData.mPaymentMethod = mInData.mInitPaymentMethod;
        mReservationAdapter.notifyItemChanged(8);
    }

    /**
     * Finds the total row by comparing labels with the localized total string; with no network or
     * ball machine row it is at index 11, and each optional row adds one.
     */
    private void setPrice(ReservationContext reservationContext) {
        Integer position = 0;
        for (ReservationAdapter.ReservationItem item : mInData.mReservationItems) {
            if (item.mLabel != null && item.mLabel.equals(getString(R.string.total))) break;
            position++;
        }
        // The old total is read before mReservationContext is replaced, so the comparison below
        // sees the previous and the new cost.
        Float previousTotalCost = mReservationContext.totalCost;
        mReservationContext = reservationContext;
        mInData.mReservationItems.get(position).setValue(Float.toString(mReservationContext.totalCost) +
                " " + mReservationContext.currency);

        // Only a changed total redraws the row and scrolls to it; Float.equals compares the boxed
        // values, so e.g. 20.0 to 25.0 triggers the scroll while 20.0 to 20.0 does not.
        if (!previousTotalCost.equals(mReservationContext.totalCost)) {
            mReservationAdapter.notifyItemChanged(position);
            final Integer finalTotalPosition = position;
            // Posting with zero delay runs the scroll on a later pass of the main looper, after
            // the item change has been handed to the RecyclerView.
            final Handler focusHandler = new Handler();
            focusHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mReservationRecyclerView.scrollToPosition(finalTotalPosition);
                }
            }, 0L);
        }
    }

    /**
     * Copies each rule's minimum partners onto the court's durations, then re-selects the matching
     * duration and redraws row 6, the durations row.
     */
    private void setDuration(ReservationContext reservationContext) {
        ReservationAdapter.ReservationCourt reservationCourt = getSelectedCourt(mReservationAdapter.mSelectedData.mCourtId);
        addMinPartnersToDurations(reservationCourt, reservationContext);
        ReservationAdapter.ReservationCourt.DurationTime selectedDuration = getAvailableDuration(reservationCourt, reservationContext.rules);
        if (selectedDuration != null) {
            mReservationAdapter.mSelectedData.mDuration = selectedDuration.mDurationTime;
            mReservationAdapter.notifyItemChanged(6);
        }
    }

    /**
     * Updates the adapter's partner limit from the rule for the selected duration and warns,
     * without removing anyone, when more partners are selected than the rule allows; e.g. 4
     * selected with a limit of 2 shows the message with 2.
     */
    private void setPartners(ReservationContext reservationContext) {
        Rule rule = getDurationRule(reservationContext.rules, mReservationAdapter.mSelectedData.mDuration);
        // A context with no rule for the selected duration leaves the partner limit as it was.
        if (rule == null) return;
        mReservationAdapter.mInData.mMaxPartners = rule.maxPartners;
        List<PartnersAdapter.PartnerData> mPartners = mReservationAdapter.mSelectedData.mPartners;
        if (mPartners != null && mPartners.size() > rule.maxPartners) {
            Snackbar snackbar = Snackbar.make(mRootLayout, getContext().getString(R.string.add_max_partner_warning, mReservationAdapter.mSelectedData.mPartners.size() - rule.maxPartners), Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
            snackbar.show();
        }
    }

    /**
     * Applies a pending network row change once; both branches reset it to KEEP so the next reload
     * does not repeat it, and KEEP does nothing.
     */
    private void setPaymentNetwork() {
        ReservationAdapter.NetworkUpdate update = mInData.networkUpdate;
        if (update == null)
            return;

        switch (update) {
            case ADD:
                // The network row goes to index 9, directly after the payment methods row at 8,
                // matching where populateReservationItems puts it.
                ReservationAdapter.ReservationItem networkItem = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.PAYMENT_NETWORK);
                networkItem.setLabel(getResources().getString(R.string.payment_network));
                mReservationAdapter.mReservationItems.add(9, networkItem);
                // A whole refresh, rather than an insert notification, rebinds every row whose
                // position shifted by one.
                mReservationAdapter.notifyDataSetChanged();
                mInData.networkUpdate = ReservationAdapter.NetworkUpdate.KEEP;
                break;
            case REMOVE:
                mReservationAdapter.mReservationItems.remove(9);
                mReservationAdapter.notifyItemRemoved(9);
                mInData.networkUpdate = ReservationAdapter.NetworkUpdate.KEEP;
                break;
        }
    }

    /**
     * Stores the context's championship list with a "none" entry at its front; the row sits at 10
     * when the network row is present, otherwise at 9.
     */
    private void setChamps(ReservationContext reservationContext) {
        mInData.mChamps = reservationContext.championships;
        mInData.mChamps.add(0, createNoneChamps());
        // Same condition populateReservationItems uses to add the network row, so the row index
        // stays in step with the list.
        int position = mInData.selectedNetwork != null && mInData.selectedNetwork.getAvailable().size() > 1 ? 10 : 9;
        mReservationAdapter.notifyItemChanged(position);
    }

    private void setVoucher(ReservationContext reservationContext) {
        // Takes the first voucher from the context; the voucher row is one below the championship
        // row, so 11 or 10.
        mInData.voucher = reservationContext.voucher.get(0);
        int position = mInData.selectedNetwork != null && mInData.selectedNetwork.getAvailable().size() > 1 ? 11 : 10;
        mReservationAdapter.notifyItemChanged(position);
    }

    private void setBallMachine() {
        // Copies the fragment's own ball machine value, not the context's, into the input data.
        mInData.ballMachine = mBallMachine;
    }

    /**
     * For each duration of the court, the minimum comes from the rule with an equal duration; with
     * several equal rules the last one wins, and durations without a rule keep their value.
     */
    private void addMinPartnersToDurations(ReservationAdapter.ReservationCourt reservationCourt, ReservationContext reservationContext) {
        for (ReservationAdapter.ReservationCourt.DurationTime durationTime : reservationCourt.mDurationTimes) {
            for (Rule rule : reservationContext.rules) {
                if (Objects.equals(durationTime.mDurationTime, rule.duration)) {
                    durationTime.mMinPartners = rule.minPartners;
                }
            }
        }
    }

    /**
     * Returns the duration whose value equals the selected one; if none matches, the last entry
     * checked is returned, and an empty list gives null, which setDuration skips.
     */
    private ReservationAdapter.ReservationCourt.DurationTime getAvailableDuration(ReservationAdapter.ReservationCourt reservationCourt, List<Rule> rules) {
        ReservationAdapter.ReservationCourt.DurationTime selectedDueration = null;
        for (int i = 0; i < reservationCourt.mDurationTimes.size(); i++) {
            selectedDueration = reservationCourt.mDurationTimes.get(i);
            if (selectedDueration.mDurationTime.intValue() == mReservationAdapter.mSelectedData.mDuration)
                break;
        }
        return selectedDueration;
    }

    /**
     * Looks the court up by id in the input data's courts; returns null when no court matches,
     * which updateFragmentAdapter checks.
     */
    protected ReservationAdapter.ReservationCourt getSelectedCourt(String courtId) {
        for (ReservationAdapter.ReservationCourt reservationCourt : mInData.mCourts) {
            if (reservationCourt.mCourt.courtId.equals(courtId)) {
                return reservationCourt;
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared static flag so a change made on an earlier screen does not alter this
        // one's first reload.
        partnerChanges = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reservation_active_layout, container, false);
        migrateToView(view);
        // Swipe is turned off; the layout is only used to show a refreshing spinner, which
        // onShowResponseError stops.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(view.getContext(), R.color.torriNiaOrange));
        mReservationRecyclerView.setItemAnimator(new EditReservationAnimator(getContext()));
        return view;
    }

    /**
     * Binds the view fields; must run before any method here that touches the RecyclerView, the
     * swipe layout or the snackbar root.
     */
    private void migrateToView(View view) {
        mReservationRecyclerView = view.findViewById(R.id.reserv_rview);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mRootLayout = view.findViewById(R.id.fragment_container_full);
    }

    /**
     * Returns the first rule whose duration equals the given one, or null; each rule passed over
     * before a match also advances mPreselectedDurationIndex.
     */
    protected Rule getDurationRule(List<Rule> rules, Integer duration) {
        for (Rule rule : rules) {
            if (rule.duration.equals(duration))
                return rule;
            mPreselectedDurationIndex++;
        }
        return null;
    }

    /**
     * Checks run in a fixed order: no payment method, a card payment without a card id, too few
     * partners, too many partners. Only the first failure is shown. The too-few check is skipped
     * when a ball machine is selected. A duration the context has no rule for is refused first,
     * without a message.
     */
    protected boolean checkCanBook(ReservationAdapter.ReservationSelectedData selectedData, ReservationContext reservationContext) {
        // The rule for the selected duration gives the partner bounds used by the checks below.
        Rule rule = getDurationRule(reservationContext.rules, selectedData.getDuration());
        if (rule == null) return false;
        int minPartners = rule.minPartners;
        int maxPartners = rule.maxPartners;

        if (selectedData.mPaymentMethod == PaymentMethodEnum.NO_AVAILABLE) {
            Snackbar snackbar = Snackbar.make(mRootLayout, R.string.select_payment_method, Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
            snackbar.show();
            return false;
        }

        if (selectedData.mPaymentMethod == PaymentMethodEnum.CREDIT_CARD && (selectedData.creditCard == null || selectedData.creditCard.getCardId().isEmpty())) {
            Snackbar snackbar = Snackbar.make(mRootLayout, R.string.select_payment_method, Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
            snackbar.show();
            return false;
        }

        // A null ball machine value counts the same as not selected.
        if (selectedData.mPartners.size() < minPartners && (selectedData.ballMachine == null || !selectedData.ballMachine)) {
            Snackbar snackbar = Snackbar.make(mRootLayout, R.string.add_min_partner_warning, Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
            snackbar.show();
            return false;
        }

        if (selectedData.mPartners.size() > maxPartners) {
            Snackbar snackbar = Snackbar.make(mRootLayout, getContext().getString(R.string.add_max_partner_warning, selectedData.mPartners.size() - maxPartners), Snackbar.LENGTH_SHORT);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
            snackbar.show();
            return false;
        }

        return true;
    }

    /**
     * Must run before setReservationAdapter, which reads mInData and its credit cards; the default
     * card, or else the first card, supplies the card id and network.
     */
    protected void setInputData(ReservationContext reservationContext, List suggestedPartnersList,
                                Integer startDateTime, String preselectedCourt, Integer preselectedDuration,
                                List<CreditCard> creditCards) {
        CreditCard card = getDefaultCardOrFirst(creditCards);
        mInData = new ReservationAdapter.ReservationInputData();
        mReservationContext = reservationContext;
        mInData.mCourtId = preselectedCourt;
        mInData.mDuration = preselectedDuration;
        mInData.mCreditCards = creditCards;
        if (card != null) {
            mInData.mCardId = card.getCardId();
            mInData.selectedNetwork = card.networks;
        }
        mInData.mPaymentOptions = reservationContext.paymentOptions;
        createNoneChamps();
        // Inserts the "none" championship at index 0 of the context's own list, so the list shared
        // through mInData starts with it.
        reservationContext.championships.add(0, createNoneChamps());
        mInData.mChamps = reservationContext.championships;
        // Takes the first voucher of the context as the form's voucher.
        mInData.voucher = reservationContext.voucher.get(0);
        mInData.ballMachine = reservationContext.ballMachine;
    }

    /**
     * Prefers the first card flagged default; with none flagged it falls back to the first card;
     * an empty list gives null. E.g. [A, B default, C default] gives B, [A, B] gives A.
     */
    private CreditCard getDefaultCardOrFirst(List<CreditCard> creditCards) {
        CreditCard card = null;
        if (creditCards.stream().anyMatch(creditCard -> creditCard.isDefault)) {
            List<CreditCard> creditCardList = creditCards.stream()
                    .filter(creditCard -> creditCard.isDefault)
                    .collect(Collectors.toList());
            card = creditCardList.get(0);
        } else if (!creditCards.isEmpty()) {
            card = creditCards.get(0);
        }
        return card;
    }

    /**
     * Builds the entry with uuid "none" that lets the user pick no championship; it is always
     * marked available.
     */
    private Championship createNoneChamps() {
        Championship championship = new Championship();
        championship.setUuid("none");
        championship.setName(getResources().getString(R.string.none_champs));
        championship.setAvailable(true);

        return championship;
    }

    /**
     * Variant that also takes the card info: when the user has any card, the card id comes from
     * the given info and the network from the default or first card, then it delegates to the main
     * overload.
     */
    protected void setReservationAdapter(List suggestedPartnersList,
                                         String preselectedDuration, ReservationContext reservationContext,
                                         Club club, Integer maxPartners, Integer startDateTime,
                                         String bookText, String paymentMethod, PaymentCardInfo info) {
        CreditCard card = getDefaultCardOrFirst(mInData.mCreditCards);
        if (card != null) {
            mInData.mCardId = info.cardId;
            mInData.selectedNetwork = getDefaultCardOrFirst(mInData.mCreditCards).networks;
        }
        setReservationAdapter(suggestedPartnersList, preselectedDuration, reservationContext, club,
                maxPartners, startDateTime, bookText, paymentMethod);
    }


    /**
     * Runs when a selection screen finishes or the ball machine changes; a fragment no longer
     * attached returns at once, so no adapter or child manager is touched.
     */
    protected void updateFragmentAdapter(ReservationAdapter.ReservationSelectedData reservationSelectedData) {
        if (!isAdded()) return;
        mReservationAdapter.mSelectedData = reservationSelectedData;
        mReservationAdapter.notifyDataSetChanged();

        try {
            // Closes the selection screen added to the back stack by the selection click listener;
            // popBackStack throws IllegalStateException after the state is saved, which is
            // swallowed here.
            getChildFragmentManager().popBackStack();
        } catch (IllegalStateException e) {
            // ignored
        }

        ReservationAdapter.ReservationCourt reservationCourt = getSelectedCourt(reservationSelectedData.mCourtId);
        if (reservationCourt != null) {
            // Guest count and the partner id string are sent with the request; any guest sets
            // includeGuests.
            int guests = getSelectedGuestCount(reservationSelectedData.mPartners);
            boolean includeGuests = guests > 0;
            String partners = getPartnerIds(reservationSelectedData.mPartners);

            // Unlike loadReservationContext, this uses the court's own start time rather than the
            // stored startDateTime.
            mReservationPresenter.loadReservationContext(
                    reservationSelectedData.mDuration,
                    reservationCourt.mCourt.courtId,
                    reservationCourt.mStartTime,
                    includeGuests,
                    guests,
                    reservationSelectedData.ballMachine,
                    reservationSelectedData.mPaymentMethod.mType,
                    partners,
                    reservationSelectedData.mChampsId,
                    reservationSelectedData.mVoucher.voucherCode
            );
        }
    }

    /**
     * Joins partner ids with ", ", leaving out the current user and partners without id; e.g.
     * partners u1, u2, u3 with user u1 give "u2, u3". Null input or no current user id gives an
     * empty string.
     */
    private String getPartnerIds(List<PartnersAdapter.PartnerData> partners) {
        String ids = "";
        if (partners == null)
            return ids;
        for (PartnersAdapter.PartnerData partner : partners) {
            if (TorriNiaApplication.Companion.getUserData().userId != null &&
                    partner.getId() != null &&
                    !partner.getId().equals(TorriNiaApplication.Companion.getUserData().userId)) {
                ids += ids.isEmpty() ? partner.getId() : ", " + partner.getId();
            }
        }

        return ids;
    }

    /**
     * Counts partners whose type equals GUEST; null input gives 0.
     */
    private int getSelectedGuestCount(List<PartnersAdapter.PartnerData> partners) {
        int guests = 0;
        if (partners == null)
            return guests;

        for (PartnersAdapter.PartnerData partner : partners) {
            if (partner.getType().equals(GUEST)) guests++;
        }

        return guests;
    }

    /**
     * Supplied by the subclass; the returned list becomes mInData.mPartners, which addPartner then
     * edits in place.
     */
    public abstract List setReservationPartnerAdapter(List partnerSelectableData, String preselectedDuration);

    protected void setReservationAdapter(List suggestedPartnersList,
                                         String preselectedDuration,
                                         ReservationContext reservationContext, final Club club,
                                         final Integer maxPartners, final Integer startDateTime,
                                         String bookText, String paymentMethod) {
        // Kept in the field so onReservationContextLoaded can reload with the same start time.
        this.startDateTime = startDateTime;
        // The static selected counter starts from zero for this form; addPartner raises it when it
        // selects a partner.
        PartnersAdapter.sSelectedCounter = 0;
        mReservationRecyclerView.setHasFixedSize(true);
        // Rows are built before the adapter is created, because the adapter receives mInData with
        // them.
        mInData.mReservationItems = populateReservationItems(reservationContext, club.clubInfo.name, maxPartners, startDateTime, bookText, paymentMethod);
        mInData.mPartners = setReservationPartnerAdapter(suggestedPartnersList, preselectedDuration);
        mInData.mMaxPartners = maxPartners;
        LinearLayoutManager reservationsLayoutManager = new LinearLayoutManager(getContext());
        mReservationRecyclerView.setLayoutManager(reservationsLayoutManager);
        Point screenSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The screen width in pixels is passed to the adapter along with edit mode.
        mReservationAdapter = new ReservationAdapter(getContext(), mInData, screenSize.x, mEditMode);
        mReservationRecyclerView.setAdapter(mReservationAdapter);

        // A ball machine change goes through the same reload path as a finished selection screen.
        mReservationAdapter.setOnBallMachineClickListener(reservationSelectedData -> updateFragmentAdapter(reservationSelectedData));

        // Opens a selection screen as a child fragment; its data is filled only once its view
        // exists, and its result goes to updateFragmentAdapter.
        mReservationAdapter.setOnSelectionClickListener((baseSelectionFragment, selectedData, inputData) -> {
            mBaseSelectionFragment = baseSelectionFragment;
            mBaseSelectionFragment.setOnSelectionListener(new BaseSelectionFragment.OnSelectionListener() {
                @Override
                public void onViewCreated() {
                    setSelectionFragmentAdapter(selectedData, inputData);
                }

                @Override
                public void onFinish(ReservationAdapter.ReservationSelectedData reservationSelectedData) {
                    updateFragmentAdapter(reservationSelectedData);
                }
            });
            // The transaction is added to the back stack so updateFragmentAdapter can close it
            // with popBackStack.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.child_fragment_container, mBaseSelectionFragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .addToBackStack(null)
                    .commit();
        });

        // Partner search: at the limit a warning is shown and no picker opens; the getActivity
        // check stops it once the fragment is detached.
        mReservationAdapter.setOnPartnerSearchListener(maxSelectedPartnersReached -> {
            if (getActivity() == null) return;
            if (maxSelectedPartnersReached) {
                Snackbar snackbar = Snackbar.make(mRootLayout, R.string.max_selected_partners_reached,
                        Snackbar.LENGTH_SHORT);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
                snackbar.show();
                return;
            }

            // The picker is told whether guests are allowed, from the latest context, and which
            // court and start time apply.
            PartnerPickerDialogFragment fragment = PartnerPickerDialogFragment.newInstance(club, mReservationContext.guestsAllowed, mReservationAdapter.mSelectedData.mCourtId, startDateTime);
            final PickerModeCallback pickerModeCallback = new PickerModeCallback() {
                @Override
                public void onItemSelect(Object item) {
                    // Marks the change so the next reload clears the championship id and applies a
                    // preset championship.
                    partnerChanges = true;
                    PartnersAdapter.PartnerData data = new PartnersAdapter.PartnerData();
                    Player player = (Player) item;
                    data.setAvatarUrl(player.photoUrl);
                    if (player.userId != null)
                        data.setId(player.userId);
                    data.setType(player.type);
                    data.setName(player.firstName +
                            " " + player.lastName);
                    data.setSelected(true);
                    addPartner(data);
                    // Row 1 is the partners row; it is redrawn before the context is requested
                    // again.
                    mReservationAdapter.notifyItemChanged(1);
                    loadReservationContext(mReservationAdapter.getReservationSelectedData(), startDateTime);
                }

                @Override
                public void onDone() {
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
                }
            };
            fragment.setPickerCallback(pickerModeCallback);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.child_fragment_container, fragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .addToBackStack(null)
                    .commit();
        });

        mReservationAdapter.setOnPartnerSelectedListener(new ReservationAdapter.OnPartnerSelectedListener() {
            @Override
            public void onPartnerSelected(boolean maxSelectedPartnersReached) {
                if (maxSelectedPartnersReached) {
                    Snackbar snackbar = Snackbar.make(mRootLayout, R.string.max_selected_partners_reached,
                            Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
                    snackbar.show();
                    return;
                }
                // Selecting a partner below the limit triggers a reload with the new selection.
                loadReservationContext(mReservationAdapter.getReservationSelectedData(), startDateTime);
            }

            @Override
            public void onPartnerUnselect(PartnersAdapter.PartnersViewHolder holder, int position) {
                mReservationAdapter.unselectPartner(holder, position);
            }
        });
        mReservationAdapter.setOnBookClickListener(() -> {
            // The analytics event is sent only when the subclass is ReservationActiveFragment.
            if (this instanceof ReservationActiveFragment) {
                EventsKt.sendEvent(EventName.reservations.name(), EventAction.reservation_changed.name(), "");
            }
            onReservationDone(startDateTime, mReservationContext);
        });
    }

    /**
     * Sets the player's type from its favourite clubs and returns the same object, changed in
     * place.
     */
    public Player addPresetPlayer(Player presetPlayer,
                                  Club club) {
        presetPlayer.type = isPresetPlayerGuest(presetPlayer.favoriteClubs, club);
        return presetPlayer;
    }

    /**
     * Returns "player" when one of the favourite clubs has the same club id and a member status of
     * "member"; entries missing info, id, details or status are skipped, and no match gives GUEST.
     */
    public String isPresetPlayerGuest(List<Club> favoriteClubs,
                                      Club club) {
        for (Club favoriteClub : favoriteClubs) {
            if (favoriteClub.clubInfo == null || favoriteClub.clubInfo.clubId == null ||
                    !favoriteClub.clubInfo.clubId.equals(club.clubInfo.clubId) ||
                    favoriteClub.clubDetails == null || favoriteClub.clubDetails.memberStatus == null) {
                continue;
            }
            if (favoriteClub.clubDetails.memberStatus.equals("member")) {
                return "player";
            }
        }
        return GUEST;
    }

    /**
     * Removes the first suggested player with the same user id, changing the given list, and
     * returns that same list; suggested players without user id are never removed.
     */
    public List<Player> removePresetPlayerIfExistsAsSuggested(Player presetPlayer,
                                                              List<Player> suggestedPlayers) {
        int index = -1;
        for (int i = 0; i < suggestedPlayers.size(); i++) {
            if (suggestedPlayers.get(i).userId != null && suggestedPlayers.get(i).userId.equals(presetPlayer.userId)) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            suggestedPlayers.remove(index);
        }

        return suggestedPlayers;
    }

    /**
     * An id already in the list is reselected rather than added again; a new partner enters a list
     * capped near four by dropping the last unselected one among the first four.
     */
    private void addPartner(PartnersAdapter.PartnerData partnerData) {
        boolean partnerExists = false;
        if (partnerData.getId() != null) {
            for (int i = 0; i < mInData.mPartners.size(); i++) {
                if (mInData.mPartners.get(i).getId() != null && mInData.mPartners.get(i).getId().equals(partnerData.getId())) {
                    partnerExists = true;
                    // The counter rises only when the entry was not already selected, so picking
                    // the same person twice counts once.
                    if (!mInData.mPartners.get(i).isSelected()) {
                        mInData.mPartners.get(i).setSelected(true);
                        PartnersAdapter.sSelectedCounter++;
                    }
                    break;
                }
            }
        }

        if (!partnerExists) {
            // E.g. with four partners of which index 3 is unselected, index 3 is removed and the
            // new one takes its place; if all four are selected, none is removed and the list
            // grows to five.
            if (mInData.mPartners.size() >= 4) {
                for (int i = 3; i >= 0; i--) {
                    if (!mInData.mPartners.get(i).isSelected()) {
                        mInData.mPartners.remove(i);
                        break;
                    }
                }
            }
            mInData.mPartners.add(partnerData);
            PartnersAdapter.sSelectedCounter++;
        }
        // Sorted with the partners' own ordering after each change.
        Collections.sort(mInData.mPartners);
    }

    /**
     * Returns the note and currency of the first balance or wallet option, e.g. note "12.50" and
     * currency "EUR" give "12.50 EUR"; null when no such option exists.
     */
    private String getBalanceAmount(List<PaymentOption> paymentOptions) {
        for (PaymentOption option : paymentOptions) {
            if (option.paymentMethod.equals(PaymentMethodEnum.BALANCE.mType) ||
                    option.paymentMethod.equals(PaymentMethodEnum.GC_WALLET.mType))
                return option.note + " " + option.currency;
        }
        return null;
    }

    /**
     * Row order here defines the fixed positions used elsewhere: 0 header, 1 partners, 2 search, 3
     * details header, 4 club, 5 date, 6 durations, 7 courts, 8 payment, then the optional network
     * row, championships, voucher, optional ball machine, total, cancel info and book.
     */
    private List<ReservationAdapter.ReservationItem> populateReservationItems(ReservationContext reservationContext,
                                                                              String clubName, Integer maxPartners,
                                                                              Integer startDateTime, String btnBookText,
                                                                              String defaultPaymentMethod) {
        List<ReservationAdapter.ReservationItem> reservationItems = new ArrayList<>();
        ReservationAdapter.ReservationItem header = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.HEADER);
        String partners = getResources().getString(R.string.one);
        // Only 2 and 3 change the text; any other maximum keeps the "one" string set above.
        switch (maxPartners) {
            case 2:
                partners = getResources().getString(R.string.two);
                break;
            case 3:
                partners = getResources().getString(R.string.three);
        }
        header.setLabel(getResources().getString(R.string.select_partner, partners));
        reservationItems.add(header);

        ReservationAdapter.ReservationItem partnersPart = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.PARTNERS);
        reservationItems.add(partnersPart);

        ReservationAdapter.ReservationItem partnerSearch = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.PARTNERS_SELECTION);
        partnerSearch.setLabel(getResources().getString(R.string.search_partner));
        reservationItems.add(partnerSearch);

        ReservationAdapter.ReservationItem reservationDetails = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.HEADER);
        reservationDetails.setLabel(getResources().getString(R.string.reservation_details));
        reservationItems.add(reservationDetails);

        ReservationAdapter.ReservationItem club = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.SIMPLE);
        club.setLabel(getResources().getString(R.string.club));
        club.setValue(clubName);
        reservationItems.add(club);

        ReservationAdapter.ReservationItem date = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.SIMPLE);
        date.setLabel(getResources().getString(R.string.date));
        // The cast to long comes before the multiplication; in int, seconds around 1,700,000,000
        // times 1000 would overflow.
        date.setValue(DateHelper.formatDateOnlyToIso8601(new Date((long) startDateTime * 1000)));
        reservationItems.add(date);

        ReservationAdapter.ReservationItem duration = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.DURATIONS);
        duration.setLabel(getResources().getString(R.string.duration));
        reservationItems.add(duration);

        ReservationAdapter.ReservationItem courts = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.COURTS);
        courts.setLabel(getResources().getString(R.string.court));
        reservationItems.add(courts);

        ReservationAdapter.ReservationItem paymentMethods = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.PAYMENT_METHODS);
        paymentMethods.setLabel(getResources().getString(R.string.payment));
        mInData.mInitPaymentMethod = getPaymentMethod(defaultPaymentMethod);
        // The balance text is only looked up when the initial method is balance or wallet.
        if (mInData.mInitPaymentMethod == PaymentMethodEnum.BALANCE || mInData.mInitPaymentMethod == PaymentMethodEnum.GC_WALLET)
            mInData.mBalanceAmount = getBalanceAmount(reservationContext.paymentOptions);
        reservationItems.add(paymentMethods);

        // The network row is added only when the chosen card offers more than one network.
        if (mInData.selectedNetwork != null && mInData.selectedNetwork.getAvailable().size() > 1) {
            ReservationAdapter.ReservationItem networkItem = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.PAYMENT_NETWORK);
            networkItem.setLabel(getResources().getString(R.string.payment_network));
            reservationItems.add(networkItem);
        }

        ReservationAdapter.ReservationItem championship = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.CHAMPS);
        championship.setLabel(getResources().getString(R.string.gcl_championship));
        reservationItems.add(championship);

        ReservationAdapter.ReservationItem voucher = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.VOUCHERS);
        voucher.setLabel(getResources().getString(R.string.voucher));
        reservationItems.add(voucher);

        // Read from mInData.mCourts, which must already be filled for the preselected court.
        Boolean ballMachine = getCourtHasMachine(mInData.mCourtId);
        if (ballMachine) {
            ReservationAdapter.ReservationItem ballMachineItem = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.BALL_MACHINE);
            ballMachineItem.setLabel(getResources().getString(R.string.ballmachine_description));
            reservationItems.add(ballMachineItem);
        }

        ReservationAdapter.ReservationItem total = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.SIMPLE);
        total.setLabel(getResources().getString(R.string.total));
        total.setValue(reservationContext.totalCost + " " + reservationContext.currency);
        // Marks the total row for the adapter's animation.
        total.mIsAnimated = true;
        reservationItems.add(total);

        ReservationAdapter.ReservationItem cancel_info_part = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.CANCEL_INFO);
        cancel_info_part.setLabel("");
        cancel_info_part.mSeparator = false;
        // A null or zero limit means the booking cannot be cancelled; any other value is formatted
        // as a time from seconds and appended after the message.
        if (reservationContext.canCancelUntil == null || reservationContext.canCancelUntil == 0) {
            mCancellable = false;
            cancel_info_part.setValue(getContext().getString(R.string.can_not_cancel_reservation));
        } else {
            mCancellable = true;
            cancel_info_part.setValue((getContext().getString(R.string.can_cancel_reservation) + " " + TimeTools.getDateTimeFromSeconds(mReservationContext.canCancelUntil)).trim());
        }
        reservationItems.add(cancel_info_part);

        ReservationAdapter.ReservationItem reservationItemBook = new ReservationAdapter.ReservationItem(ReservationAdapter.ItemViewType.BOOK);
        reservationItemBook.mBtnBookText = btnBookText;
        reservationItems.add(reservationItemBook);

        return reservationItems;
    }

    /**
     * Returns the method type of the first available option; a null list or no available option
     * gives the NO_AVAILABLE type.
     */
    protected String getInitPaymentMethod(List<PaymentOption> paymentOptions) {
        if (paymentOptions == null) return PaymentMethodEnum.NO_AVAILABLE.mType;

        for (PaymentOption option : paymentOptions) {
            if (option.available) return option.paymentMethod;
        }
        return PaymentMethodEnum.NO_AVAILABLE.mType;
    }

    /**
     * Maps a method type string to its enum; null or an unknown string gives NO_AVAILABLE, which
     * checkCanBook refuses.
     */
    private PaymentMethodEnum getPaymentMethod(String paymentMethod) {
        if (paymentMethod != null) {
            if (paymentMethod.equals(PaymentMethodEnum.CREDIT_CARD.mType))
                return PaymentMethodEnum.CREDIT_CARD;
            if (paymentMethod.equals(PaymentMethodEnum.ON_SITE.mType))
                return PaymentMethodEnum.ON_SITE;
            if (paymentMethod.equals(PaymentMethodEnum.BALANCE.mType))
                return PaymentMethodEnum.BALANCE;
            if (paymentMethod.equals(PaymentMethodEnum.GC_WALLET.mType))
                return PaymentMethodEnum.GC_WALLET;
            return PaymentMethodEnum.NO_AVAILABLE;
        }
        return PaymentMethodEnum.NO_AVAILABLE;
    }

    /**
     * Returns the matching court's ball machine value, or null when no court has the given id.
     */
    private Boolean getCourtHasMachine(String selectedCourtUuid) {
        for (ReservationAdapter.ReservationCourt court : mInData.mCourts) {
            if (court.mCourt.courtId.equals(selectedCourtUuid))
                return court.mCourt.ballMachine;
        }
        return null;
    }

    /**
     * Counts guests among the selected partners; with no selected payment method it falls back to
     * the initial one, and when neither exists no request is sent.
     */
    private void loadReservationContext(ReservationAdapter.ReservationSelectedData reservationSelectedData, Integer startDateTime) {
        boolean hasGuest = false;
        int guestsCount = 0;
        for (PartnersAdapter.PartnerData partner : (List<PartnersAdapter.PartnerData>) reservationSelectedData.getPartners()) {
            if (partner.getType().equals(GUEST)) {
                guestsCount++;
                hasGuest = true;
            }
        }

        if (reservationSelectedData.mPaymentMethod == null) {
            if (mInData.mInitPaymentMethod != null) {
                reservationSelectedData.mPaymentMethod = getPaymentMethod(mInData.mInitPaymentMethod.mType);
                getReservationContext(reservationSelectedData, startDateTime, hasGuest, guestsCount);
            }
        } else getReservationContext(reservationSelectedData, startDateTime, hasGuest, guestsCount);
    }

    private void getReservationContext(ReservationAdapter.ReservationSelectedData reservationSelectedData,
                                       Integer startDateTime, Boolean hasGuest, Integer guestsCount) {

        // The championship id is cleared when there are no partners or a partner was just changed,
        // so the server answer decides it again.
        reservationSelectedData.mChampsId = (reservationSelectedData.mPartners.isEmpty() || partnerChanges) ? "" : reservationSelectedData.mChampsId;

        // Uses the stored start time and the selection's own partner ids, unlike
        // updateFragmentAdapter, which builds the id string itself.
        mReservationPresenter.loadReservationContext(reservationSelectedData.getDuration(),
                reservationSelectedData.getCourtId(),
                startDateTime,
                hasGuest,
                guestsCount,
                reservationSelectedData.ballMachine,
                reservationSelectedData.mPaymentMethod.mType,
                reservationSelectedData.getPartnerIds(),
                reservationSelectedData.mChampsId,
                reservationSelectedData.mVoucher.voucherCode);
    }

    /**
     * Called once the selection screen's view has been created, so the subclass can fill it.
     */
    protected abstract void setSelectionFragmentAdapter(ReservationAdapter.ReservationSelectedData reservationSelectedData, ReservationAdapter.ReservationInputData inputData);

    /**
     * Called when the book button is clicked, with the start time and the latest context.
     */
    abstract void onReservationDone(Integer startDateTime, ReservationContext reservationContext);
}
