/*
 * Binds a two-button dialog layout to a FriendRequestDialog variable and sends each button's
 * clicks to it. The constructor takes three views from mapBindings (root LinearLayout in slot 0,
 * accept button in 1, ignore button in 2), creates two click callbacks with source ids 1 and 2,
 * and calls invalidateAll, which sets the listener bit 0x2 and schedules a rebind. setDialog, or
 * setVariable with id 20, stores the dialog and sets bit 0x1. executeBindings takes and clears the
 * flags under the lock and attaches the listeners only when 0x2 is set. The dialog is read again
 * on every click, so a dialog set after binding still receives clicks.
 */
package com.torrinia.torrinia.databinding;

import com.torrinia.torrinia.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class FriendRequestDialogBindingImpl extends FriendRequestDialogBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts and no id-to-slot map, so all three
        // slots are filled from the views' tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    public FriendRequestDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts slots 0 to 2 by fixed index, so the layout and these
        // indices must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FriendRequestDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers used for mapping once each view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.acceptButton.setTag(null);
        this.ignoreButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        // These source ids are what _internalCallbackOnClick switches on: 1 means accept and 2
        // means ignore.
        mCallback2 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost,
                // because executeBindings never tests 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the dialog bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id of the dialog variable. Any other id returns false, telling the caller the
        // variable is not in this layout.
        if (20 == variableId) {
            setDialog((com.torrinia.android.player_search.view.FriendRequestDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.torrinia.android.player_search.view.FriendRequestDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so a rebind caused only by this setter just
            // clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            // The flags are copied and cleared under the same lock the setters use, so a setter
            // that runs during this pass sets fresh bits for the next pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on the first pass or after invalidateAll. For example, after setDialog alone
        // the flags are 0x1, and 0x1 & 0x2 is 0, so the listeners are not attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.acceptButton.setOnClickListener(mCallback1);
            this.ignoreButton.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the callback was created with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dialog
                com.torrinia.android.player_search.view.FriendRequestDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                // With a null dialog a click does nothing instead of throwing.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.acceptFriend();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialog
                com.torrinia.android.player_search.view.FriendRequestDialog dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;


                // The same null guard applies to ignore, so clicking before a dialog is set is
                // harmless.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.ignoreFriend();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
