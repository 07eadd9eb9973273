/*
 * Maps the conversation-list layout's views into an 8-slot array and passes them to the
 * superclass, with no variables or observables to bind. invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags under synchronized(this), so a binding pass
 * updates nothing.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public class FragmentChatConversationListBindingImpl extends FragmentChatConversationListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1–7 are fixed by view id; slot 0 is the root FrameLayout, filled from its binding
        // tag and cleared in the constructor.
        sViewsWithIds.put(R.id.conversationsRecycler, 1);
        sViewsWithIds.put(R.id.fab_new_conversation, 2);
        sViewsWithIds.put(R.id.loading_background, 3);
        sViewsWithIds.put(R.id.loading_spinner, 4);
        sViewsWithIds.put(R.id.empty_conversation_list, 5);
        sViewsWithIds.put(R.id.no_conversation, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentChatConversationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots hold indexes 0 through 7, the highest used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChatConversationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero tracked observables, matching onFieldChange ignoring every notification.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; bit 0x1 is the only one this class sets.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on data, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
