/*
 * Binds a key/value row and makes the whole row clickable. Each setter sets its own dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock and writes the
 * key and value text only when their own bit or the full-refresh bit is set. It installs the click
 * listener only on a full refresh. A click reports the position held at that moment to the
 * adapter's onItemClick, if an adapter has been set.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

public class ItemGameOverviewSimpleBindingImpl extends ItemGameOverviewSimpleBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guidelines take slots 3 and 4. Slots 1 and 2 hold the key and value text views and
        // slot 0 the root ConstraintLayout.
        sViewsWithIds.put(com.torrinia.torrinia.R.id.guideline_left, 3);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.guideline_right, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback87;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGameOverviewSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has five slots: the root, two text views and two guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameOverviewSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemKey.setTag(null);
        this.itemValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        // Sets 0x10, so the first pass fills both texts and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than ORing them. 0x10 is in every mask below, so
                // no pending update is skipped.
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

    // variable ids: 47 position, 65 value, 7 adapter, 35 key
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (47 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (65 == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setAdapter((com.torrinia.android.game_entry.adapter.GameOverviewAdapter) variable);
        }
        else if (35 == variableId) {
            setKey((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 matches no executeBindings mask. The click callback reads mPosition
            // directly, so a new position takes effect on the next click without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setValue(java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setAdapter(com.torrinia.android.game_entry.adapter.GameOverviewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 likewise updates no view, because the adapter is looked up at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setKey(java.lang.String Key) {
        this.mKey = Key;
        synchronized(this) {
            // Bit 0x8 is matched by mask 0x18, which refreshes only the key text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no observable registration exists to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped under the lock, so a setter racing with this pass keeps its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;
        java.lang.String key = mKey;

        // Example: setKey then setValue gives 0x8 | 0x2 = 0xa. Both 0xa & 0x18 and 0xa & 0x12 are
        // nonzero, so both texts update. 0xa & 0x10 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemKey, key);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemValue, value);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback87);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both values are read when the click happens, not at bind time.
        com.torrinia.android.game_entry.adapter.GameOverviewAdapter adapter = mAdapter;
        java.lang.Integer position = mPosition;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;

        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {

            // position is still null if setPosition was never called, and it is passed on as is.
            adapter.onItemClick(position);
        }
    }
}
