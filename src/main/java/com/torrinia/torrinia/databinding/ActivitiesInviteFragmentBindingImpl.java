/*
 * Binds the invite-players layout and wires its one click: tellFriendButton gets a listener that
 * forwards to the current fragment's tellFriendAction. Two dirty bits are tracked, 0x1 for the
 * fragment variable and 0x2 for a full invalidation. Only 0x2 makes executeBindings install the
 * listener, which is enough because the listener looks up mFragment on every click instead of
 * capturing it.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public class ActivitiesInviteFragmentBindingImpl extends ActivitiesInviteFragmentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1, the root and the button, are not in this table, so they are not found by
        // id; the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.invite_card, 2);
        sViewsWithIds.put(R.id.textView56, 3);
        sViewsWithIds.put(R.id.player_container, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback114;

    public ActivitiesInviteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitiesInviteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Both views that were not looked up by id have their tags cleared once mapping is done,
        // and setRootTag then attaches this binding to the root.
        this.fragmentContainer.setTag(null);
        this.tellFriendButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        // mCallback114 is already an OnClickListener whose source id 1 comes back as sourceId in
        // _internalCallbackOnClick. It must exist before this call, because the rebind requested
        // here is what installs it on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, the only one executeBindings checks before
                // installing the click listener.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 26 is accepted, cast to InvitePlayersFragment. Any other id returns
        // false and leaves the state untouched.
        boolean variableSet = true;
        // 26: fragment
        if (26 == variableId) {
            setFragment((com.torrinia.android.activities.view.InvitePlayersFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.torrinia.android.activities.view.InvitePlayersFragment Fragment) {
        this.mFragment = Fragment;
        // Marks bit 0x1, tells observers that property 26 changed, and schedules a rebind. For
        // example, with the flags at 0 after the first bind, this leaves 0x1. executeBindings then
        // finds 0x1 & 0x2 == 0 and skips setOnClickListener, and the existing listener picks up
        // the new mFragment on its next click.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags under the lock, so a bit raised while this
            // bind runs survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is installed only after a full invalidation (bit 0x2), meaning on the first
        // bind and on any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tellFriendButton.setOnClickListener(mCallback114);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.torrinia.android.activities.view.InvitePlayersFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // mFragment is read once into a local, so the null test and the call use the same
        // reference. A click before any fragment is set does nothing, and sourceId goes unchecked
        // because only one listener is registered.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.tellFriendAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
