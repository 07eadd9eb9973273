/*
 * Binds the players layout to an EveryoneFragment so that a click on the favorite-cities card
 * calls the fragment's closeFavTab. The constructor maps the inflated views into an array and
 * hands them to the base class. It then creates a single click callback and calls invalidateAll,
 * which sets flag 0x4. executeBindings later consumes that flag and attaches the callback to the
 * card. The fragment stored by setFragment is read only when a click arrives, so replacing it
 * needs no reattachment, and every dirty-flag read and write happens inside a block synchronized
 * on this instance.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnClickListener;

public class FragmentPlayersEveryoneBindingImpl extends FragmentPlayersEveryoneBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shadow, 2);
        sViewsWithIds.put(R.id.container_layout_fav_city, 3);
        sViewsWithIds.put(R.id.layout_empty_cities, 4);
        sViewsWithIds.put(R.id.title_city, 5);
        sViewsWithIds.put(R.id.description_city, 6);
        sViewsWithIds.put(R.id.btn_join_city, 7);
        sViewsWithIds.put(R.id.container_layout_player_city, 8);
        sViewsWithIds.put(R.id.loading_background, 9);
        sViewsWithIds.put(R.id.loading_spinner, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback91;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPlayersEveryoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 through 10, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPlayersEveryoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.cardFavoriteCities.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback91 = new OnClickListener(this, 1);
        // Must come after mCallback91 is created, since the binding pass this schedules attaches
        // that callback to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the only bit executeBindings acts on, and it
                // means the click listener must be attached.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setFragment, even though executeBindings does
            // nothing for that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its id: 26 goes to setFragment, 66 to setViewModel, and any other id
     * returns false so the caller knows this layout has no such variable; a value of the wrong
     * type for a known id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setFragment((com.torrinia.android.player_search.view.EveryoneFragment) variable);
        }
        else if (66 == variableId) {
            setViewModel((com.torrinia.android.player_search.viewmodel.PlayersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.torrinia.android.player_search.view.EveryoneFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets bit 0x1, but executeBindings only tests 0x4, so the rebind requested below
            // changes no view and the new fragment takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.torrinia.android.player_search.viewmodel.PlayersViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attaches the shared callback once per full invalidation; the callback looks up the
            // current fragment on every click.
            this.cardFavoriteCities.setOnClickListener(mCallback91);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.torrinia.android.player_search.view.EveryoneFragment fragment = mFragment;



        // sourceId is not consulted because this binding creates only the callback with id 1; when
        // no fragment has been set, the click is ignored.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.closeFavTab();
        }
    }
}
