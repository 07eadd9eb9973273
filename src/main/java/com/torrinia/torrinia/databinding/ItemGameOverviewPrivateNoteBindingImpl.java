/*
 * Binds a private-note row: the EditText shows the value string, and each text edit is passed to
 * the adapter's onPrivateNoteChange. Setters record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock and
 * updates only the views tied to them. The text watcher is installed only on a full refresh. The
 * adapter is read when an edit happens, not at bind time, so its dirty bit updates no view.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

public class ItemGameOverviewPrivateNoteBindingImpl extends ItemGameOverviewPrivateNoteBinding implements com.torrinia.torrinia.generated.callback.OnTextChanged.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two guidelines are mapped by id, into slots 2 and 3 of the array that
        // mapBindings fills. Slot 0 is the root layout and slot 1 the EditText, as the
        // constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrinia.torrinia.R.id.guideline_left, 2);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.guideline_right, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback41;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGameOverviewPrivateNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has four slots: the root, the note field and both guidelines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGameOverviewPrivateNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        this.itemValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.torrinia.torrinia.generated.callback.OnTextChanged(this, 1);
        // Bit 0x10 marks a full refresh, so the first executeBindings both sets the text and
        // installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced. Nothing is
                // lost, because 0x10 alone is in both masks that executeBindings tests.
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
        // An unknown id returns false. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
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
        // Only stores the position: no dirty bit is set and no rebind is requested.
        this.mPosition = Position;
    }
    public void setValue(java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            // Bit 0x2 is matched only by mask 0x12 in executeBindings, so only the text is reset.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setAdapter(com.torrinia.android.game_entry.adapter.GameOverviewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 is in no executeBindings mask. The rebind runs but changes no view, since
            // the callback reads mAdapter at edit time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setKey(java.lang.String Key) {
        // Stores the key without marking anything dirty or requesting a rebind.
        this.mKey = Key;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so no observable is registered and there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass puts its bit into the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = mValue;

        // Example: after only setValue, the flags are 0x2. Since 0x2 & 0x12 is nonzero the text is
        // set, while 0x2 & 0x10 is zero, so the watcher is not reinstalled.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemValue, value);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.itemValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback41, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // The adapter is read at event time; if none has been set yet, the edit is not forwarded
        // anywhere.
        com.torrinia.android.game_entry.adapter.GameOverviewAdapter adapter = mAdapter;

        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {

            // Only the new text is passed on; the source id and the three int arguments are
            // ignored.
            adapter.onPrivateNoteChange(callbackArg_0);
        }
    }
}
