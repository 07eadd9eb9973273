/*
 * Keeps a notification-settings screen in two-way sync with a profile view model: twelve switches
 * mirror Boolean LiveData fields, a layout's visibility follows the newsletter's subscribed flag,
 * and the preferences button forwards clicks to the fragment. Setting the view model or fragment,
 * or a change in any observed LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected values and pushes
 * them to the views. In the other direction, each switch's inverse listener writes its checked
 * state back into its LiveData.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.torrinia.android.profile.SettingsNotificationsFragment;
import com.torrinia.android.profile.viewmodel.MyProfileViewModel;
import com.torrinia.torrinia.R;

/**
 * Binds the settings layout to a MyProfileViewModel and a SettingsNotificationsFragment, and
 * receives clicks through the OnClickListener.Listener callback. The fourteen observed objects
 * (local field ids 0 to 13) each own the dirty bit of the same number. Bit 14 marks the fragment
 * and bit 15 requests a full rebind, as the flag mapping at the end of the class records.
 */
public class SettingsNotificationsFragmentBindingImpl extends SettingsNotificationsFragmentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Views that have an id but no binding expression get fixed slots here, 15 to 17, past the
        // slots numbered by the layout's own binding tags. This lets the constructor find them in
        // the bindings array by index. The array size of 18 passed to mapBindings must stay larger
        // than the highest slot used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 15);
        sViewsWithIds.put(R.id.playernetwork_textview, 16);
        sViewsWithIds.put(R.id.player_network_textview, 17);
    }
    // views
    @NonNull
    private final android.widget.Switch mboundView1;
    /**
     * Each mboundViewN switch is captured from slot N of the bindings array in the constructor.
     * Its checked state is two-way bound to one Boolean LiveData on the view model. The pairing is
     * set by the setChecked calls in executeBindings and the matching inverse listener below.
     */
    @NonNull
    private final android.widget.Switch mboundView10;
    @NonNull
    private final android.widget.Switch mboundView11;
    @NonNull
    private final android.widget.Switch mboundView12;
    /**
     * The only non-switch view held here; executeBindings shows or hides it from the newsletter's
     * subscribed flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.Switch mboundView2;
    @NonNull
    private final android.widget.Switch mboundView3;
    @NonNull
    private final android.widget.Switch mboundView4;
    @NonNull
    private final android.widget.Switch mboundView5;
    @NonNull
    private final android.widget.Switch mboundView6;
    @NonNull
    private final android.widget.Switch mboundView8;
    @NonNull
    private final android.widget.Switch mboundView9;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback94;
    // Inverse Binding Event Handlers
    private InverseBindingListener chatEmailSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when chatEmailSwitch is toggled and copies the new state into the view model's
        // activitiesEmailSwitch LiveData. That is the same LiveData executeBindings reads with
        // mask 0xb000 to set this switch, so the two directions stay paired.
        @Override
        public void onChange() {
            // Inverse of viewModel.activitiesEmailSwitch.getValue()
            boolean checked = chatEmailSwitch.isChecked();
            // Reads mViewModel once into a local, so a concurrent setViewModel cannot swap it
            // between the null check and the getter call.
            MyProfileViewModel viewModel = mViewModel;
            // With no view model, or (next check) no LiveData behind the getter, the user's toggle
            // is dropped and only the switch itself shows the new state.
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelActivitiesEmailSwitch = viewModel.getActivitiesEmailSwitch();
                if (viewModelActivitiesEmailSwitch != null) {
                    // MutableLiveData.setValue must run on the main thread; it does here because
                    // the switch's checked-change callback fires there. The observer then marks
                    // bit 13 dirty and a rebind calls setChecked with the same value, which the
                    // adapter skips when the state already matches, so no loop forms.
                    viewModelActivitiesEmailSwitch.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView1androidCheckedAttrChanged = new InverseBindingListener() {
        // Copies mboundView1's checked state into reservationEmailSwitch, whose changes set bit 4
        // (0x10) and are pushed back to this switch through mask 0x9010.
        @Override
        public void onChange() {
            // Inverse of viewModel.reservationEmailSwitch.getValue()
            boolean checked = mboundView1.isChecked();
            MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelReservationEmailSwitch = viewModel.getReservationEmailSwitch();
                if (viewModelReservationEmailSwitch != null) {
                    viewModelReservationEmailSwitch.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView10androidCheckedAttrChanged = new InverseBindingListener() {
        // Copies mboundView10's checked state into gamePushSwitch; the reverse path is bit 8 and
        // mask 0x9100.
        @Override
        public void onChange() {
            // Inverse of viewModel.gamePushSwitch.getValue()
            boolean checked = mboundView10.isChecked();
            MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelGamePushSwitch = viewModel.getGamePushSwitch();
                if (viewModelGamePushSwitch != null) {
                    viewModelGamePushSwitch.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView11androidCheckedAttrChanged = new InverseBindingListener() {
        // Copies mboundView11's checked state into membershipEmailSwitch; the reverse path is bit
        // 0 and mask 0x9001.
        @Override
        public void onChange() {
            // Inverse of viewModel.membershipEmailSwitch.getValue()
            boolean checked = mboundView11.isChecked();
            MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelMembershipEmailSwitch = viewModel.getMembershipEmailSwitch();
                if (viewModelMembershipEmailSwitch != null) {
                    viewModelMembershipEmailSwitch.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView12androidCheckedAttrChanged = new InverseBindingListener() {
        // Copies mboundView12's checked state into membershipPushSwitch; the reverse path is bit 5
        // and mask 0x9020.
        @Override
        public void onChange() {
            // Inverse of viewModel.membershipPushSwitch.getValue()
            boolean checked = mboundView12.isChecked();
            MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelMembershipPushSwitch = viewModel.getMembershipPushSwitch();
                if (viewModelMembershipPushSwitch != null) {
                    viewModelMembershipPushSwitch.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidCheckedAttrChanged = new InverseBindingListener() {
        // Copies mboundView2's checked state into reservationPushSwitch; the reverse path is bit
        // 10 and mask 0x9400.
        @Override
        public void onChange() {
            // Inverse of viewModel.reservationPushSwitch.getValue()
            boolean checked = mboundView2.isChecked();
            MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelReservationPushSwitch = viewModel.getReservationPushSwitch();
                if (viewModelReservationPushSwitch != null) {
                    viewModelReservationPushSwitch.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidCheckedAttrChanged = new InverseBindingListener() {
        // Copies mboundView3's checked state into chatEmailSwitch on the view model, which is not
        // the same object as the view field named chatEmailSwitch; the reverse path is bit 9 and
        // mask 0x9200.
        @Override
        public void onChange() {
            // Inverse of viewModel.chatEmailSwitch.getValue()
            boolean checked = mboundView3.isChecked();
            MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelChatEmailSwitch = viewModel.getChatEmailSwitch();
                if (viewModelChatEmailSwitch != null) {
                    viewModelChatEmailSwitch.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        // Copies mboundView4's checked state into chatPushSwitch; the reverse path is bit 11 and
        // mask 0x9800.
        @Override
        public void onChange() {
            // Inverse of viewModel.chatPushSwitch.getValue()
            boolean checked = mboundView4.isChecked();
            MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelChatPushSwitch = viewModel.getChatPushSwitch();
                if (viewModelChatPushSwitch != null) {
                    viewModelChatPushSwitch.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
        // Copies mboundView5's checked state into buddyEmailSwitch; the reverse path is bit 6 and
        // mask 0x9040.
        @Override
        public void onChange() {
            // Inverse of viewModel.buddyEmailSwitch.getValue()
            boolean checked = mboundView5.isChecked();
            MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelBuddyEmailSwitch = viewModel.getBuddyEmailSwitch();
                if (viewModelBuddyEmailSwitch != null) {
                    viewModelBuddyEmailSwitch.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
        // Copies mboundView6's checked state into buddyPushSwitch; the reverse path is bit 7 and
        // mask 0x9080.
        @Override
        public void onChange() {
            // Inverse of viewModel.buddyPushSwitch.getValue()
            boolean checked = mboundView6.isChecked();
            MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelBuddyPushSwitch = viewModel.getBuddyPushSwitch();
                if (viewModelBuddyPushSwitch != null) {
                    viewModelBuddyPushSwitch.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView8androidCheckedAttrChanged = new InverseBindingListener() {
        // Copies mboundView8's checked state into activitiesPushSwitch; the reverse path is bit 1
        // and mask 0x9002. Slot 7 is not an mboundView because that slot is the chatEmailSwitch
        // field held by the superclass.
        @Override
        public void onChange() {
            // Inverse of viewModel.activitiesPushSwitch.getValue()
            boolean checked = mboundView8.isChecked();
            MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelActivitiesPushSwitch = viewModel.getActivitiesPushSwitch();
                if (viewModelActivitiesPushSwitch != null) {
                    viewModelActivitiesPushSwitch.setValue(checked);
                }
            }
        }
    };
    private InverseBindingListener mboundView9androidCheckedAttrChanged = new InverseBindingListener() {
        // Copies mboundView9's checked state into gameEmailSwitch; the reverse path is bit 2 and
        // mask 0x9004.
        @Override
        public void onChange() {
            // Inverse of viewModel.gameEmailSwitch.getValue()
            boolean checked = mboundView9.isChecked();
            MyProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelGameEmailSwitch = viewModel.getGameEmailSwitch();
                if (viewModelGameEmailSwitch != null) {
                    viewModelGameEmailSwitch.setValue(checked);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated view tree once and fills an 18-slot array. Tagged views land
     * at their binding index, and the ids in sViewsWithIds land at slots 15 to 17. The private
     * constructor then picks views out of that array by position.
     */
    public SettingsNotificationsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SettingsNotificationsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 tells the base class how many observed-object slots to keep. It must equal the
        // number of local field ids handled in onFieldChange (0 to 13), or the registrations in
        // executeBindings would index past the table.
        super(bindingComponent, root, 14
            , (android.widget.Switch) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[14]
            );
        // The tags were only needed for mapBindings to locate views. Clearing them after capture
        // leaves each view's tag free for other uses.
        this.chatEmailSwitch.setTag(null);
        this.fragmentContainerFull.setTag(null);
        // The slot numbers here must match the layout's binding indexes; a wrong index casts the
        // wrong view and fails with a ClassCastException or binds the wrong switch.
        this.mboundView1 = (android.widget.Switch) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Switch) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Switch) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Switch) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.Switch) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Switch) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Switch) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Switch) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Switch) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.Switch) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Switch) bindings[9];
        this.mboundView9.setTag(null);
        this.preferencesButton.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback94 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        // The field initializer set every bit of mDirtyFlags; this call narrows it to bit 15 and
        // schedules the first executeBindings. That first pass registers observers, installs the
        // listeners and the click callback, and loads every switch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are replaced by bit 15 alone. That is
        // enough because 0x8000 is part of every read mask in executeBindings (for example 0x9001
        // = 0x8000 | 0x1000 | 0x1). It is also the only bit that installs the listeners.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the fragment bit 14 that triggers no view update, counts as
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 26 is the fragment and 66 the view model, matching the ids passed to
        // notifyPropertyChanged in the two setters. Any other id returns false so the caller knows
        // this layout has no such variable. A value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (26 == variableId) {
            setFragment((SettingsNotificationsFragment) variable);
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
    public void setFragment(@Nullable SettingsNotificationsFragment Fragment) {
        // The fragment is not observed and bit 14 lies outside the 0xbfff mask, so executeBindings
        // never reads it. It is only read when the button is clicked, and the rebind requested
        // here changes no view.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyProfileViewModel ViewModel) {
        // Registers the view model itself as observed object 12 so its own change notifications
        // set bit 12. Passing null removes that registration.
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 12 is in every read mask, so a new view model makes executeBindings re-read all
            // thirteen LiveData and re-register each one against the new instances.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends the change to the handler for the slot that fired. Each handler sets the bit equal
        // to the local field id, so the case numbers must stay in step with the updateRegistration
        // and updateLiveDataRegistration indexes used elsewhere. An unknown id returns false and
        // nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMembershipEmailSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelActivitiesPushSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelGameEmailSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNewsletter((androidx.lifecycle.MutableLiveData<com.torrinia.android.model.Newsletter>) object, fieldId);
            case 4 :
                return onChangeViewModelReservationEmailSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMembershipPushSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBuddyEmailSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelBuddyPushSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelGamePushSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelChatEmailSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelReservationPushSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelChatPushSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModel((com.torrinia.android.profile.viewmodel.MyProfileViewModel) object, fieldId);
            case 13 :
                return onChangeViewModelActivitiesEmailSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMembershipEmailSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMembershipEmailSwitch, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false without marking bit 0.
        // The same rule holds for every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivitiesPushSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelActivitiesPushSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameEmailSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGameEmailSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives both the newsletter read and the visibility of mboundView13, through mask
     * 0x9008.
     */
    private boolean onChangeViewModelNewsletter(androidx.lifecycle.MutableLiveData<com.torrinia.android.model.Newsletter> ViewModelNewsletter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReservationEmailSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReservationEmailSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMembershipPushSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMembershipPushSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuddyEmailSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBuddyEmailSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuddyPushSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBuddyPushSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGamePushSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGamePushSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatEmailSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChatEmailSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReservationPushSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReservationPushSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatPushSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelChatPushSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the view model itself sets the same bit as setViewModel, which re-reads
     * every LiveData on the next pass.
     */
    private boolean onChangeViewModel(com.torrinia.android.profile.viewmodel.MyProfileViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 is checked with mask 0xb000, which feeds the chatEmailSwitch view rather than an
     * mboundView switch.
     */
    private boolean onChangeViewModelActivitiesEmailSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelActivitiesEmailSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All values are computed into locals first, and views are updated only after the read
        // phase, the part marked "batch finished".
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock in one step. A change arriving while
        // this method runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelActivitiesEmailSwitchGetValue = null;
        boolean viewModelGamePushSwitchSafeUnboxViewModelGamePushSwitchGetValue = false;
        boolean viewModelActivitiesPushSwitchSafeUnboxViewModelActivitiesPushSwitchGetValue = false;
        int viewModelNewsletterSubscribedViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelChatPushSwitchGetValue = null;
        java.lang.Boolean viewModelGameEmailSwitchGetValue = null;
        java.lang.Boolean viewModelBuddyPushSwitchGetValue = null;
        boolean viewModelChatPushSwitchSafeUnboxViewModelChatPushSwitchGetValue = false;
        java.lang.Boolean viewModelChatEmailSwitchGetValue = null;
        java.lang.Boolean viewModelMembershipPushSwitchGetValue = null;
        com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;
        boolean viewModelMembershipEmailSwitchSafeUnboxViewModelMembershipEmailSwitchGetValue = false;
        boolean viewModelReservationPushSwitchSafeUnboxViewModelReservationPushSwitchGetValue = false;
        boolean viewModelReservationEmailSwitchSafeUnboxViewModelReservationEmailSwitchGetValue = false;
        boolean viewModelGameEmailSwitchSafeUnboxViewModelGameEmailSwitchGetValue = false;
        java.lang.Boolean viewModelActivitiesPushSwitchGetValue = null;
        java.lang.Boolean viewModelGamePushSwitchGetValue = null;
        boolean viewModelBuddyPushSwitchSafeUnboxViewModelBuddyPushSwitchGetValue = false;
        boolean viewModelBuddyEmailSwitchSafeUnboxViewModelBuddyEmailSwitchGetValue = false;
        java.lang.Boolean viewModelBuddyEmailSwitchGetValue = null;
        com.torrinia.android.model.Newsletter viewModelNewsletterGetValue = null;
        boolean viewModelNewsletterGetValueSubscribed = false;
        java.lang.Boolean viewModelReservationEmailSwitchGetValue = null;
        boolean viewModelMembershipPushSwitchSafeUnboxViewModelMembershipPushSwitchGetValue = false;
        java.lang.Boolean viewModelReservationPushSwitchGetValue = null;
        boolean viewModelChatEmailSwitchSafeUnboxViewModelChatEmailSwitchGetValue = false;
        boolean viewModelActivitiesEmailSwitchSafeUnboxViewModelActivitiesEmailSwitchGetValue = false;
        java.lang.Boolean viewModelMembershipEmailSwitchGetValue = null;
        androidx.lifecycle.MutableLiveData<com.torrinia.android.model.Newsletter> viewModelNewsletter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMembershipPushSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelActivitiesPushSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGamePushSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelActivitiesEmailSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMembershipEmailSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReservationPushSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGameEmailSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReservationEmailSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChatPushSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBuddyEmailSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChatEmailSwitch = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBuddyPushSwitch = null;

        // 0xbfff is every bit from 0 to 15 except the fragment bit 14. A pass triggered only by
        // setFragment therefore skips all reads and, through the masks below, all view updates.
        if ((dirtyFlags & 0xbfffL) != 0) {


            // Each mask is the item's own bit plus 0x1000 (view model replaced) plus 0x8000 (full
            // rebind). For example, a dirty value of 0x1 only refreshes membershipEmailSwitch and
            // mboundView11, while 0x1000 refreshes every switch.
            if ((dirtyFlags & 0x9001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.membershipEmailSwitch
                        viewModelMembershipEmailSwitch = viewModel.getMembershipEmailSwitch();
                    }
                    // Points observer slot 0 at whatever LiveData the view model now returns.
                    // After a view model swap, the old LiveData stops feeding this binding and the
                    // new one starts.
                    updateLiveDataRegistration(0, viewModelMembershipEmailSwitch);


                    if (viewModelMembershipEmailSwitch != null) {
                        // read viewModel.membershipEmailSwitch.getValue()
                        viewModelMembershipEmailSwitchGetValue = viewModelMembershipEmailSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.membershipEmailSwitch.getValue())
                    viewModelMembershipEmailSwitchSafeUnboxViewModelMembershipEmailSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMembershipEmailSwitchGetValue);
            }
            if ((dirtyFlags & 0x9002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.activitiesPushSwitch
                        viewModelActivitiesPushSwitch = viewModel.getActivitiesPushSwitch();
                    }
                    updateLiveDataRegistration(1, viewModelActivitiesPushSwitch);


                    if (viewModelActivitiesPushSwitch != null) {
                        // read viewModel.activitiesPushSwitch.getValue()
                        viewModelActivitiesPushSwitchGetValue = viewModelActivitiesPushSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.activitiesPushSwitch.getValue())
                    viewModelActivitiesPushSwitchSafeUnboxViewModelActivitiesPushSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActivitiesPushSwitchGetValue);
            }
            if ((dirtyFlags & 0x9004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gameEmailSwitch
                        viewModelGameEmailSwitch = viewModel.getGameEmailSwitch();
                    }
                    updateLiveDataRegistration(2, viewModelGameEmailSwitch);


                    if (viewModelGameEmailSwitch != null) {
                        // read viewModel.gameEmailSwitch.getValue()
                        viewModelGameEmailSwitchGetValue = viewModelGameEmailSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.gameEmailSwitch.getValue())
                    viewModelGameEmailSwitchSafeUnboxViewModelGameEmailSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGameEmailSwitchGetValue);
            }
            // Reads the newsletter LiveData and registers it as observed slot 3, so a new
            // Newsletter value sets bit 3 and re-evaluates the visibility below.
            if ((dirtyFlags & 0x9008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newsletter
                        viewModelNewsletter = viewModel.getNewsletter();
                    }
                    updateLiveDataRegistration(3, viewModelNewsletter);


                    if (viewModelNewsletter != null) {
                        // read viewModel.newsletter.getValue()
                        viewModelNewsletterGetValue = viewModelNewsletter.getValue();
                    }


                    // With no newsletter value the subscribed flag keeps its false default, so the
                    // layout is hidden, not shown.
                    if (viewModelNewsletterGetValue != null) {
                        // read viewModel.newsletter.getValue().subscribed
                        viewModelNewsletterGetValueSubscribed = viewModelNewsletterGetValue.getSubscribed();
                    }
                    if ((dirtyFlags & 0x9008L) != 0) {
                        if (viewModelNewsletterGetValueSubscribed) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // Example: subscribed true gives View.VISIBLE; subscribed false, or a missing
                    // newsletter, gives View.GONE, which also removes the layout from the measured
                    // space.
                    viewModelNewsletterSubscribedViewVISIBLEViewGONE = viewModelNewsletterGetValueSubscribed
                                                                        ? android.view.View.VISIBLE
                                                                        : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x9010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reservationEmailSwitch
                        viewModelReservationEmailSwitch = viewModel.getReservationEmailSwitch();
                    }
                    updateLiveDataRegistration(4, viewModelReservationEmailSwitch);


                    if (viewModelReservationEmailSwitch != null) {
                        // read viewModel.reservationEmailSwitch.getValue()
                        viewModelReservationEmailSwitchGetValue = viewModelReservationEmailSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reservationEmailSwitch.getValue())
                    viewModelReservationEmailSwitchSafeUnboxViewModelReservationEmailSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReservationEmailSwitchGetValue);
            }
            if ((dirtyFlags & 0x9020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.membershipPushSwitch
                        viewModelMembershipPushSwitch = viewModel.getMembershipPushSwitch();
                    }
                    updateLiveDataRegistration(5, viewModelMembershipPushSwitch);


                    if (viewModelMembershipPushSwitch != null) {
                        // read viewModel.membershipPushSwitch.getValue()
                        viewModelMembershipPushSwitchGetValue = viewModelMembershipPushSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.membershipPushSwitch.getValue())
                    viewModelMembershipPushSwitchSafeUnboxViewModelMembershipPushSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMembershipPushSwitchGetValue);
            }
            if ((dirtyFlags & 0x9040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buddyEmailSwitch
                        viewModelBuddyEmailSwitch = viewModel.getBuddyEmailSwitch();
                    }
                    updateLiveDataRegistration(6, viewModelBuddyEmailSwitch);


                    if (viewModelBuddyEmailSwitch != null) {
                        // read viewModel.buddyEmailSwitch.getValue()
                        viewModelBuddyEmailSwitchGetValue = viewModelBuddyEmailSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buddyEmailSwitch.getValue())
                    viewModelBuddyEmailSwitchSafeUnboxViewModelBuddyEmailSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBuddyEmailSwitchGetValue);
            }
            if ((dirtyFlags & 0x9080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buddyPushSwitch
                        viewModelBuddyPushSwitch = viewModel.getBuddyPushSwitch();
                    }
                    updateLiveDataRegistration(7, viewModelBuddyPushSwitch);


                    if (viewModelBuddyPushSwitch != null) {
                        // read viewModel.buddyPushSwitch.getValue()
                        viewModelBuddyPushSwitchGetValue = viewModelBuddyPushSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buddyPushSwitch.getValue())
                    viewModelBuddyPushSwitchSafeUnboxViewModelBuddyPushSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBuddyPushSwitchGetValue);
            }
            if ((dirtyFlags & 0x9100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gamePushSwitch
                        viewModelGamePushSwitch = viewModel.getGamePushSwitch();
                    }
                    updateLiveDataRegistration(8, viewModelGamePushSwitch);


                    if (viewModelGamePushSwitch != null) {
                        // read viewModel.gamePushSwitch.getValue()
                        viewModelGamePushSwitchGetValue = viewModelGamePushSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.gamePushSwitch.getValue())
                    viewModelGamePushSwitchSafeUnboxViewModelGamePushSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGamePushSwitchGetValue);
            }
            if ((dirtyFlags & 0x9200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chatEmailSwitch
                        viewModelChatEmailSwitch = viewModel.getChatEmailSwitch();
                    }
                    updateLiveDataRegistration(9, viewModelChatEmailSwitch);


                    if (viewModelChatEmailSwitch != null) {
                        // read viewModel.chatEmailSwitch.getValue()
                        viewModelChatEmailSwitchGetValue = viewModelChatEmailSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.chatEmailSwitch.getValue())
                    viewModelChatEmailSwitchSafeUnboxViewModelChatEmailSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChatEmailSwitchGetValue);
            }
            if ((dirtyFlags & 0x9400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.reservationPushSwitch
                        viewModelReservationPushSwitch = viewModel.getReservationPushSwitch();
                    }
                    updateLiveDataRegistration(10, viewModelReservationPushSwitch);


                    if (viewModelReservationPushSwitch != null) {
                        // read viewModel.reservationPushSwitch.getValue()
                        viewModelReservationPushSwitchGetValue = viewModelReservationPushSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reservationPushSwitch.getValue())
                    viewModelReservationPushSwitchSafeUnboxViewModelReservationPushSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReservationPushSwitchGetValue);
            }
            if ((dirtyFlags & 0x9800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chatPushSwitch
                        viewModelChatPushSwitch = viewModel.getChatPushSwitch();
                    }
                    updateLiveDataRegistration(11, viewModelChatPushSwitch);


                    if (viewModelChatPushSwitch != null) {
                        // read viewModel.chatPushSwitch.getValue()
                        viewModelChatPushSwitchGetValue = viewModelChatPushSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.chatPushSwitch.getValue())
                    viewModelChatPushSwitchSafeUnboxViewModelChatPushSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChatPushSwitchGetValue);
            }
            // Mask 0xb000 is bit 13 plus the view-model and full-rebind bits; the value read here
            // drives the chatEmailSwitch view.
            if ((dirtyFlags & 0xb000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.activitiesEmailSwitch
                        viewModelActivitiesEmailSwitch = viewModel.getActivitiesEmailSwitch();
                    }
                    updateLiveDataRegistration(13, viewModelActivitiesEmailSwitch);


                    if (viewModelActivitiesEmailSwitch != null) {
                        // read viewModel.activitiesEmailSwitch.getValue()
                        viewModelActivitiesEmailSwitchGetValue = viewModelActivitiesEmailSwitch.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.activitiesEmailSwitch.getValue())
                    viewModelActivitiesEmailSwitchSafeUnboxViewModelActivitiesEmailSwitchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActivitiesEmailSwitchGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xb000L) != 0) {

            // Uses the activitiesEmailSwitch value, which pairs with the inverse listener that
            // writes to activitiesEmailSwitch. setChecked changes the view only when the state
            // differs, which stops a write-back from echoing.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chatEmailSwitch, viewModelActivitiesEmailSwitchSafeUnboxViewModelActivitiesEmailSwitchGetValue);
        }
        // Runs only on a full rebind (bit 15), in practice the first pass and each invalidateAll.
        // The inverse listeners read mViewModel when they fire, so a later view model swap needs
        // no re-install.
        if ((dirtyFlags & 0x8000L) != 0) {

            // The null OnCheckedChangeListener means only the inverse listener is attached. This
            // call replaces any checked-change listener set on the switch by other code.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chatEmailSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, chatEmailSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView10, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView10androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView11, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView11androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView12, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView12androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView5androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView8androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView9, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView9androidCheckedAttrChanged);
            // The click handler reads the fragment at click time, so setFragment after this point
            // takes effect without re-setting the listener.
            this.preferencesButton.setOnClickListener(mCallback94);
        }
        // Each switch is updated only when its own bit, bit 12 or bit 15 was set, so a toggle on
        // one switch never rewrites the others.
        if ((dirtyFlags & 0x9010L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelReservationEmailSwitchSafeUnboxViewModelReservationEmailSwitchGetValue);
        }
        // mboundView10 follows gamePushSwitch (bit 8).
        if ((dirtyFlags & 0x9100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelGamePushSwitchSafeUnboxViewModelGamePushSwitchGetValue);
        }
        // mboundView11 follows membershipEmailSwitch (bit 0).
        if ((dirtyFlags & 0x9001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewModelMembershipEmailSwitchSafeUnboxViewModelMembershipEmailSwitchGetValue);
        }
        // mboundView12 follows membershipPushSwitch (bit 5).
        if ((dirtyFlags & 0x9020L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelMembershipPushSwitchSafeUnboxViewModelMembershipPushSwitchGetValue);
        }
        // Applies the visibility computed in the read phase. On a pass where mask 0x9008 does not
        // match, neither the read nor this call runs, so the last visibility stays.
        if ((dirtyFlags & 0x9008L) != 0) {

            this.mboundView13.setVisibility(viewModelNewsletterSubscribedViewVISIBLEViewGONE);
        }
        // mboundView2 follows reservationPushSwitch (bit 10).
        if ((dirtyFlags & 0x9400L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelReservationPushSwitchSafeUnboxViewModelReservationPushSwitchGetValue);
        }
        // mboundView3 follows the view model's chatEmailSwitch LiveData (bit 9).
        if ((dirtyFlags & 0x9200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelChatEmailSwitchSafeUnboxViewModelChatEmailSwitchGetValue);
        }
        // mboundView4 follows chatPushSwitch (bit 11).
        if ((dirtyFlags & 0x9800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelChatPushSwitchSafeUnboxViewModelChatPushSwitchGetValue);
        }
        // mboundView5 follows buddyEmailSwitch (bit 6).
        if ((dirtyFlags & 0x9040L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelBuddyEmailSwitchSafeUnboxViewModelBuddyEmailSwitchGetValue);
        }
        // mboundView6 follows buddyPushSwitch (bit 7).
        if ((dirtyFlags & 0x9080L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelBuddyPushSwitchSafeUnboxViewModelBuddyPushSwitchGetValue);
        }
        // mboundView8 follows activitiesPushSwitch (bit 1).
        if ((dirtyFlags & 0x9002L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelActivitiesPushSwitchSafeUnboxViewModelActivitiesPushSwitchGetValue);
        }
        // mboundView9 follows gameEmailSwitch (bit 2).
        if ((dirtyFlags & 0x9004L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, viewModelGameEmailSwitchSafeUnboxViewModelGameEmailSwitchGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.torrinia.android.profile.SettingsNotificationsFragment fragment = mFragment;


        // Only one click callback exists (source id 1), so sourceId is not checked and the clicked
        // view is not passed on.
        boolean fragmentNull = false;



        // The check uses the local copy of mFragment, so a concurrent setFragment(null) cannot
        // cause a NullPointerException between the test and the call.
        fragmentNull = (fragment) != (null);
        if (fragmentNull) {


            // A click before any fragment is set, or after it is cleared, does nothing.
            fragment.newsletterPreferencesAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.membershipEmailSwitch
        flag 1 (0x2L): viewModel.activitiesPushSwitch
        flag 2 (0x4L): viewModel.gameEmailSwitch
        flag 3 (0x8L): viewModel.newsletter
        flag 4 (0x10L): viewModel.reservationEmailSwitch
        flag 5 (0x20L): viewModel.membershipPushSwitch
        flag 6 (0x40L): viewModel.buddyEmailSwitch
        flag 7 (0x80L): viewModel.buddyPushSwitch
        flag 8 (0x100L): viewModel.gamePushSwitch
        flag 9 (0x200L): viewModel.chatEmailSwitch
        flag 10 (0x400L): viewModel.reservationPushSwitch
        flag 11 (0x800L): viewModel.chatPushSwitch
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): viewModel.activitiesEmailSwitch
        flag 14 (0x4000L): fragment
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewModel.newsletter.subscribed ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.newsletter.subscribed ? View.VISIBLE : View.GONE
    flag mapping end*/
}
