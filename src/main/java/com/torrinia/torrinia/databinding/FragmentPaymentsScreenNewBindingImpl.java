/*
 * Sends clicks on the addCard button to the current PaymentsFragment's goToAddCardFragment.
 * setFragment stores the fragment and sets flag 0x1, but executeBindings acts only on flag 0x2,
 * the full-invalidate bit set by invalidateAll, and on that pass it attaches the click listener.
 * The fragment is read only when a click arrives, so a fragment set after binding still receives
 * clicks.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPaymentsScreenNewBindingImpl extends FragmentPaymentsScreenNewBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives ids their slots 2 to 7; slot 0 (the root, coordinatorLayout) and slot 1 (addCard)
        // are read by the constructor without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrinia.torrinia.R.id.swipe_container, 2);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.cardContainer, 3);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.layout_no_credit_card, 4);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.iconFont, 5);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.text, 6);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.add_new_card_txt, 7);
    }

    /**
     * Created once in the constructor with source id 1; when clicked it calls
     * _internalCallbackOnClick on this object.
     */
    private final View.OnClickListener mCallback107;
    /**
     * Bit 0x1 marks the fragment as changed, bit 0x2 marks a full invalidate, and the all-ones
     * start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPaymentsScreenNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 slots: root, addCard, and the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentsScreenNewBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never triggers a
        // rebind.
        super(bindingComponent, root, 0
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
                , (androidapp.torrinia.com.torrinia.ui.customviews.Text) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidapp.torrinia.com.torrinia.ui.customviews.IconFont) bindings[5]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (androidapp.torrinia.com.torrinia.ui.customviews.Text) bindings[6]
        );
        // Clears the tags of the two views that mapBindings found without an id entry.
        this.addCard.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough, since the only block in executeBindings tests 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the only id accepted; any other returns false, and a value that is not a
        // PaymentsFragment throws ClassCastException on the cast.
        if (26 == variableId) {
            setFragment((com.torrinia.android.payments.PaymentsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrinia.android.payments.PaymentsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x1 alone makes hasPendingBindings true, but executeBindings only clears it
            // without touching any view.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 26 changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * flag mapping
     * flag 0 (0x1L): fragment
     * flag 1 (0x2L): null
     * flag mapping end
     */

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and zeroed under the lock, so bits set later lead to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidate pass attaches the listener, which then keeps working across
        // fragment changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addCard.setOnClickListener(mCallback107);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // A local copy is used, so the null check and the call see the same fragment; with no
        // fragment the click is ignored.
        com.torrinia.android.payments.PaymentsFragment fragment = mFragment;
        if (fragment != null) {
            fragment.goToAddCardFragment();
        }
    }
}
