/*
 * Binds the forced password change layout to a MyProfileViewModel in both directions. LiveData
 * values from the view model flow into the new and confirm password fields and into the strength
 * progress bar and label. Text typed into those two fields is written back to newPassWord and
 * renewPassWord through inverse listeners. Each observed source owns a registration slot and a bit
 * in mDirtyFlags. Change callbacks and setViewModel set bits and request a rebind, and
 * executeBindings later clears the flags and refreshes only the views whose bits are set. The
 * constructor must fill every view field before invalidateAll, whose 0x20 bit makes the first pass
 * read everything and attach the text watchers.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

/**
 * Every read and write of mDirtyFlags happens under the instance lock, because change callbacks
 * can set bits while executeBindings is taking and clearing them.
 */
public class ForceChangePasswordAccountNewestBindingImpl extends ForceChangePasswordAccountNewestBinding {

    /**
     * Null because the layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to indices 5 to 12 of the mapped bindings array; indices 0 to 4 hold the
     * root and the four views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView26, 5);
        sViewsWithIds.put(R.id.textView22, 6);
        sViewsWithIds.put(R.id.textView25, 7);
        sViewsWithIds.put(R.id.current_pass_wrapper, 8);
        sViewsWithIds.put(R.id.et_current, 9);
        sViewsWithIds.put(R.id.new_pass_wrapper, 10);
        sViewsWithIds.put(R.id.confirm_pass_wrapper, 11);
        sViewsWithIds.put(R.id.button3, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Attached to etConfirm on a full rebind; copies the field's text into
     * viewModel.renewPassWord, and drops the text if the view model or that LiveData is null.
     */
    private androidx.databinding.InverseBindingListener etConfirmTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.renewPassWord.getValue()
            //         is viewModel.renewPassWord.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirm);
            // localize variables for thread safety
            // viewModel
            com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.renewPassWord
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRenewPassWord = viewModel.getRenewPassWord();

                if (viewModelRenewPassWord != null) {
                    // setValue dispatches to the slot 3 observer, which sets bit 0x8, so the
                    // following rebind calls setText on etConfirm with this same text.
                    viewModelRenewPassWord.setValue(text);
                }
            }
        }
    };
    /**
     * Attached to etNew on a full rebind; copies its text into viewModel.newPassWord, which in
     * turn sets bit 0x2 through the slot 1 observer.
     */
    private androidx.databinding.InverseBindingListener etNewTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassWord.getValue()
            //         is viewModel.newPassWord.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNew);
            // localize variables for thread safety
            // viewModel
            com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // viewModel.newPassWord
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassWord = viewModel.getNewPassWord();

                if (viewModelNewPassWord != null) {
                    viewModelNewPassWord.setValue(text);
                }
            }
        }
    };

    // Bits 0x1-0x8 mark changed observed fields; 0x20 requests a full rebind
    private long mDirtyFlags = -1;

    /**
     * mapBindings fills a 13-entry array from the root view: entry 0 is the root and entries 1 to
     * 12 are the child views used below.
     */
    public ForceChangePasswordAccountNewestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ForceChangePasswordAccountNewestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observation slots, matching slots 0 to 3 in onFieldChange; views
        // are picked from the array by index in the order of the parent constructor's parameters,
        // so a wrong index binds the wrong view.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.etConfirm.setTag(null);
        this.etNew.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordProgressBar.setTag(null);
        this.passwordStrengthDesc.setTag(null);
        setRootTag(root);
        // Must run last: it sets 0x20 and schedules the first executeBindings, which expects every
        // view field to be assigned already.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than OR-ing it in, dropping pending bits; nothing is lost because 0x20
     * is part of every mask in executeBindings (0x25, 0x24, 0x26, 0x2c, 0x20), so a full pass
     * covers them all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any bit being set until executeBindings zeroes the flags at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 26 takes the fragment and 66 the view model; any other id returns false so the caller
     * knows this layout has no such variable, and a value of the wrong type throws
     * ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setFragment((com.torrinia.android.onboarding.view.ForceChangePasswordFragment) variable);
        } else if (66 == variableId) {
            setViewModel((com.torrinia.android.profile.viewmodel.MyProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit and no rebind, since executeBindings never reads
     * mFragment.
     */
    public void setFragment(@Nullable com.torrinia.android.onboarding.view.ForceChangePasswordFragment Fragment) {
        this.mFragment = Fragment;
    }

    /**
     * Slot 2 now observes the new model, or nothing when it is null; bit 0x4 lies in every read
     * mask, so the next pass re-reads all values and re-registers slots 0, 1 and 3 against the new
     * model's LiveData.
     */
    @Override
    public void setViewModel(@Nullable com.torrinia.android.profile.viewmodel.MyProfileViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Routes an observed change by slot: 0 enablePasswordButton, 1 newPassWord, 2 the view model,
     * 3 renewPassWord; returning true tells ViewDataBinding a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnablePasswordButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelNewPassWord((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModel((com.torrinia.android.profile.viewmodel.MyProfileViewModel) object, fieldId);
            case 3:
                return onChangeViewModelRenewPassWord((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData registrations report changes with fieldId 0, so this branch is the one taken for
     * slot 0.
     */
    private boolean onChangeViewModelEnablePasswordButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnablePasswordButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNewPassWord(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassWord, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only the whole-object change id 0 marks the view model dirty; notifications for single
     * properties return false and trigger no rebind.
     */
    private boolean onChangeViewModel(com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRenewPassWord(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRenewPassWord, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a change arriving mid-pass sets a fresh bit
     * for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnablePasswordButton = null;
        int viewModelPasswordProgress = 0;
        java.lang.String viewModelNewPassWordGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRenewPassWord = null;
        java.lang.String viewModelRenewPassWordGetValue = null;
        boolean viewModelEnablePasswordButtonEnabled = false;
        int viewModelColorStrength = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNewPassWord = null;
        com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelEnablePasswordButtonGetValue = null;

        // 0x2f is the union of all five bits, so any pending change leads into the reads below.
        if ((dirtyFlags & 0x2fL) != 0) {

            // 0x25 is 0x20, 0x4 and 0x1; re-registering slot 0 on each read keeps the observer on
            // the current model's LiveData, and passing null when the model is null stops the
            // observation.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enablePasswordButton
                        viewModelEnablePasswordButton = viewModel.getEnablePasswordButton();
                    }
                    updateLiveDataRegistration(0, viewModelEnablePasswordButton);


                    if (viewModelEnablePasswordButton != null) {
                        // read viewModel.enablePasswordButton.getValue()
                        viewModelEnablePasswordButtonGetValue = viewModelEnablePasswordButton.getValue();
                    }

                // safeUnbox yields false when the LiveData is missing or holds null.
                viewModelEnablePasswordButtonEnabled = safeUnbox(viewModelEnablePasswordButtonGetValue);
            }
            // passwordProgress and colorStrength come from plain getters with no registration, so
            // they refresh only on a full rebind or a view model change (0x24), never when a
            // single LiveData fires.
            if ((dirtyFlags & 0x24L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordProgress
                        viewModelPasswordProgress = viewModel.getPasswordProgress();
                        // read viewModel.colorStrength
                        viewModelColorStrength = viewModel.getColorStrength();
                    }
            }
            // Example: typing in etNew leaves dirtyFlags at 0x2; 0x2 & 0x26 is nonzero, so etNew's
            // text is refreshed, while 0x2 & 0x25 and 0x2 & 0x2c are zero, so nothing else is
            // touched.
            if ((dirtyFlags & 0x26L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.newPassWord
                        viewModelNewPassWord = viewModel.getNewPassWord();
                    }
                    updateLiveDataRegistration(1, viewModelNewPassWord);


                    if (viewModelNewPassWord != null) {
                        // read viewModel.newPassWord.getValue()
                        viewModelNewPassWordGetValue = viewModelNewPassWord.getValue();
                    }
            }
            // 0x2c is 0x20, 0x8 and 0x4, so renewPassWord is re-read on a full rebind, a new model
            // or its own change.
            if ((dirtyFlags & 0x2cL) != 0) {

                // read viewModel.renewPassWord
                viewModelRenewPassWord = ((viewModel != null) ? viewModel.getRenewPassWord() : null);

                updateLiveDataRegistration(3, viewModelRenewPassWord);

                if (viewModelRenewPassWord != null) {
                    // read viewModel.renewPassWord.getValue()
                    viewModelRenewPassWordGetValue = viewModelRenewPassWord.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.etConfirm.setEnabled(viewModelEnablePasswordButtonEnabled);
        }

        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirm, viewModelRenewPassWordGetValue);
        }
        // The watchers are attached only on a full rebind, so they are not stacked again on each
        // field change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewTextAttrChanged);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNew, viewModelNewPassWordGetValue);
        }
        // The single progress value drives the bar's progress, its tint and the label text through
        // the app's adapter functions, while colorStrength is applied directly as the label's
        // color int.
        if ((dirtyFlags & 0x24L) != 0) {

            this.passwordProgressBar.setProgress(viewModelPasswordProgress);
            com.torrinia.android.binding.BindingAdaptersKt.setProgressBackgroundTint(this.passwordProgressBar, viewModelPasswordProgress);
            com.torrinia.android.binding.BindingAdaptersKt.setText(this.passwordStrengthDesc, viewModelPasswordProgress);
            this.passwordStrengthDesc.setTextColor(viewModelColorStrength);
        }
    }
}
