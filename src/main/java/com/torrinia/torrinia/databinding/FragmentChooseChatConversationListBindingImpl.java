/*
 * Binds the choose-chat-conversation layout to the typed views declared by its abstract parent. A
 * static table puts ten view ids in slots 1 to 10, and the constructor resolves the root into an
 * eleven-slot array, casts each slot to the parent's parameter order, and then marks the binding
 * dirty. A ChooseChatConversationFragment can be set directly or through setVariable with id 26.
 * mDirtyFlags links invalidateAll, hasPendingBindings and executeBindings, and all three touch it
 * only inside synchronized blocks. Rebinding changes no view.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

public class FragmentChooseChatConversationListBindingImpl extends FragmentChooseChatConversationListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the casts in the private constructor, and slot 0 is
     * reserved for the root FrameLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.torrinia.torrinia.R.id.toolbar2, 1);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.searchInput, 2);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.btnBackScreen, 3);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.searchProgressBar, 4);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.hint, 5);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.btnClearSearchInput, 6);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.playerRecycler, 7);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.chatRecycler, 8);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_background, 9);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_spinner, 10);
    }

    /**
     * It begins at -1 so that a pending state exists before the constructor's invalidateAll sets
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;

    public FragmentChooseChatConversationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven is the highest slot, 10, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentChooseChatConversationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parent's alphabetical parameters, so the slots are passed as
        // 3, 6, 8, 5, 9, 10, 7, 2, 4, 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.ImageButton) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[9]
                , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value makes hasPendingBindings report true; requestRebind runs after the
            // lock is released.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 26 is the only one handled here; any other id returns false and leaves mFragment
        // untouched.
        if (26 == variableId) {
            setFragment((com.torrinia.android.sharing.ChooseChatConversationFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(com.torrinia.android.sharing.ChooseChatConversationFragment Fragment) {
        // This only assigns the field read by getFragment; it sets no dirty flag and requests no
        // rebind.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 ends the pending state, because no expression reads the variable.
            mDirtyFlags = 0;
        }
    }

}
