/*
 * Binds the player-without-account layout's views to typed fields; it has no bound variables or
 * expressions. The public constructor maps the view tree into a ten-slot array, and the private
 * constructor casts each slot into the parent's fields. After that, the dirty-flag mask drives
 * hasPendingBindings until executeBindings clears it.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrinia.torrinia.R;

public class FragmentPlayerWithoutAccountBindingImpl extends FragmentPlayerWithoutAccountBinding  { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is not listed
        // because it holds the root LinearLayout, which becomes fragmentContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView51, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.textInputLayoutFirstName, 3);
        sViewsWithIds.put(R.id.textInputFirstName, 4);
        sViewsWithIds.put(R.id.firstNameInValidText, 5);
        sViewsWithIds.put(R.id.textInputLayoutEmail, 6);
        sViewsWithIds.put(R.id.textInputEmail, 7);
        sViewsWithIds.put(R.id.emailInValidText, 8);
        sViewsWithIds.put(R.id.btnContinue, 9);
    }

    public FragmentPlayerWithoutAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers slots 0 through 9, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerWithoutAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[3]
            );
        // Clears the tag that mapBindings read from the root view.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // This runs after the mDirtyFlags field initializer, so the all-ones start value becomes
        // 0x1 and one rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable id is handled, and true is returned for any id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the only work because the layout has no expressions. After a
            // pass, hasPendingBindings returns false until invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Java runs this initializer after the superclass constructor
     * returns and before the constructor body, where invalidateAll overwrites it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
