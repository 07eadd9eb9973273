/*
 * Keeps the create-account form and a LoginViewModel in step in both directions. Edits in the four
 * text inputs are pushed into the view model's MutableLiveData by inverse listeners, and changes
 * to six observed LiveData values set bits in mDirtyFlags. Setters, LiveData callbacks and
 * invalidateAll only mark bits and request a rebind. executeBindings then takes and clears the
 * bits under the lock, reads each value whose mask matches, and writes only the views that depend
 * on it. Three click listeners route through _internalCallbackOnClick to whatever fragment is set
 * at click time, and the social sign-up row is shown only while first name, last name and password
 * all hold the empty string.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torrinia.android.auth.viewmodel.LoginViewModel;
import com.torrinia.android.binding.BindingAdaptersKt;
import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the three OnClickListener instances built in the
 * constructor call back into _internalCallbackOnClick with the id each was created with.
 */
public class FragmentCreateAccountBindingImpl extends FragmentCreateAccountBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 22 of the bindings array for views that carry no binding
     * expressions; slots 0 to 10 hold the bound views, whose tags the constructor clears after
     * mapping.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textInputLayoutFirstName, 11);
        sViewsWithIds.put(R.id.firstNameInValidText, 12);
        sViewsWithIds.put(R.id.textInputLayoutLastName, 13);
        sViewsWithIds.put(R.id.lastNameInValidText, 14);
        sViewsWithIds.put(R.id.textInputLayoutEmail, 15);
        sViewsWithIds.put(R.id.emailInValidText, 16);
        sViewsWithIds.put(R.id.password_layout, 17);
        sViewsWithIds.put(R.id.textInputLayoutPassword, 18);
        sViewsWithIds.put(R.id.terms_layout, 19);
        sViewsWithIds.put(R.id.policyAndTerms, 20);
        sViewsWithIds.put(R.id.policyAndTermsSwitch, 21);
        sViewsWithIds.put(R.id.hint_text, 22);
    }
    /**
     * Called when the email input's text changes; it copies the text into viewmodel.email, and
     * with no view model or a null email LiveData the edit is not recorded anywhere.
     */
    private  InverseBindingListener textInputEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read fresh from the view at each change, so the view model always gets
            // the latest full string rather than a delta.
            java.lang.String textInputEmailandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInputEmail);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.email != null
            boolean viewmodelEmailJavaLangObjectNull = false;
            // viewmodel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
            // viewmodel
            com.torrinia.android.auth.viewmodel.LoginViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelEmail = viewmodel.getEmail();

                viewmodelEmailJavaLangObjectNull = (viewmodelEmail) != (null);
                if (viewmodelEmailJavaLangObjectNull) {




                    viewmodelEmail.setValue(((java.lang.String) (textInputEmailandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Same path as the email listener, but the text goes into viewmodel.firstName, which also
     * feeds the social-row check in executeBindings.
     */
    private  InverseBindingListener textInputFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textInputFirstNameandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInputFirstName);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.firstName != null
            boolean viewmodelFirstNameJavaLangObjectNull = false;
            // viewmodel.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstName = null;
            // viewmodel
            com.torrinia.android.auth.viewmodel.LoginViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelFirstName = viewmodel.getFirstName();

                viewmodelFirstNameJavaLangObjectNull = (viewmodelFirstName) != (null);
                if (viewmodelFirstNameJavaLangObjectNull) {




                    viewmodelFirstName.setValue(((java.lang.String) (textInputFirstNameandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Writes the last-name input into viewmodel.lastName; that value is read for the social-row
     * check only while the first name is empty.
     */
    private  InverseBindingListener textInputLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textInputLastNameandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInputLastName);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.lastName != null
            boolean viewmodelLastNameJavaLangObjectNull = false;
            // viewmodel.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLastName = null;
            // viewmodel
            com.torrinia.android.auth.viewmodel.LoginViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelLastName = viewmodel.getLastName();

                viewmodelLastNameJavaLangObjectNull = (viewmodelLastName) != (null);
                if (viewmodelLastNameJavaLangObjectNull) {




                    viewmodelLastName.setValue(((java.lang.String) (textInputLastNameandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Writes the password input into viewmodel.password, which is slot 3 and is reread under masks
     * 0x188 and 0x4000.
     */
    private  InverseBindingListener textInputPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String textInputPasswordandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInputPassword);
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;
            // viewmodel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;
            // viewmodel
            com.torrinia.android.auth.viewmodel.LoginViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    viewmodelPassword.setValue(((java.lang.String) (textInputPasswordandroidTextAttrChanged)));
                }
            }
        }
    };
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * mCallback5 (id 2) goes on btnLoginGoogle and mCallback6 (id 3) on btnLoginFacebook; all
     * three are built once in the constructor and attached only on a full rebind.
     */
    private final View.OnClickListener mCallback5;
    /**
     * mCallback4 carries id 1 and is attached to btnContinue.
     */
    private final View.OnClickListener mCallback4;

    // ViewModel LiveData [0]
    private boolean onChangeViewmodelEmail(MutableLiveData<java.lang.String> viewmodelEmail, int fieldId) {
        // Field id 0 is the id a whole-value LiveData change arrives with. Setting bit 0x1 makes
        // executeBindings refresh the email text under mask 0x181, and returning true asks the
        // base class to schedule a rebind. Any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // ViewModel LiveData [1]
    private boolean onChangeViewmodelLastName(MutableLiveData<java.lang.String> viewmodelLastName, int fieldId) {
        // Bit 0x2 feeds both the last-name text (mask 0x182) and the social-row check (mask
        // 0x1aa).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // ViewModel LiveData [2]
    private boolean onChangeViewmodelColorStrength(MutableLiveData<java.lang.Integer> viewmodelColorStrength, int fieldId) {
        // Bit 0x4 is tested only by mask 0x184, which sets the strength description's text color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // ViewModel LiveData [3]
    private boolean onChangeViewmodelPassword(MutableLiveData<java.lang.String> viewmodelPassword, int fieldId) {
        // Bit 0x8 refreshes the password text (0x188) and also re-runs the all-empty check under
        // 0x1aa.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // ViewModel LiveData [4]
    private boolean onChangeViewmodelPasswordProgress(MutableLiveData<java.lang.Integer> viewmodelPasswordProgress, int fieldId) {
        // Bit 0x10 is tested only by mask 0x190, which updates the progress bar and the strength
        // description.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // ViewModel LiveData [5]
    private boolean onChangeViewmodelFirstName(MutableLiveData<java.lang.String> viewmodelFirstName, int fieldId) {
        // Bit 0x20 refreshes the first-name text (0x1a0) and starts the chain of empty checks
        // under 0x1aa.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public FragmentCreateAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 23 slots, one per view index 0 to 22, before the private
        // constructor casts them to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentCreateAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed slots, matching ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Switch) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        // Clears the tags left on the bound views once they are mapped, so those tag slots are
        // free for other code.
        this.btnContinue.setTag(null);
        this.btnLoginFacebook.setTag(null);
        this.btnLoginGoogle.setTag(null);
        this.fragmentContainer.setTag(null);
        this.passwordProgressBar.setTag(null);
        this.passwordStrengthDesc.setTag(null);
        this.socialLayout.setTag(null);
        this.textInputEmail.setTag(null);
        this.textInputFirstName.setTag(null);
        this.textInputLastName.setTag(null);
        this.textInputPassword.setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        // The ids passed here are the sourceId values _internalCallbackOnClick switches on.
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x100 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x100 alone forces a full refresh because every mask tested in executeBindings
            // includes it; for example, 0x100 & 0x181 = 0x100. It is also the only bit that
            // attaches the click listeners and text watchers.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any set bit until executeBindings takes and clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 and 67 are the same ids setFragment and setViewmodel pass to notifyPropertyChanged;
        // any other id is left alone and reported with false.
        if (26 == variableId) {
            setFragment((com.torrinia.android.auth.CreateAccountFragment) variable);
        }
        else if (67 == variableId) {
            setViewmodel((com.torrinia.android.auth.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.torrinia.android.auth.CreateAccountFragment Fragment) {
        // The fragment is read only when a click fires, so bit 0x40 drives no view writes; no mask
        // in executeBindings tests it.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(com.torrinia.android.auth.viewmodel.LoginViewModel Viewmodel) {
        // Bit 0x80 is in every value mask, so a new view model re-reads all six LiveData, moves
        // the slot registrations to the new objects and rewrites every bound view. A null view
        // model leaves the texts null and both integers 0.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so case n must
        // match slot n there: 0 email, 1 lastName, 2 colorStrength, 3 password, 4
        // passwordProgress, 5 firstName.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmail((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelLastName((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelColorStrength((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelPassword((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelPasswordProgress((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelFirstName((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being written sets new bits and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null or 0, so with a null view model or LiveData the texts become
        // null and the progress and color become 0.
        LoginViewModel viewmodel = mViewmodel;
        LiveData<java.lang.String> viewmodelEmail = null;
        java.lang.String viewmodelEmailValue = null;
        LiveData<java.lang.String> viewmodelLastName = null;
        java.lang.String viewmodelLastNameValue = null;
        LiveData<java.lang.Integer> viewmodelColorStrength = null;
        int viewmodelColorStrengthValue = 0;
        LiveData<java.lang.String> viewmodelPassword = null;
        java.lang.String viewmodelPasswordValue = null;
        LiveData<java.lang.Integer> viewmodelPasswordProgress = null;
        int viewmodelPasswordProgressValue = 0;
        LiveData<java.lang.String> viewmodelFirstName = null;
        java.lang.String viewmodelFirstNameValue = null;
        boolean firstNameEmpty = false;
        boolean namesEmpty = false;
        boolean allFieldsEmpty = false;
        int socialLayoutVisibility = 0;

        // 0x1bf covers bits 0 to 5, 7 and 8, which is everything except the fragment bit 0x40.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewmodel != null) {
                    viewmodelEmail = viewmodel.getEmail();
                }
                // Registration runs even with a null LiveData, so an observer held for slot 0 from
                // an earlier view model is dropped.
                updateLiveDataRegistration(0, viewmodelEmail);
                if (viewmodelEmail != null) {
                    viewmodelEmailValue = viewmodelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewmodel != null) {
                    viewmodelLastName = viewmodel.getLastName();
                }
                updateLiveDataRegistration(1, viewmodelLastName);
                if (viewmodelLastName != null) {
                    viewmodelLastNameValue = viewmodelLastName.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewmodel != null) {
                    viewmodelColorStrength = viewmodel.getColorStrength();
                }
                updateLiveDataRegistration(2, viewmodelColorStrength);
                // safeUnbox turns a missing Integer into 0 instead of throwing on unboxing.
                viewmodelColorStrengthValue = ViewDataBinding.safeUnbox(viewmodelColorStrength != null ? viewmodelColorStrength.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewmodel != null) {
                    viewmodelPassword = viewmodel.getPassword();
                }
                updateLiveDataRegistration(3, viewmodelPassword);
                if (viewmodelPassword != null) {
                    viewmodelPasswordValue = viewmodelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewmodel != null) {
                    viewmodelPasswordProgress = viewmodel.getPasswordProgress();
                }
                updateLiveDataRegistration(4, viewmodelPasswordProgress);
                viewmodelPasswordProgressValue = ViewDataBinding.safeUnbox(viewmodelPasswordProgress != null ? viewmodelPasswordProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x1aaL) != 0) {
                if (viewmodel != null) {
                    viewmodelFirstName = viewmodel.getFirstName();
                }
                updateLiveDataRegistration(5, viewmodelFirstName);
                if (viewmodelFirstName != null) {
                    viewmodelFirstNameValue = viewmodelFirstName.getValue();
                }
                // Only an exact empty string counts as empty; a null first name leaves
                // firstNameEmpty false, so the social row stays hidden.
                if (viewmodelFirstNameValue != null) {
                    firstNameEmpty = viewmodelFirstNameValue.equals("");
                }
                if (firstNameEmpty) {
                    // Bits 0x400 and 0x200 are set only on the local copy, and they steer the
                    // later blocks in this same pass.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // the last name is only looked at while the first name is empty
        if ((dirtyFlags & 0x400L) != 0) {
            // Fetched again here because a pass where only the first name changed (flags 0x20)
            // skips the 0x182 block and leaves the last name unread.
            if (viewmodel != null) {
                viewmodelLastName = viewmodel.getLastName();
            }
            updateLiveDataRegistration(1, viewmodelLastName);
            if (viewmodelLastName != null) {
                viewmodelLastNameValue = viewmodelLastName.getValue();
            }
            if (viewmodelLastNameValue != null) {
                namesEmpty = viewmodelLastNameValue.equals("");
            }
        }
        if ((dirtyFlags & 0x1aaL) != 0) {
            // When the first name has text the last name was never read, so namesEmpty is forced
            // false.
            if (!firstNameEmpty) {
                namesEmpty = false;
            }
            if (namesEmpty) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        } else {
            namesEmpty = false;
        }
        // the password is only looked at while both names are empty
        if ((dirtyFlags & 0x4000L) != 0) {
            // Needed for the same reason as the last-name reread: with flags 0x20 the 0x188 block
            // did not run.
            if (viewmodel != null) {
                viewmodelPassword = viewmodel.getPassword();
            }
            updateLiveDataRegistration(3, viewmodelPassword);
            if (viewmodelPassword != null) {
                viewmodelPasswordValue = viewmodelPassword.getValue();
            }
            if (viewmodelPasswordValue != null) {
                allFieldsEmpty = viewmodelPasswordValue.equals("");
            }
        }
        if ((dirtyFlags & 0x1aaL) != 0) {
            // Worked case: first "", last "", password "" makes all three checks true and the row
            // VISIBLE. Typing "a" as the last name sets bit 0x2, namesEmpty turns false, and the
            // row becomes GONE.
            if (!namesEmpty) {
                allFieldsEmpty = false;
            }
            dirtyFlags |= allFieldsEmpty ? 0x1000L : 0x800L;
            // social sign-up is only shown while names and password are still empty
            socialLayoutVisibility = allFieldsEmpty ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // These need no reattaching after setFragment or setViewmodel, since they read
            // mFragment and mViewmodel when they fire.
            this.btnContinue.setOnClickListener(mCallback4);
            this.btnLoginFacebook.setOnClickListener(mCallback6);
            this.btnLoginGoogle.setOnClickListener(mCallback5);
            // The null before, on and after callbacks mean only the inverse listener runs on each
            // text change.
            TextViewBindingAdapter.setTextWatcher(this.textInputEmail, null, null, null, textInputEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textInputFirstName, null, null, null, textInputFirstNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textInputLastName, null, null, null, textInputLastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textInputPassword, null, null, null, textInputPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The same progress integer drives the bar's progress and two BindingAdaptersKt calls,
            // one given the bar and one the description text view.
            this.passwordProgressBar.setProgress(viewmodelPasswordProgressValue);
            BindingAdaptersKt.setProgressBackgroundTint(this.passwordProgressBar, viewmodelPasswordProgressValue);
            BindingAdaptersKt.setText(this.passwordStrengthDesc, viewmodelPasswordProgressValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The integer value of colorStrength is passed directly as a color int.
            this.passwordStrengthDesc.setTextColor(viewmodelColorStrengthValue);
        }
        if ((dirtyFlags & 0x1aaL) != 0) {
            // socialLayoutVisibility is computed under the same 0x1aa mask, so it has been set
            // whenever this runs.
            this.socialLayout.setVisibility(socialLayoutVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.textInputEmail, viewmodelEmailValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // 0x1a0 is narrower than 0x1aa, so a last-name or password change re-evaluates the
            // social row without rewriting the first-name text.
            TextViewBindingAdapter.setText(this.textInputFirstName, viewmodelFirstNameValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.textInputLastName, viewmodelLastNameValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.textInputPassword, viewmodelPasswordValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id each OnClickListener was built with: 1 for btnContinue, 2 for
        // btnLoginGoogle and 3 for btnLoginFacebook.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.auth.CreateAccountFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // The fragment is read when the click happens; with none set, the click does
                    // nothing.
                    fragment.goToPoliciesConfirmation("facebook");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.auth.CreateAccountFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.goToPoliciesConfirmation("google");
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.auth.CreateAccountFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Unlike the two social buttons, the continue button passes no provider
                    // string.
                    fragment.createAccountOnClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    // runtime flags
    /* flag mapping
        flag 0 (0x1L): viewmodel.email
        flag 1 (0x2L): viewmodel.lastName
        flag 2 (0x4L): viewmodel.colorStrength
        flag 3 (0x8L): viewmodel.password
        flag 4 (0x10L): viewmodel.passwordProgress
        flag 5 (0x20L): viewmodel.firstName
        flag 6 (0x40L): fragment
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
        flag 9 (0x200L): !viewmodel.firstName.empty
        flag 10 (0x400L): viewmodel.firstName.empty
        flag 11 (0x800L): !(viewmodel.password.empty && viewmodel.lastName.empty && viewmodel.firstName.empty)
        flag 12 (0x1000L): viewmodel.password.empty && viewmodel.lastName.empty && viewmodel.firstName.empty
        flag 13 (0x2000L): !(viewmodel.lastName.empty && viewmodel.firstName.empty)
        flag 14 (0x4000L): viewmodel.lastName.empty && viewmodel.firstName.empty
    flag mapping end*/
}
