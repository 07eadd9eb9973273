/*
 * Binds an edit-profile screen to a MyProfileViewModel and an EditProfileFragment. executeBindings
 * copies the current Player's fields into the text views, the gender position into the spinner and
 * the fragment's label into the message view, and it shows or hides the managed-by block. Six
 * inverse text listeners write user edits back into the same Player object. Click and
 * item-selected wrappers route taps to the fragment (gallery permission, birth-date dialog) or to
 * the view model (email verification, gender choice). Observed objects and the two setters set
 * bits in mDirtyFlags under the instance lock, and each rebind pass consumes those bits so that
 * only the affected views are refreshed.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements both callback listener interfaces so that the wrapper objects built in the
 * constructor can call back into _internalCallbackOnClick and _internalCallbackOnItemSelected with
 * their numeric source id.
 */
public class EditProfileNewestBindingImpl extends EditProfileNewestBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener, com.torrinia.torrinia.generated.callback.OnItemSelected.Listener {

    /**
     * Null tells mapBindings that this layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array; slots 13 to 25 are found by id, and
        // each slot index here matches a cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrinia.torrinia.R.id.drawer_layout, 13);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView51, 14);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.first_name_wrapper, 15);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.last_name_wrapper, 16);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.verificate_wrapper, 17);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.verify_layout, 18);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.spinnerHint, 19);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView2, 20);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.spinnerHint2, 21);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.dob_info_textview, 22);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.city_wrapper, 23);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.about_wrapper, 24);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.layout_progress, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The LinearLayout at slot 1, whose visibility follows the profileManagedBy check in
     * executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Source id 4, attached to etSpinner; this is the only item-selected wrapper.
     */
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback30;
    /**
     * Source id 2, attached to choosePhotoTextview.
     */
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Source id 5, attached to etTextDate, which opens the birth-date dialog on tap.
     */
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Source id 3, attached to verifyButton, which calls verifyEmail.
     */
    private final android.view.View.OnClickListener mCallback29;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAboutandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the TextWatcher that executeBindings installs on etAbout, and stores the
        // field's current text on the Player held by the view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.getMPlayer().getValue().getAboutMe()
            //         is viewModel.getMPlayer().getValue().setAboutMe(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAbout);
            // localize variables for thread safety
            com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;
            // Any missing link (view model, LiveData or Player) silently drops the edit; the
            // Player is changed in place, so no new value is posted to the LiveData.
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.torrinia.android.model.Player> viewModelMPlayer = viewModel.getMPlayer();
                if (viewModelMPlayer != null) {
                    com.torrinia.android.model.Player viewModelMPlayerGetValue = viewModelMPlayer.getValue();
                    if (viewModelMPlayerGetValue != null) {
                        viewModelMPlayerGetValue.setAboutMe(textString);
                    }
                }
            }
        }
    };
    /**
     * Same chain as the about listener, storing etCity's text through setCity.
     */
    private androidx.databinding.InverseBindingListener etCityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMPlayer().getValue().getCity()
            //         is viewModel.getMPlayer().getValue().setCity(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCity);
            // localize variables for thread safety
            com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.torrinia.android.model.Player> viewModelMPlayer = viewModel.getMPlayer();
                if (viewModelMPlayer != null) {
                    com.torrinia.android.model.Player viewModelMPlayerGetValue = viewModelMPlayer.getValue();
                    if (viewModelMPlayerGetValue != null) {
                        viewModelMPlayerGetValue.setCity(textString);
                    }
                }
            }
        }
    };
    /**
     * Stores etFirstName's text through setFirstName, with the same null guards.
     */
    private androidx.databinding.InverseBindingListener etFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMPlayer().getValue().getFirstName()
            //         is viewModel.getMPlayer().getValue().setFirstName(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
            // localize variables for thread safety
            com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.torrinia.android.model.Player> viewModelMPlayer = viewModel.getMPlayer();
                if (viewModelMPlayer != null) {
                    com.torrinia.android.model.Player viewModelMPlayerGetValue = viewModelMPlayer.getValue();
                    if (viewModelMPlayerGetValue != null) {
                        viewModelMPlayerGetValue.setFirstName(textString);
                    }
                }
            }
        }
    };
    /**
     * Stores etLastName's text through setLastName, with the same null guards.
     */
    private androidx.databinding.InverseBindingListener etLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMPlayer().getValue().getLastName()
            //         is viewModel.getMPlayer().getValue().setLastName(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLastName);
            // localize variables for thread safety
            com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.torrinia.android.model.Player> viewModelMPlayer = viewModel.getMPlayer();
                if (viewModelMPlayer != null) {
                    com.torrinia.android.model.Player viewModelMPlayerGetValue = viewModelMPlayer.getValue();
                    if (viewModelMPlayerGetValue != null) {
                        viewModelMPlayerGetValue.setLastName(textString);
                    }
                }
            }
        }
    };
    /**
     * Stores etTextDate's text through setDob as a plain string, with no parsing or validation
     * here.
     */
    private androidx.databinding.InverseBindingListener etTextDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMPlayer().getValue().getDob()
            //         is viewModel.getMPlayer().getValue().setDob(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTextDate);
            // localize variables for thread safety
            com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.torrinia.android.model.Player> viewModelMPlayer = viewModel.getMPlayer();
                if (viewModelMPlayer != null) {
                    com.torrinia.android.model.Player viewModelMPlayerGetValue = viewModelMPlayer.getValue();
                    if (viewModelMPlayerGetValue != null) {
                        viewModelMPlayerGetValue.setDob(textString);
                    }
                }
            }
        }
    };
    /**
     * The etVerificate field carries the player's email, so its edits go to setEmail.
     */
    private androidx.databinding.InverseBindingListener etVerificateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getMPlayer().getValue().getEmail()
            //         is viewModel.getMPlayer().getValue().setEmail(textString)
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerificate);
            // localize variables for thread safety
            com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.LiveData<com.torrinia.android.model.Player> viewModelMPlayer = viewModel.getMPlayer();
                if (viewModelMPlayer != null) {
                    com.torrinia.android.model.Player viewModelMPlayerGetValue = viewModelMPlayer.getValue();
                    if (viewModelMPlayerGetValue != null) {
                        viewModelMPlayerGetValue.setEmail(textString);
                    }
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public EditProfileNewestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 26-slot array, indices 0 to 25, which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private EditProfileNewestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots and matches the four localFieldId cases in
        // onFieldChange; the views are passed in the base class's parameter order.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Tags on the bound views are reset to null once mapping is done; setRootTag then stores
        // this binding on the root view.
        this.choosePhotoTextview.setTag(null);
        this.etAbout.setTag(null);
        this.etCity.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        this.etSpinner.setTag(null);
        this.etTextDate.setTag(null);
        this.etVerificate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.message.setTag(null);
        this.profileEditimageImageview.setTag(null);
        this.verifyButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.torrinia.torrinia.generated.callback.OnItemSelected(this, 4);
        mCallback28 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x20 and requests the first rebind, so the first executeBindings run installs
        // every listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and change handlers use; it is true while any bit
        // still waits for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 26 selects the fragment and id 66 the view model; any other id returns false so the
        // caller knows this layout does not declare it, and a value of the wrong type fails on the
        // cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setFragment((com.torrinia.android.profile.EditProfileFragment) variable);
        }
        else if (66 == variableId) {
            setViewModel((com.torrinia.android.profile.viewmodel.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrinia.android.profile.EditProfileFragment Fragment) {
        // Only bit 0x10 is set and the fragment is not registered for observation, so the label is
        // reread only when this setter or invalidateAll runs.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torrinia.android.profile.viewmodel.MyProfileViewModel ViewModel) {
        // Registering slot 3 routes the view model's own notifications to onChangeViewModel;
        // passing null drops the previous registration.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number used at registration: 0 the player LiveData, 1
        // genderItemPos, 2 the Player value and 3 the view model. A true result tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPlayer((androidx.lifecycle.MutableLiveData<com.torrinia.android.model.Player>) object, fieldId);
            case 1 :
                return onChangeViewModelGenderItemPos((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMPlayerGetValue((com.torrinia.android.model.Player) object, fieldId);
            case 3 :
                return onChangeViewModel((com.torrinia.android.profile.viewmodel.MyProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPlayer(androidx.lifecycle.MutableLiveData<com.torrinia.android.model.Player> ViewModelMPlayer, int fieldId) {
        // fieldId 0 is the whole-object change id; notifications for a single property return
        // false and cause no rebind, here and in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenderItemPos(androidx.databinding.ObservableField<java.lang.Integer> ViewModelGenderItemPos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is only inside masks 0x2f and 0x2a, so a gender change refreshes the
                    // spinner without rereading the Player fields.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPlayerGetValue(com.torrinia.android.model.Player ViewModelMPlayerGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls in mask 0x2d, the same as 0x1, so a change inside the Player
                    // and a new Player in the LiveData both refresh the text fields.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torrinia.android.profile.viewmodel.MyProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 falls in masks 0x2d and 0x2a but not 0x30; for example, setViewModel
                    // refreshes the text fields and spinner but leaves the label alone.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrinia.android.profile.EditProfileFragment fragment = mFragment;
        int viewModelGenderItemPosGetValueJavaLangObjectNullViewModelGenderItemPosGetValueUnboxInt1 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelGenderItemPos = null;
        java.lang.Integer viewModelGenderItemPosGetValue = null;
        java.util.List<java.lang.String> viewModelMPlayerGetValueProfileManagedBy = null;
        java.lang.String viewModelMPlayerGetValueEmail = null;
        java.lang.String viewModelMPlayerGetValueFirstName = null;
        java.lang.String viewModelMPlayerGetValueAboutMe = null;
        com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelMPlayerGetValueCity = null;
        java.lang.String labelText = null;
        androidx.lifecycle.LiveData<com.torrinia.android.model.Player> viewModelMPlayer = null;
        com.torrinia.android.model.Player viewModelMPlayerGetValue = null;
        boolean viewModelMPlayerGetValueProfileManagedByViewModelProfilePresentJavaLangObjectNull = false;
        int viewModelMPlayerGetValueProfileManagedByViewModelProfilePresentJavaLangObjectNullVisibilityGONEVISIBLE = 0;
        java.lang.String viewModelMPlayerGetValueDob = null;
        java.lang.String viewModelMPlayerGetValueLastName = null;
        boolean viewModelProfilePresent = false;

        // 0x30 is the fragment bit or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

                if (fragment != null) {
                    // read fragment.getLabelText()
                    labelText = fragment.getLabelText();
                }
        }
        // 0x2f joins bits 0x1, 0x2, 0x4, 0x8 and 0x20, so any change tied to the view model enters
        // this block.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x2d covers the player LiveData, the Player value, the view model and a full rebind;
            // for example, a dirty value of 0x8 gives 0x8 & 0x2d = 0x8, so the Player is reread.
            if ((dirtyFlags & 0x2dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMPlayer()
                        viewModelMPlayer = viewModel.getMPlayer();
                    }
                    // Registering again on each pass moves the observer to whichever LiveData the
                    // view model currently returns, and a null LiveData clears slot 0.
                    updateLiveDataRegistration(0, viewModelMPlayer);


                    if (viewModelMPlayer != null) {
                        // read viewModel.getMPlayer().getValue()
                        viewModelMPlayerGetValue = viewModelMPlayer.getValue();
                    }
                    // Observing the Player at slot 2 lets its whole-object notifications set bit
                    // 0x4.
                    updateRegistration(2, viewModelMPlayerGetValue);


                    // With a null Player every string stays null, which clears the text fields,
                    // and profileManagedBy stays null, which hides the managed-by block.
                    if (viewModelMPlayerGetValue != null) {
                        // read viewModel.getMPlayer().getValue().profileManagedBy
                        viewModelMPlayerGetValueProfileManagedBy = viewModelMPlayerGetValue.profileManagedBy;
                        // read viewModel.getMPlayer().getValue().getEmail()
                        viewModelMPlayerGetValueEmail = viewModelMPlayerGetValue.getEmail();
                        // read viewModel.getMPlayer().getValue().getFirstName()
                        viewModelMPlayerGetValueFirstName = viewModelMPlayerGetValue.getFirstName();
                        // read viewModel.getMPlayer().getValue().getAboutMe()
                        viewModelMPlayerGetValueAboutMe = viewModelMPlayerGetValue.getAboutMe();
                        // read viewModel.getMPlayer().getValue().getCity()
                        viewModelMPlayerGetValueCity = viewModelMPlayerGetValue.getCity();
                        // read viewModel.getMPlayer().getValue().getDob()
                        viewModelMPlayerGetValueDob = viewModelMPlayerGetValue.getDob();
                        // read viewModel.getMPlayer().getValue().getLastName()
                        viewModelMPlayerGetValueLastName = viewModelMPlayerGetValue.getLastName();
                    }

                    // read viewModel.getMPlayer().getValue().profileManagedBy != null
                    viewModelMPlayerGetValueProfileManagedByViewModelProfilePresentJavaLangObjectNull = (viewModelMPlayerGetValueProfileManagedBy) != (null);
                    // Bits 0x80 and 0x40 are set only on the local copy and record whether the
                    // list is non-null; only 0x80 enables the isEmpty check below.
                    if(viewModelMPlayerGetValueProfileManagedByViewModelProfilePresentJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            // 0x2a covers the gender slot, the view model and a full rebind; Player changes alone
            // (0x1 or 0x4) skip the spinner.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGenderItemPos()
                        viewModelGenderItemPos = viewModel.getGenderItemPos();
                    }
                    // Slot 1 registration makes a set on genderItemPos mark bit 0x2.
                    updateRegistration(1, viewModelGenderItemPos);


                    if (viewModelGenderItemPos != null) {
                        // read viewModel.getGenderItemPos().get()
                        viewModelGenderItemPosGetValue = viewModelGenderItemPos.get();
                    }


                    // a missing position unboxes to 0
                    viewModelGenderItemPosGetValueJavaLangObjectNullViewModelGenderItemPosGetValueUnboxInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGenderItemPosGetValue);
            }
        }
        // Runs only on the non-null branch, so isEmpty is reached only for an actual list.
        if ((dirtyFlags & 0x80L) != 0) {

                // read !viewModel.getMPlayer().getValue().profileManagedBy.isEmpty()
                viewModelProfilePresent = !((viewModelMPlayerGetValueProfileManagedBy != null) ? viewModelMPlayerGetValueProfileManagedBy.isEmpty() : false);
        }
        // Traced cases: a null list takes the 0x40 path and leaves viewModelProfilePresent false,
        // giving GONE; an empty list makes isEmpty true, which also gives GONE; a list with one
        // entry gives VISIBLE. Bits 0x200 and 0x100 record that outcome in the local flags.
        if ((dirtyFlags & 0x2dL) != 0) {

                // the managed-by section shows only for a non-empty profileManagedBy list
                viewModelProfilePresent = ((viewModelMPlayerGetValueProfileManagedByViewModelProfilePresentJavaLangObjectNull) ? (viewModelProfilePresent) : (false));
                if(viewModelProfilePresent) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                viewModelMPlayerGetValueProfileManagedByViewModelProfilePresentJavaLangObjectNullVisibilityGONEVISIBLE = ((viewModelProfilePresent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Click listeners and text watchers are installed only on a full rebind, that is after
        // construction or invalidateAll; partial rebinds keep the ones already set.
        if ((dirtyFlags & 0x20L) != 0) {

            this.choosePhotoTextview.setOnClickListener(mCallback28);
            // The inverse listener passed last makes each text change call the matching onChange
            // above; the three null callbacks add no other hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAbout, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAboutandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLastNameandroidTextAttrChanged);
            // Selections reach mCallback30 only; no nothing-selected or inverse listener is given.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.etSpinner, mCallback30, null, null);
            this.etTextDate.setOnClickListener(mCallback31);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTextDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerificate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerificateandroidTextAttrChanged);
            this.profileEditimageImageview.setOnClickListener(mCallback27);
            this.verifyButton.setOnClickListener(mCallback29);
        }
        // Runs under the same mask that produced the strings, so the values written here are
        // always the ones read in this pass.
        if ((dirtyFlags & 0x2dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAbout, viewModelMPlayerGetValueAboutMe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, viewModelMPlayerGetValueCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, viewModelMPlayerGetValueFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, viewModelMPlayerGetValueLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTextDate, viewModelMPlayerGetValueDob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerificate, viewModelMPlayerGetValueEmail);
            this.mboundView1.setVisibility(viewModelMPlayerGetValueProfileManagedByViewModelProfilePresentJavaLangObjectNullVisibilityGONEVISIBLE);
        }
        // The position falls back to 0 when the view model or genderItemPos is null, or when the
        // field holds no value.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.etSpinner, viewModelGenderItemPosGetValueJavaLangObjectNullViewModelGenderItemPosGetValueUnboxInt1);
        }
        // A null fragment leaves labelText null, so the message view gets null text.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, labelText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.torrinia.android.profile.EditProfileFragment fragment = mFragment;
        // Read once into locals so a setter running during the tap cannot swap the objects between
        // the null check and the call.
        com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;

        // Ids 1 and 2 (profile image and choose-photo text) both ask for gallery permission, 3
        // verifies the email, and 5 opens the birth-date dialog; id 4 belongs to the spinner and
        // never reaches this switch. A null fragment or view model makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                if (fragment != null) {
                    fragment.askPermissionForGallery();
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.askPermissionForGallery();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.verifyEmail();
                }
                break;
            }
            case 5: {
                if (fragment != null) {
                    fragment.showBirthDateDialog();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because the only item-selected wrapper uses id 4; all four selection
     * arguments go to onSelectGenderItem unchanged.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView parent, android.view.View view, int position, long id) {
        // localize variables for thread safety
        com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;

        if (viewModel != null) {
            viewModel.onSelectGenderItem(parent, view, position, id);
        }
    }
    // dirty flag
    // bit 0: viewModel.mPlayer, bit 1: viewModel.genderItemPos, bit 2: viewModel.mPlayer.value,
    // bit 3: viewModel, bit 4: fragment, bit 5: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
