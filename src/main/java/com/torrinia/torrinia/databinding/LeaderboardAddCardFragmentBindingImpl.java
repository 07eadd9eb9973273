/*
 * Connects the add-card screen's views to two bound values, an AddNewCardFragment and a
 * CreditCard. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock, then copies the
 * card's holder name and address fields into five text inputs. The scan-card text view gets one
 * click callback, whose handler calls scanCard on whatever fragment is current at click time, so
 * the fragment never has to be written into any view.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrinia.torrinia.R;

/**
 * Implements the callback Listener interface so the OnClickListener built in the constructor can
 * route clicks back into _internalCallbackOnClick.
 */
public class LeaderboardAddCardFragmentBindingImpl extends LeaderboardAddCardFragmentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 7 to 23 are found by id,
        // while slots 0 to 6 (the root, the scan button and five text inputs) have no entry here,
        // and the constructor clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_background, 7);
        sViewsWithIds.put(R.id.loading_spinner, 8);
        sViewsWithIds.put(R.id.toolbar_add_card, 9);
        sViewsWithIds.put(R.id.creating_layout, 10);
        sViewsWithIds.put(R.id.card_input, 11);
        sViewsWithIds.put(R.id.editing_layout, 12);
        sViewsWithIds.put(R.id.card_last4, 13);
        sViewsWithIds.put(R.id.textView48, 14);
        sViewsWithIds.put(R.id.exp_date, 15);
        sViewsWithIds.put(R.id.textView50, 16);
        sViewsWithIds.put(R.id.textView45, 17);
        sViewsWithIds.put(R.id.textInputLayoutFirstName, 18);
        sViewsWithIds.put(R.id.textInputLayoutAddress1, 19);
        sViewsWithIds.put(R.id.textInputLayoutAddress2, 20);
        sViewsWithIds.put(R.id.textInputLayoutZipcode, 21);
        sViewsWithIds.put(R.id.textInputLayoutCity, 22);
        sViewsWithIds.put(R.id.spinneCountry, 23);
    }
    @NonNull
    private final android.widget.TextView scanCardButton;
    @Nullable
    private final android.view.View.OnClickListener scanCardCallback;

    public LeaderboardAddCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 24 slots, one for each index from 0 to 23 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LeaderboardAddCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched, then the
        // views in the base constructor's order. Each cast index must match sViewsWithIds, or a
        // view lands in the wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (com.stripe.android.view.CardInputWidget) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clears the tags of the views that have no id entry, now that mapping has placed them.
        this.fragmentContainer.setTag(null);
        this.scanCardButton = (android.widget.TextView) bindings[1];
        this.scanCardButton.setTag(null);
        this.textInputAddress1.setTag(null);
        this.textInputAddress2.setTag(null);
        this.textInputCity.setTag(null);
        this.textInputFirstName.setTag(null);
        this.textInputZipcode.setTag(null);
        setRootTag(root);
        // listeners
        scanCardCallback = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        // Runs last so the first rebind sees every view field and the callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough. executeBindings tests 0x6 for the text fields and
                // 0x4 for the listener, so both run on the first pass even though neither variable
                // bit is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 26 = fragment, 19 = creditCard
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 26 or 19, so callers can tell the variable does not
        // belong to this layout; a value of the wrong type for a known id fails at the cast.
        if (26 == variableId) {
            setFragment((com.torrinia.android.leaderboard.view.AddNewCardFragment) variable);
        }
        else if (19 == variableId) {
            setCreditCard((androidapp.torrinia.com.torrinia.models.CreditCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrinia.android.leaderboard.view.AddNewCardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 has no branch in executeBindings, so a new fragment updates no views and
            // only matters when a click reads mFragment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setCreditCard(@Nullable androidapp.torrinia.com.torrinia.models.CreditCard CreditCard) {
        this.mCreditCard = CreditCard;
        synchronized(this) {
            // Example: with only 0x2 set, 0x2 & 0x6 is nonzero, so the five inputs are rewritten,
            // while 0x2 & 0x4 is zero, so the listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during this pass sets fresh
        // bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String creditCardAddressZip = null;
        java.lang.String creditCardAddressLine2 = null;
        java.lang.String creditCardAddressCity = null;
        // Reads mCreditCard once, so every value below comes from the same card even if it is
        // replaced meanwhile.
        androidapp.torrinia.com.torrinia.models.CreditCard creditCard = mCreditCard;
        java.lang.String creditCardAddressLine1 = null;
        java.lang.String creditCardCardHolderName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null card the five strings stay null and each text input is set to null,
                // which empties it.
                if (creditCard != null) {
                    // read creditCard.addressZip
                    creditCardAddressZip = creditCard.addressZip;
                    // read creditCard.addressLine2
                    creditCardAddressLine2 = creditCard.addressLine2;
                    // read creditCard.addressCity
                    creditCardAddressCity = creditCard.addressCity;
                    // read creditCard.addressLine1
                    creditCardAddressLine1 = creditCard.addressLine1;
                    // read creditCard.cardHolderName
                    creditCardCardHolderName = creditCard.cardHolderName;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation sets 0x4, so the listener is attached during the
            // constructor's first pass and not by the setters.
            this.scanCardButton.setOnClickListener(scanCardCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputAddress1, creditCardAddressLine1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputAddress2, creditCardAddressLine2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputCity, creditCardAddressCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputFirstName, creditCardCardHolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputZipcode, creditCardAddressZip);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads the fragment at click time, so a click before setFragment, or after it is set to
        // null, does nothing.
        com.torrinia.android.leaderboard.view.AddNewCardFragment fragment = mFragment;
        if (fragment != null) {
            fragment.scanCard();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): creditCard
        flag 2 (0x4L): null
    flag mapping end*/
}
