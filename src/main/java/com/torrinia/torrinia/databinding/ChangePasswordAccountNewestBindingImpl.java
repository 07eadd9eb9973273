/*
 * Connects the change-password screen to a MyProfileViewModel in both directions. LiveData values
 * for the old, new and repeated password fill the three fields, and a text watcher writes each
 * edit back into the matching LiveData. The model's enablePasswordButton value enables or disables
 * all three fields, and its passwordProgress and colorStrength drive the progress bar and strength
 * label. Clicking any field calls the fragment's isCorrectPassword. Setters and observer callbacks
 * only OR a bit into mDirtyFlags and request a rebind; executeBindings later takes the bits under
 * the lock, clears them, and updates only the views whose inputs are marked.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrinia.android.binding.BindingAdaptersKt;
import com.torrinia.android.profile.ChangePasswordFragment;
import com.torrinia.android.profile.viewmodel.MyProfileViewModel;
import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnClickListener;

public class ChangePasswordAccountNewestBindingImpl extends ChangePasswordAccountNewestBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three wrapper layouts carry no binding expressions, so they are found by id into
        // slots 6 to 8; slots 1 to 5 are tagged bound views.
        sViewsWithIds.put(R.id.current_pass_wrapper, 6);
        sViewsWithIds.put(R.id.new_pass_wrapper, 7);
        sViewsWithIds.put(R.id.confirm_pass_wrapper, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Each click wrapper carries its id into _internalCallbackOnClick: 1 is the current field, 2
     * the new field and 3 the confirm field.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etConfirmandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of etConfirm and copies the text into viewModel.renewPassWord,
        // doing nothing while the model or that LiveData is null. The write marks flag 0x10 and a
        // rebind writes the same text back. TextViewBindingAdapter.setText skips unchanged text,
        // so this does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.renewPassWord.getValue()
            //         is viewModel.renewPassWord.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirm);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.renewPassWord != null
            boolean viewModelRenewPassWordJavaLangObjectNull = false;
            // viewModel
            MyProfileViewModel viewModel = mViewModel;
            // viewModel.renewPassWord
            MutableLiveData<String> viewModelRenewPassWord = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelRenewPassWord = viewModel.getRenewPassWord();

                viewModelRenewPassWordJavaLangObjectNull = (viewModelRenewPassWord) != (null);
                if (viewModelRenewPassWordJavaLangObjectNull) {
                    // LiveData.setValue must be called on the main thread, which is where text
                    // watchers run.
                    viewModelRenewPassWord.setValue(((String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener etCurrentandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the confirm field, but from etCurrent into viewModel.oldPassWord,
        // which flag 0x2 then carries back.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPassWord.getValue()
            //         is viewModel.oldPassWord.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCurrent);
            // localize variables for thread safety
            // viewModel.oldPassWord != null
            boolean viewModelOldPassWordJavaLangObjectNull = false;
            // viewModel.oldPassWord
            MutableLiveData<String> viewModelOldPassWord = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            MyProfileViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelOldPassWord = viewModel.getOldPassWord();

                viewModelOldPassWordJavaLangObjectNull = (viewModelOldPassWord) != (null);
                if (viewModelOldPassWordJavaLangObjectNull) {
                    viewModelOldPassWord.setValue(((String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener etNewandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip from etNew into viewModel.newPassWord, which flag 0x4 then carries back.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassWord.getValue()
            //         is viewModel.newPassWord.setValue((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etNew);
            // localize variables for thread safety
            // viewModel
            MyProfileViewModel viewModel = mViewModel;
            // viewModel.newPassWord
            MutableLiveData<String> viewModelNewPassWord = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassWord != null
            boolean viewModelNewPassWordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelNewPassWord = viewModel.getNewPassWord();

                viewModelNewPassWordJavaLangObjectNull = (viewModelNewPassWord) != (null);
                if (viewModelNewPassWordJavaLangObjectNull) {
                    viewModelNewPassWord.setValue(((String) callbackArg_0));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.enablePasswordButton
        flag 1 (0x2L): viewModel.oldPassWord
        flag 2 (0x4L): viewModel.newPassWord
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.renewPassWord
        flag 5 (0x20L): fragment
        flag 6 (0x40L): null
    flag mapping end*/
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ChangePasswordAccountNewestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChangePasswordAccountNewestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observer slots, 0 to 4, matching the cases in onFieldChange. The
        // casts follow slot numbers: etCurrent is slot 1, etNew 2, the progress bar 3, the
        // strength label 4 and etConfirm 5.
        super(bindingComponent, root, 5
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[7]
            , (ContentLoadingProgressBar) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the binding tags on the tagged views now that mapBindings has used them.
        this.etConfirm.setTag(null);
        this.etCurrent.setTag(null);
        this.etNew.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordProgressBar.setTag(null);
        this.passwordStrengthDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask in executeBindings, so a full invalidation
                // rewrites all views and reattaches the listeners.
                mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 and 66 are the binding ids of the "fragment" and "viewModel" variables
        if (26 == variableId) {
            setFragment((ChangePasswordFragment) variable);
        }
        else if (66 == variableId) {
            setViewModel((MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ChangePasswordFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Flag 0x20 appears in no mask in executeBindings (0x20 & 0x5f is 0), so changing the
            // fragment updates no view; it is read fresh at each click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyProfileViewModel ViewModel) {
        // Registers the new model in observer slot 3, replacing the previous model there, so its
        // changes reach onChangeViewModel.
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
        switch (localFieldId) {
            case 0 :
                // Slot numbers here must match those passed to updateRegistration and
                // updateLiveDataRegistration; a wrong pairing would cast the wrong object.
                return onChangeViewModelEnablePasswordButton((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOldPassWord((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPassWord((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((MyProfileViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelRenewPassWord((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnablePasswordButton(MutableLiveData<Boolean> ViewModelEnablePasswordButton, int fieldId) {
        // Only field id 0 marks the flag; any other id returns false, which requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPassWord(MutableLiveData<String> ViewModelOldPassWord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassWord(MutableLiveData<String> ViewModelNewPassWord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MyProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x8 is in every value mask (0x49, 0x4a, 0x4c, 0x58, 0x48), so a model
                    // change rereads all of its values.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRenewPassWord(MutableLiveData<String> ViewModelRenewPassWord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets a change that arrives during this pass
            // set a new bit and queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> viewModelEnablePasswordButton = null;
        int viewModelPasswordProgress = 0;
        String viewModelOldPassWordValue = null;
        String viewModelNewPassWordValue = null;
        boolean viewModelEnablePasswordButtonGetValue = false;
        String viewModelRenewPassWordValue = null;
        MyProfileViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelOldPassWord = null;
        MutableLiveData<String> viewModelNewPassWord = null;
        int viewModelColorStrength = 0;
        MutableLiveData<String> viewModelRenewPassWord = null;

        // 0x5f covers every flag except the fragment's 0x20, so a fragment-only change skips all
        // reads.
        if ((dirtyFlags & 0x5fL) != 0) {

            // 0x49 is enablePasswordButton 0x1 plus the model 0x8 plus the full-rebind 0x40.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enablePasswordButton
                        viewModelEnablePasswordButton = viewModel.getEnablePasswordButton();
                    }
                    // Registration happens at rebind time, so a newly set model's LiveData is
                    // picked up here. Passing null drops the slot's earlier observation. LiveData
                    // is only observed while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelEnablePasswordButton);

                    // read viewModel.enablePasswordButton.getValue(), a missing value counts as false
                    viewModelEnablePasswordButtonGetValue = ViewDataBinding.safeUnbox((viewModelEnablePasswordButton != null) ? viewModelEnablePasswordButton.getValue() : null);
            }
            // 0x4a is oldPassWord 0x2 plus the model 0x8 plus the full-rebind 0x40.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.oldPassWord
                        viewModelOldPassWord = viewModel.getOldPassWord();
                    }
                    updateLiveDataRegistration(1, viewModelOldPassWord);

                    if (viewModelOldPassWord != null) {
                        // read viewModel.oldPassWord.getValue()
                        viewModelOldPassWordValue = viewModelOldPassWord.getValue();
                    }
            }
            // 0x4c is newPassWord 0x4 plus the model 0x8 plus the full-rebind 0x40.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassWord
                        viewModelNewPassWord = viewModel.getNewPassWord();
                    }
                    updateLiveDataRegistration(2, viewModelNewPassWord);

                    if (viewModelNewPassWord != null) {
                        // read viewModel.newPassWord.getValue()
                        viewModelNewPassWordValue = viewModelNewPassWord.getValue();
                    }
            }
            // 0x58 is renewPassWord 0x10 plus the model 0x8 plus the full-rebind 0x40.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.renewPassWord
                        viewModelRenewPassWord = viewModel.getRenewPassWord();
                    }
                    updateLiveDataRegistration(4, viewModelRenewPassWord);

                    if (viewModelRenewPassWord != null) {
                        // read viewModel.renewPassWord.getValue()
                        viewModelRenewPassWordValue = viewModelRenewPassWord.getValue();
                    }
            }
            // passwordProgress and colorStrength are plain getters, not observed LiveData, so they
            // refresh only on the model flag or a full rebind. For example, a change to
            // newPassWord alone gives 0x4 & 0x48 = 0, which leaves the bar as it was.
            if ((dirtyFlags & 0x48L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordProgress
                        viewModelPasswordProgress = viewModel.getPasswordProgress();
                        // read viewModel.colorStrength
                        viewModelColorStrength = viewModel.getColorStrength();
                    }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // All three fields share one enabled state; a null model or value disables them.
            this.etConfirm.setEnabled(viewModelEnablePasswordButtonGetValue);
            this.etCurrent.setEnabled(viewModelEnablePasswordButtonGetValue);
            this.etNew.setEnabled(viewModelEnablePasswordButtonGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.etConfirm, viewModelRenewPassWordValue);
        }
        // Listeners depend on no variable, so they are attached only when the full-rebind flag is
        // set; setViewModel's 0x8 gives 0x8 & 0x40 = 0 and keeps them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.etConfirm.setOnClickListener(mCallback3);
            // setTextWatcher replaces any watcher this adapter attached before, so repeated full
            // passes do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.etConfirm, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etConfirmandroidTextAttrChanged);
            this.etCurrent.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.etCurrent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCurrentandroidTextAttrChanged);
            this.etNew.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.etNew, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.etCurrent, viewModelOldPassWordValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.etNew, viewModelNewPassWordValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The same progress value drives the bar position, its tint and the label text through
            // the project's adapters.
            this.passwordProgressBar.setProgress(viewModelPasswordProgress);
            BindingAdaptersKt.setProgressBackgroundTint(this.passwordProgressBar, viewModelPasswordProgress);
            BindingAdaptersKt.setText(this.passwordStrengthDesc, viewModelPasswordProgress);
            // With a null model colorStrength stays 0, and color int 0 draws the label
            // transparent.
            this.passwordStrengthDesc.setTextColor(viewModelColorStrength);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ChangePasswordFragment fragment = mFragment;

        // All three source ids call the same check, and a null fragment makes the click do
        // nothing.
        switch(sourceId) {
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.isCorrectPassword();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.isCorrectPassword();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.isCorrectPassword();
                }
                break;
            }
        }
    }
}
