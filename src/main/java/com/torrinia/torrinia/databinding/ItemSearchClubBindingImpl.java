/*
 * Binds a club search row from a BaseClubInfo: the photo URL, the name, an address-and-format
 * subtitle, and a favourite marker that is shown or removed. The object is registered as
 * observable field 0, so a notification that the whole object changed marks it dirty just as
 * setObj does. executeBindings clears the dirty bits under the lock and, when the object or a full
 * refresh is flagged, reads all four properties in one pass. It attaches the row's click listener
 * only on a full refresh. A click passes the current object to the adapter's onItemClick when an
 * adapter is set.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

public class ItemSearchClubBindingImpl extends ItemSearchClubBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is mapped by id, into slot 5. Slots 0 to 4 are the root, the photo,
        // the name, the subtitle and the favourite image, as the constructor casts them.
        sViewsWithIds.put(com.torrinia.torrinia.R.id.centerGuideline, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback154;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSearchClubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchClubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves the observable slot that setObj fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.imgFavorite.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback154 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, which is in both masks in executeBindings, so the first pass fills every view
        // and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Since 0x4 is in every mask, no pending update is
                // lost.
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

    // variable ids: 40 obj, 7 adapter
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A known id with a value of the wrong type throws
        // ClassCastException at the cast.
        if (40 == variableId) {
            setObj((com.torrinia.android.game_entry.model.BaseClubInfo) variable);
        }
        else if (7 == variableId) {
            setAdapter((com.torrinia.android.game_entry.adapter.ClubAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(com.torrinia.android.game_entry.model.BaseClubInfo Obj) {
        // Registering the new object in slot 0 means its later change notifications reach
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
    public void setAdapter(com.torrinia.android.game_entry.adapter.ClubAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is in no mask, so no view is rewritten; the adapter is read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObj((com.torrinia.android.game_entry.model.BaseClubInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0, the whole object, is acted on, and it sets 0x1. Notifications for single
     * properties return false and leave the views as they are.
     */
    private boolean onChangeObj(com.torrinia.android.game_entry.model.BaseClubInfo Obj, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshot and cleared under the lock, so bits set by a concurrent
            // setter survive into the next pass.
            mDirtyFlags = 0;
        }
        com.torrinia.android.game_entry.model.BaseClubInfo obj = mObj;
        java.lang.String objGetPhotoUrl = null;
        boolean objIsFavorite = false;
        java.lang.String objGetName = null;
        int imgFavoriteAndroidViewVisibleViewGONE = 0;
        java.lang.String objGetAddressGameFormat = null;

        // Mask 0x5 is 0x1 | 0x4: a new or wholly changed object, or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null object the defaults stay: null URL and null texts, and objIsFavorite
                // stays false, which hides the marker.
                if (obj != null) {
                    // read obj.photoUrl
                    objGetPhotoUrl = obj.getPhotoUrl();
                    // read obj.isFavorite
                    objIsFavorite = obj.isFavorite();
                    // read obj.name
                    objGetName = obj.getName();
                    // read obj.addressGameFormat
                    objGetAddressGameFormat = obj.getAddressGameFormat();
                }

                // read obj.isFavorite ? View.VISIBLE : View.GONE
                imgFavoriteAndroidViewVisibleViewGONE = ((objIsFavorite) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full refresh reattaches the listener, and it is the same object each time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback154);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The photo, the marker and both texts are written together, so any flagged change
            // rewrites all four views.
            com.torrinia.android.binding.BindingAdaptersKt.setImageUrl(this.image, objGetPhotoUrl);
            // GONE rather than INVISIBLE, so a row that is not a favourite gives up the marker's
            // space.
            this.imgFavorite.setVisibility(imgFavoriteAndroidViewVisibleViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, objGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, objGetAddressGameFormat);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // Both values are read at click time, so the latest bound object is reported.
        com.torrinia.android.game_entry.adapter.ClubAdapter adapter = mAdapter;
        com.torrinia.android.game_entry.model.BaseClubInfo obj = mObj;

        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {

            // obj is null if nothing was ever bound.
            adapter.onItemClick(obj);
        }
    }
}
