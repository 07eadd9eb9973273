/*
 * Shows a reservation summary as a RecyclerView in which each ReservationItem's ItemViewType picks
 * a layout and a view holder. The constructor seeds a ReservationSelectedData from the
 * ReservationInputData, and creating and binding holders then reads both objects. Some binds write
 * defaults, such as the first credit card or the preferred network, back into the selection.
 * Tapping a selectable row passes a selection fragment plus both data objects to the
 * OnSelectionClickListener, while partner, ball-machine and book events go to their own listeners,
 * which must be set before those rows are used. getReservationSelectedData completes the selection
 * and needs the partners row to exist first, because creating that row creates the PartnersAdapter
 * it reads.
 */
package com.torrinia.android.reservations;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.models.CreditCard;
import androidapp.torrinia.com.torrinia.models.Network;
import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.model.club.Court;
import com.torrinia.android.model.reservation.Championship;
import com.torrinia.android.model.reservation.PaymentMethodEnum;
import com.torrinia.android.model.reservation.PaymentOption;
import com.torrinia.android.model.reservation.Voucher;
import com.torrinia.torrinia.R;

import io.customer.sdk.CustomerIO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import rx.Subscription;

/**
 * Holds one row list shared with the input data and one mutable selection object that every row
 * reads and some rows write.
 */
public class ReservationAdapter extends RecyclerView.Adapter {

    /**
     * Prepended to a card's last four digits, so "4242" is shown as "**** 4242".
     */
    public static final String CC_PREFIX = "**** ";
    /**
     * Same list object as the input data's mReservationItems, so changes made to that list through
     * the input data are seen here once the adapter is notified.
     */
    public List<ReservationItem> mReservationItems;
    /**
     * The user's current choices, updated by binds, by the ball-machine switch and by whoever
     * receives it through the selection listeners.
     */
    public ReservationSelectedData mSelectedData;
    public ReservationInputData mInData;
    public PartnersAdapter mPartnersAdapter;
    /**
     * Controls which rows are clickable and which show the next arrow; it cannot change after
     * construction.
     */
    private final boolean mEditMode;
    /**
     * Built when the BOOK holder is created and attached when it is bound; it reads
     * mOnBookClickListener only at click time, so the listener can be set later but must be
     * non-null by then.
     */
    View.OnClickListener mOnBookClick;
    Context mContext;
    /**
     * Shared by every ball-machine holder; in edit mode, while true, the next switch change is
     * absorbed instead of reported.
     */
    private boolean isFirstTime = true;
    private List<PartnersAdapter.PartnerData> mPartners;
    private OnPartnerSelectedListener mOnPartnerSelectedListener;
    private OnPartnerSearchListener mOnSearchListener;
    private OnSelectionClickListener mOnSelectionClickListener;
    private OnBallMachineClickListener mOnBallMachineClickListener;
    private OnBookClickListener mOnBookClickListener;
    private LinearLayoutManager mPartnerLayoutManager;
    /**
     * Pixel width used to size partner cells; see the PARTNERS case.
     */
    private int mScreenWidth;

    private Subscription mVoucherContextSubscription = null;

    /**
     * Keeps references to the input's item and partner lists and copies the initial court,
     * duration, championship, voucher and ball-machine values into a new selection. data.mDuration
     * is unboxed into an int, so it must not be null.
     */
    public ReservationAdapter(Context context,
                              ReservationInputData data,
                              int screenWidth,
                              boolean editMode) {
        mScreenWidth = screenWidth;
        mInData = data;
        mContext = context;
        mEditMode = editMode;
        mReservationItems = data.mReservationItems;
        mPartners = data.mPartners;
        mSelectedData = new ReservationSelectedData();
        mSelectedData.mCourtId = data.mCourtId;
        mSelectedData.mDuration = data.mDuration;
        mSelectedData.mChampsId = data.mChampsId;
        mSelectedData.mVoucher = data.voucher;
        mSelectedData.ballMachine = data.ballMachine;

    }

    /**
     * Turns the item's enum into its ordinal, which onCreateViewHolder maps back with
     * getViewTypeById; for example CHAMPS gives 12 and values()[12] is CHAMPS again.
     */
    @Override
    public int getItemViewType(final int position) {
        final ItemViewType type = ItemViewType.valueOf(mReservationItems.get(position).mItemViewType.name());
        return type.ordinal();
    }

    /**
     * Inflates the layout for the view type and attaches click handlers, some of which depend on
     * edit mode or on the available data. mPartnersAdapter and mOnBookClick are built here, so
     * code that reads them depends on those rows having been created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder = null;
        final View v;
        final ItemViewType type = ItemViewType.getViewTypeById(viewType);
        switch (type) {
            case HEADER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_header, parent, false);
                holder = new HeaderViewHolder(v);
                break;
            case SIMPLE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_simple, parent, false);
                holder = new SimpleViewHolder(v);
                break;
            case BOOK:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book, parent, false);
                holder = new BookViewHolder(v);
                // The lambda calls the listener without a null check, so setOnBookClickListener
                // must have been called before the button is tapped.
                mOnBookClick = v1 -> mOnBookClickListener.onBookClick();
                break;
            case CANCEL_INFO:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cancel, parent, false);
                holder = new CancelViewHolder(v);
                break;
            case DURATIONS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_selection, parent, false);
                holder = new SelectionHolder(v);
                // The duration row opens its picker only in edit mode; otherwise it stays
                // display-only, and the bind hides its arrow.
                if (mEditMode) {
                    v.setOnClickListener(view -> {
                        if (mOnSelectionClickListener != null) {
                            mOnSelectionClickListener.onSelectionClick(DurationsSelectionFragment.setInstance(), mSelectedData, mInData);
                        }
                    });
                }
                break;
            case COURTS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_selection, parent, false);
                holder = new SelectionHolder(v);
                if (mEditMode) {
                    v.setOnClickListener(view -> {
                        if (mOnSelectionClickListener != null) {
                            mOnSelectionClickListener.onSelectionClick(CourtsSelectionFragment.setInstance(), mSelectedData, mInData);
                        }
                    });
                }
                break;
            case PAYMENT_METHODS:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_payment_method, parent, false);
                holder = new PaymentViewHolder(v);
                // The payment row becomes clickable only when at least one payment option exists;
                // with a null or empty list, taps do nothing.
                final List<PaymentOption> paymentOptions = mInData.mPaymentOptions;
                if (paymentOptions != null && paymentOptions.size() > 0) {
                    v.setOnClickListener(view -> {
                        if (mOnSelectionClickListener != null) {
                            // Records a screen event with the CustomerIO SDK before opening the
                            // payment method picker.
                            CustomerIO.instance().track("screen_payment_method");
                            mOnSelectionClickListener.onSelectionClick(PaymentMethodSelectionFragment.setInstance(), mSelectedData, mInData);
                        }
                    });
                }
                break;
            case PAYMENT_NETWORK:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_selection, parent, false);
                holder = new SelectionHolder(v);
                final Network network = mInData.selectedNetwork;
                // The network row opens its picker only when the input has a network with at least
                // one available entry.
                if (network != null && network != null && network.getAvailable().size() > 0) {
                    v.setOnClickListener(view -> {
                        if (mOnSelectionClickListener != null) {
                            mOnSelectionClickListener.onSelectionClick(NetworkSelectionFragment.setInstance(), mSelectedData, mInData);
                        }
                    });
                }
                break;
            case CHAMPS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_selection, parent, false);
                holder = new SelectionHolder(v);
                // Unlike the duration and court rows, the championship row is clickable in both
                // modes.
                v.setOnClickListener(view -> {
                    if (mOnSelectionClickListener != null) {
                        mOnSelectionClickListener.onSelectionClick(ChampsSelectionFragment.setInstance(), mSelectedData, mInData);
                    }
                });
                break;
            case VOUCHERS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_voucher, parent, false);
                holder = new VoucherViewHolder(v);
                v.setOnClickListener(view -> {
                    if (mOnSelectionClickListener != null) {

                        // Builds a fresh voucher fragment from the current selection and input on
                        // each tap, so it always sees the latest values.
                        mOnSelectionClickListener.onSelectionClick(VoucherInputFragment.Companion.create(mSelectedData, mInData), mSelectedData, mInData);
                    }
                });
                break;
            case BALL_MACHINE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ballmachine, parent, false);
                // The switch listener writes the new state into the selection and reports it
                // through mOnBallMachineClickListener, which has no null check and must be set
                // before the switch can change.
                holder = new BallMachineViewHolder(v);
                ((BallMachineViewHolder) holder).switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // In edit mode the first change only restores the bound state and is not reported
                        if (!mEditMode || !isFirstTime) {
                            mSelectedData.ballMachine = isChecked;
                            mOnBallMachineClickListener.onFinish(mSelectedData);
                        }
                        // Cleared after any change, so only one change after a reset can be
                        // absorbed.
                        isFirstTime = false;
                    }
                });
                break;
            case PARTNERS:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_partners_placeholder, parent, false);
                holder = new PartnersViewHolder(v);
                // The cell width is 97% of the screen split into four, rounded down: 1080 px gives
                // (int) 1047.6 = 1047, then 1047 / 4 = 261.
                mPartnersAdapter = new PartnersAdapter(mContext, mPartners, true, (int) (mScreenWidth * 0.97F) / 4, 70, R.layout.list_item_partners, true);
                mPartnersAdapter.setMaxPartners(mInData.mMaxPartners);
                mPartnerLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                ((PartnersViewHolder) holder).mPartnersRecyclerView.setLayoutManager(mPartnerLayoutManager);
                // One PartnersAdapter is created per PARTNERS holder and replaces any earlier one
                // in mPartnersAdapter.
                mPartnersAdapter.setOnPartnerSelectedListener(new PartnersAdapter.OnPartnerSelectedListener() {
                    @Override
                    public void onPartnerSelected(boolean isSelected) {
                        // Sets the static change flag on ReservationBaseFragment before
                        // forwarding, for both select and unselect; mOnPartnerSelectedListener
                        // must already be set.
                        ReservationBaseFragment.partnerChanges = Boolean.TRUE;
                        mOnPartnerSelectedListener.onPartnerSelected(isSelected);
                    }

                    @Override
                    public void onPartnerUnselect(PartnersAdapter.PartnersViewHolder viewHolder, int position) {
                        ReservationBaseFragment.partnerChanges = Boolean.TRUE;
                        mOnPartnerSelectedListener.onPartnerUnselect(viewHolder, position);
                    }
                });
                break;
            case PARTNERS_SELECTION:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_next, parent, false);
                holder = new PartnersSelectionViewHolder(v);
                v.setOnClickListener(view -> {
                    // Compares against the static count in PartnersAdapter; with a maximum of 3
                    // and 3 partners selected, maxReached is true and the search listener is told
                    // the limit is hit.
                    boolean maxReached = mInData.mMaxPartners <= PartnersAdapter.sSelectedCounter;
                    mOnSearchListener.onPartnerSearchClicked(maxReached);
                });
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Fills each holder from its item and from the shared selection and input data. Binding the
     * payment and network rows can also write default choices into mSelectedData.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (mReservationItems.get(position).mItemViewType) {
            case SIMPLE:
                SimpleViewHolder viewHolder1 = (SimpleViewHolder) viewHolder;
                viewHolder1.mLabel.setText(mReservationItems.get(position).getLabel());
                viewHolder1.mValue.setText(mReservationItems.get(position).getValue());
                // Only the row whose label equals the localized total string gets a bold value.
                if (mReservationItems.get(position).mLabel.equals(mContext.getResources().getString(R.string.total))) {
                    viewHolder1.mValue.setTypeface(null, Typeface.BOLD);
                }

                // The holder's flag is set only when the item is animated; false items leave it as
                // it was.
                if (mReservationItems.get(position).mIsAnimated) {
                    viewHolder1.mIsAnimated = true;
                }

                // Items with mSeparator false hide the divider; this branch never makes it visible
                // again.
                if (!mReservationItems.get(position).mSeparator) {
                    viewHolder1.mSeparator.setVisibility(View.GONE);
                }
                break;
            case CANCEL_INFO:
                CancelViewHolder viewHolder2 = (CancelViewHolder) viewHolder;
                viewHolder2.mValue.setText(mReservationItems.get(position).getValue());
                break;
            case HEADER:
                HeaderViewHolder viewHolder3 = (HeaderViewHolder) viewHolder;
                viewHolder3.mLabel.setText(mReservationItems.get(position).getLabel());
                break;
            case DURATIONS:
                SelectionHolder viewHolder4 = (SelectionHolder) viewHolder;
                viewHolder4.mLabel.setText(R.string.duration);
                // Outside edit mode the row is display-only, so the arrow is hidden.
                if (!mEditMode) {
                    viewHolder4.mNextIcon.setVisibility(View.GONE);
                }
                // When no duration matches, the value view keeps whatever text it already had.
                final String durationString = getSelectedDuration();
                if (durationString != null) {
                    viewHolder4.mValue.setText(durationString);
                }
                break;
            case COURTS:
                SelectionHolder viewHolder5 = (SelectionHolder) viewHolder;
                viewHolder5.mLabel.setText(R.string.court);
                if (!mEditMode) {
                    viewHolder5.mNextIcon.setVisibility(View.GONE);
                }
                final String courtName = getSelectedCourtName();
                if (courtName != null) {
                    viewHolder5.mValue.setText(courtName);
                }
                break;
            case PAYMENT_METHODS:
                // The method was set from mInitPaymentMethod when this PaymentViewHolder was
                // constructed, and may have been changed since through the selection flow.
                switch (mSelectedData.mPaymentMethod) {
                    case CREDIT_CARD:
                        List<CreditCard> creditCards = mInData.mCreditCards;
                        if (creditCards != null && !creditCards.isEmpty()) {
                            PaymentViewHolder paymentViewHolder = (PaymentViewHolder) viewHolder;
                            paymentViewHolder.mCardIcon.setVisibility(View.VISIBLE);
                            CreditCard creditCard = mSelectedData.creditCard;
                            // With no card chosen yet, the first card becomes the selection, so
                            // binding this row also sets the default card.
                            if (creditCard == null) {
                                mSelectedData.creditCard = mInData.mCreditCards.get(0);
                                creditCard = mSelectedData.creditCard;
                            }
                            // Shows the masked card, for example "**** 1234", with the brand's
                            // icon drawable.
                            paymentViewHolder.mValue.setText(CC_PREFIX + creditCard.getLast4());
                            paymentViewHolder.mCardIcon.setImageDrawable(ContextCompat.getDrawable(mContext, creditCard.getBrand().getIcon()));
                        } else {
                            PaymentViewHolder paymentViewHolder = (PaymentViewHolder) viewHolder;
                            paymentViewHolder.mCardIcon.setVisibility(View.GONE);
                            paymentViewHolder.mValue.setText(Tools.textCapWords(mContext.getString(R.string.add_credit_card)));
                        }
                        break;
                    case ON_SITE:
                        PaymentViewHolder paymentViewHolder11 = (PaymentViewHolder) viewHolder;
                        paymentViewHolder11.mCardIcon.setVisibility(View.GONE);
                        paymentViewHolder11.mValue.setText(PaymentMethodEnum.ON_SITE.toString());
                        break;
                    case BALANCE:
                        PaymentViewHolder paymentViewHolder21 = (PaymentViewHolder) viewHolder;
                        paymentViewHolder21.mCardIcon.setVisibility(View.GONE);
                        String balanceText = PaymentMethodEnum.BALANCE.toString();
                        // Balance and wallet rows append the amount in brackets when it is known:
                        // an amount of "12.50" gives the enum's text followed by " (12.50)".
                        if (mInData.mBalanceAmount != null) {
                            balanceText += " (" + mInData.mBalanceAmount + ")";
                        }
                        paymentViewHolder21.mValue.setText(balanceText);
                        break;
                    case GC_WALLET:
                        PaymentViewHolder paymentViewHolder3 = (PaymentViewHolder) viewHolder;
                        paymentViewHolder3.mCardIcon.setVisibility(View.GONE);
                        String gcWalletText = PaymentMethodEnum.GC_WALLET.toString();
                        if (mInData.mBalanceAmount != null) {
                            gcWalletText += " (" + mInData.mBalanceAmount + ")";
                        }
                        paymentViewHolder3.mValue.setText(gcWalletText);
                        break;
                    case NO_AVAILABLE:
                        PaymentViewHolder paymentViewHolder4 = (PaymentViewHolder) viewHolder;
                        paymentViewHolder4.mCardIcon.setVisibility(View.GONE);
                        paymentViewHolder4.mValue.setText(PaymentMethodEnum.NO_AVAILABLE.toString());
                        break;
                }
                ((PaymentViewHolder) viewHolder).mLabel.setText(mReservationItems.get(position).getLabel());
                break;
            case PAYMENT_NETWORK:
                SelectionHolder networkHolder = (SelectionHolder) viewHolder;
                networkHolder.mLabel.setText(R.string.payment_network);
                // Picks a default network only once: the preferred one if set, otherwise the first
                // available. Later binds keep whatever is stored.
                if (mSelectedData.mNetworkId == null) {
                    Network selectedNetwork = mInData.selectedNetwork;
                    if (selectedNetwork != null && !selectedNetwork.getAvailable().isEmpty()) {
                        mSelectedData.mNetworkId = mInData.selectedNetwork.getPreferred() != null
                                ? mInData.selectedNetwork.getPreferred()
                                : (String) mInData.selectedNetwork.getAvailable().get(0);
                    }
                }
                networkHolder.mValue.setText(mSelectedData.mNetworkId);
                break;
            case CHAMPS:
                SelectionHolder viewHolder6 = (SelectionHolder) viewHolder;
                viewHolder6.mLabel.setText(R.string.gcl_championship);
                // This row hides its arrow in edit mode, which is the reverse of the duration and
                // court rows.
                if (mEditMode) {
                    viewHolder6.mNextIcon.setVisibility(View.GONE);
                }
                // getSelectedChamps falls back to the first championship, so this is non-null
                // whenever that championship has a name.
                final String name = getSelectedChamps();
                if (name != null) {
                    viewHolder6.mValue.setText(name);
                }
                break;
            case VOUCHERS:
                VoucherViewHolder holderVoucher = (VoucherViewHolder) viewHolder;
                holderVoucher.tvLabel.setText(R.string.voucher);
                // mVoucher must be non-null here; a null valid flag counts as not valid.
                Boolean valid = mSelectedData.mVoucher.valid;
                if (valid != null && valid) {
                    holderVoucher.mLabelDiscount.setText("(" + mSelectedData.mVoucher.discount + " " + mSelectedData.mVoucher.discountCurrency + ")");
                    holderVoucher.voucherCode.setText(mSelectedData.mVoucher.voucherCode);
                    holderVoucher.mLabelDiscount.setVisibility(View.VISIBLE);
                    holderVoucher.voucherCode.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the space for the discount and code, so the row keeps its
                    // height.
                    holderVoucher.mLabelDiscount.setVisibility(View.INVISIBLE);
                    holderVoucher.voucherCode.setVisibility(View.INVISIBLE);
                }
                break;
            case BALL_MACHINE:
                BallMachineViewHolder holderBallMachine = (BallMachineViewHolder) viewHolder;
                holderBallMachine.tvLabel.setText(R.string.ballmachine_description);
                Boolean ballActive = mSelectedData.ballMachine;
                // Restoring a stored value clears isFirstTime, so later toggles are reported. With
                // no stored value the switch is unchecked and the flag is set, so in edit mode the
                // next change is absorbed.
                if (ballActive != null) {
                    holderBallMachine.switcher.setChecked(ballActive);
                    isFirstTime = false;
                } else {
                    holderBallMachine.switcher.setChecked(false);
                    isFirstTime = true;
                }
                break;
            case PARTNERS:
                PartnersViewHolder viewHolder7 = (PartnersViewHolder) viewHolder;
                // Attaches the adapter built in onCreateViewHolder, so every bind shows the same
                // partner list and selection state.
                viewHolder7.mPartnersRecyclerView.setAdapter(mPartnersAdapter);
                viewHolder7.mPartnersRecyclerView.setHasFixedSize(true);
                break;
            case PARTNERS_SELECTION:
                PartnersSelectionViewHolder viewHolder8 = (PartnersSelectionViewHolder) viewHolder;
                viewHolder8.mLabel.setText(mReservationItems.get(position).getLabel());
                // With no partners the divider under the search row is hidden.
                if (mPartners.isEmpty()) {
                    viewHolder8.separator.setVisibility(View.GONE);
                }
                break;
            case BOOK:
                BookViewHolder viewHolder9 = (BookViewHolder) viewHolder;
                viewHolder9.mBtnBook.setText(mReservationItems.get(position).mBtnBookText);
                // Reuses the listener made when a BOOK holder was created.
                viewHolder9.mBtnBook.setOnClickListener(mOnBookClick);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mReservationItems.size();
    }

    /**
     * Fills in a card when none is chosen: the first card if no card id was given, otherwise the
     * card whose getId() equals mCardId. Then it takes the partners from the partners adapter.
     */
    public ReservationSelectedData getReservationSelectedData() {
        final List<CreditCard> creditCards = mInData.mCreditCards;
        if (creditCards != null && creditCards.size() > 0) {
            if (mSelectedData.creditCard == null) {
                if (mInData.mCardId == null) {
                    mSelectedData.creditCard = mInData.mCreditCards.get(0);
                } else {
                    // mCardId must match one of the cards; with no match, get(0) on the empty
                    // filtered list throws IndexOutOfBoundsException.
                    List<CreditCard> filteredCards = mInData.mCreditCards.stream()
                            .filter(creditCard -> creditCard.getId().equals(mInData.mCardId))
                            .collect(Collectors.toList());
                    mSelectedData.creditCard = filteredCards.get(0);
                }
            }
        }

        // Needs mPartnersAdapter, which exists only after a PARTNERS row was created; the returned
        // object is the adapter's live selection, not a copy.
        mSelectedData.mPartners = mPartnersAdapter.getSelectedPartners();
        return mSelectedData;
    }

    /**
     * Forwards to the partners adapter, so the PARTNERS row must exist.
     */
    public void unselectPartner(PartnersAdapter.PartnersViewHolder viewHolder, final int position) {
        mPartnersAdapter.unselectPartner(viewHolder, position);
    }

    /**
     * Linear search by court id; it returns null when no court matches. Each court's courtId must
     * be non-null, because equals is called on it.
     */
    private String getSelectedCourtName() {
        for (final ReservationCourt reservationCourt : mInData.mCourts) {
            if (reservationCourt.mCourt.courtId.equals(mSelectedData.mCourtId)) {
                return reservationCourt.mCourt.name;
            }
        }
        return null;
    }

    /**
     * Finds the selected court, then the first duration whose minutes equal mDuration; for example
     * mDuration 90 returns the label stored with 90. It returns null if either lookup fails.
     */
    private String getSelectedDuration() {
        for (final ReservationCourt reservationCourt : mInData.mCourts) {
            if (reservationCourt.mCourt.courtId.equals(mSelectedData.mCourtId)) {
                for (ReservationCourt.DurationTime durationTime : reservationCourt.mDurationTimes) {
                    if (durationTime.mDurationTime.intValue() == mSelectedData.mDuration) {
                        return durationTime.mDurationString;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the selected championship only if it is also available; otherwise it returns the
     * first championship's name whatever its availability, so mChamps must be non-empty.
     */
    private String getSelectedChamps() {
        for (final Championship championship : mInData.mChamps) {
            if (championship.getUuid().equals(mSelectedData.mChampsId) && championship.getAvailable()) {
                return championship.getName();
            }
        }
        return mInData.mChamps.get(0).getName();
    }

    /**
     * The listener setters only store the reference; most callbacks are invoked without null
     * checks, so they must be set before the matching rows are used.
     */
    public void setOnPartnerSearchListener(OnPartnerSearchListener listener) {
        mOnSearchListener = listener;
    }

    public void setOnPartnerSelectedListener(OnPartnerSelectedListener listener) {
        mOnPartnerSelectedListener = listener;
    }

    public void setOnSelectionClickListener(OnSelectionClickListener listener) {
        mOnSelectionClickListener = listener;
    }

    public void setOnBallMachineClickListener(OnBallMachineClickListener listener) {
        mOnBallMachineClickListener = listener;
    }

    public void setOnBookClickListener(OnBookClickListener listener) {
        mOnBookClickListener = listener;
    }

    /**
     * Values carried in ReservationInputData.networkUpdate.
     */
    public enum NetworkUpdate {
        ADD,
        REMOVE,
        KEEP
    }

    /**
     * The ordinals are the RecyclerView view-type ids, so inserting or reordering constants
     * changes every id. Because creation and binding both use this enum, they stay consistent.
     */
    public enum ItemViewType {
        SIMPLE,
        HEADER,
        COURTS,
        DURATIONS,
        PAYMENT_METHODS,
        PAYMENT_NETWORK,
        VOUCHERS,
        BALL_MACHINE,
        PARTNERS,
        PARTNERS_SELECTION,
        BOOK,
        CANCEL_INFO,
        CHAMPS;

        /**
         * Indexes values() directly; an id outside 0 to 12 throws ArrayIndexOutOfBoundsException.
         */
        public static ItemViewType getViewTypeById(int id) {
            ItemViewType[] values = ItemViewType.values();
            return values[id];
        }
    }

    /**
     * Base for every holder here; mIsAnimated is set only by the SIMPLE bind.
     */
    public class BasicViewHolder extends RecyclerView.ViewHolder {
        public boolean mIsAnimated = false;

        public BasicViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class HeaderViewHolder extends BasicViewHolder {
        public TextView mLabel;

        public HeaderViewHolder(View v) {
            super(v);
            migrateToView(v);
        }

        /**
         * The title id comes from a different R class than the other lookups in this file.
         */
        private void migrateToView(View v) {
            mLabel = (TextView) v.findViewById(com.zendesk.sdk.R.id.title);
        }
    }

    public class SimpleViewHolder extends BasicViewHolder {
        public TextView mLabel;
        public TextView mValue;
        public View mSeparator;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
        }

        private void migrateToView(View itemView) {
            mLabel = (TextView) itemView.findViewById(R.id.tvLabel);
            mValue = (TextView) itemView.findViewById(R.id.tvValue);
            mSeparator = itemView.findViewById(R.id.separator1);
        }
    }

    /**
     * Extends SelectionHolder, so it also finds the label, value and arrow views.
     */
    public class PaymentViewHolder extends SelectionHolder {
        public ImageView mCardIcon;
        public View mSeparator;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
            // Every new payment holder resets the payment method to the initial one;
            // mInitPaymentMethod must be non-null because equals is called on it.
            mSelectedData.mPaymentMethod = mInData.mInitPaymentMethod;
            // With a card id and credit-card payment, the card whose getCardId() matches is
            // chosen, and get(0) needs a match. Otherwise the first card is chosen when there are
            // cards.
            if (mSelectedData.mPaymentMethod.equals(PaymentMethodEnum.CREDIT_CARD) && mInData.mCardId != null) {
                mSelectedData.creditCard = mInData.mCreditCards.stream()
                        .filter(card -> card.getCardId().equals(mInData.mCardId))
                        .collect(Collectors.toList()).get(0);
            } else if (mInData.mCreditCards != null && !mInData.mCreditCards.isEmpty()) {
                mSelectedData.creditCard = mInData.mCreditCards.get(0);
            }
        }

        void migrateToView(View view) {
            mCardIcon = (ImageView) view.findViewById(R.id.card_icon);
            mSeparator = view.findViewById(R.id.separator1);
        }
    }

    public class VoucherViewHolder extends BasicViewHolder {
        public TextView mLabelDiscount;
        public TextView voucherCode;
        public TextView tvLabel;

        public VoucherViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
        }

        private void migrateToView(View itemView) {
            mLabelDiscount = (TextView) itemView.findViewById(R.id.tvValueDiscount);
            voucherCode = (TextView) itemView.findViewById(R.id.tvValue);
            tvLabel = (TextView) itemView.findViewById(R.id.tvLabel);
        }

    }

    public class BallMachineViewHolder extends BasicViewHolder {

        public TextView tvLabel;
        public Switch switcher;

        public BallMachineViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
        }

        private void migrateToView(View itemView) {
            tvLabel = (TextView) itemView.findViewById(R.id.tvLabel);
            switcher = (Switch) itemView.findViewById(R.id.switch_ball);
        }

    }

    public class SpinnerViewHolder extends BasicViewHolder {
        public TextView mLabel;
        public Spinner mSpinner;

        protected SpinnerViewHolder() {
            super(null);
        }
    }

    /**
     * Label, value and arrow row used by the duration, court, network and championship rows, and
     * as the base of PaymentViewHolder.
     */
    public class SelectionHolder extends BasicViewHolder {

        public TextView mLabel;
        public TextView mValue;
        /**
         * Package-private; binds hide it for rows that cannot be tapped in the current mode.
         */
        ImageView mNextIcon;

        public SelectionHolder(View v) {
            super(v);
            migrateToView(v);
        }

        private void migrateToView(View v) {
            mLabel = (TextView) v.findViewById(R.id.tvLabel);
            mValue = (TextView) v.findViewById(R.id.tvValue);
            mNextIcon = (ImageView) v.findViewById(R.id.next);
        }

    }

    /**
     * Wraps the nested horizontal list whose adapter is set on bind.
     */
    public class PartnersViewHolder extends BasicViewHolder {

        RecyclerView mPartnersRecyclerView;

        public PartnersViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
        }

        private void migrateToView(View itemView) {
            mPartnersRecyclerView = (RecyclerView) itemView.findViewById(R.id.partners_rview);
        }

    }

    public class PartnersSelectionViewHolder extends BasicViewHolder {

        public TextView mLabel;
        public View separator;

        public PartnersSelectionViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
        }

        private void migrateToView(View itemView) {
            mLabel = (TextView) itemView.findViewById(R.id.tvLabel);
            separator = itemView.findViewById(R.id.separator1);
        }

    }

    public class BookViewHolder extends BasicViewHolder {
        public Button mBtnBook;

        public BookViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
        }

        private void migrateToView(View itemView) {
            mBtnBook = (Button) itemView.findViewById(R.id.btn_book);
        }

    }

    public class CancelViewHolder extends BasicViewHolder {

        public TextView mValue;

        public CancelViewHolder(View itemView) {
            super(itemView);
            migrateToView(itemView);
        }

        private void migrateToView(View itemView) {
            mValue = (TextView) itemView.findViewById(R.id.tvValue);
        }

    }

    /**
     * Receives whether the partner maximum is already reached when the search row is tapped.
     */
    public interface OnPartnerSearchListener {
        void onPartnerSearchClicked(boolean maxPartnersReached);
    }

    /**
     * Called after the static change flag on ReservationBaseFragment is set, for both selecting
     * and unselecting a partner.
     */
    public interface OnPartnerSelectedListener {
        void onPartnerSelected(boolean hasReachedMaxCount);
        void onPartnerUnselect(PartnersAdapter.PartnersViewHolder viewHolder, int position);
    }

    /**
     * Gets the picker fragment to show together with the live selection and input objects, so
     * changes made by the receiver show up on the next bind.
     */
    public interface OnSelectionClickListener {
        void onSelectionClick(BaseSelectionFragment fragment,
                              ReservationSelectedData selectedData,
                              ReservationInputData inData);
    }

    /**
     * Called with the selection after the ball-machine switch changes, unless that change was
     * absorbed.
     */
    public interface OnBallMachineClickListener {
        void onFinish(ReservationSelectedData selectedData);
    }

    public interface OnBookClickListener {
        void onBookClick();
    }

    /**
     * A court together with its bookable durations.
     */
    public static class ReservationCourt {
        public Court mCourt;
        public List<DurationTime> mDurationTimes = new ArrayList<>();
        public Integer mStartTime;

        /**
         * The shorter overload leaves the minimum partners at 0.
         */
        public void addDurationTime(final Integer durationTime, final String durationString) {
            DurationTime dt = new DurationTime();
            dt.mDurationTime = durationTime;
            dt.mDurationString = durationString;
            mDurationTimes.add(dt);
        }

        public void addDurationTime(final Integer durationTime, final String durationString, final Integer minPartners) {
            DurationTime dt = new DurationTime();
            dt.mDurationTime = durationTime;
            dt.mDurationString = durationString;
            dt.mMinPartners = minPartners;
            mDurationTimes.add(dt);
        }

        /**
         * Inner non-static class, so instances exist only through a ReservationCourt, which is how
         * addDurationTime creates them.
         */
        public class DurationTime implements Comparable<DurationTime> {
            Integer mDurationTime;
            String mDurationString;
            Integer mMinPartners = 0;

            /**
             * Sorts in ascending order by minutes: 60 against 90 gives -30. A null duration throws
             * NullPointerException on unboxing.
             */
            @Override
            public int compareTo(final DurationTime another) {
                return mDurationTime.intValue() - another.mDurationTime.intValue();
            }
        }
    }

    /**
     * Everything the screen starts from: choices, defaults and the item list, read by the adapter
     * and passed to every selection listener.
     */
    public static class ReservationInputData {
        public List<ReservationCourt> mCourts;
        public List<CreditCard> mCreditCards;
        public List<PartnersAdapter.PartnerData> mPartners;
        public List<ReservationItem> mReservationItems;
        public String mCourtId;
        public String mCardId;
        /**
         * Must be non-null, because the constructor unboxes it into
         * ReservationSelectedData.mDuration.
         */
        public Integer mDuration;
        public int mMaxPartners;
        public PaymentMethodEnum mInitPaymentMethod;
        public List<PaymentOption> mPaymentOptions;
        public Network selectedNetwork;
        public NetworkUpdate networkUpdate;
        public String mBalanceAmount;
        public List<Championship> mChamps;
        public String mChampsId;
        public Boolean ballMachine;
        public Voucher voucher;
    }

    /**
     * The mutable result of the screen, handed to listeners and returned by
     * getReservationSelectedData.
     */
    public static class ReservationSelectedData {
        /**
         * Compared by value with each DurationTime's minutes in getSelectedDuration.
         */
        public int mDuration;
        public String mCourtId;
        public List<PartnersAdapter.PartnerData> mPartners;
        public PaymentMethodEnum mPaymentMethod;
        public String mNetworkId;
        public CreditCard creditCard;
        public String mChampsId;
        public Boolean ballMachine;
        public Voucher mVoucher;

        public int getDuration() {
            return mDuration;
        }

        public String getCourtId() {
            return mCourtId;
        }

        /**
         * Returns null when no card is chosen.
         */
        public String getCardId() {
            return creditCard != null ? creditCard.getCardId() : null;
        }

        /**
         * Joins the ids of selected partners with ", ": if ids 5 and 9 are selected it gives "5,
         * 9", and with none selected it gives an empty string. mPartners must be set first, which
         * getReservationSelectedData does.
         */
        public String getPartnerIds() {
            String partners = "";
            for (final PartnersAdapter.PartnerData partner : mPartners) {
                if (partner.isSelected()) {
                    // The first id goes in without a separator, and each later id is prefixed with
                    // ", ".
                    partners += partners.isEmpty() ? partner.getId() : ", " + partner.getId();
                }
            }
            return partners;
        }

        /**
         * Returns the stored list itself, as a raw List.
         */
        public List getPartners() {
            return mPartners;
        }
    }

    /**
     * Describes one row: its view type plus the text that binds read for labels, values and the
     * book button.
     */
    public static class ReservationItem {
        boolean mVisible = true;
        boolean mIsAnimated = false;
        /**
         * false hides the divider in SIMPLE rows.
         */
        boolean mSeparator = true;
        ItemViewType mItemViewType;
        /**
         * Only BOOK rows read this, as the button text.
         */
        String mBtnBookText;
        String mLabel;
        String mValue;

        public ReservationItem(final ItemViewType itemViewType) {
            mItemViewType = itemViewType;
        }

        public String getLabel() {
            return mLabel;
        }

        public void setLabel(final String label) {
            mLabel = label;
        }

        public String getValue() {
            return mValue;
        }

        public void setValue(final String value) {
            mValue = value;
        }
    }

}
