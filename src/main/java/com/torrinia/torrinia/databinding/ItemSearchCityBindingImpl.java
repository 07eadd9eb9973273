/*
 * Binds a city search row: the title shows the city's name, and a tap on the container hands the
 * current City to the adapter's onItemClick. The City is registered as observable field 0, so its
 * change notifications arrive in onFieldChange and set dirty bits just as the setters do.
 * executeBindings clears the bits under the lock and rewrites the title whenever the object, its
 * watched property or a full refresh is flagged. The click listener is attached only on a full
 * refresh.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

public class ItemSearchCityBindingImpl extends ItemSearchCityBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image is mapped by id, into slot 2. Slots 0 and 1 are the container and the
        // title.
        sViewsWithIds.put(com.torrinia.torrinia.R.id.image, 2);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback106;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSearchCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves the slot that setObj fills with updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.item.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        // Sets 0x8, which is in every mask in executeBindings, so the first pass writes the title
        // and attaches the listener.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 40 obj, 7 adapter
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type for a known id throws
        // ClassCastException.
        if (40 == variableId) {
            setObj((com.torrinia.android.player_search.model.City) variable);
        }
        else if (7 == variableId) {
            setAdapter((com.torrinia.android.player_search.view.CityAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(com.torrinia.android.player_search.model.City Obj) {
        // Registering the new City in slot 0 means its later change notifications reach
        // onFieldChange.
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setAdapter(com.torrinia.android.player_search.view.CityAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 matches no mask, because the adapter is read only when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the City registered in setObj. A true result reports that a rebind is
                // needed.
                return onChangeObj((com.torrinia.android.player_search.model.City) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 means the whole object changed and sets 0x1. Id 4 sets 0x4. Any other id
     * returns false and schedules nothing. Both bits fall in mask 0xd, so either one refreshes the
     * title.
     */
    private boolean onChangeObj(com.torrinia.android.player_search.model.City Obj, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 4: property change that affects the title binding
        else if (fieldId == 4) {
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
            // The flags are snapshot and cleared under the lock, so a change arriving during this
            // pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrinia.android.player_search.model.City obj = mObj;
        java.lang.String objGetName = null;

        // Mask 0xd is 0x1 | 0x4 | 0x8: the object, its watched property or a full refresh; the
        // adapter bit 0x2 is left out. Example: a property-4 change leaves the flags at 0x4. The
        // name is reread, but 0x4 & 0x8 is zero, so the listener is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (obj != null) {
                    // read obj.name
                    objGetName = obj.get_name();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.item.setOnClickListener(mCallback106);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no City set, the title is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, objGetName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // The adapter is read at click time; without one, the tap does nothing.
        com.torrinia.android.player_search.view.CityAdapter adapter = mAdapter;
        com.torrinia.android.player_search.model.City obj = mObj;

        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {

            // obj is null if no City was ever bound.
            adapter.onItemClick(obj);
        }
    }
}
