/*
 * Binds an opponent search row to a Player: the avatar URL, the buddy badge's visibility, the name
 * and an age/city subtitle, plus a click on the root that hands the Player to the adapter. The
 * setters and the observed Player's per-property change reports each set their own bit in
 * mDirtyFlags. executeBindings snapshots those bits and recomputes only the views whose bits are
 * set, so an itemName change touches only the name. The adapter is read when a click happens
 * rather than being bound to any view.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSearchOpponentBindingImpl extends ItemSearchOpponentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline is the only view found by id. It takes slot 5, after the root (0), image
        // (1), buddyImage (2), name (3) and subTitle (4), which come from binding tags.
        sViewsWithIds.put(com.torrinia.torrinia.R.id.centerGuideline, 5);
    }
    // dirty flags: 0x1 obj, 0x2 adapter, 0x4 obj.photoUrl, 0x8 obj.isBuddy,
    // 0x10 obj.itemName, 0x20 and 0x40 sub title fields, 0x80 rebind all
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback157;

    public ItemSearchOpponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each view passed to the super constructor plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchOpponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, used for the Player.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags on each tagged view. The guideline was found by id and is left
        // untouched.
        this.buddyImage.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback157 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting -1 with only 0x80, so the first pass sets every view and
                // the listener.
                mDirtyFlags = 0x80L;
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
            setObj((com.torrinia.android.model.Player) variable);
        }
        else if (7 == variableId) {
            setAdapter((com.torrinia.android.game_entry.adapter.OpponentAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable com.torrinia.android.model.Player Obj) {
        // Moves change listening to the new Player before storing it. The Player is the only
        // observed object.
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
        // Bit 0x2 appears in none of the masks in executeBindings, so a new adapter takes effect
        // on the next click without any view update.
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
    // field ids: 0 whole object, 44 photoUrl, 31 isBuddy, 34 itemName, 32 and 33 sub title fields
    private boolean onChangeObj(com.torrinia.android.model.Player Obj, int fieldId) {
        // Each recognized field sets its own bit, so one property change reruns only the views
        // that read it. Unknown field ids return false and request no rebind.
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == 44) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 31) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == 34) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        else if (fieldId == 32) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        else if (fieldId == 33) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps changes that arrive mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrinia.android.model.Player Obj = mObj;
        java.lang.String objPhotoUrl = null;
        boolean objPhotoUrlJavaLangObjectNull = false;
        java.lang.String objPhotoUrlJavaLangObjectNullEmptyObjPhotoUrl = null;
        java.lang.String objItemName = null;
        java.lang.Boolean isBuddy = null;
        boolean isBuddySafeUnbox = false;
        int isBuddyViewVISIBLEViewGONE = 0;
        java.lang.String objItemAge = null;
        java.lang.String objItemCity = null;

        // Mask 0xfd is every bit except 0x2, so an adapter-only change reads nothing from the
        // Player.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Mask 0x85 covers a new Player, a photoUrl change or a full rebind.
            if ((dirtyFlags & 0x85L) != 0) {
                if (Obj != null) {
                    // read obj.photoUrl
                    objPhotoUrl = Obj.getPhotoUrl();
                }


                // read obj.photoUrl == null
                objPhotoUrlJavaLangObjectNull = (objPhotoUrl) == (null);

                // Bits 0x100 and 0x200 record the null test in the local copy only; they never
                // reach mDirtyFlags.
                if ((dirtyFlags & 0x85L) != 0) {
                    if (objPhotoUrlJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }


            // Mask 0x91 covers a new Player, an itemName change or a full rebind.
            if ((dirtyFlags & 0x91L) != 0) {



                    if (Obj != null) {
                        // read obj.itemName
                        objItemName = Obj.getItemName();
                    }
            }

            // Mask 0x89 covers a new Player, an isBuddy change or a full rebind. Because isBuddy
            // is a Boolean, safeUnbox turns null into false, so a missing flag or a missing Player
            // gives GONE and true gives VISIBLE.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (Obj != null) {
                        // read obj.isBuddy
                        isBuddy = Obj.getIsBuddy();
                    }


                    // read isBuddy ?? false
                    isBuddySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isBuddy);
                    // Bits 0x400 and 0x800 mark the branch taken in the local copy only.
                    if ((dirtyFlags & 0x89L) != 0) {
                        if (isBuddySafeUnbox) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read isBuddy ? View.VISIBLE : View.GONE
                    isBuddyViewVISIBLEViewGONE = isBuddySafeUnbox
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }

            // Mask 0xe1 covers a new Player, either subtitle field (0x20 or 0x40) or a full
            // rebind. Age and city are read together, so a change to one refreshes the whole
            // subtitle.
            if ((dirtyFlags & 0xe1L) != 0) {

                    if (Obj != null) {
                        // read obj.itemCity
                        objItemCity = Obj.getItemCity();
                        // read obj.itemAge
                        objItemAge = Obj.getItemAge();
                    }
            }
        }
        // A null URL, including the case with no Player, becomes an empty string before it reaches
        // setCircleImageUrl.
        if ((dirtyFlags & 0x85L) != 0) {

                // read obj.photoUrl == null ? '' : obj.photoUrl
                objPhotoUrlJavaLangObjectNullEmptyObjPhotoUrl = objPhotoUrlJavaLangObjectNull
                    ? ""
                    : objPhotoUrl;
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // GONE removes the badge from the layout instead of leaving an empty space.
            this.buddyImage.setVisibility(isBuddyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            com.torrinia.android.binding.BindingAdaptersKt.setCircleImageUrl(this.image, objPhotoUrlJavaLangObjectNullEmptyObjPhotoUrl);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener is fixed, so it is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback157);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, objItemName);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            // Age and city are both null when no Player is bound; the helper gets them together.
            com.torrinia.android.binding.BindingAdaptersKt.setSearchSubTitles(this.subTitle, objItemAge, objItemCity);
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
        // A click made while no adapter is set is ignored, and the Player is passed even if null.
        if (adapterJavaLangObjectNull) {


            adapter.onItemClick(Obj);
        }
    }
}
