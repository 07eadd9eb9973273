/*
 * Binds the choose-network screen and forwards a tap on the close icon to the bound fragment. The
 * constructor maps six views and builds one OnClickListener with source id 1, and invalidateAll
 * sets dirty bit 0x2 so that the first executeBindings attaches it. setFragment adds bit 0x1 and
 * notifies observers of id 26. Because the callback fetches mFragment when the click happens,
 * replacing the fragment needs no listener reattachment.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.leaderboard.view.ChooseCardNetworkFragment;
import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnClickListener;

public class LeaderboardChooseCardNetworkFragmentBindingImpl extends LeaderboardChooseCardNetworkFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the four views found by id, in slots 2 to 5. The root (slot 0) and the close icon
     * (slot 1) are located by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_add_network, 2);
        sViewsWithIds.put(R.id.toolbar_network, 3);
        sViewsWithIds.put(R.id.add_network_title, 4);
        sViewsWithIds.put(R.id.card_container, 5);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback3;

    public LeaderboardChooseCardNetworkFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root, the close icon and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LeaderboardChooseCardNetworkFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[1]
            , (CardView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        // Clears the tag used to locate the close icon during mapping.
        this.closeIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // 26: binding variable id of "fragment"
        if (26 == variableId) {
            // Id 26 is the only variable this layout accepts. Any other id returns false.
            setFragment((ChooseCardNetworkFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ChooseCardNetworkFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // With invalidateAll already pending, this gives 0x3. On its own it leaves 0x1, which
            // skips the listener branch in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock, so a change arriving mid-bind sets bits for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaches the listener only on a full invalidation. It stays in place across later
        // fragment changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeIcon.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ChooseCardNetworkFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull;
        fragmentJavaLangObjectNull = (fragment) != (null);
        // Clicks before a fragment is set do nothing.
        if (fragmentJavaLangObjectNull) {
            fragment.closeIconAction();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
