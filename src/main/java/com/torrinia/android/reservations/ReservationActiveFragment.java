/*
 * Lets the user edit an existing reservation passed in the fragment arguments, reusing the booking
 * screens of ReservationBaseFragment with edit mode on. onCreate reads the reservation and club
 * time zone and installs a ReservationEditPresenter as the base presenter, then onCreateView
 * starts the spinner and asks that presenter to load data built from the reservation.
 * onInitDataLoaded fills the court list and partner adapter from the result. Confirming runs
 * onReservationDone into the presenter; when the server returns an SCA response, stripeFunction
 * keeps it and starts Stripe's next action, whose result in onActivityResult resubmits the confirm
 * with the payment intent attached.
 */
package com.torrinia.android.reservations;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.activities.model.SCAResponse;
import com.torrinia.android.api.reservation.ReservationRequestBody;
import com.torrinia.android.helper.DateHelper;
import com.torrinia.android.model.Player;
import com.torrinia.android.model.club.Court;
import com.torrinia.android.model.club.Slot;
import com.torrinia.android.model.reservation.PaymentMethodEnum;
import com.torrinia.android.model.reservation.Reservation;
import com.torrinia.android.model.reservation.ReservationContext;
import com.torrinia.android.model.reservation.Rule;
import com.torrinia.torrinia.R;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.StripeIntent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReservationActiveFragment extends ReservationBaseFragment implements ReservationEditView {

    public static final String CLUB_TIME_ZONE = "club_time_zone";

    /**
     * Reservation being edited, read from the arguments in onCreate; almost every method
     * dereferences it, so they rely on onCreate having run first.
     */
    protected Reservation mReservation;

    private ReservationEditPresenter mReservationEditPresenter;

    private OnEditDoneListener mOnEditDoneListener;
    private Stripe mStripe;
    /**
     * Last SCA response given to stripeFunction; onActivityResult resubmits only while this is
     * non-null.
     */
    private SCAResponse scar;


    public interface OnEditDoneListener {
        void onEditDone(Reservation reservation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // stripeFunction normally creates the client; it is created here too when absent so
        // onPaymentResult always has one to call.
        if (mStripe == null) {
            mStripe = new Stripe(
                    getContext(),
                    "YOUR_STRIPE_PUBLISHABLE_KEY"
            );
        }
        mStripe.onPaymentResult(requestCode, data,
                new ApiResultCallback<PaymentIntentResult>() {
                    @Override
                    public void onSuccess(PaymentIntentResult result) {
                        StripeIntent.Status status = result.getIntent().getStatus();

                        // Only a RequiresConfirmation status with a stored SCA response resubmits;
                        // other statuses and onError leave the reservation unchanged.
                        if (StripeIntent.Status.RequiresConfirmation == status && scar != null) {
                            // Puts the payment intent into the presenter's shared request body;
                            // reservationConfirm overwrites other fields but never paymentIntent,
                            // so it is sent with the next confirm.
                            mReservationEditPresenter.reservationRequestBody.paymentIntent = scar.getErrors().getPaymentIntent();
                            // Re-runs the confirm with the reservation's original start time and
                            // the current context.
                            onReservationDone(mReservation.startDateTime, mReservationContext);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    @Override
    public void onEditDone(Reservation reservation) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mOnEditDoneListener != null) {
            mOnEditDoneListener.onEditDone(reservation);
        }
    }

    @Override
    public void updateReservation(ReservationRequestBody reservationRequestBody) {
        ReservationAdapter.ReservationSelectedData selectedData = mReservationAdapter.getReservationSelectedData();

        // The spinner starts and the update is sent only when the base check accepts the current
        // selection.
        if (checkCanBook(selectedData, mReservationContext)) {
            mSwipeRefreshLayout.setRefreshing(true);
            mReservationEditPresenter.updateReservation(mReservation.reservationId, reservationRequestBody);
        }
    }



    @Override
    public void onInitDataLoaded(List dates,
                                 final ReservationContext reservationContext,
                                 List slots, List courts) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Times are in seconds, so this gives minutes with integer division: 1,700,000,000 to
        // 1,700,005,400 is 5400 s, or 90 minutes.
        final Integer duration = (mReservation.endDateTime - mReservation.startDateTime)/60;
        // The rule for this duration supplies maxPartners to the adapter below.
        final Rule rule = getDurationRule(reservationContext.rules, duration);
        setInputData(reservationContext, dates, mReservation.startDateTime, mReservation.court.courtId, duration, slots);

        PaymentMethodEnum selectedPaymentMethod =
                PaymentMethodEnum.getPaymentMethodByType(mReservation.paymentDetails.paymentMethod);
        // Only a credit card reservation also passes its stored card info to the adapter.
        if (selectedPaymentMethod.equals(PaymentMethodEnum.CREDIT_CARD)) {
            setReservationAdapter(
                mReservation.players,
                mReservation.ownerId,
                reservationContext,
                mReservation.club,
                rule.maxPartners,
                mReservation.startDateTime,
                getString(R.string.edit_reservation),
                mReservation.paymentDetails.paymentMethod,
                mReservation.paymentDetails.paymentCardInfo);
        } else {
            setReservationAdapter(
                    mReservation.players,
                    mReservation.ownerId,
                    reservationContext,
                    mReservation.club,
                    rule.maxPartners,
                    mReservation.startDateTime,
                    getString(R.string.edit_reservation),
                    mReservation.paymentDetails.paymentMethod);
        }
    }

    @Override
    public void stripeFunction(SCAResponse scar) {

        this.scar = scar;

        // onActivityResult uses this client and creates one itself when it is missing.
        mStripe = new Stripe(
                getContext(),
                "YOUR_STRIPE_PUBLISHABLE_KEY"
        );

        mSwipeRefreshLayout.setRefreshing(false);

        handlePaymentIntent(scar);

    }

    private void handlePaymentIntent(SCAResponse scar) {
        if (StripeIntent.Status.RequiresAction.toString().equals(scar.getErrors().getPaymentIntentStatus()))
        {
            mStripe.handleNextActionForPayment(this, scar.getErrors().getClientSecret());
        }
    }

    @Override
    protected void setInputData(ReservationContext reservationContext,
                                List courts,
                                Integer time,
                                String courtId,
                                Integer duration,
                                List slots) {
        super.setInputData(reservationContext, courts, time, courtId, duration, slots);

        // Replaces the court list set by super.setInputData with the reservation's own court
        // first, followed by other bookable courts.
        List<ReservationAdapter.ReservationCourt> reservationCourts = new ArrayList<ReservationAdapter.ReservationCourt>();

        /* Add selected reservation court*/
        addReservationCourt(reservationCourts, reservationContext, time);

        /* Add available courts not selected*/
        addAvailableCourts(reservationCourts, courts, time);

        mInData.mCourts = reservationCourts;

        // Uses the reservation's championship when it has one, otherwise the first entry of the
        // loaded championship list.
        if(mReservation.championship != null){
            mInData.mChampsId = mReservation.championship.getUuid();
        }else{
            mInData.mChampsId = mInData.mChamps.get(0).getUuid();
        }
    }

    /**
     * The reservation's own court is offered every duration in the context rules, with each rule's
     * minPartners, rather than only durations from free slots.
     */
    private void addReservationCourt(List<ReservationAdapter.ReservationCourt> reservationCourts,
                                     ReservationContext reservationContext,
                                     Integer time) {
        ReservationAdapter.ReservationCourt reservationCourt = new ReservationAdapter.ReservationCourt();
        reservationCourt.mCourt = mReservation.court;
        reservationCourt.mStartTime = time;
        String durationTimeString;
        for (Rule rule : reservationContext.rules) {
            durationTimeString = DateHelper.getDurationTimeInTimeZone(
                    new Date(time * 1000L), rule.duration, mTimeZone);
            reservationCourt.addDurationTime(rule.duration, durationTimeString, rule.minPartners);
        }
        reservationCourts.add(reservationCourt);
    }

    private void addAvailableCourts(List<ReservationAdapter.ReservationCourt> reservationCourts,
                                    List<Court> courts,
                                    Integer time) {
        for (Court court : courts) {
            // Skips courts with no slots and courts of another sport than the reservation's court.
            if (!court.slots.isEmpty() && court.sport.equals(mReservation.court.sport)) {
                ReservationAdapter.ReservationCourt reservationCourt = new ReservationAdapter.ReservationCourt();
                reservationCourt.mCourt = court;
                reservationCourt.mStartTime = time;
                for (Slot slot : court.slots) {
                    // Only slots starting exactly at the reservation's time count; their available
                    // durations become the choices for that court.
                    if (slot.startDateTime.equals(time)) {
                        for (Integer duration : slot.slotContext.available.durations) {
                            reservationCourt.addDurationTime(duration,
                                    DateHelper.getDurationTimeInTimeZone(
                                            new Date(time * 1000L),
                                            duration,
                                            mTimeZone));
                        }
                        reservationCourts.add(reservationCourt);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the presenter's pending context request before the fragment is torn down.
        mReservationEditPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the base fragment behave as an edit rather than a new booking.
        mEditMode = true;
        mTimeZone = getArguments().getString(CLUB_TIME_ZONE);
        mReservation = (Reservation) getArguments().getParcelable("reservation");

        mReservationEditPresenter = new ReservationEditPresenter(this);
        // The same object serves as the base presenter, so base code calling mReservationPresenter
        // reaches the edit presenter.
        mReservationPresenter = mReservationEditPresenter;

        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mSwipeRefreshLayout.setRefreshing(true);

        final Integer duration = (mReservation.endDateTime - mReservation.startDateTime)/60;
        // Counts players whose type is "guest"; the guest total is sent with the load request.
        final int guest = getGuestCount(mReservation.players);
        String partners = getPartnerIds();
        String champIds = null;
        if(mReservation.championship != null){
            champIds = mReservation.championship.getUuid();
        }
        // The load request is built entirely from the stored reservation, including its id and
        // flow.
        mReservationEditPresenter.loadInitData(mReservation.club.clubInfo.clubId,
                mReservation.court.courtId,
                mReservation.startDateTime,
                duration,
                guest,
                mReservation.ballMachine,
                mReservation.paymentDetails.paymentMethod,
                partners,
                champIds,
                "",
                mReservation.reservationId,
                mReservation.flow);
        return view;
    }

    /**
     * Joins the user ids of all players except the signed-in user with ", ": players u1 (signed
     * in), u2 and u3 give "u2, u3"; players without an id are skipped, and the result is empty
     * when none remain.
     */
    private String getPartnerIds() {
        String users = "";
        for(Player p : mReservation.players){
            String id = p.userId;
            if(id != null && !id.equals(TorriNiaApplication.Companion.getUserData().userId)){
                users += users.isEmpty() ? p.userId : ", "+p.userId;
            }
        }
        return users;
    }

    private int getGuestCount(List<Player> players){
        int guestCount = 0;
        for( Player player : players){
            // Each player must have a non-null type, since equals is called on it.
            if(player.type.equals("guest")){
                guestCount++;
            }
        }
        return guestCount;
    }

    @Override
    protected void setSelectionFragmentAdapter(ReservationAdapter.ReservationSelectedData selectedData,
                                               ReservationAdapter.ReservationInputData inputData) {
        mBaseSelectionFragment.setAdapter(selectedData, inputData, true);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem item;

        item = menu.findItem(R.id.menu_item_edit);
        // Hides the edit action because the screen is already editing; findItem must find the item
        // here.
        item.setVisible(false);

        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onTitleSet(getString(R.string.edit_reservation));
            getMOnAppBarSetListener().onNavigationIconSet(R.drawable.ic_arrow_back_white_24dp);
            getMOnAppBarSetListener().onHideEdit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation goes through backFlow; other items return false so the framework keeps
        // handling them.
        switch (item.getItemId()) {
            case android.R.id.home:
                return backFlow();
            default:
                return false;
        }
    }

    @Override
    public void onBackPressed() {
        // When backFlow does not consume the press, it goes to the selection fragment in the child
        // container, if one is there.
        if (!backFlow()) {
            BaseSelectionFragment fragment = (BaseSelectionFragment)
                    getChildFragmentManager().findFragmentById(R.id.child_fragment_container);
            if (fragment != null) {
                fragment.onBackPressed();
            }
        }
    }

    @Override
    void onReservationDone(Integer startTime, ReservationContext resContext) {
        ReservationAdapter.ReservationSelectedData reservationData = mReservationAdapter.getReservationSelectedData();

        List<ReservationRequestBody.Partners> updatePartners = new ArrayList<>();
        // Copies each selected partner's id, type and name into the request shape the presenter
        // expects.
        for (PartnersAdapter.PartnerData partnerData : (List<PartnersAdapter.PartnerData>) reservationData.getPartners()) {
            updatePartners.add(new ReservationRequestBody.Partners(partnerData.getId(), partnerData.getType(), partnerData.getName()));
        }

        mReservationPresenter.reservationConfirm(reservationData, startTime, updatePartners);

    }

    @Override
    public List setReservationPartnerAdapter(List partnersPlayers,
            String ownerId) {

        List<PartnersAdapter.PartnerData> partnerDataList = new ArrayList<>();

        for (Player player : (List<Player>) partnersPlayers) {
            // Drops the owner from the list; with a null ownerId no player is skipped.
            if (ownerId != null && player.getUserId() != null && player.getUserId().equals(ownerId)) {
                continue;
            }
            PartnersAdapter.PartnerData data = new PartnersAdapter.PartnerData();
            data.setAvatarUrl(player.getPhotoUrl());
            if (player.getUserId() != null) {
                data.setId(player.getUserId());
            }
            data.setType(player.getType());
            // Keeps only the first word of the full name: "Ana Lopez" gives "Ana"; a name of only
            // spaces splits to an empty array and sets no name.
            if (player.getFullName().length() > 0 && player.getFullName().split(" ").length > 0) {
                data.setName(player.getFullName().split(" ")[0]);
            }
            data.setSelected(true);

            // Counts each partner added here in the counter shared by all PartnersAdapter
            // instances; this method never resets it.
            PartnersAdapter.sSelectedCounter++;

            partnerDataList.add(data);
        }

        return partnerDataList;
    }

    public void setOnEditDoneListener(OnEditDoneListener onEditDoneListener) {
        mOnEditDoneListener = onEditDoneListener;
    }
}
