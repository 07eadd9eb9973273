/*
 * Binds an opponent row: key and value texts, an image loaded from a URL string, and a click on
 * the whole row that is reported to the adapter with the row's position. Each of the five
 * variables has its own dirty bit, from adapter 0x1 to value 0x10, and 0x20 means rebind
 * everything; setVariable routes ids 7, 35, 42, 47 and 65 to the setters. executeBindings takes
 * and clears the flags, updates each view only when its variable's bit or the full-rebind bit is
 * set, and attaches the row click listener only on a full rebind. The adapter and position are
 * read when the row is clicked, not during binding.
 */
package com.torrinia.torrinia.databinding;

import com.torrinia.torrinia.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemGameOverviewOpponentBindingImpl extends ItemGameOverviewOpponentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, all four views come from tags.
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
    // Inverse Binding Event Handlers

    public ItemGameOverviewOpponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 for the root LinearLayout, 1 for the key text, 2 for the image and 3 for
        // the value text; the private constructor's casts depend on this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGameOverviewOpponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes image, key text and value text, which is why the indices run 2, 1,
        // 3.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.itemKey.setTag(null);
        this.itemValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, and every mask in executeBindings includes it, so the first
                // pass fills all three views and attaches the click listener.
                mDirtyFlags = 0x20L;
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
        // Any id other than these five returns false and the variable is not stored.
        if (7 == variableId) {
            setAdapter((com.torrinia.android.game_entry.adapter.GameOverviewAdapter) variable);
        }
        else if (35 == variableId) {
            setKey((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setOpponentImage((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (65 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.torrinia.android.game_entry.adapter.GameOverviewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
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

    public void setOpponentImage(@Nullable java.lang.String OpponentImage) {
        this.mOpponentImage = OpponentImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No mask in executeBindings includes 0x8, because position matters only when the row
            // is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(65);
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
        java.lang.String opponentImage = mOpponentImage;
        java.lang.String value = mValue;
        java.lang.String keyText = null;
        java.lang.String valueText = null;
        java.lang.String imageUrl = null;

        // 0x22 means key or a full rebind. For example, after setValue alone the flags are 0x10:
        // 0x10 & 0x22 is 0, so the key text is skipped, while 0x10 & 0x30 is not 0, so the value
        // text is refreshed.
        if ((dirtyFlags & 0x22L) != 0) {

                // read key
                keyText = key;
        }

        // 0x30 means value (0x10) or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {

                // read value
                valueText = value;
        }

        // 0x24 means opponentImage (0x4) or a full rebind.
        if ((dirtyFlags & 0x24L) != 0) {

                // read opponentImage
                imageUrl = opponentImage;
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemKey, keyText);
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemValue, valueText);
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1
            com.torrinia.android.binding.BindingAdaptersKt.setImageUrl(this.image, imageUrl);
        }
        // The listener goes on the root row only on a full rebind and stays attached through later
        // partial passes.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1
            this.mboundView0.setOnClickListener(mCallback1);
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
                // position
                java.lang.Integer position = mPosition;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;


                // Only the adapter is null-checked; position, which is null if never set, is
                // passed to onItemClick unchanged.
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.onItemClick(position);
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
        flag 2 (0x4L): opponentImage
        flag 3 (0x8L): position
        flag 4 (0x10L): value
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
