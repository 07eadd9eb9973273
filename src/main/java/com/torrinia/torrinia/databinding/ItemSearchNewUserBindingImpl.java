/*
 * Binds one search-list row to a Player: the root ConstraintLayout, an image view and a name
 * TextView. The setters store the Player or adapter, raise bits in mDirtyFlags and request a
 * rebind. executeBindings later consumes those bits, writes the player's item name into the
 * TextView and, on a full rebind, attaches the click listener. Changes reported by the observed
 * Player arrive through onFieldChange and set the same bits. A click on the root comes back
 * through _internalCallbackOnClick, which hands the current Player to the adapter.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchNewUserBindingImpl extends ItemSearchNewUserBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is the only view found by id. Slot 2 follows the root (0) and name (1), which
        // mapBindings locates from the layout's binding tags.
        sViewsWithIds.put(com.torrinia.torrinia.R.id.image, 2);
    }
    // dirty flags: 0x1 obj, 0x2 adapter, 0x4 obj.itemName, 0x8 rebind all
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback108;

    public ItemSearchNewUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array with the root, the tagged name view and the image
        // view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchNewUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 holds the Player registered in setObj,
        // and the adapter is never observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags the layout used for binding lookup leaves these views with no tag, and
        // setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        // Replaces the starting -1 with only the full-rebind bit, so the first executeBindings
        // sets the text and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after any setter call or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 40 obj, 7 adapter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setObj((com.torrinia.android.model.Player) variable);
        }
        else if (7 == variableId) {
            setAdapter((com.torrinia.android.game_entry.adapter.OpponentAdapter) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable com.torrinia.android.model.Player Obj) {
        // Re-registering slot 0 before storing the value moves change listening from the old
        // Player to the new one; null just drops it.
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.torrinia.android.game_entry.adapter.OpponentAdapter adapter) {
        // The adapter is read only when a click happens, so bit 0x2 never causes a view update in
        // executeBindings.
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObj((com.torrinia.android.model.Player) object, fieldId);
        }
        return false;
    }
    // field ids: 0 whole object, 34 itemName
    private boolean onChangeObj(com.torrinia.android.model.Player Obj, int fieldId) {
        // Field 0 means the whole object changed and is handled like a new Player. Returning true
        // asks for a rebind, while any other field returns false and is ignored.
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == 34) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change made while bindings run sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrinia.android.model.Player Obj = mObj;
        java.lang.String objItemName = null;

        // Mask 0xd covers obj (0x1), itemName (0x4) and rebind all (0x8), so an adapter-only
        // change skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (Obj != null) {
                    // read obj.itemName
                    objItemName = Obj.getItemName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never changes, so it is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback108);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, objItemName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // obj
        com.torrinia.android.model.Player Obj = mObj;
        // adapter
        com.torrinia.android.game_entry.adapter.OpponentAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        adapterJavaLangObjectNull = (adapter) != (null);
        // A click made before any adapter is set does nothing. The Player is passed as it is, even
        // when null.
        if (adapterJavaLangObjectNull) {


            adapter.onItemClick(Obj);
        }
    }
}
