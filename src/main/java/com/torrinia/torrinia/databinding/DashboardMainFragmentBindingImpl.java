/*
 * Connects the dashboard fragment layout to its binding. A static table assigns ten child view ids
 * to array slots, and the constructor casts those slots into the typed fields. The view model is
 * the only variable: setVariable routes id 66 to setViewModel, which stores the model, sets dirty
 * bit 0 and requests a rebind. executeBindings takes and clears the bits under the lock the other
 * methods also use.
 */
package com.torrinia.torrinia.databinding;

import com.torrinia.torrinia.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class DashboardMainFragmentBindingImpl extends DashboardMainFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, which is found without an id, so the ten entries fill slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.error_fees, 2);
        sViewsWithIds.put(R.id.favorites_header, 3);
        sViewsWithIds.put(R.id.favorite_clubs_container, 4);
        sViewsWithIds.put(R.id.nearby_activities_header, 5);
        sViewsWithIds.put(R.id.nearby_activities_container, 6);
        sViewsWithIds.put(R.id.upcoming_header, 7);
        sViewsWithIds.put(R.id.upcoming_reservations_container, 8);
        sViewsWithIds.put(R.id.news_header, 9);
        sViewsWithIds.put(R.id.news_feed_container, 10);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DashboardMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DashboardMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast takes the
        // slot its id maps to. For example, errorFees comes first and gets bindings[2] because
        // error_fees maps to 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.pullRefresher.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), which the mapping lists as having no variable, and drops
                // any pending viewModel bit 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (66 == variableId) {
            setViewModel((com.torrinia.android.feeds.viewmodel.DashBoardViewModel) variable);
        }
        else {
            // Any id other than 66 is refused, and false tells the caller nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torrinia.android.feeds.viewmodel.DashBoardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending bit 1: flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 66 that setVariable dispatches on, then schedules a rebind.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
