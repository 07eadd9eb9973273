/*
 * Connects the terms-and-conditions layout to a PoliciesFragment. The constructor maps the
 * layout's views into an array, hands them to the superclass fields and creates two click
 * listeners. Changes are tracked in mDirtyFlags under the object's lock, and the binding pass in
 * executeBindings attaches the listeners only when the full-invalidation bit is set. A click
 * reaches _internalCallbackOnClick with the listener's source id and is routed to whatever
 * fragment is set at that moment, so setFragment can run before or after the listeners are
 * attached.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.auth.PoliciesFragment;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnClickListener;

public class LoginTermsAndConditionsFragmentBindingImpl extends LoginTermsAndConditionsFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    static {
        // Only indices 3 to 8 are located by resource id. Indices 0 to 2, the root layout and the
        // two buttons, have no entry here.
        sViewsWithIds.put(R.id.imageView37, 3);
        sViewsWithIds.put(R.id.textView44, 4);
        sViewsWithIds.put(R.id.policies_tv, 5);
        sViewsWithIds.put(R.id.linearLayout14, 6);
        sViewsWithIds.put(R.id.loading_background, 7);
        sViewsWithIds.put(R.id.loading_spinner, 8);
    }

    @NonNull
    private final View.OnClickListener mCallback47;
    @NonNull
    private final View.OnClickListener mCallback48;
    /**
     * Bit 0x1 marks a new fragment and bit 0x2 a full invalidation. Starting at -1L, with all bits
     * set, keeps hasPendingBindings true until the constructor's invalidateAll narrows the flags
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LoginTermsAndConditionsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is the highest index used below, 8, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoginTermsAndConditionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is cast to ConstraintLayout and indices 1 and 2 to Button; the casts require the
        // layout to use those view types at those positions.
        super(bindingComponent, root, 0, (Button) bindings[1], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (LinearLayout) bindings[6], (FrameLayout) bindings[7], (GcAVLoadingIndicatorView) bindings[8], (TextView) bindings[5], (Button) bindings[2], (TextView) bindings[4]);
        this.acceptButton.setTag(null);
        this.fragmentContainer.setTag(null);
        this.rejectButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 1);
        mCallback48 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 bit is replaced; that loses
            // nothing, because executeBindings acts only on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is accepted. Any other id leaves the fragment unchanged and returns
        // false, and a value under id 26 that is not a PoliciesFragment fails the cast.
        if (26 == variableId) {
            setFragment((PoliciesFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable PoliciesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Setting 0x1 causes no listener work, because click handlers read mFragment when
            // clicked. For example, with flags at 0x0 after a pass, setFragment makes them 0x1,
            // and the next executeBindings sees 0x1 & 0x2 == 0 and does nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass received a local field count of 0), so
        // every change report returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing the flags under one lock means a setFragment that
            // races with this pass either lands in the snapshot or keeps its bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.acceptButton.setOnClickListener(mCallback47);
            this.rejectButton.setOnClickListener(mCallback48);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1:
                {
                    // localize variables for thread safety
                    PoliciesFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    // A null fragment, for example before setFragment is first called, turns the
                    // click into a no-op.
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.acceptPoliciesOnClick();
                    }
                    break;
                }
            case 2:
                {
                    PoliciesFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.rejectPoliciesOnClick();
                    }
                    break;
                }
        }
    }
}
