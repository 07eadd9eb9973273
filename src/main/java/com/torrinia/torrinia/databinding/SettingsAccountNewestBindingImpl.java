/*
 * Concrete binding for the settings account screen that connects its rows and switch to
 * SettingsProfileFragment and MyProfileViewModel. The constructor maps fourteen view slots, builds
 * one checked-change wrapper (source 8) and seven click wrappers (sources 1 to 7), and calls
 * invalidateAll. Setters and observer callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then recomputes only the values whose inputs
 * changed: the switch's checked state from the player's useNetwork flag, and the logout row's
 * visibility from isUserLoggedIn. Events return through the two _internalCallback methods, which
 * forward to the fragment or view model current at event time.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.torrinia.torrinia.R;

public class SettingsAccountNewestBindingImpl extends SettingsAccountNewestBinding implements com.torrinia.torrinia.generated.callback.OnCheckedChangeListener.Listener, com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 13 are found by ID; slot 0 (the root LinearLayout) and slots 1 to 8 (the
        // clickable rows and the switch) are located through layout tags, which the constructor
        // then clears.
        sViewsWithIds.put(R.id.toolbar_wrapper, 9);
        sViewsWithIds.put(R.id.general_textview, 10);
        sViewsWithIds.put(R.id.playernetwork_textview2, 11);
        sViewsWithIds.put(R.id.player_network_textview, 12);
        sViewsWithIds.put(R.id.playernetwork_textview, 13);
    }
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    /**
     * Bits: 0x1 player LiveData changed, 0x2 player object changed, 0x4 view model set or changed,
     * 0x8 fragment set, 0x10 full rebind pending.
     */
    private long mDirtyFlags = -1L;

    public SettingsAccountNewestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SettingsAccountNewestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots: 0 for the mPlayer LiveData, 1 for the Player it holds, 2
        // for the view model itself.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.changePasswordTextview.setTag(null);
        this.deleteAccount.setTag(null);
        this.drawerLayout.setTag(null);
        this.logoutTextview.setTag(null);
        this.networkSwitch.setTag(null);
        this.notifications.setTag(null);
        this.privacy.setTag(null);
        this.updateSkillTextview.setTag(null);
        this.updateSportTextview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new com.torrinia.torrinia.generated.callback.OnCheckedChangeListener(this, 8);
        mCallback100 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 6);
        mCallback99 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 5);
        mCallback96 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        mCallback98 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 4);
        mCallback101 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 7);
        mCallback97 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 3);
        mCallback95 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet every test in executeBindings includes that bit, so a full
                // pass recomputes every value and reattaches all listeners.
                mDirtyFlags = 0x10L;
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
        // 26 selects the fragment and 66 the view model; unknown IDs return false.
        if (26 == variableId) {
            setFragment((com.torrinia.android.profile.SettingsProfileFragment) variable);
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
    public void setFragment(@Nullable com.torrinia.android.profile.SettingsProfileFragment Fragment) {
        // No observer is registered for the fragment, and no binding in executeBindings depends on
        // 0x8, because the click callbacks read mFragment when invoked.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torrinia.android.profile.viewmodel.MyProfileViewModel ViewModel) {
        // Registers the new view model in slot 2 before storing it, so its change notifications
        // arrive through onFieldChange; any earlier view model's registration in that slot is
        // replaced.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by observer slot. Each handler reacts only to fieldId 0, a change
        // of the whole object: it sets its dirty bit and returns true so a rebind is requested.
        // Notifications about a specific property return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPlayer((androidx.lifecycle.MutableLiveData<com.torrinia.android.model.Player>) object, fieldId);
            case 1 :
                return onChangeViewModelMPlayerGetValue((com.torrinia.android.model.Player) object, fieldId);
            case 2 :
                return onChangeViewModel((com.torrinia.android.profile.viewmodel.MyProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPlayer(androidx.lifecycle.MutableLiveData<com.torrinia.android.model.Player> MPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPlayerGetValue(com.torrinia.android.model.Player MPlayerGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torrinia.android.profile.viewmodel.MyProfileViewModel ViewModel, int fieldId) {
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
        boolean sUseNetwork = false;
        androidx.lifecycle.LiveData<com.torrinia.android.model.Player> viewModelMPlayer = null;
        com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;
        com.torrinia.android.model.Player viewModelMPlayerGetValue = null;
        java.lang.Boolean viewModelUseNetwork = null;
        boolean viewModelIsUserLoggedIn = false;
        int viewModelIsUserLoggedInViewGONEViewVISIBLEViewGONE = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x17 covers every input on the path to the switch state (LiveData, player, view model,
        // full rebind), so that path is re-read whenever any of them changes.
        if ((dirtyFlags & 0x17L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mPlayer
                    viewModelMPlayer = viewModel.getMPlayer();
                }
            // Re-registers slot 0 on each pass so the binding follows a replaced LiveData; with a
            // null view model this passes null and the old registration is dropped.
            updateLiveDataRegistration(0, viewModelMPlayer);

            if (viewModelMPlayer != null) {
                // read viewModel.mPlayer.getValue()
                viewModelMPlayerGetValue = viewModelMPlayer.getValue();
            }
            // Slot 1 watches the current Player so change notifications from it also refresh the
            // switch.
            updateRegistration(1, viewModelMPlayerGetValue);

            if (viewModelMPlayerGetValue != null) {
                // read viewModel.mPlayer.getValue().useNetwork
                viewModelUseNetwork = viewModelMPlayerGetValue.getUseNetwork();
            }

            // read sUseNetwork
            sUseNetwork = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseNetwork);
        }
        // 0x14 limits the logged-in check to a new view model or a full rebind; player changes
        // alone do not re-query isUserLoggedIn.
        if ((dirtyFlags & 0x14L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isUserLoggedIn()
                    viewModelIsUserLoggedIn = viewModel.isUserLoggedIn();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(viewModelIsUserLoggedIn) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read viewModel.isUserLoggedIn() ? View.VISIBLE : View.GONE
            viewModelIsUserLoggedInViewGONEViewVISIBLEViewGONE = ((viewModelIsUserLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full rebind, normally once after construction; the
        // switch gets a checked-change listener and no inverse-binding listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.changePasswordTextview.setOnClickListener(mCallback97);
            this.deleteAccount.setOnClickListener(mCallback101);
            this.logoutTextview.setOnClickListener(mCallback100);
            CompoundButtonBindingAdapter.setListeners(this.networkSwitch, mCallback102, null);
            this.notifications.setOnClickListener(mCallback99);
            this.privacy.setOnClickListener(mCallback98);
            this.updateSkillTextview.setOnClickListener(mCallback95);
            this.updateSportTextview.setOnClickListener(mCallback96);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.logoutTextview.setVisibility(viewModelIsUserLoggedInViewGONEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Runs after the listener is attached in the same pass, so a checked-state change made
            // here also reaches onSwitchPlayerNetworkClick through source 8.
            CompoundButtonBindingAdapter.setChecked(this.networkSwitch, sUseNetwork);
        }
    }
    // callback impl
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // fragment
        com.torrinia.android.profile.SettingsProfileFragment fragment = mFragment;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not consulted, as 8 is the only checked-change source; the fragment is
        // passed even when null, and nothing happens while the view model is null.
        if (viewModelJavaLangObjectNull) {

            viewModel.onSwitchPlayerNetworkClick(fragment, callbackArg_1);
        }
    }
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.torrinia.android.profile.SettingsProfileFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // The fragment is read once per click, and a null fragment makes any row click a no-op;
        // the source ID list at the constructor shows which row maps to which case.
        switch(sourceId) {
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // Source 6 is the logout row, whose visibility follows isUserLoggedIn, so this
                    // path only runs while that row is shown.
                    fragment.onLogOutClick();
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onNotificationsClick();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onUpdateSportsClick();
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onPrivacyClick();
                }
                break;
            }
            case 7: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.showDeleteAccountDialog();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onChangePasswordClick();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onUpdateSkillLevelClick();
                }
                break;
            }
        }
    }
}
