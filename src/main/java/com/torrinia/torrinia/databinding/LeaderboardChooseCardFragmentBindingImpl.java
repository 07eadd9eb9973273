/*
 * Binds the choose-card screen and routes its two clicks to the bound fragment. The constructor
 * maps seven views, creates two OnClickListener objects tagged with source ids 1 and 2, and calls
 * invalidateAll, which sets dirty bit 0x2. The first executeBindings then attaches those listeners
 * to the close icon and button2. setFragment only sets bit 0x1 and notifies observers, because
 * each click looks up mFragment when it happens and dispatches by source id to closeIconAction or
 * goToAddCard.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.leaderboard.view.ChooseCardFragment;
import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnClickListener;

public class LeaderboardChooseCardFragmentBindingImpl extends LeaderboardChooseCardFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 3 to 6 are found by id. The root (slot 0), the close icon (slot 1) and button2
     * (slot 2) are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_add_card, 3);
        sViewsWithIds.put(R.id.toolbar_card, 4);
        sViewsWithIds.put(R.id.add_card_title, 5);
        sViewsWithIds.put(R.id.card_container, 6);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public LeaderboardChooseCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LeaderboardChooseCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (Button) bindings[2]
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[1]
            , (CardView) bindings[3]
            , (LinearLayout) bindings[4]
            );
        // Clears the tag used to locate this view during mapBindings. The same applies to the
        // close icon and the root below.
        this.button2.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The second argument is the source id passed back to _internalCallbackOnClick: 1 ends in
        // closeIconAction and 2 in goToAddCard.
        mCallback2 = new OnClickListener(this, 2);
        // Sets bit 0x2 so that the next executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 26: binding variable id of "fragment"
        if (26 == variableId) {
            setFragment((ChooseCardFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ChooseCardFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 records the fragment change. Combined with 0x2 from the constructor, the
            // word becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // 26 is the same fragment id that setVariable accepts, so observers of this binding hear
        // the change.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setFragment arriving during binding
            // then sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners. A later setFragment on its own (0x1)
        // skips this branch, which is enough because the listeners read mFragment on every click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button2.setOnClickListener(mCallback2);
            this.closeIcon.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ChooseCardFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull;
                fragmentJavaLangObjectNull = (fragment) != (null);
                // A click before any fragment is set, or after it is set to null, does nothing.
                if (fragmentJavaLangObjectNull) {
                    fragment.goToAddCard();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ChooseCardFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull;
                fragmentJavaLangObjectNull = (fragment) != (null);
                // The same null guard applies to the close icon.
                if (fragmentJavaLangObjectNull) {
                    fragment.closeIconAction();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
