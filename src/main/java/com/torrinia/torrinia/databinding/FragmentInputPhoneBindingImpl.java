/*
 * Keeps the phone text field etPhone in two-way sync with the fragment's temporaryScreenPhone
 * LiveData, and sends clicks on btnDone to the fragment's doneButtonClick. setFragment and changes
 * to the observed LiveData set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes a snapshot of the flags, clears them, re-registers the LiveData and pushes its value into
 * etPhone. Text the user types flows back to the LiveData through etPhoneandroidTextAttrChanged.
 * The click listener and the text watcher are attached only on the full-invalidate pass (flag
 * 0x4), and every flag access happens under synchronized(this).
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentInputPhoneBindingImpl extends FragmentInputPhoneBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 3 to 6 of the array that mapBindings fills; the constructor
        // reads slots 0 to 2 (root, etPhone, btnDone) without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrinia.torrinia.R.id.app_bar, 3);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.toolbar, 4);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.phone_wrapper, 5);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.tv_title, 6);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback125;

    //Listener to etPhone TextViewBindingAdapter
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the typed text into fragment.getTemporaryScreenPhone()
            java.lang.String phoneText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // fragment
            com.torrinia.android.reservations.InputPhoneFragment fragment = mFragment;
            // fragment.getTemporaryScreenPhone()
            androidx.lifecycle.MutableLiveData<java.lang.String> fragmentTemporaryScreenPhone = null;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {




                fragmentTemporaryScreenPhone = fragment.getTemporaryScreenPhone();

                if (fragmentTemporaryScreenPhone != null) {
                    // fragment.getTemporaryScreenPhone().setValue(((java.lang.String) phoneText))
                    fragmentTemporaryScreenPhone.setValue(((java.lang.String) (phoneText)));
                }
            }
        }
    };

    public FragmentInputPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the three views the constructor reads at 0 to 2, plus the four ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInputPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the one observable slot (id 0) that executeBindings
        // uses for the temporaryScreenPhone LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the three views that mapBindings located, so the views' tags are free
        // for other use.
        this.btnDone.setTag(null);
        this.etPhone.setTag(null);
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // The source id 1 comes back as sourceId, but _internalCallbackOnClick ignores it because
        // this is the only callback.
        mCallback125 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4, so the first executeBindings attaches the listeners and also reads the
        // fragment value, since the 0x7 mask includes 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is enough, because every block in
                // executeBindings tests a mask that contains 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work, and this includes the initial
            // all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the only variable id this class accepts, the same id setFragment reports through
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable was
        // not taken.
        if (26 == variableId) {
            setFragment((com.torrinia.android.reservations.InputPhoneFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrinia.android.reservations.InputPhoneFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Flag 0x2 is enough to make executeBindings re-read the LiveData from the new
            // fragment and move the observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the slot that updateLiveDataRegistration(0, ...) in executeBindings registers;
        // no other slot exists.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentTemporaryScreenPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentTemporaryScreenPhone(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentTemporaryScreenPhone, int fieldId) {
        // Only fieldId 0 sets flag 0x1; returning true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during the
            // rest of this method sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field fragment
        com.torrinia.android.reservations.InputPhoneFragment fragment = mFragment;
        // field fragment.temporaryScreenPhone
        androidx.lifecycle.MutableLiveData<java.lang.String> fragmentTemporaryScreenPhone = null;
        // field fragment.temporaryScreenPhone.getValue()
        java.lang.String fragmentTemporaryScreenPhoneGetValue = null;

        // Runs on a LiveData change (0x1), a fragment change (0x2) or a full invalidate (0x4). For
        // example, after setFragment alone dirtyFlags is 0x2, so this block and the setText block
        // run but the listener block does not.
        if ((dirtyFlags & 0x7L) != 0) {



                if (fragment != null) {
                    // read fragment.temporaryScreenPhone
                    fragmentTemporaryScreenPhone = fragment.getTemporaryScreenPhone();
                }
                // Called with null as well, so that the observer on a previous LiveData is dropped
                // when the fragment is cleared.
                updateLiveDataRegistration(0, fragmentTemporaryScreenPhone);


                if (fragmentTemporaryScreenPhone != null) {
                    // read fragment.temporaryScreenPhone.getValue()
                    fragmentTemporaryScreenPhoneGetValue = fragmentTemporaryScreenPhone.getValue();
                }
        }
        // The listeners only need attaching once, because both the click callback and the inverse
        // listener read mFragment at the moment they fire.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnDone.setOnClickListener(mCallback125);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // fragmentTemporaryScreenPhoneGetValue is still null here when there is no fragment,
            // no LiveData or no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, fragmentTemporaryScreenPhoneGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // A local copy is used, so a concurrent setFragment cannot change the reference between
        // the null check and the call; with no fragment the click is ignored.
        com.torrinia.android.reservations.InputPhoneFragment fragment = mFragment;
        if (fragment != null) {
            fragment.doneButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.temporaryScreenPhone
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
