/*
 * Binds the payment popup layout to a PaymentPopUpNewStyleFragment and a promo title string. The
 * constructor maps the inflated views into a 29-slot array, wires five click listeners and calls
 * invalidateAll(). setFragment and setPromoTitle each set a dirty bit and request a rebind, and
 * executeBindings later reads and clears those bits to decide which views to update. All button
 * clicks come back through _internalCallbackOnClick, which forwards to the current fragment.
 * mDirtyFlags is the only state shared between the setters and the binding pass, and it is guarded
 * by synchronizing on this binding.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LeaderboardPaymentPopupFragmentBindingImpl extends LeaderboardPaymentPopupFragmentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions go into slots 10 to 28 of the bindings array;
        // slots 0 to 9 are filled from the layout's binding tags, so these numbers must match the
        // casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrinia.torrinia.R.id.cardView, 10);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.frameLayout, 11);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.promotion_title, 12);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.entry_fee, 13);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.total_feed, 14);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.champ_name, 15);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loader, 16);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.card_buttons, 17);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView30, 18);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.card_brand, 19);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.top_button_text, 20);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.drop_image, 21);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.network_title, 22);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.second_button_text, 23);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.wallet_checkbox, 24);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.voucher_code, 25);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.voucher_sticker, 26);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.voucher_price, 27);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.pay_button_text, 28);
    }
    // dirty flag bits: 0x1 fragment, 0x2 promoTitle, 0x4 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView promoTitleView;
    @NonNull
    private final android.widget.LinearLayout trialLayout;
    @NonNull
    private final androidx.cardview.widget.CardView voucherCard;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener voucherClickListener;
    @Nullable
    private final android.view.View.OnClickListener topClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener payClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public LeaderboardPaymentPopupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 29 slots, one per index
        // used below (0 to 28).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private LeaderboardPaymentPopupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type the parent constructor takes, in that constructor's
        // parameter order. Slots 0, 4, 7 and 8 are kept in fields of this class instead.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.CheckBox) bindings[24]
            );
        // Clearing the tags that mapBindings used to locate these views leaves each view's tag
        // free for other code.
        this.addCardButton.setTag(null);
        this.addNetworkButton.setTag(null);
        this.closeButton.setTag(null);
        this.imageView29.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.promoTitleView = (android.widget.TextView) bindings[4];
        this.promoTitleView.setTag(null);
        this.trialLayout = (android.widget.LinearLayout) bindings[7];
        this.trialLayout.setTag(null);
        this.voucherCard = (androidx.cardview.widget.CardView) bindings[8];
        this.voucherCard.setTag(null);
        this.payButton.setTag(null);
        this.textView19.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        voucherClickListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 4);
        topClickListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        closeClickListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        payClickListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 5);
        secondClickListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 3);
        // Schedules the first binding pass, so the listeners and initial visibility are applied
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4. Because both the 0x5 and 0x6 masks in
                // executeBindings include 0x4, a full rebind runs every block there.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter that has not yet been bound, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 and 49 are the variable ids for fragment and promoTitle; these same ids are passed to
        // notifyPropertyChanged in the setters. Any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (26 == variableId) {
            setFragment((com.torrinia.android.leaderboard.view.PaymentPopUpNewStyleFragment) variable);
        }
        else if (49 == variableId) {
            setPromoTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.torrinia.android.leaderboard.view.PaymentPopUpNewStyleFragment Fragment) {
        // The field is written before the dirty bit is set. A binding pass that sees bit 0x1
        // therefore also reads the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setPromoTitle(@Nullable java.lang.String PromoTitle) {
        // A null title is accepted and later passed on to the text adapter unchanged.
        this.mPromoTitle = PromoTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields, so a field change never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter called while this pass runs then
        // sets fresh bits for the next pass instead of having them wiped afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrinia.android.leaderboard.view.PaymentPopUpNewStyleFragment fragment = mFragment;
        java.lang.String promoTitle = mPromoTitle;
        int fragmentIsTrialBooleanViewGoneViewVisible = 0;
        boolean fragmentIsTrial = false;

        // Mask 0x5 is true when the fragment changed (0x1) or a full rebind is pending (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With no fragment, isTrial stays false, so the three views below become VISIBLE.
                if (fragment != null) {
                    // read fragment.isTrial
                    fragmentIsTrial = fragment.isTrial();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(fragmentIsTrial) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read fragment.isTrial() ? View.GONE : View.VISIBLE
                fragmentIsTrialBooleanViewGoneViewVisible = ((fragmentIsTrial) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on a full rebind, because they are final objects that read
        // the current fragment at click time rather than capturing it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.addCardButton.setOnClickListener(topClickListener);
            this.addNetworkButton.setOnClickListener(secondClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            this.voucherCard.setOnClickListener(voucherClickListener);
            this.payButton.setOnClickListener(payClickListener);
        }
        // Example: if fragment.isTrial() returns true, imageView29, trialLayout and textView19 all
        // get View.GONE; with false or a null fragment they get View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageView29.setVisibility(fragmentIsTrialBooleanViewGoneViewVisible);
            this.trialLayout.setVisibility(fragmentIsTrialBooleanViewGoneViewVisible);
            this.textView19.setVisibility(fragmentIsTrialBooleanViewGoneViewVisible);
        }
        // Mask 0x6 is true when promoTitle changed (0x2) or a full rebind is pending (0x4).
        // Setting only the fragment (0x1) leaves the title untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoTitleView, promoTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torrinia.android.leaderboard.view.PaymentPopUpNewStyleFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // sourceId is the number each listener was built with in the constructor. The fragment is
        // read once into a local before the switch, so the null check and the call see the same
        // object. A click with no fragment set, or an unknown id, does nothing.
        switch(sourceId) {
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.voucherButtonAction();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.topButtonAction();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.closeButtonAction();
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.payButtonAction();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.secondButtonAction();
                }
                break;
            }
        }
    }
}
