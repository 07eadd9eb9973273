/*
 * Maps the chat-conversation layout's 20 views, builds the two included sender bindings and
 * accepts the fragment variable, but binds no expressions. Because no observable is registered and
 * no view depends on the fragment, executeBindings only clears mDirtyFlags. invalidateAll and
 * hasPendingBindings still follow the usual dirty-flag pattern under synchronized(this).
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public class FragmentChatConversationBindingImpl extends FragmentChatConversationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2–19 are fixed by view id; slots 0 and 1, the root ConstraintLayout and a
        // LinearLayout, are filled from binding tags and have their tags cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slot_to_be_sent, 2);
        sViewsWithIds.put(R.id.game_to_be_sent, 3);
        sViewsWithIds.put(R.id.message_list_recycler, 4);
        sViewsWithIds.put(R.id.loading_back, 5);
        sViewsWithIds.put(R.id.loading_spin, 6);
        sViewsWithIds.put(R.id.internet_connection_status_bar_layout, 7);
        sViewsWithIds.put(R.id.internet_connection_status_bar_text, 8);
        sViewsWithIds.put(R.id.relativeLayout2, 9);
        sViewsWithIds.put(R.id.share_button, 10);
        sViewsWithIds.put(R.id.layout_chatbox, 11);
        sViewsWithIds.put(R.id.edittext_chatbox, 12);
        sViewsWithIds.put(R.id.button_chatbox_send, 13);
        sViewsWithIds.put(R.id.jump_to_latest, 14);
        sViewsWithIds.put(R.id.typing_notificator, 15);
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.loading_view, 17);
        sViewsWithIds.put(R.id.appbar, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentChatConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty slots cover indexes 0 through 19, the highest used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentChatConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero tracked observables; slots 3 and 2 are wrapped as nested bindings only when their
        // views exist, otherwise the fields receive null.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (bindings[3] != null) ? com.torrinia.torrinia.databinding.GameSharedInChatSenderBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.Button) bindings[10]
            , (bindings[2] != null) ? com.torrinia.torrinia.databinding.SlotSharedInChatSenderBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapping has already consumed.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; no code here tests a specific bit, so any nonzero value simply
                // makes hasPendingBindings return true until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id returns false.
        if (26 == variableId) {
            setFragment((com.torrinia.android.chat.ui.view.ConversationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.torrinia.android.chat.ui.view.ConversationFragment Fragment) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, because no
        // binding expression reads it.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to update, the pass only clears the flags so hasPendingBindings reports
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set until invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
