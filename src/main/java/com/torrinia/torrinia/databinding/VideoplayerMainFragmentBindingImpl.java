/*
 * Binds the video search layout and routes clicks on the clear button to the bound
 * MediaViewMainFragment. The constructor maps five slots, builds one click wrapper tagged with
 * source id 1 and calls invalidateAll, which sets bit 0x2. The first executeBindings sees 0x2 and
 * attaches that wrapper to btnClear; a click then reaches _internalCallbackOnClick, which reads
 * mFragment at that moment and calls clearButton on it. setFragment only sets bit 0x1, so swapping
 * the fragment never reattaches the listener; the click simply uses the newer field value.
 */
package com.torrinia.torrinia.databinding;

import com.torrinia.torrinia.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class VideoplayerMainFragmentBindingImpl extends VideoplayerMainFragmentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btnClear is not in this table; it reaches slot 1 through its layout tag, which is why
        // its tag is cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.search_progress_bar, 3);
        sViewsWithIds.put(R.id.videos_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public VideoplayerMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, clear button, search input, progress bar, videos container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoplayerMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that placed btnClear in slot 1, as is done for the root.
        this.btnClear.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 (flag 1) is the only bit executeBindings acts on, so invalidateAll is
                // what gets the listener attached.
                mDirtyFlags = 0x2L;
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
        // Only id 26 maps to the fragment; other ids return false.
        if (26 == variableId) {
            setFragment((com.torrinia.android.mediaviewplayer.MediaViewMainFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.torrinia.android.mediaviewplayer.MediaViewMainFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Example: with flags 0 after a rebind, setFragment makes them 0x1, and the next
            // executeBindings skips the listener step because 0x2 is clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
        // True only after invalidateAll (including the one in the constructor), so the listener is
        // set once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.btnClear.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.mediaviewplayer.MediaViewMainFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set, the click does nothing instead of throwing.
                if (fragmentJavaLangObjectNull) {


                    fragment.clearButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
