/*
 * Connects the leaderboard screen layout to its fragment. It maps the inflated view tree into
 * typed fields, wires three click listeners, and forwards rebinding, lifecycle and pending-binding
 * checks to the included bottom filter binding. A long of dirty bits records what changed: setters
 * and change callbacks set bits and request a rebind, and executeBindings later snapshots and
 * clears them. Clicks arrive in _internalCallbackOnClick with a source id of 1, 2 or 3. The
 * handler reads the current fragment at click time, so setFragment takes effect without
 * reattaching listeners.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.torrinia.torrinia.R;

public class LeaderboardFragmentBindingImpl extends LeaderboardFragmentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots cover every view mapped here; slot 4 is the view that hosts an include,
        // whose binding lands in slot 5 and is inflated from leaderboard_bottom_filter.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(4, 
            new String[] {"leaderboard_bottom_filter"},
            new int[] {5},
            new int[] {R.layout.leaderboard_bottom_filter});
        // Views found by id rather than by binding tag fill slots 6 to 17; slots 0 to 4 are tagged
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 6);
        sViewsWithIds.put(R.id.search_app_bar, 7);
        sViewsWithIds.put(R.id.search_toolbar, 8);
        sViewsWithIds.put(R.id.searchInput, 9);
        sViewsWithIds.put(R.id.search_btnBackScreen, 10);
        sViewsWithIds.put(R.id.layoutSkip, 11);
        sViewsWithIds.put(R.id.btnSkip, 12);
        sViewsWithIds.put(R.id.float_button_top, 13);
        sViewsWithIds.put(R.id.player_containers, 14);
        sViewsWithIds.put(R.id.no_players_layout, 15);
        sViewsWithIds.put(R.id.loading_background, 16);
        sViewsWithIds.put(R.id.loading_spinner, 17);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    /**
     * Each listener forwards to _internalCallbackOnClick with the id given at construction: 1
     * clears the search input, 2 calls scrollToFirst and 3 calls scrollToMe.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    @Nullable
    private final android.view.View.OnClickListener mCallback112;

    public LeaderboardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 18-element array from the two static tables
        // before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LeaderboardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included filter binding,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.torrinia.torrinia.databinding.LeaderboardBottomFilterBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[16]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            );
        // These views carried binding tags used while mapping; once captured in fields, the tags
        // are cleared.
        this.btnClearSearchInput.setTag(null);
        this.filterFragment.setTag(null);
        this.floatButtonBottom.setTag(null);
        // Links the included filter binding to this one as its container.
        setContainedBinding(this.fragmentFilterLeaderboard);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback113 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 3);
        mCallback111 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        mCallback112 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        // Requests the first full bind; bit 0x8 is what makes executeBindings attach the three
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full invalidation replaces any pending bits with
                // the single 0x8 bit, and the included binding is invalidated too, so both rebind
                // together.
                mDirtyFlags = 0x8L;
        }
        fragmentFilterLeaderboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or the included filter binding
            // reports its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentFilterLeaderboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 26 and 66 are the variable ids for fragment and viewModel; any other id returns
        // false, so the caller knows the variable was not taken.
        if (26 == variableId) {
            setFragment((com.torrinia.android.leaderboard.view.LeaderboardFragment) variable);
        }
        else if (66 == variableId) {
            setViewModel((com.torrinia.android.leaderboard.viewmodel.LeaderboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrinia.android.leaderboard.view.LeaderboardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 marks the fragment as changed, but executeBindings has no step keyed to it,
        // because the click handler reads mFragment when a click happens.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torrinia.android.leaderboard.viewmodel.LeaderboardViewModel ViewModel) {
        // Only stores the reference; no bit is set, no rebind is requested, and executeBindings
        // reads no view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included filter binding gets the same owner, so its lifecycle-aware observation
        // follows this screen.
        fragmentFilterLeaderboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observed field; any other id returns false and triggers no
            // rebind.
            case 0 :
                return onChangeFragmentFilterLeaderboard((com.torrinia.torrinia.databinding.LeaderboardBottomFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentFilterLeaderboard(com.torrinia.torrinia.databinding.LeaderboardBottomFilterBinding FragmentFilterLeaderboard, int fieldId) {
        // 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller a rebind is needed; a change to one named property
            // returns false and sets nothing.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation; with bit 0x2 alone the existing
        // listeners stay and still reach the new fragment at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnClearSearchInput.setOnClickListener(mCallback111);
            this.floatButtonBottom.setOnClickListener(mCallback113);
            this.mboundView2.setOnClickListener(mCallback112);
        }
        // The included binding is bound on every pass, after this binding's own views.
        executeBindingsOn(fragmentFilterLeaderboard);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.torrinia.android.leaderboard.view.LeaderboardFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // clear the search field
                android.widget.TextView searchInput = this.searchInput;
                if (searchInput != null) {
                    searchInput.setText("");
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // A null fragment, whether never set or set to null, makes the click do nothing;
                // case 2 below applies the same check.
                if (fragmentJavaLangObjectNull) {
                    fragment.scrollToMe();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.scrollToFirst();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentFilterLeaderboard
        flag 1 (0x2L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
