/*
 * Binds the shared-item chat screen's layout to typed view fields. A static table puts ten view
 * ids in slots 1 to 10. The constructor resolves the root into an eleven-slot array with
 * mapBindings, hands the typed views to the superclass, then marks the binding dirty. One
 * variable, a ConversationSharedItemFragment, can be set directly or through setVariable with id
 * 26. mDirtyFlags is the shared state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the object's lock. A rebind updates no view from the
 * fragment.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

public class FragmentChatConversationShareditemBindingImpl extends FragmentChatConversationShareditemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the array returned by mapBindings, and the constructor's casts read the
     * same slots, so changing one side means changing the other; slot 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_background, 1);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_spinner, 2);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.fragment_container, 3);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.toolbar_wrapper, 4);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.toolbar, 5);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.back_icon, 6);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.tv_title, 7);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.message_list_recycler, 8);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.cardView3, 9);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.share_button, 10);
    }

    /**
     * Starts at -1 (every bit set), so the binding counts as pending even before the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;

    public FragmentChatConversationShareditemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 11 must exceed the highest slot in sViewsWithIds (10) by one, because slot
        // 0 holds the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentChatConversationShareditemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange returning
        // false. The casts follow the superclass parameter order, not slot order: slots 6, 9, 3,
        // 1, 2, 8, 10, 5, 4, 7.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.Button) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag so that the root carries this binding object
        // as its tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            // requestRebind is called after the lock is released.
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
        // Only id 26 is accepted, and any other id returns false so the caller knows nothing was
        // applied. A value of the wrong type fails at the cast with ClassCastException.
        if (26 == variableId) {
            setFragment((com.torrinia.android.sharing.ConversationSharedItemFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(com.torrinia.android.sharing.ConversationSharedItemFragment Fragment) {
        // Stores the reference for getFragment only; it sets no dirty bit and requests no rebind.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind here, since no view property depends on the
            // variable.
            mDirtyFlags = 0;
        }
    }

}
