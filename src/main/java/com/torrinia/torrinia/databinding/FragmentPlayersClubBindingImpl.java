/*
 * Binds the club tab layout and wires one click handler: the favorite-clubs card calls closeFavTab
 * on the current fragment. The constructor maps an eleven-slot array and builds the listener with
 * source id 1. invalidateAll then sets bit 0x4 so the first executeBindings attaches the listener.
 * setFragment flags bit 0x1 and requests a rebind, while the callback reads mFragment only when a
 * click arrives, so a click uses the fragment stored at that moment.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.player_search.view.ClubFragment;
import com.torrinia.android.player_search.viewmodel.PlayersViewModel;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnClickListener;

public class FragmentPlayersClubBindingImpl extends FragmentPlayersClubBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1, the root and the favorites card, are not listed here. mapBindings fills
        // them from the tags that the constructor clears below.
        sViewsWithIds.put(R.id.shadow, 2);
        sViewsWithIds.put(R.id.container_layout_player_club, 3);
        sViewsWithIds.put(R.id.container_layout_fav_club, 4);
        sViewsWithIds.put(R.id.layout_empty_clubs, 5);
        sViewsWithIds.put(R.id.title_club, 6);
        sViewsWithIds.put(R.id.description_club, 7);
        sViewsWithIds.put(R.id.btn_join_club, 8);
        sViewsWithIds.put(R.id.loading_background, 9);
        sViewsWithIds.put(R.id.loading_spinner, 10);
    }
    /**
     * The root RelativeLayout at slot 0, kept here because the parent class has no field for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * A single listener created once in the constructor and reused by each binding pass.
     */
    private final View.OnClickListener mCallback109;

    public FragmentPlayersClubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, numbered 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPlayersClubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[8]
            , (CardView) bindings[1]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (FrameLayout) bindings[9]
            , (GcAVLoadingIndicatorView) bindings[10]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[6]
            );
        // Clears the tag mapBindings read from the card, as the next lines do for the root.
        this.cardFavoriteClubs.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives. It is not checked there, since
        // this is the only callback.
        mCallback109 = new OnClickListener(this, 1);
        // After the field initializer, this leaves only bit 0x4 set, which is the bit
        // executeBindings checks before attaching the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 26 and 66 route to the two setters, and other ids return false. A value of the wrong
        // type throws at the cast.
        if (26 == variableId) {
            setFragment((ClubFragment) variable);
        }
        else if (66 == variableId) {
            setViewModel((PlayersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ClubFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable, so observers of property 26 hear about the new
        // fragment.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PlayersViewModel ViewModel) {
        // Stores the view model only; no bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask in one locked step means a flag set later by another
            // thread triggers a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4 attaches the listener. For example, the constructor leaves 0x4, so the
        // first pass attaches it. A later setFragment leaves 0x1, so that pass only clears the
        // mask, and the listener already in place stays.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardFavoriteClubs.setOnClickListener(mCallback109);
        }
    }

    /**
     * Runs on a click of the favorites card. mFragment is read once into a local so the null check
     * and the call see the same reference; with no fragment set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ClubFragment fragment = mFragment;


        // fragment.closeFavTab()
        boolean fragmentCloseFavTab1 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull2 = false;



        fragmentJavaLangObjectNull2 = (fragment) != (null);
        if (fragmentJavaLangObjectNull2) {



            fragmentCloseFavTab1 = true;
        }
        if (fragmentCloseFavTab1) {
            fragment.closeFavTab();
        }
    }
    /**
     * All bits start set. The constructor's invalidateAll replaces this with 0x4, because the
     * initializer runs before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
