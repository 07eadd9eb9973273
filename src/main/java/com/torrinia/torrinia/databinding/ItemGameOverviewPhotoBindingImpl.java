/*
 * Binds a photo item's image to the adapter: the image shows the adapter's game image Uri, and a
 * click on it calls adapter.onPhotoClick with the clicked view. The only variable is the adapter
 * (id 7, flag 0x1), and flag 0x2 means a full rebind. executeBindings takes and clears the flags,
 * reloads the Uri when either bit is set, and attaches the click listener only on a full rebind.
 */
package com.torrinia.torrinia.databinding;

import com.torrinia.torrinia.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemGameOverviewPhotoBindingImpl extends ItemGameOverviewPhotoBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public ItemGameOverviewPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: 0 is the FrameLayout root and 1 is the image, both taken from tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGameOverviewPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, and the image mask 0x3 includes it, so the first pass loads the
                // image and attaches the listener.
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
        // Only id 7 is accepted; any other id returns false.
        if (7 == variableId) {
            setAdapter((com.torrinia.android.game_entry.adapter.GameOverviewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.torrinia.android.game_entry.adapter.GameOverviewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Unlike the other rows here, this bit is read by executeBindings, so setting the
            // adapter reloads the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
        com.torrinia.android.game_entry.adapter.GameOverviewAdapter adapter = mAdapter;
        android.net.Uri adapterGameImageUri = null;

        // 0x3 means adapter or a full rebind, and a null adapter gives a null Uri. For example,
        // after setAdapter the flags are 0x1: the image is reloaded, and because 0x1 & 0x2 is 0
        // the listener is not attached again.
        if ((dirtyFlags & 0x3L) != 0) {

                // read adapter != null ? adapter.getGameImageUri : null
                adapterGameImageUri = adapter != null ? adapter.getGameImageUri() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            com.torrinia.android.binding.BindingAdaptersKt.setImageUri(this.image, adapterGameImageUri);
        }
        // The listener is attached only on a full rebind and stays through later passes triggered
        // by the adapter.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.image.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // adapter
                com.torrinia.android.game_entry.adapter.GameOverviewAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;


                // With a null adapter a click on the image is ignored.
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    // callbackArg_0 is the view that was clicked, which is the image.
                    adapter.onPhotoClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
