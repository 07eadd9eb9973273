/*
 * Implements the chat user list binding. A static table puts five view ids in slots 1 to 5, and
 * the constructor maps the root into a six-slot array and passes the typed views up. Slot 0, the
 * root LinearLayout, becomes fragmentContainer. There are no variables and no observable fields,
 * so a rebind only clears mDirtyFlags. invalidateAll sets that flag and hasPendingBindings reads
 * it, each under the object's lock.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

public class FragmentChatuserListBindingImpl extends FragmentChatuserListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slots must agree with the casts in the private constructor; slot 0 is not listed
     * because it is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.torrinia.torrinia.R.id.toolbar_wrapper, 1);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.toolbar, 2);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.back_icon, 3);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.tv_title, 4);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.chat_user_list, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentChatuserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 for the root plus 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentChatuserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In superclass parameter order the slots read 3, 5, 0, 2, 1, 4. fragmentContainer taking
        // slot 0 means it is the root view itself.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        // The root has no separate field, so its tag is cleared through fragmentContainer before
        // setRootTag stores this binding on it.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to
            // 0.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // The binding has no variables, so every id reports true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
