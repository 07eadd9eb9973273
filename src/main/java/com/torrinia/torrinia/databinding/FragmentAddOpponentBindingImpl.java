/*
 * Binds the add-opponent form layout to an AddOpponentViewModel and pushes three per-field
 * validity flags into the form inputs and their error labels. The constructor maps the layout's
 * views into a 14-slot array, hands them to the superclass, then calls invalidateAll so a first
 * binding pass is scheduled. setViewModel registers the view model as observable 0, so later
 * notifications reach onFieldChange, which sets a dirty bit and triggers another pass.
 * executeBindings reads the flags under the dirty-bit test and feeds each one to
 * BindingAdaptersKt. All bookkeeping goes through mDirtyFlags, which is only read or written
 * inside synchronized(this).
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public class FragmentAddOpponentBindingImpl extends FragmentAddOpponentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids need a fixed slot here (7–13); mapBindings fills slots 0–6 from the
        // layout's binding tags, which is why only those views have their tags cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 7);
        sViewsWithIds.put(R.id.guideline_left, 8);
        sViewsWithIds.put(R.id.guideline_right, 9);
        sViewsWithIds.put(R.id.textInputLayoutFirstName, 10);
        sViewsWithIds.put(R.id.textInputLayoutLastName, 11);
        sViewsWithIds.put(R.id.textInputLayoutEmail, 12);
        sViewsWithIds.put(R.id.textView, 13);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddOpponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 14 must exceed the highest slot index used (13), or mapBindings would
        // have no place for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAddOpponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observables this binding tracks, matching the single registration
        // slot 0 used by setViewModel; slot 7 holds an included header view and is bound as a
        // nested LayoutHeaderBinding only when that view was found, otherwise null.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (bindings[7] != null) ? com.torrinia.torrinia.databinding.LayoutHeaderBinding.bind((android.view.View) bindings[7]) : null
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags that mapBindings has already consumed, leaving the views with a
        // null tag.
        this.email.setTag(null);
        this.emailInValidText.setTag(null);
        this.firstName.setTag(null);
        this.firstNameInValidText.setTag(null);
        this.lastName.setTag(null);
        this.lastNameInValidText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so the validity adapters run once
        // even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation here; it replaces rather than adds to the
                // flags, and executeBindings tests mask 0x3 so this bit alone forces every adapter
                // to run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a full invalidation or a view-model change, counts as a
            // pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 66 is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (66 == variableId) {
            setViewModel((com.torrinia.android.game_entry.viewmodel.AddOpponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.torrinia.android.game_entry.viewmodel.AddOpponentViewModel ViewModel) {
        // Moves the slot-0 listener to the new view model (null unregisters), which is what routes
        // its change notifications into onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 66 changed, then requests a rebind because
        // bit 0x1 was just set.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other localFieldId falls
                // through and returns false.
                return onChangeViewModel((com.torrinia.android.game_entry.viewmodel.AddOpponentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torrinia.android.game_entry.viewmodel.AddOpponentViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view-model bit; notifications for any other field id return
        // false and cause no rebind.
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
            // Flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stay false when viewModel is null, so with no view model each form field and
        // label receives false.
        boolean viewModelLastNameValid = false;
        boolean viewModelEmailValid = false;
        boolean viewModelFirstNameValid = false;
        com.torrinia.android.game_entry.viewmodel.AddOpponentViewModel viewModel = mViewModel;

        // Mask 0x3 covers both the view-model bit 0x1 and the full-invalidation bit 0x2; for
        // example flags 0x2 from invalidateAll gives 0x2 & 0x3 = 0x2, which is nonzero, so the
        // block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.lastNameValid
                    viewModelLastNameValid = viewModel.getLastNameValid();
                    // read viewModel.emailValid
                    viewModelEmailValid = viewModel.getEmailValid();
                    // read viewModel.firstNameValid
                    viewModelFirstNameValid = viewModel.getFirstNameValid();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each field's flag goes to two adapters: setFormField on the input itself and
            // setVisible on that field's invalid-text TextView, in the order email, first name,
            // last name.
            com.torrinia.android.binding.BindingAdaptersKt.setFormField(this.email, viewModelEmailValid);
            com.torrinia.android.binding.BindingAdaptersKt.setVisible(this.emailInValidText, viewModelEmailValid);
            com.torrinia.android.binding.BindingAdaptersKt.setFormField(this.firstName, viewModelFirstNameValid);
            com.torrinia.android.binding.BindingAdaptersKt.setVisible(this.firstNameInValidText, viewModelFirstNameValid);
            com.torrinia.android.binding.BindingAdaptersKt.setFormField(this.lastName, viewModelLastNameValid);
            com.torrinia.android.binding.BindingAdaptersKt.setVisible(this.lastNameInValidText, viewModelLastNameValid);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
