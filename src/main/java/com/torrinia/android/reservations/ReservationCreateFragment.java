/*
 * Drives the create-reservation screen, from loading the booking data to showing the summary of
 * the saved booking. onCreate reads the club, court, start time and duration from the arguments.
 * It then asks the presenter for the current player and the initial data. onInitDataLoaded fills
 * the shared reservation adapter with the court, rule, partners and default payment method.
 * onReservationDone builds a ReservationRequestBody from the user's choices and submits it
 * directly, or after the contact-details screen reports saved data through the view model, or
 * after a Stripe authentication returns in onActivityResult. onReservationCreated then replaces
 * the recycler's adapter with a read-only summary built by populateReservationSummaryItems.
 */
package com.torrinia.android.reservations;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidapp.torrinia.com.torrinia.data.PreferencesSingleton;
import androidapp.torrinia.com.torrinia.models.CreditCard;
import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.activities.model.SCAResponse;
import com.torrinia.android.api.reservation.ReservationRequestBody;
import com.torrinia.android.helper.DateHelper;
import com.torrinia.android.model.Player;
import com.torrinia.android.model.club.Club;
import com.torrinia.android.model.club.Court;
import com.torrinia.android.model.reservation.Championship;
import com.torrinia.android.model.reservation.PaymentMethodEnum;
import com.torrinia.android.model.reservation.Reservation;
import com.torrinia.android.model.reservation.ReservationContext;
import com.torrinia.android.model.reservation.Rule;
import com.torrinia.android.model.reservation.Voucher;
import com.torrinia.android.search.CourtTypeEnum;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.android.search.SurfaceEnum;
import com.torrinia.torrinia.R;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.StripeIntent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ReservationCreateFragment extends ReservationBaseFragment
        implements ReservationCreateView {
    /**
     * Bundle keys that onCreate reads. The start time is treated as epoch seconds elsewhere,
     * because it is multiplied by 1000 before being wrapped in a Date.
     */
    public static final String CLUB_TIME_ZONE = "club_time_zone";
    public static final String RESERVATION_CLUB_ID = "reservation_club_id";
    public static final String RESERVATION_COURT_ID = "reservation_court_id";
    public static final String RESERVATION_START_TIME = "reservation_start_time";
    public static final String RESERVATION_DURATION = "reservation_duration";

    /**
     * The same instance is also stored in the base class's mReservationPresenter, so base and
     * subclass calls reach one presenter.
     */
    private ReservationCreatePresenter mReservationCreatePresenter;

    private OnReservationFinishedListener mOnReservationFinishedListener;
    private String mClubId;
    private String mCourtId;
    private Integer mStartTime;
    private Integer mDuration;

    /**
     * Set asynchronously in the findPlayerMe callback. onReservationDone reads its phone and city,
     * so it must have arrived before a booking is submitted.
     */
    private Player mePlayer;

    private ReservationViewModel reservationViewModel;
    /**
     * Built in onReservationDone and kept in a field. The contact-info observer and the Stripe
     * result handler can then resubmit the same body later.
     */
    private ReservationRequestBody reservationRequestBody;
    private GcAVLoadingIndicatorView spinner;
    /**
     * Holds the last Stripe response, whose payment intent is copied into the request body once
     * authentication succeeds.
     */
    private SCAResponse scar;
    private Stripe mStripe;
    public static boolean contactInfoScreens = false;

    @Override
    public void onDestroy() {
        // The presenter is told first, before the base class tears down the fragment.
        mReservationCreatePresenter.onDestroy();
        paymentManuallySet = true;
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing ids default to an empty string and missing times to 0. The time zone has no
        // default and can be null.
        mClubId = getArguments().getString(RESERVATION_CLUB_ID,"");
        mCourtId = getArguments().getString(RESERVATION_COURT_ID,"");
        mStartTime = getArguments().getInt(RESERVATION_START_TIME,0);
        mDuration = getArguments().getInt(RESERVATION_DURATION,0);
        mTimeZone = getArguments().getString(CLUB_TIME_ZONE);

        mReservationPresenter =
                mReservationCreatePresenter = new ReservationCreatePresenter(this);

        // Initial loading is chained: loadInitData needs the player, so it runs inside the
        // findPlayerMe callback rather than straight after it.
        mReservationCreatePresenter.findPlayerMe( player -> {
            mePlayer = (Player)player;
            // load reservation data
            mReservationCreatePresenter
                    .loadInitData(mePlayer, mClubId, mCourtId, mStartTime, mDuration);
            return null;
        });
        paymentManuallySet = false;
        // The view model is scoped to the activity, so the contact-information fragment added to
        // the activity's container shares it with this fragment.
        reservationViewModel = new ViewModelProvider(getActivity()).get(ReservationViewModel.class);
        setHasOptionsMenu(true);

        observeContactInfoSet();
    }

    private void observeContactInfoSet() {
        // Observed with this fragment as lifecycle owner. Each true value resubmits
        // reservationRequestBody, so onReservationDone must already have built it. This is the
        // path taken after the contact-details screen has saved data.
        reservationViewModel.getSavedData().observe(this, saved -> {
            if(saved) createReservation(reservationRequestBody);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Shown as soon as the view exists. onInitDataLoaded hides it once the presenter delivers
        // data.
        spinner = (GcAVLoadingIndicatorView) v.findViewById(R.id.loading_spinner);
        spinner.show();

        return v;
    }

    @Override
    public void createReservation(ReservationRequestBody reservationRequestBody) {
        // The spinner covers the network call, and the presenter's completion callback hides it
        // whatever the outcome it reports.
        spinner.show();
        mReservationCreatePresenter.createReservation(reservationRequestBody,() -> {
            spinner.hide();
            return null;
        });
    }

    /**
     * Receives the loaded club, context, friends and cards, and prepares the booking form for the
     * court and duration passed in the arguments.
     */
    @Override
    public void onInitDataLoaded( Player mePlayer, Club club, List friends,
            ReservationContext reservationContext, List playerCards,
            List contacts) {
        // hide progress bar
        spinner.hide();

        // find selected court
        List<Court> inCourts = new ArrayList<>();
        // Only the first court whose id matches mCourtId is kept. An empty inCourts means the
        // requested court is not in the club.
        for (Court court : club.courts) {
            if (court.courtId.equals(mCourtId)) {
                inCourts.add(court);
                break;
            }
        }

        // getDurationRule picks the rule for the requested duration. Without a rule, or without a
        // court, the method returns after hiding the spinner and leaves the form unset.
        Rule rule = getDurationRule(reservationContext.rules, mDuration);
        // do not take the reservation if there is no rule or another fatal condition
        if (null == rule || inCourts.size() <= 0)
            return;

        setInputData(reservationContext, inCourts, mStartTime, mCourtId, mDuration, playerCards);

        // find default payment method
        String paymentMethod = getInitPaymentMethod(reservationContext.paymentOptions);

        // add preselected partner if there is one
        Player playerInPartners = TorriNiaApplication.Companion.getPresetPlayerForReservation();
        // dataPartners aliases friends, so the preset-player branch edits whatever list
        // removePresetPlayerIfExistsAsSuggested returns instead of a fresh copy.
        List dataPartners = friends;

        if ( playerInPartners != null ){
            // The preset player is removed from the suggestions and then inserted at index 0, so
            // it appears only once and always first.
            dataPartners = removePresetPlayerIfExistsAsSuggested(playerInPartners, friends);

            playerInPartners = addPresetPlayer(playerInPartners,club);
            dataPartners.add(0, playerInPartners);
        }

        // set the adapter
        setReservationAdapter(dataPartners, null, reservationContext, club,
                rule.maxPartners, mStartTime, getString(R.string.create_reservation),
                paymentMethod);

        //select partner
        if(playerInPartners != null) {
            // The preset player is also appended to the selected partners, creating the list when
            // the adapter has none yet. The booking then starts with that partner already chosen.
            PartnersAdapter.PartnerData playerInPartnersData =
                    new  PartnersAdapter.PartnerData();
            playerInPartnersData.setId(playerInPartners.userId);
            playerInPartnersData.setName(playerInPartners.firstName);
            playerInPartnersData.setType(playerInPartners.type);
            playerInPartnersData.setAvatarUrl(playerInPartners.photoUrl);
            playerInPartnersData.setSelected(true);
            if(mReservationAdapter.mSelectedData.mPartners == null){
                mReservationAdapter.mSelectedData.mPartners=  new ArrayList();
                mReservationAdapter.mSelectedData.mPartners.add(playerInPartnersData);
            } else {
                mReservationAdapter.mSelectedData.mPartners.add(playerInPartnersData);
            }
        }

        // select default payment method
        for (PaymentMethodEnum typeMethod : PaymentMethodEnum.values()) {
            // The default method is matched by its type string. If no enum value matches,
            // mPaymentMethod keeps whatever the adapter already held.
            if (typeMethod.mType.equals(paymentMethod)) {
                mReservationAdapter.mSelectedData.mPaymentMethod = typeMethod;
                break;
            }
        }

        // Pushes the completed selection, including partners and payment, back to the fragment
        // adapter so the form shows the preselections.
        updateFragmentAdapter(mReservationAdapter.mSelectedData);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.create_reservation);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the toolbar home button, returning false while child selection screens are on the
        // back stack leaves the event unhandled. With no child screens, the whole activity is
        // closed.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                return false;
            } else {
                getActivity().finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // backFlow gets the first chance. Only when it does not handle the event is the child
        // selection fragment's own back stack popped.
        if (!backFlow()) {
            BaseSelectionFragment baseSelectionFragment = (BaseSelectionFragment) getChildFragmentManager().
                    findFragmentById(R.id.child_fragment_container);
            if (baseSelectionFragment != null) {
                baseSelectionFragment.getFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onReservationCreated(final Reservation reservation) {
        // reset here to clear reservations vars (partners, etc),
        // just if you have created a reservation with preselected player
        TorriNiaApplication.Companion.setPresetPlayerForReservation(null);
        spinner.hide();


        // The summary reuses mReservationRecyclerView. Its data is a list of typed rows plus a
        // partner list with the owner first.
        ReservationSummaryAdapter.ReservationInputData reservationSummaryData =
                new ReservationSummaryAdapter.ReservationInputData();

        // populate reservationSummaryData
        reservationSummaryData.mReservationSumItems = populateReservationSummaryItems(reservation);
        reservationSummaryData.mPartners = setSummaryPartnerAdapter(reservation);

        // the summary screen is not clickable; it reuses the same mReservationRecyclerView
        // as the reservation screen and gets the screen width
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The recycler stops responding to clicks and gets a white background, because the summary
        // is read-only.
        mReservationRecyclerView.setClickable(false);
        mReservationRecyclerView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));

        final ReservationSummaryAdapter reservationSummaryAdapter = new ReservationSummaryAdapter(getActivity(),
                reservationSummaryData, false, mCancellable, size.x);

        reservationSummaryAdapter.setOnCancelReservationListener(new ReservationSummaryAdapter.OnCancelReservationListener() {

            @Override
            public void onCancelReservation() {

                // Cancelling asks for confirmation. Only the positive button sends the delete to
                // the presenter with the reservation id, and onReservationDeleted closes the
                // activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
                final AlertDialog alertDialog = builder
                        .setCancelable(true)
                        .setTitle(R.string.delete_reservation_title_alert_dialog)
                        .setMessage(R.string.delete_reservation_text_alert_dialog)
                        .setPositiveButton(R.string.delete_alert_dialog, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mReservationCreatePresenter.deteteReservation(reservation.reservationId);
                            }
                        })
                        .setNegativeButton( getString(R.string.cancel).toUpperCase(), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(final DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create();

                // Button colours can only be changed once the dialog is shown, because getButton
                // has no view to return before that.
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(final DialogInterface dialog) {
                        AlertDialog thisDialog = alertDialog;

                        Button negative = thisDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        negative.setTextColor(getResources().getColor(R.color.gray40));
                    }
                });
                alertDialog.show();
            }
        });

        mReservationRecyclerView.setAdapter(reservationSummaryAdapter);

        // The review row, when present, is the first row that populateReservationSummaryItems
        // adds. Tapping it removes row 0 and then opens the store through writeReview.
        reservationSummaryAdapter.setOnWriteReviewListener( new ReservationSummaryAdapter.OnWriteReviewListener() {
            @Override
            public void onWriteReview() {
                //remove item review
                mInData.mReservationItems.remove(0);

                mReservationAdapter.notifyItemRemoved(0);

                writeReview();
            }
        });

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.your_reservation);

        // The optional listener is told last, after the summary is already on screen.
        if(mOnReservationFinishedListener != null){
            mOnReservationFinishedListener.onReservationFinished();
        }
    }

    @Override
    public void onReservationDeleted() {
        getActivity().finish();
    }

    @Override
    public void stripeFunction(SCAResponse response) {
        this.scar = response;
        spinner.hide();
        mStripe = new Stripe (getContext(),"YOUR_STRIPE_PUBLISHABLE_KEY");
        handlePaymentIntent(response) ;
    }

    private void handlePaymentIntent(SCAResponse response){
        // The server status string is compared with the Stripe enum's toString. Only
        // RequiresAction starts the authentication flow, using the client secret from the
        // response's errors block.
        if (StripeIntent.Status.RequiresAction.toString().equals(response.getErrors().getPaymentIntentStatus())){
            mStripe.handleNextActionForPayment(requireActivity(), response.getErrors().getClientSecret());
        }
    }

    /**
     * Relies on stripeFunction having already set mStripe and scar, and on reservationRequestBody
     * from onReservationDone. Stripe routes the authentication result through this method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handle the result of the Stripe payment authentication
        mStripe.onPaymentResult(requestCode, data,  new ApiResultCallback<PaymentIntentResult>(){

            @Override
            public void onSuccess(PaymentIntentResult result) {
                StripeIntent.Status status = ((PaymentIntentResult) result).getIntent().getStatus();
                // Statuses are compared case-insensitively through their string forms.
                // RequiresConfirmation and Succeeded both copy the payment intent into the request
                // body and resubmit the same booking. Any other status is only logged.
                if (StripeIntent.Status.RequiresConfirmation.toString().toLowerCase().equals(status.toString().toLowerCase())) {
                    // Payment requires confirmation
                    reservationRequestBody.paymentIntent = scar.getErrors().getPaymentIntent();
                    createReservation(reservationRequestBody);
                } else if (StripeIntent.Status.Succeeded.toString().toLowerCase().equals(status.toString().toLowerCase())) {
                    // Payment succeeded
                    reservationRequestBody.paymentIntent = scar.getErrors().getPaymentIntent();
                    createReservation(reservationRequestBody);
                } else {
                    // Payment failed
                    Log.d("error","error");
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
    /**
     * Turns the reservation's players into partner rows for the summary. The owner goes to index 0
     * and everyone else keeps the server order.
     */
    private List setSummaryPartnerAdapter(Reservation reservation){

       List data = new ArrayList();

        for(Player player : reservation.players){
            PartnersAdapter.PartnerData partnerDataTmp = new PartnersAdapter.PartnerData();
            partnerDataTmp.setAvatarUrl(player.getPhotoUrl());

            if(player.getUserId() != null) {
                partnerDataTmp.setId(player.getUserId());
            }
            partnerDataTmp.setType(player.getType());
            // The placeholder name stays only when the full name is empty. Otherwise the first
            // space-separated word is used, so a full name like "Ana Lopez" becomes "Ana".
            partnerDataTmp.setName("unknown name");
            if(!player.getFullName().isEmpty()){
                partnerDataTmp.setName(player.getFullName().split(" ")[0]);
            }
            partnerDataTmp.setSelected(false);
            // Guests get the guest badge. An owner's badge is then replaced by the owner badge, so
            // owner wins if both apply.
            if(player.getType().equals("guest")){
                partnerDataTmp.mResBadgeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.badge_64_guest);
            }
            // Players without a user id can never match ownerId, so they are always appended.
            if(player.getUserId() != null){
                if(player.getUserId().equals(reservation.ownerId)){
                    data.add(0, partnerDataTmp);
                    partnerDataTmp.mResBadgeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.badge_64_owner);
                } else {
                    data.add(partnerDataTmp);
                }
            } else {
                data.add(partnerDataTmp);
            }
        }

        return data;
    }

    /**
     * Cuts a version string down to its first two parts. For "3.12.5" there are 2 dots, the first
     * dot is at index 1 and the loop finds the second at 4, so the result is "3.12". Strings with
     * one dot or none, like "3.12", are returned unchanged.
     */
    private String getMajorReleaseNumber(String versionName) {

        String majorReleaseNumber = versionName;
        int dots = Tools.countMatches(versionName, '.');
        if(dots  > 1) {
            // index of the second dot
            int posLastDot = versionName.indexOf(".");
            // The loop body runs exactly once: --i turns 2 into 1, which passes, and then 0, which
            // stops. So posLastDot moves from the first dot to the second.
            for(int i = 2; --i > 0 && posLastDot != -1; ) {
                posLastDot = versionName.indexOf(".", posLastDot + 1);
            }
            majorReleaseNumber = versionName.substring(0, posLastDot );
        }
        return majorReleaseNumber;
    }

    /**
     * Builds the ordered summary rows. The optional review prompt comes first, then club, map,
     * date and time, court, ball machine, door locker, partners, payment, championship and banner.
     * Each row's view type tells the adapter how to read its labels and values lists.
     */
    private List populateReservationSummaryItems(final Reservation reservation) {
        ReservationSummaryAdapter.ReservationSummaryItem item;
        List data = new ArrayList();

        // Review prompt cycle: a count of 0 is raised to 1 with no prompt. On the next booking, a
        // count above 0 with no review recorded adds the REVIEW row and resets the count to 0.
        int reservations = PreferencesSingleton.getReservationCount(getActivity());
        if(reservations> 0) {
            if( ! PreferencesSingleton.isReviewAdded(getActivity() ) ) {
                item = new ReservationSummaryAdapter.ReservationSummaryItem();
                item.mItemViewType = ReservationSummaryAdapter.ItemViewType.REVIEW;
                data.add(item);
                PreferencesSingleton.resetReservationCount(getActivity());
            } else {
                //reset #reservations each time we upload the version release number (major)
                String prevVersionNumber = getMajorReleaseNumber(PreferencesSingleton.getVersion(getActivity()));
                String currentVersionNumber = getMajorReleaseNumber(TorriNiaApplication.Companion.getAppVersion());
                if(!prevVersionNumber.equals(currentVersionNumber)){
                    PreferencesSingleton.resetReservationCount(getActivity()); //reset
                    PreferencesSingleton.setReviewAdded(getActivity(), false);
                }
            }
        } else {
            PreferencesSingleton.incReservationCount(getActivity());
        }

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.HEADER_SMALL;
        item.mLabels = new ArrayList<>();
        item.mLabels.add(getResources().getString(R.string.club).toUpperCase());
        data.add(item);

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.MULTI_LINE_COL1 ;
        item.mLabels = new ArrayList<>();
        item.mValues = new ArrayList<>();
        item.mLabels.add(reservation.club.clubInfo.name);
        item.mValues.add(reservation.club.clubInfo.address1);
        data.add(item);

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.MAP ;
        // Coordinates arrive as strings and are parsed here. A value that is not a number makes
        // parseDouble throw.
        item.mLatitude = Double.parseDouble(reservation.club.clubInfo.latitude);
        item.mLongitude = Double.parseDouble(reservation.club.clubInfo.longitude);
        data.add(item);

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.MULTI_LINE_COL3 ;
        item.mLabels = new ArrayList<>();
        item.mValues = new ArrayList<>();

        item.mLabels.add(getResources().getString(R.string.date).toUpperCase());

        // startDateTime is in seconds, so it is multiplied by 1000 for Date. The long cast keeps
        // the product from overflowing int.
        Date dateReservation = new Date(reservation.startDateTime * (long) 1000);
        DateFormat formatterDate = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat formatterTime = new SimpleDateFormat("HH:mm");
        // Date and time are formatted in the club's time zone rather than the device's, so the
        // summary matches the club's local clock.
        formatterDate.setTimeZone(TimeZone.getTimeZone(reservation.club.clubInfo.timeZone));
        formatterTime.setTimeZone(TimeZone.getTimeZone(reservation.club.clubInfo.timeZone));
        String reservationDate = formatterDate.format(dateReservation);
        String reservationTime = formatterTime.format(dateReservation);

        item.mValues.add(reservationDate);

        item.mLabels.add(getResources().getString(R.string.time).toUpperCase());

        item.mValues.add(reservationTime);

        item.mLabels.add(getResources().getString(R.string.duration).toUpperCase());

        // The difference is in seconds and is shown in whole minutes. For example, 5400 seconds
        // gives "90 min", and any remainder below a minute is dropped.
        Integer duration = reservation.endDateTime - reservation.startDateTime;
        item.mValues.add(Integer.toString(duration / 60) + " min");
        data.add(item);

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.HEADER_SMALL;
        item.mLabels = new ArrayList<>();
        item.mLabels.add(getResources().getString(R.string.court).toUpperCase());
        data.add(item);

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.SINGLE_LINE_COL1_BOLD ;
        item.mLabels = new ArrayList<>();
        item.mLabels.add(reservation.court.name);
        data.add(item);

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.MULTI_LINE_COL3 ;
        item.mLabels = new ArrayList<>();
        item.mValues = new ArrayList<>();

        item.mLabels.add(getResources().getString(R.string.sport).toUpperCase());
        // Only the first letter is capitalised, so "tennis" becomes "Tennis".
        String sport = reservation.court.sport.substring(0,1).toUpperCase() + reservation.court.sport.substring(1);
        item.mValues.add(sport);


        item.mLabels.add(getResources().getString(R.string.surface).toUpperCase());
        String surface = SurfaceEnum.getSurfaceByType(reservation.court.surfaceType).toString();
        // Only strings longer than one character are capitalised. A one-letter name is shown as
        // the enum's toString returns it.
        if(!surface.isEmpty() && surface.length()> 1) {
            surface = Character.toUpperCase(surface.charAt(0)) + surface.substring(1);
        }
        item.mValues.add(surface);

        String location = CourtTypeEnum.getCourtByType(reservation.court.courtType).toString();
        item.mLabels.add(getResources().getString(R.string.location).toUpperCase());
        if(!location.isEmpty() && location.length()>1){
            location = Character.toUpperCase(location.charAt(0)) + location.substring(1);
        }
        item.mValues.add(location);

        data.add(item);

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.HEADER_SMALL;
        item.mLabels = new ArrayList<>();
        item.mLabels.add(getContext().getResources().getString(R.string.ballmachine_description).toUpperCase());
        data.add(item);

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.SINGLE_LINE_COL1;
        item.mLabels = new ArrayList<>();
        // The ball machine answer comes from the base class's mReservationContext, not from the
        // created reservation. Both null and false show the "no" string.
        item.mLabels.add(mReservationContext.ballMachine != null &&  mReservationContext.ballMachine ?
                getContext().getResources().getString(R.string.dialog_yes) : getContext().getResources().getString(R.string.dialog_no));
        data.add(item);

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mValues = new ArrayList<>();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.DOORLOCKER;

        //TODO right now we have a single entry there, but we have to make
        //this logic multipurpose in case this entry could be more than a single/door locker one
        if(reservation.additionalInfos != null && !reservation.additionalInfos.isEmpty()) {
            // Only the first additional-info entry is shown. The adapter reads its key, label and
            // value by position, and the row is added only when such an entry exists.
            item.mValues.add(reservation.additionalInfos.get(0).getKey()); //key
            item.mValues.add(reservation.additionalInfos.get(0).getLabel()); //label
            item.mValues.add(reservation.additionalInfos.get(0).getValue()); //value
            data.add(item);
        }

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.HEADER_SMALL;
        item.mLabels = new ArrayList<>();
        item.mLabels.add(getResources().getString(R.string.partners).toUpperCase());
        data.add(item);

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        // This row carries no data here. The partners themselves come from mPartners set in
        // onReservationCreated.
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.PARTNERS;
        data.add(item);

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.MULTI_LINE_COL2 ;
        item.mLabels = new ArrayList<>();
        item.mValues = new ArrayList<>();

        item.mLabels.add(getContext().getResources().getString(R.string.total).toUpperCase());
        // The total is the cost followed by the upper-cased currency code, for example "20 EUR".
        item.mValues.add(reservation.paymentDetails.totalCost + " " + reservation.paymentDetails.currency.toUpperCase());
        item.mLabels.add(getContext().getResources().getString(R.string.payments).toUpperCase());
        String paymentMethod = reservation.paymentDetails.paymentMethod;

        // Card payments show the brand icon, or a generic card icon when the brand is unknown, and
        // the last four digits masked as "**** 1234". Other methods show their enum name with the
        // first letter capitalised.
        if(paymentMethod.equals(PaymentMethodEnum.CREDIT_CARD.mType)) {
            if(reservation.paymentDetails.paymentCardInfo != null && reservation.paymentDetails.paymentCardInfo.brand != null) {
                item.mDrawable = ContextCompat.getDrawable(getContext(),
                        CreditCard.getBrandCorrectName(reservation.paymentDetails.paymentCardInfo.brand).getIcon());
            } else {
                item.mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_icon_card);
            }


            if(reservation.paymentDetails.paymentCardInfo != null && reservation.paymentDetails.paymentCardInfo.last4 != null) {
                item.mValues.add("**** " + reservation.paymentDetails.paymentCardInfo.last4);
            } else {
                item.mValues.add("unknown card");
            }
        } else {
            item.mValues.add(PaymentMethodEnum.getPaymentMethodByType(reservation.paymentDetails.paymentMethod).toString().substring(0,1).toUpperCase()
                            + PaymentMethodEnum.getPaymentMethodByType(reservation.paymentDetails.paymentMethod).toString().substring(1));
        }
        data.add(item);

        // The championship header is always added, even when the reservation has no championship
        // card under it.
        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.HEADER_SMALL;
        item.mLabels = new ArrayList<>();
        item.mLabels.add(getResources().getString(R.string.gcl_championship).toUpperCase());
        data.add(item);

        if(reservation.championship != null){
            Championship reservationChamp = reservation.championship;
            item = new ReservationSummaryAdapter.ReservationSummaryItem();
            item.mItemViewType = ReservationSummaryAdapter.ItemViewType.CHAMPS;
            item.mValues = new ArrayList<>();
            // The adapter reads these five values by position: background url, name, description,
            // read-more title, read-more url.
            item.mValues.add(reservationChamp.getSettings().pictureUrl); //bg url
            item.mValues.add(reservationChamp.getName()); //champs name
            item.mValues.add(getString(R.string.reservation_summary_champs_description)); //description
            item.mValues.add(getString(R.string.reservation_summary_champs_more, reservationChamp.getName())); //read more title
            item.mValues.add(reservationChamp.getSettings().readMoreUrl); //read more url

            data.add(item);

        }

        item = new ReservationSummaryAdapter.ReservationSummaryItem();
        item.mItemViewType = ReservationSummaryAdapter.ItemViewType.BANNER ;
        item.mLabels = new ArrayList<>();
        item.mLabels.add(getResources().getString(R.string.wish_you_great_game));
        item.mLabels.add(getResources().getString(R.string.cancel_reservation));
        data.add(item);

        return data;
    }

    private void writeReview(){
        // Tries the Play Store app first and falls back to the web store page when no activity can
        // open a market: link.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName() + "&reviewId=" + 0);
        Intent goToMarketReview = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarketReview);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }

        //save review added
        PreferencesSingleton.setReviewAdded(getActivity(), true);

        PreferencesSingleton.putVersion(getActivity(), TorriNiaApplication.Companion.getAppVersion());
        PreferencesSingleton.resetReservationCount(getActivity());
    }

    /**
     * Extends the base input data with a single court entry and the default championship, voucher
     * and ball-machine values.
     */
    @Override
    protected void setInputData( ReservationContext reservationContext,
                                List inCourts, Integer startTime, String preselectedCourtId, Integer duration, List playerCards){
        
        super.setInputData(reservationContext, inCourts, startTime, preselectedCourtId, duration, playerCards);
        
        // The championship position is searched only when a preset player exists. Otherwise index
        // 0 is preselected.
        Integer posChamp = TorriNiaApplication.Companion.getPresetPlayerForReservation() == null ? 0 : getPosChamp(reservationContext.championships);

        // create the time list
        List reservationCourtList = new ArrayList();

        ReservationAdapter.ReservationCourt reservationCourt =
                new ReservationAdapter.ReservationCourt();
        // Only the first court is used, which onInitDataLoaded guarantees is the requested court.
        reservationCourt.mCourt = (Court) inCourts.get(0);
        reservationCourt.mStartTime = startTime;
        // The start time in seconds becomes milliseconds. DateHelper then derives the duration's
        // time in the club time zone held in mTimeZone.
        reservationCourt.addDurationTime(
                duration,
                DateHelper.getDurationTimeInTimeZone(
                        new Date(startTime * (long) 1000),
                        duration,
                        mTimeZone
                )
        );
        reservationCourtList.add(reservationCourt);
        mInData.mCourts = reservationCourtList;
        // preselect champs
        mInData.mChampsId = mInData.mChamps.get(posChamp).getUuid();

        // preselect voucher
        mInData.voucher = reservationContext.voucher.get(0);

        // preselect ballmachine
        mInData.ballMachine = reservationContext.ballMachine;
    }

    /**
     * Returns the index of the first championship that has settings, is marked preselectDefault
     * and is available, or 0 when none qualifies. For example, with [unavailable, preselected and
     * available] the result is 1.
     */
    private Integer getPosChamp(List champs){
        Integer posChamp = 0;

        for (int i = 0; i < champs.size(); i++) {
            Championship itemChamp = (Championship) champs.get(i);
            if(itemChamp.getSettings() != null && itemChamp.getSettings().preselectDefault && itemChamp.getAvailable()){
                posChamp = i;
                break;
            }
        }

        return posChamp;
    }

    /**
     * Passes the current selection and input data through to the active selection fragment.
     */
    @Override
    protected void setSelectionFragmentAdapter( ReservationAdapter.ReservationSelectedData selectedData, ReservationAdapter.ReservationInputData inData){
        mBaseSelectionFragment.setAdapter(selectedData, inData);
    }

    @Override
    void onReservationDone(Integer startTime, ReservationContext reservationContext) {
        List inPartners = new ArrayList();

        // in data
        ReservationAdapter.ReservationSelectedData selectedData = mReservationAdapter.getReservationSelectedData();

        // out data
        reservationRequestBody = new ReservationRequestBody();

        reservationRequestBody.duration = selectedData.getDuration();
        reservationRequestBody.courtId = selectedData.getCourtId();
        reservationRequestBody.network = selectedData.mNetworkId;
        reservationRequestBody.startDateTime = startTime;

        // Set partners
        for (PartnersAdapter.PartnerData partnerData : (List<PartnersAdapter.PartnerData>) selectedData.getPartners()) {
            inPartners.add(new ReservationRequestBody.Partners(partnerData.getId(),
                    partnerData.getType(), partnerData.getName()));
        }
        reservationRequestBody.partners = inPartners;

        // set payment method
        PaymentMethodEnum paymentMethod = selectedData.mPaymentMethod;
        reservationRequestBody.paymentMethod = paymentMethod.mType;
        // A card id is sent only for credit card payments.
        if (paymentMethod == PaymentMethodEnum.CREDIT_CARD) {
            reservationRequestBody.cardId = selectedData.getCardId();
        }

        // set champs
        String champsId = selectedData.mChampsId;
        // A null or "none" championship id leaves championshipId unset, so no championship is
        // attached.
        if(champsId != null && !"none".equals(champsId)) reservationRequestBody.championshipId = champsId;

        // set voucher
        Voucher voucher = selectedData.mVoucher;
        if(voucher != null) reservationRequestBody.voucherCode = voucher.voucherCode;

        //set ballmachine
        Boolean ballMachine = selectedData.ballMachine;
        // A missing ball-machine choice is sent as false rather than left null.
        if(ballMachine != null) {
            reservationRequestBody.ballMachine = ballMachine;
        } else {
            reservationRequestBody.ballMachine = false;
        }

        // Nothing is sent when checkCanBook refuses. When the context requires "contactDetails"
        // and the player's phone fails the view model's check, or the city is null or empty, the
        // contact form is pushed onto the parent back stack instead. Its saved result later
        // reaches createReservation through observeContactInfoSet.
        if (checkCanBook(selectedData, reservationContext)){
           if(reservationContext.requiredValidation != null
                   && reservationContext.requiredValidation.contains("contactDetails")
                   && (
                           !reservationViewModel.checkIsValidPhone(mePlayer.mobilePhone) ||
                           mePlayer.city == null ||
                           mePlayer.city.isEmpty()
                   )){

               ContactInformationFragment contactInformationFragment = ContactInformationFragment.Companion.oncreate(mePlayer);
               getParentFragmentManager().beginTransaction().add(R.id.reservationContainer, contactInformationFragment, null).addToBackStack(null).commit();

           } else {
               createReservation(reservationRequestBody);
           }
        }
    }

    /**
     * Builds partner rows from players in their given order, leaving out the app's own player,
     * matched by user id.
     */
    @Override
    public List setReservationPartnerAdapter( List players, final String appPlayerId){
        List data = new ArrayList();

        for (Player player : ((List<Player>) players)) {
            if (appPlayerId != null && player.getUserId() != null
                    && player.getUserId().equals(appPlayerId)) {
                continue;
            }
            PartnersAdapter.PartnerData partnerDataTmp = new PartnersAdapter.PartnerData();
            // A player whose userId equals the preset player's starts selected, matching the
            // preselection done in onInitDataLoaded.
            if(TorriNiaApplication.Companion.getPresetPlayerForReservation() != null &&
                    TorriNiaApplication.Companion.getPresetPlayerForReservation().userId.equals(player.userId) ){
                partnerDataTmp.setSelected(true);
            }

            partnerDataTmp.setAvatarUrl(player.getPhotoUrl());
            if(player.getUserId() != null) {
                partnerDataTmp.setId(player.getUserId());
            }
            partnerDataTmp.setType(player.getType());
            // set the first name from full name if exists
            if(player.getFullName() != null && player.getFullName().length() > 0
                    && player.getFullName().split(" ").length > 0) {
                partnerDataTmp.setName(player.getFullName().split(" ")[0]);
            } else {
                partnerDataTmp.setName(player.firstName);
            }
            data.add(partnerDataTmp);
        }
        return data;
    }

    /**
     * The listener is optional and is called once the summary has been shown in
     * onReservationCreated.
     */
    public void setOnReservationFinishedListener(OnReservationFinishedListener onReservationFinishedListener) {
        mOnReservationFinishedListener = onReservationFinishedListener;
    }

    public interface OnReservationFinishedListener {
        void onReservationFinished();
    }
}
