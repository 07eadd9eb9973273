/*
 * Turns a list of payment options and saved credit cards into one flat list of rows for a
 * RecyclerView and lets the user tick one payment method and, when the method is CREDIT_CARD, one
 * card. setItems rebuilds the Item list from the current selection, and the view holders render
 * each Item by its ItemViewType. The selected payment row and card row are tracked by adapter
 * position. A click stores the new choice, rebuilds the rows, calls notifyDataSetChanged and then
 * reports the choice through OnListActionListener, which must be set before any payment or card
 * row is clicked.
 */
package com.torrinia.android.reservations;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.models.CreditCard;
import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.model.reservation.PaymentMethodEnum;
import com.torrinia.android.model.reservation.PaymentOption;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PaymentMethodAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference from the constructor; card rows are built from it, and a card click
     * looks the chosen card up here by id.
     */
    public List<CreditCard> mCreditCards;
    private Context mContext;
    private OnListActionListener mOnListActionListener;
    private List<PaymentOption> mPaymentOptions;
    private List<Item> mItems;
    private boolean mIsEditMode;
    /**
     * Changed by a payment-row click before the rows are rebuilt; when it equals CREDIT_CARD,
     * setItems adds the card section.
     */
    public PaymentMethodEnum mSelectedPaymentMethod;
    public String mSelectedCCId;
    /**
     * Adapter position of the ticked payment row. It starts at 0, the first header row, so no
     * payment row is ticked until a matching method is found, and setItems leaves it unchanged
     * when none matches.
     */
    private int mPaymentMask = 0;
    /**
     * Adapter position of the ticked card row, with the same rules as mPaymentMask.
     */
    private int mCreditCardsMask = 0;

    /**
     * Each constant's ordinal is the view-type id passed between getItemViewType and
     * onCreateViewHolder, so ids and constants always match.
     */
    public enum ItemViewType {
        HEADER,
        PAYMENT_METHOD,
        CREDIT_CARD,
        ADD_CREDIT_CARD,
        EDIT_MODE;

        /**
         * Maps an ordinal back to its constant; an id outside 0 to 4 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static ItemViewType getViewTypeById(int id) {
            ItemViewType viewTypes[] = values();
            return viewTypes[id];
        }
    }

    public interface OnListActionListener {
        void onAddCreditCard();

        void onCreditCardSelect(CreditCard creditCard);

        void onPaymentMethodSelect(PaymentMethodEnum paymentMethod);
    }

    /**
     * The lists are raw types and are stored without copying; the rows are built at once, so
     * context must be non-null here.
     */
    public PaymentMethodAdapter(Context context, PaymentMethodEnum paymentMethod, String cardId, List paymentOptions, List creditCards,
                                boolean isEditMode) {
        this.mContext = context;
        this.mPaymentOptions = paymentOptions;
        this.mCreditCards = creditCards;
        this.mSelectedPaymentMethod = paymentMethod;
        this.mSelectedCCId = cardId;
        this.mIsEditMode = isEditMode;
        setItems();
    }

    /**
     * Row order is a header, then one row for each payment method that has an option, then an
     * EDIT_MODE row in edit mode, then, only for CREDIT_CARD, a header, one row per card and an
     * add-card row.
     */
    public void setItems() {

        mItems = new ArrayList<>();
        Item item;

        item = new Item();
        item.mItemViewType = ItemViewType.HEADER;
        item.mTitle = mContext.getString(R.string.available_methods);
        mItems.add(item);

        String available = "";
        // Walking the enum rather than mPaymentOptions makes the rows follow the enum's
        // declaration order, and methods with no matching option get no row.
        for (PaymentMethodEnum paymentMethodEnum : PaymentMethodEnum.values()) {
            PaymentOption paymentOption = getPaymentOption(paymentMethodEnum);
            if (paymentOption != null) {
                item = new Item();
                item.mItemViewType = ItemViewType.PAYMENT_METHOD;
                item.mPaymentMethod = paymentMethodEnum;
                item.mTitle = paymentMethodEnum.toString();
                item.mIsAvailable = paymentOption.available;

                // The index is taken before the add, so it is this row's position; if the selected
                // method is the second listed method, the header is at 0 and the mask becomes 2.
                if (paymentMethodEnum == mSelectedPaymentMethod) {
                    mPaymentMask = mItems.size();
                } else {
                    // In edit mode every method except the selected one is marked unavailable, so
                    // only the selected method stays clickable, and only if its option is
                    // available.
                    if (mIsEditMode) {
                        item.mIsAvailable = false;
                    }
                }

                // Only these two methods show a balance line, built from the option's note and
                // currency.
                if (paymentMethodEnum.equals(PaymentMethodEnum.BALANCE) || paymentMethodEnum.equals(PaymentMethodEnum.GC_WALLET)) {
                    item.mBalance = paymentOption.note + " " + paymentOption.currency;
                }

                mItems.add(item);

                available += item.mPaymentMethod.mType + ":" + String.valueOf(item.mIsAvailable) + ",";
            }

        }

        if (mIsEditMode) {
            item = new Item();
            item.mItemViewType = ItemViewType.EDIT_MODE;
            mItems.add(item);
        }

        // With any other selected method no card rows exist, so mCreditCardsMask is not
        // recomputed.
        if (mSelectedPaymentMethod == PaymentMethodEnum.CREDIT_CARD) {
            item = new Item();
            item.mItemViewType = ItemViewType.HEADER;
            item.mTitle = mContext.getString(R.string.credit_cards);
            if (mIsEditMode) {
                item.isTopSeparatorVisible = false;
            }
            mItems.add(item);

            for (CreditCard creditCard : mCreditCards) {
                item = new Item();
                item.mItemViewType = ItemViewType.CREDIT_CARD;
                item.mCardId = creditCard.getCardId();
                // Called on the card's id, so a null mSelectedCCId matches no card and no card row
                // is ticked.
                if (creditCard.getCardId().equals(mSelectedCCId)) {
                    mCreditCardsMask = mItems.size();
                }
                item.mTitle = creditCard.getBrand() + " **** " + creditCard.getLast4();
                item.mSubTitle = mContext.getString(R.string.expires) + " " + creditCard.getExpString();
                // The brand supplies a drawable resource id for the row's logo.
                item.mCCLogoDrawable = ContextCompat.getDrawable(mContext, creditCard.getBrand().getIcon());
                mItems.add(item);
            }
            item = new Item();
            item.mItemViewType = ItemViewType.ADD_CREDIT_CARD;
            mItems.add(item);
        }
    }

    /**
     * Returns the first option whose paymentMethod string equals the enum's mType, or null when
     * none does; with duplicates the first wins.
     */
    private PaymentOption getPaymentOption(PaymentMethodEnum paymentMethodEnum) {
        for (PaymentOption paymentOption : mPaymentOptions) {
            if (paymentOption.paymentMethod.equals(paymentMethodEnum.mType)) {
                return paymentOption;
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // valueOf(name()) gives back the same constant, so the result is the item type's ordinal.
        return ItemViewType.valueOf(mItems.get(position).mItemViewType.name()).ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All five types have a case, so a holder is always created for ids from getItemViewType.
        ItemViewType itemViewType = ItemViewType.getViewTypeById(viewType);
        RecyclerView.ViewHolder viewHolder = null;

        switch (itemViewType) {
            case HEADER:
                // Inflate the Layout
                View headerLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_header, parent, false);
                viewHolder = new HeaderViewHolder(headerLayout);
                break;
            case PAYMENT_METHOD:
                View paymentMethodLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_payment_type, parent, false);
                viewHolder = new PaymentMethodViewHolder(paymentMethodLayout);
                break;
            case CREDIT_CARD:
                View creditCardLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_credit_card, parent, false);
                viewHolder = new CreditCardViewHolder(creditCardLayout);
                break;
            case ADD_CREDIT_CARD:
                View addCreditCardLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_add_credit_card, parent, false);
                viewHolder = new AddCreditCardViewHolder(addCreditCardLayout);
                break;
            case EDIT_MODE:
                View editMode = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_edit_mode, parent, false);
                viewHolder = new EditModeViewHolder(editMode);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (mItems.get(position).mItemViewType) {
            case HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.mLabel.setText(mItems.get(position).mTitle);
                break;
            case PAYMENT_METHOD:
                // Holders are recycled, so both branches set the tick visibility; otherwise a
                // reused holder could keep another row's tick.
                if (position == mPaymentMask)
                    ((PaymentMethodViewHolder) holder).mThickIcon.setVisibility(View.VISIBLE);
                else
                    ((PaymentMethodViewHolder) holder).mThickIcon.setVisibility(View.INVISIBLE);

                PaymentMethodViewHolder paymentMethodViewHolder = (PaymentMethodViewHolder) holder;

                paymentMethodViewHolder.mPaymentText.setText(mItems.get(position).mTitle);

                if (mItems.get(position).mIsAvailable) {
                    // The handler captures the bound position. Payment rows sit before every
                    // section that depends on the selection, so that position still names the same
                    // row after setItems rebuilds the list.
                    paymentMethodViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Written before the rebuild so shared reservation code can tell the
                            // method was picked by hand.
                            ReservationBaseFragment.paymentManuallySet = true;
                            mSelectedPaymentMethod = mItems.get(position).mPaymentMethod;
                            mItems.clear();
                            setItems();
                            // Set again after the rebuild; it equals what setItems computed for
                            // the newly selected method.
                            mPaymentMask = position;
                            notifyDataSetChanged();
                            // Called last, after the adapter has already refreshed, so the
                            // listener sees the updated selection.
                            mOnListActionListener.onPaymentMethodSelect(mSelectedPaymentMethod);
                        }
                    });
                } else {
                    // Clearing the listener keeps a recycled holder from keeping a click handler
                    // from an available row.
                    paymentMethodViewHolder.itemView.setOnClickListener(null);
                    paymentMethodViewHolder.mPaymentText.setTextColor(Color.parseColor("#66333333"));
                }

                // Balance text uses one color when the method is available and another when it is
                // not.
                if (mItems.get(position).mPaymentMethod == PaymentMethodEnum.BALANCE || mItems.get(position).mPaymentMethod == PaymentMethodEnum.GC_WALLET) {
                    paymentMethodViewHolder.mBalance.setVisibility(View.VISIBLE);
                    paymentMethodViewHolder.mBalance.setText(mItems.get(position).mBalance);
                    if (mItems.get(position).mIsAvailable) {
                        paymentMethodViewHolder.mBalance.setTextColor(Color.parseColor("#7ac42b"));
                    } else {
                        paymentMethodViewHolder.mBalance.setTextColor(Color.parseColor("#ff5524"));
                    }
                } else {
                    paymentMethodViewHolder.mBalance.setVisibility(View.GONE);
                }
                break;
            case CREDIT_CARD:
                if (position == mCreditCardsMask)
                    ((CreditCardViewHolder) holder).mThickIcon.setVisibility(View.VISIBLE);
                else
                    ((CreditCardViewHolder) holder).mThickIcon.setVisibility(View.INVISIBLE);

                CreditCardViewHolder creditCardViewHolder = (CreditCardViewHolder) holder;
                creditCardViewHolder.mLogo.setImageDrawable(mItems.get(position).mCCLogoDrawable);
                creditCardViewHolder.mCreditCardText.setText(mItems.get(position).mTitle);
                creditCardViewHolder.mExpText.setText(mItems.get(position).mSubTitle);
                // Card rows are always clickable, with no availability check.
                creditCardViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The rebuild that follows keeps the card section, because the selected
                        // method is still CREDIT_CARD, so the captured position still names this
                        // card.
                        mSelectedCCId = mItems.get(position).mCardId;
                        mItems.clear();
                        setItems();
                        mCreditCardsMask = position;
                        notifyDataSetChanged();
                        // Takes the first card whose id matches; the id came from an Item built
                        // from mCreditCards, so a match exists while that list is unchanged.
                        mOnListActionListener.onCreditCardSelect(mCreditCards.stream().filter(creditCard -> creditCard.getCardId().equals(mSelectedCCId))
                                .collect(Collectors.toList()).get(0));
                    }
                });
                break;
            case ADD_CREDIT_CARD:
                AddCreditCardViewHolder addCreditCardViewHolder = (AddCreditCardViewHolder) holder;
                // The button label is the add_credit_card string passed through
                // Tools.textCapWords.
                String add_credit_card = Tools.textCapWords(mContext.getString(R.string.add_credit_card));
                addCreditCardViewHolder.mBtnAddCC.setText(add_credit_card);
                break;
            // Nothing is bound here; the row shows only its inflated layout.
            case EDIT_MODE:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView mLabel;

        public HeaderViewHolder(View view) {
            super(view);
            migrateToView(view);
        }

        private void migrateToView(View view) {
            // The label is looked up by the title id from the R class imported here under its full
            // name.
            mLabel = view.findViewById(com.zendesk.sdk.R.id.title);
        }
    }

    public class AddCreditCardViewHolder extends RecyclerView.ViewHolder {
        Button mBtnAddCC;

        public AddCreditCardViewHolder(View view) {
            super(view);
            migrateToView(view);

            // The handler is attached once per holder, not on bind, and does nothing while no
            // listener is set.
            mBtnAddCC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnListActionListener != null) {
                        mOnListActionListener.onAddCreditCard();
                    }
                }
            });

        }

        private void migrateToView(View view) {
            mBtnAddCC = view.findViewById(R.id.btn_add_cc);
        }
    }

    public class CreditCardViewHolder extends RecyclerView.ViewHolder {
        TextView mCreditCardText;
        TextView mExpText;
        ImageView mLogo;
        ImageView mThickIcon;

        public CreditCardViewHolder(View view) {
            super(view);
            migrateToView(view);
        }

        private void migrateToView(View view) {
            mLogo = view.findViewById(R.id.credit_card_logo);
            mCreditCardText = view.findViewById(R.id.credit_card_text);
            mExpText = view.findViewById(R.id.expiration_text);
            mThickIcon = view.findViewById(R.id.thick_icon);
        }
    }

    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        TextView mBalance;
        TextView mPaymentText;
        ImageView mThickIcon;

        public PaymentMethodViewHolder(View view) {
            super(view);
            migrateToView(view);
        }

        private void migrateToView(View view) {
            mThickIcon = view.findViewById(R.id.thick_icon);
            mPaymentText = view.findViewById(R.id.payment_method_text);
            mBalance = view.findViewById(R.id.balance);
        }
    }

    public class EditModeViewHolder extends RecyclerView.ViewHolder {

        public EditModeViewHolder(View view) {
            super(view);
        }
    }

    public void setOnListActionListener(OnListActionListener mOnListActionListener) {
        this.mOnListActionListener = mOnListActionListener;
    }

    /**
     * One row's data; each field is filled only for the view types that read it.
     */
    private class Item {

        ItemViewType mItemViewType;
        String mTitle;
        String mSubTitle;
        PaymentMethodEnum mPaymentMethod;
        String mCardId;
        Drawable mCCLogoDrawable;
        String mBalance;
        /**
         * Rows count as available unless setItems sets otherwise, so header, card and add-card
         * rows keep true.
         */
        boolean mIsAvailable = true;
        boolean isTopSeparatorVisible = true;
    }
}
