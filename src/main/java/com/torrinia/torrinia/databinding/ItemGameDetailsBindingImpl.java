/*
 * Binds a GameDetail to a row: its key goes into the TextView and its entries into the spinner
 * through BindingAdaptersKt.setEntries. Selections come back through the OnItemSelected callback
 * to GameDetailsAdapter.onSpinnerItemSelected. The setters OR a bit into mDirtyFlags and request a
 * rebind, and executeBindings reads and clears the bits, then applies only the branches whose bits
 * are set.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrinia.android.binding.BindingAdaptersKt;
import com.torrinia.android.game_entry.adapter.GameDetailsAdapter;
import com.torrinia.android.game_entry.model.GameDetail;
import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnItemSelected;

import java.util.List;

public class ItemGameDetailsBindingImpl extends ItemGameDetailsBinding implements OnItemSelected.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guidelines take slots 3 and 4. Slot 0 is the root, and slots 1 and 2 are the key
        // text and spinner, which mapBindings finds without an id entry, for 5 slots in all.
        sViewsWithIds.put(R.id.guideline_left, 3);
        sViewsWithIds.put(R.id.guideline_right, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected mCallback8;

    public ItemGameDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (TextView) bindings[1]
            , (Spinner) bindings[2]
            );
        this.itemKey.setTag(null);
        this.itemValue.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The selection callback is built once with source id 1. It is attached to the spinner
        // only on a full rebind (bit 0x4).
        mCallback8 = new OnItemSelected(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It makes executeBindings refresh the text and
                // entries and also attach the selection listener.
                mDirtyFlags = 0x4L;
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
        // 40 and 7 are the property ids for obj and adapter, the same ones the setters pass to
        // notifyPropertyChanged. Any other id returns false to show it was not handled.
        if (40 == variableId) {
            setObj((GameDetail) variable);
        }
        else if (7 == variableId) {
            setAdapter((GameDetailsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable GameDetail Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x1 only causes the text and entries to be rebound; the listener is left in
            // place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable GameDetailsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x2, because the adapter is read only when a
            // selection fires. Changing it therefore refreshes no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during the pass sets a
            // fresh bit for the next pass instead of having its bit wiped after the fact.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameDetail obj = mObj;
        List entries = null;
        String key = null;
        // obj or full rebind
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is obj or a full rebind. For example, after the first pass, setObj leaves
            // flags at 0x1, and 0x1 & 0x5 is nonzero, so the text and entries refresh. A null obj
            // leaves key and entries null, and both views are cleared.
            if (obj != null) {
                entries = obj.getEntries();
                key = obj.getKey();
            }
            TextViewBindingAdapter.setText(itemKey, key);
            BindingAdaptersKt.setEntries(itemValue, entries);
        }
        // Only a full rebind passes here: after setObj alone, 0x1 & 0x4 is 0, so the listener is
        // not set again.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the item-selected callback is given; the nothing-selected and attribute-changed
            // listeners are passed as null.
            AdapterViewBindingAdapter.setOnItemSelectedListener(itemValue, mCallback8, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , AdapterView<?> callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        GameDetail obj = mObj;
        // callbackArg_2 is the selected position. With no adapter the selection is dropped, while
        // a null obj is forwarded as is.
        GameDetailsAdapter adapter = mAdapter;
        boolean adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {
            adapter.onSpinnerItemSelected(obj, callbackArg_2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
