/*
 * Binds one row of a game overview list that shows a key label and an on/off switch, and reports
 * switch changes to a GameOverviewAdapter. Each of the four variables (adapter, key, position,
 * switcher) has a setter that stores the value, ORs its own bit (0x1, 0x2, 0x4 or 0x8) into the
 * flags and requests a rebind; setVariable dispatches to the setters by variable id.
 * executeBindings takes and clears the flags, then refreshes only what the set bits affect: the
 * key text, the switch's checked state and, on a full rebind (0x10), the change listener. When the
 * switch toggles, the callback passes the new state to whatever adapter is stored at that moment.
 */
package com.torrinia.torrinia.databinding;

import com.torrinia.torrinia.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemGameOverviewGclBindingImpl extends ItemGameOverviewGclBinding implements com.torrinia.torrinia.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // item_key and icon have no expressions and are found by id into slots 2 and 3; the root
        // in slot 0 and the switch in slot 1 come from tags.
        sViewsWithIds.put(R.id.item_key, 2);
        sViewsWithIds.put(R.id.icon, 3);
    }
    // views
    // variables
    // values
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;
    // Inverse Binding Event Handlers

    public ItemGameOverviewGclBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root layout, 1 the switch, 2 the key text and 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGameOverviewGclBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[1]
            );
        // The root view is also the gcOffLayout field, so no separate root field is kept.
        this.gcOffLayout.setTag(null);
        this.networkSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrinia.torrinia.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and every mask in executeBindings includes it, so
                // the first pass sets the text and the checked state and attaches the listener.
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
        // Variable ids are 7 for adapter, 35 for key, 47 for position and 59 for switcher; any
        // other id returns false.
        if (7 == variableId) {
            setAdapter((com.torrinia.android.game_entry.adapter.GameOverviewAdapter) variable);
        }
        else if (35 == variableId) {
            setKey((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (59 == variableId) {
            setSwitcher((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.torrinia.android.game_entry.adapter.GameOverviewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, because the adapter is read only when the
            // switch changes and is never bound into a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setKey(@Nullable java.lang.String Key) {
        this.mKey = Key;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setSwitcher(@Nullable java.lang.Boolean Switcher) {
        this.mSwitcher = Switcher;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String key = mKey;
        java.lang.Boolean switcher = mSwitcher;
        java.lang.String keyText = null;
        boolean switcherChecked = false;

        // 0x12 means key (0x2) or a full rebind (0x10). For example, after setKey alone the flags
        // are 0x2, so the text is updated and the switch is left alone.
        if ((dirtyFlags & 0x12L) != 0) {

                // read key
                keyText = key;
        }

        // 0x18 means switcher (0x8) or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(switcher)
                switcherChecked = androidx.databinding.ViewDataBinding.safeUnbox(switcher);
        }
        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemKey, keyText);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.networkSwitch, switcherChecked);
        }
        // Because this comes after setChecked, on the first pass the initial checked state is
        // applied before the listener exists and does not call onGclChanged. Later, a switcher
        // value that differs from the switch does fire the listener. The null
        // InverseBindingListener means the toggle is not written back into switcher.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.networkSwitch, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Source id 1 is the only one, set in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // adapter
                com.torrinia.android.game_entry.adapter.GameOverviewAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;


                // With a null adapter a toggle changes only the switch itself.
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    // callbackArg_1 is the switch's new checked state.
                    adapter.onGclChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): key
        flag 2 (0x4L): position
        flag 3 (0x8L): switcher
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
