/*
 * Keeps the profile form views in step with a ProfileViewModel and forwards gender-spinner
 * selections back to it. setViewModel registers the model as observed slot 1 and sets flag 0x2.
 * executeBindings then registers the model's genderItemPos as slot 0 and its player as slot 2, so
 * whole-object change notifications from any of the three reach onFieldChange, set 0x1, 0x2 or
 * 0x4, and cause another pass. Flag 0x8, set only by invalidateAll, makes executeBindings
 * recompute every value and attach the item-selected callback. Each pass takes and clears the
 * flags under the instance lock, then refreshes only the views whose inputs are flagged.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnItemSelected;

public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.torrinia.torrinia.generated.callback.OnItemSelected.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rootScrollView, 10);
        sViewsWithIds.put(R.id.guideline_left, 11);
        sViewsWithIds.put(R.id.guideline_right, 12);
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.sub_title, 14);
        sViewsWithIds.put(R.id.profile_image_title, 15);
        sViewsWithIds.put(R.id.textInputLayoutAboutMe, 16);
        sViewsWithIds.put(R.id.textInputLayoutGender, 17);
        sViewsWithIds.put(R.id.textInputLayoutBirthDate, 18);
        sViewsWithIds.put(R.id.birth_date_note, 19);
        sViewsWithIds.put(R.id.textInputLayoutCity, 20);
        sViewsWithIds.put(R.id.textInputPlayerNetwork, 21);
        sViewsWithIds.put(R.id.labelPlayerNetwork, 22);
        sViewsWithIds.put(R.id.divider, 23);
        sViewsWithIds.put(R.id.player_network_note, 24);
        sViewsWithIds.put(R.id.btnContinue, 25);
        sViewsWithIds.put(R.id.loading_spinner, 26);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback82;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover indices 0 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observed-object slots 0, 1 and 2, the slots used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[25]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[22]
            , (android.widget.FrameLayout) bindings[9]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[26]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ScrollView) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[1]
            );
        this.btnChooseImage.setTag(null);
        this.genderHint.setTag(null);
        this.loadingBackground.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.networkSwitch.setTag(null);
        this.spinnerInputGender.setTag(null);
        this.textInputAboutMe.setTag(null);
        this.textInputBirthDate.setTag(null);
        this.textInputCity.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new OnItemSelected(this, 1);
        // Runs after mCallback82 exists, because the scheduled pass hands that callback to the
        // spinner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: every mask tested in executeBindings (0xa, 0xb, 0xe
                // and 0x8) contains it, so one pass rereads all view-model values and reattaches
                // the listener.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 66 is accepted, routed to setViewModel; any other id returns false.
        if (66 == variableId) {
            setViewModel((com.torrinia.android.onboarding.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torrinia.android.onboarding.viewmodel.ProfileViewModel ViewModel) {
        // Registers the new model as observed slot 1, replacing any earlier registration there, so
        // the model's change notifications arrive in onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 matches masks 0xa, 0xb and 0xe, so swapping the model refreshes every bound
            // value; it does not match 0x8, so the spinner listener is not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot given at registration: 0 is genderItemPos, 1 the view model, 2
        // its player; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGenderItemPos((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.torrinia.android.onboarding.viewmodel.ProfileViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelPlayer((com.torrinia.android.model.Player) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGenderItemPos(androidx.databinding.ObservableField<java.lang.Integer> ViewModelGenderItemPos, int fieldId) {
        // Only field id 0, the id reported when an object as a whole changes (as
        // ObservableField.set does), marks the gender bit; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torrinia.android.onboarding.viewmodel.ProfileViewModel ViewModel, int fieldId) {
        // As with the gender field, only a whole-object notification counts; 0x2 rereads the image
        // URL, progress, birth date, gender position and player.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayer(com.torrinia.android.model.Player ViewModelPlayer, int fieldId) {
        // 0x4 rereads only the player-derived values under mask 0xe; a notification naming a
        // single player property is not acted on here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a notification arriving mid-pass sets new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so every value in this pass comes from the same model; the
        // defaults below stand whenever the model or its player is null.
        com.torrinia.android.onboarding.viewmodel.ProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelPlayerAboutMe = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPlayerFirstName = null;
        int viewModelGenderItemPos = 0;
        java.lang.String viewModelPlayerCity = null;
        int viewModelGenderItemPosGenderHintVisibleGenderHintInvisible = 0;
        boolean viewModelPlayerUseNetworkJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelGenderItemPos1 = null;
        java.lang.Boolean viewModelPlayerUseNetwork = null;
        boolean viewModelPlayerUseNetworkBoolean = false;
        java.lang.String viewModelPlayerImageUrl = null;
        com.torrinia.android.model.Player viewModelPlayer1 = null;
        java.lang.String viewModelDateOfBirth = null;
        boolean viewModelShowProgress = false;
        java.lang.String viewModelPlayerFirstNameTitleAndroidStringProfileTitle = null;

        // 0xf covers bits 0x1 to 0x8, so this block is skipped only when no tracked input changed.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xa is 0x8 | 0x2: the image URL, progress and birth date are reread only on a full
            // refresh or a model change, because none of them is observed on its own.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playerImageUrl
                        viewModelPlayerImageUrl = viewModel.getPlayerImageUrl();
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                        // read viewModel.dateOfBirth
                        viewModelDateOfBirth = viewModel.getDateOfBirth();
                    }
                // These extra bits only record, in the local copy, which showProgress branch was
                // taken; mDirtyFlags is not touched.
                if((dirtyFlags & 0xaL) != 0) {
                    if(viewModelShowProgress) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.showProgress ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xb adds the gender bit 0x1, so a set() on genderItemPos refreshes the hint and the
            // spinner without rereading the other values.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.genderItemPos
                        viewModelGenderItemPos1 = viewModel.getGenderItemPos();
                    }
                    // Re-registers slot 0 on each pass, so if the model now returns a different
                    // ObservableField, or null, the old field stops reporting to this binding.
                    updateRegistration(0, viewModelGenderItemPos1);


                    // read viewModel.genderItemPos.get()
                    viewModelGenderItemPos = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGenderItemPos1 != null ? viewModelGenderItemPos1.get() : null);

                    // read viewModel.genderItemPos.get() == 0
                    boolean viewModelGenderItemPosBoolean = (viewModelGenderItemPos) == (0);
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelGenderItemPosBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.genderItemPos.get() == 0 ? View.INVISIBLE : View.VISIBLE
                    viewModelGenderItemPosGenderHintVisibleGenderHintInvisible = ((viewModelGenderItemPosBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // 0xe is 0x8 | 0x4 | 0x2: player fields refresh on a full refresh, a model change or a
            // player change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.player
                        viewModelPlayer1 = viewModel.getPlayer();
                    }
                    // Registers the current player as slot 2; passing null drops the previous
                    // player's registration.
                    updateRegistration(2, viewModelPlayer1);


                    if (viewModelPlayer1 != null) {
                        // read viewModel.player.aboutMe
                        viewModelPlayerAboutMe = viewModelPlayer1.getAboutMe();
                        // read viewModel.player.useNetwork
                        viewModelPlayerUseNetwork = viewModelPlayer1.getUseNetwork();
                        // read viewModel.player.city
                        viewModelPlayerCity = viewModelPlayer1.getCity();
                        // read viewModel.player.firstName
                        viewModelPlayerFirstName = viewModelPlayer1.getFirstName();
                    }


                    // read viewModel.player.useNetwork == null
                    viewModelPlayerUseNetworkJavaLangObjectNull = (viewModelPlayerUseNetwork) == (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelPlayerUseNetworkJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.player.firstName + ", " + @string/profile_title
                    viewModelPlayerFirstNameTitleAndroidStringProfileTitle = ((viewModelPlayerFirstName) + (", ")) + (this.title.getResources().getString(R.string.profile_title));
            }
        }
        // A null useNetwork, including the case with no player, shows the switch as checked; the
        // null test runs first, so booleanValue is never called on null.
        if ((dirtyFlags & 0xeL) != 0) {

                // read viewModel.player.useNetwork, true when it is missing
                viewModelPlayerUseNetworkBoolean = ((viewModelPlayerUseNetworkJavaLangObjectNull) ? (true) : (viewModelPlayerUseNetwork.booleanValue()));
        }
        // Views are written only after all values are computed: the image goes through
        // setImageButtonUrl, and progress sets loadingBackground to VISIBLE when true and GONE
        // when false.
        if ((dirtyFlags & 0xaL) != 0) {

            com.torrinia.android.binding.BindingAdaptersKt.setImageButtonUrl(this.btnChooseImage, viewModelPlayerImageUrl);
            this.loadingBackground.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputBirthDate, viewModelDateOfBirth);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.genderHint.setVisibility(viewModelGenderItemPosGenderHintVisibleGenderHintInvisible);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinnerInputGender, viewModelGenderItemPos);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.networkSwitch, viewModelPlayerUseNetworkBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputAboutMe, viewModelPlayerAboutMe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputCity, viewModelPlayerCity);
            // For example, a first name of Sam gives "Sam, " followed by the profile_title string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelPlayerFirstNameTitleAndroidStringProfileTitle);
        }
        // Only a full refresh attaches the item-selected callback; the nothing-selected and
        // inverse listeners are passed as null, so the spinner reports back only through
        // onSelectGenderItem.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerInputGender, mCallback82, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.torrinia.android.onboarding.viewmodel.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model set, selections are ignored; otherwise the parent view, item view,
        // position and row id are passed unchanged to onSelectGenderItem.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelectGenderItem(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
}
