/*
 * Binds one comparison row: the label of a Comparison is shown in the title text, and nothing else
 * in the layout depends on data. Setting a comparison marks the row dirty and asks for a rebind,
 * and executeBindings later copies the label into the title in one pass.
 */
package com.torrinia.torrinia.databinding;

import com.torrinia.torrinia.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ComparisonItemBindingImpl extends ComparisonItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon and both number views are found by id in slots 2 to 4; slots 0 and 1 are not in
        // this map and have their tags cleared after mapping.
        sViewsWithIds.put(R.id.comparison_icon, 2);
        sViewsWithIds.put(R.id.number, 3);
        sViewsWithIds.put(R.id.number2, 4);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ComparisonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComparisonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.title.setTag(null);
        this.watchlistItem.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; it falls inside the 0x3 mask, so the first pass
                // sets the title even before any comparison is given.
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
        // 17 is the comparison id; any other id returns false.
        if (17 == variableId) {
            setComparison((com.torrinia.android.leaderboard.model.Comparison) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComparison(@Nullable com.torrinia.android.leaderboard.model.Comparison Comparison) {
        this.mComparison = Comparison;
        synchronized(this) {
            // Bit 0x1 marks a new comparison and also falls inside the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
        com.torrinia.android.leaderboard.model.Comparison comparison = mComparison;
        java.lang.String comparisonLabel = null;

        // 0x3 covers both a new comparison and a full invalidation. Example: setComparison(null)
        // sets 0x1, and 0x1 & 0x3 is 1, so the label is read as null and the title is given null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read comparison != null ? comparison.getLabel : null
                comparisonLabel = comparison != null ? comparison.getLabel() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, comparisonLabel);
        }
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comparison
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
