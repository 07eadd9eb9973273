/*
 * Connects the login fragment layout to a LoginFragment. Two buttons and a text view receive click
 * listeners that call createAccountOnClick, signInOnClick and skipOnClick on the fragment.
 * invalidateAll and setFragment set dirty bits in mDirtyFlags under the object's lock, and
 * executeBindings reads and clears them, attaching the listeners only after a full invalidation.
 * Each click goes through _internalCallbackOnClick, which switches on the listener's source id,
 * uses the fragment set at click time and does nothing while that fragment is null.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.auth.LoginFragment;
import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnClickListener;

public class NewLoginFragmentBindingImpl extends NewLoginFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    static {
        // Only indices 4 to 7 are located by id. The root at index 0 and the three clickable views
        // at indices 1 to 3 have no entry here.
        sViewsWithIds.put(R.id.gc_logo, 4);
        sViewsWithIds.put(R.id.ll_login, 5);
        sViewsWithIds.put(R.id.btn_login_facebook, 6);
        sViewsWithIds.put(R.id.btn_login_google, 7);
    }

    /**
     * These three views receive the click listeners. They are separate from btnLoginFacebook and
     * btnLoginGoogle, which come from indices 6 and 7 and get no listener in this class.
     */
    @NonNull
    private final AppCompatButton mboundView1;
    @NonNull
    private final AppCompatButton mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * The field names do not follow the source ids: mCallback103 carries id 1, mCallback104 id 2
     * and mCallback105 id 3.
     */
    @NonNull
    private final View.OnClickListener mCallback104;
    @NonNull
    private final View.OnClickListener mCallback105;
    @NonNull
    private final View.OnClickListener mCallback103;
    private long mDirtyFlags = -1L;

    public NewLoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewLoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[6], (AppCompatButton) bindings[7], (ConstraintLayout) bindings[0], (ImageView) bindings[4], (LinearLayout) bindings[5]);
        this.fragmentContainer.setTag(null);
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new OnClickListener(this, 2);
        mCallback105 = new OnClickListener(this, 3);
        mCallback103 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings checks, so an invalidation alone reattaches all
            // three listeners.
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
        // Only id 26 is accepted. Any other id leaves the fragment untouched and returns false,
        // and a value under id 26 that is not a LoginFragment fails the cast.
        if (26 == variableId) {
            setFragment((LoginFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable LoginFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // The 0x1 bit triggers no work in executeBindings. The listeners need no update,
            // because they read mFragment at click time.
            mDirtyFlags |= 0x1L;
        }
        // Reports property 26, the same id that setVariable routes to setFragment.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing the flags under one lock means a concurrent
            // setFragment either lands in this snapshot or stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback103);
            this.mboundView2.setOnClickListener(mCallback104);
            this.mboundView3.setOnClickListener(mCallback105);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1:
                {
                    // localize variables for thread safety
                    LoginFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    // A null fragment, for example before setFragment is first called, turns the
                    // click into a no-op.
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.createAccountOnClick();
                    }
                    break;
                }
            case 2:
                {
                    LoginFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.signInOnClick();
                    }
                    break;
                }
            case 3:
                {
                    LoginFragment fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.skipOnClick();
                    }
                    break;
                }
        }
    }
}
