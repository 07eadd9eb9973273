/*
 * Binds a key string into the row's TextView and makes the whole root view clickable. A click goes
 * through the OnClickListener callback to GameOverviewAdapter.onItemClick with the current
 * position. Each setter ORs its own bit into mDirtyFlags, and executeBindings reads and clears
 * them and updates only what the set bits cover.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrinia.android.game_entry.adapter.GameOverviewAdapter;
import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnClickListener;

public class ItemGameOverviewDetailsBindingImpl extends ItemGameOverviewDetailsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 is the key text, found without an id entry. The guidelines
        // fill slots 2 and 3, so 4 slots in all.
        sViewsWithIds.put(R.id.guideline_left, 2);
        sViewsWithIds.put(R.id.guideline_right, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback134;

    public ItemGameOverviewDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGameOverviewDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (TextView) bindings[1]
            );
        this.itemKey.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The click callback is built once with source id 1 and set on the root during a full
        // rebind.
        mCallback134 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, covering both the text and the click listener.
                mDirtyFlags = 0x8L;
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
        // 47, 7 and 35 are the property ids for position, adapter and key. Any other id returns
        // false.
        if (47 == variableId) {
            setPosition((Integer) variable);
        }
        else if (7 == variableId) {
            setAdapter((GameOverviewAdapter) variable);
        }
        else if (35 == variableId) {
            setKey((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x1, because the position is read only when a
            // click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setAdapter(@Nullable GameOverviewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setKey(@Nullable String Key) {
        this.mKey = Key;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String key = mKey;
        // key or full rebind
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc is key or a full rebind. For example, setKey after the first pass leaves
            // flags at 0x4, and 0x4 & 0xc is nonzero, so the text updates. A first pass has flags
            // 0x8, which passes both tests.
            TextViewBindingAdapter.setText(itemKey, key);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // After setKey alone, 0x4 & 0x8 is 0, so the listener is set on the root only during a
            // full rebind.
            mboundView0.setOnClickListener(mCallback134);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Integer position = mPosition;
        GameOverviewAdapter adapter = mAdapter;
        boolean adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {
            // Runs only when an adapter is set. The position is passed as stored, which may be
            // null.
            adapter.onItemClick(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): adapter
        flag 2 (0x4L): key
        flag 3 (0x8L): null
    flag mapping end*/
}
