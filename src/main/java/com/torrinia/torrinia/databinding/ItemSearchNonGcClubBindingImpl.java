/*
 * Binds one club search row: the root ConstraintLayout, an image view and a name TextView that
 * shows the club name in quotes after a localized prefix. setObj and setAdapter store their values
 * and set dirty bits. executeBindings reads and clears those bits, builds the label from the club
 * name and, on a full rebind, attaches the click listener. The club is observed only as a whole
 * object. A click on the root hands the current club to the adapter when one is set.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchNonGcClubBindingImpl extends ItemSearchNonGcClubBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is the one view found by id. Slots 0 and 1 are the root and the name view,
        // which are located from binding tags.
        sViewsWithIds.put(com.torrinia.torrinia.R.id.image, 2);
    }
    // dirty flags: 0x1 obj, 0x2 adapter, 0x4 rebind all
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback153;

    public ItemSearchNonGcClubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the tagged name view and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchNonGcClubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (0) is used by setObj; the adapter is not observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        // Clears the lookup tags on the root and name view, then links the root to this binding.
        setRootTag(root);
        // listeners
        mCallback153 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        // Overwrites the starting -1 with only 0x4, so the first pass builds the label and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    public void setObj(@Nullable com.torrinia.android.game_entry.model.BaseClubInfo Obj) {
        // Moves change listening to the new club before storing it; passing null stops listening.
        updateRegistration(0, Obj);
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.torrinia.android.game_entry.adapter.ClubAdapter adapter) {
        // The adapter is read only at click time, and executeBindings never tests bit 0x2.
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
                return onChangeObj((com.torrinia.android.game_entry.model.BaseClubInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObj(com.torrinia.android.game_entry.model.BaseClubInfo Obj, int fieldId) {
        // Only field 0 is handled. A change to a single club property returns false and leaves the
        // label as it was.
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
            // Taking and zeroing the flags together lets changes made during this pass queue up
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrinia.android.game_entry.model.BaseClubInfo Obj = mObj;
        java.lang.String objGetName = null;
        java.lang.String objGetNameResourcesGetStringUseObjGetName = null;
        java.lang.String stringValueOf = null;
        android.content.res.Resources objGetNameResources = null;

        // Mask 0x5 covers a new club (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                if (Obj != null) {
                    // read obj.name
                    objGetName = Obj.getName();
                }

                // The prefix comes from R.string.use, resolved through the name view's resources.
                // For a club named Alpha, the label is the prefix, a space, then "Alpha" in
                // quotes. With no club, Java concatenation puts the letters null between the
                // quotes.
                objGetNameResources = name.getResources();

                // read use + " \"" + obj.name
                objGetNameResourcesGetStringUseObjGetName = ((objGetNameResources.getString(com.torrinia.torrinia.R.string.use)) + (" \"")) + (objGetName);
                // append the closing quote
                stringValueOf = objGetNameResourcesGetStringUseObjGetName + ("\"");
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is fixed, so it is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback153);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same mask as the block that computes the label, so the text is written only
            // when it was rebuilt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, stringValueOf);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // obj
        com.torrinia.android.game_entry.model.BaseClubInfo Obj = mObj;
        // adapter
        com.torrinia.android.game_entry.adapter.ClubAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        adapterJavaLangObjectNull = (adapter) != (null);
        // Clicks made while no adapter is set are dropped, and a null club is passed through
        // unchanged.
        if (adapterJavaLangObjectNull) {


            adapter.onItemClick(Obj);
        }
    }
}
