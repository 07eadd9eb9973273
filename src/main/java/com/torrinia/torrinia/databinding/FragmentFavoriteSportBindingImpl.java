/*
 * Connects the favourite-sport layout to its abstract binding. The id table gives each view a slot
 * from 1 to 9, mapBindings fills a 10-entry array with the root ScrollView at slot 0, and the
 * constructor hands the views to the superclass. Dirty flags live in one lock-guarded long: 0x2
 * for a full invalidation, and 0x1 when the observed view model reports property 0.
 * executeBindings only clears the flags, so no view values are set from the view model here.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import com.torrinia.torrinia.R;

public class FragmentFavoriteSportBindingImpl extends FragmentFavoriteSportBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Nine ids in slots 1 through 9, plus the root at 0, give the array length 10 passed below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.guideline_left, 1);
    sViewsWithIds.put(R.id.guideline_right, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.sub_title, 5);
    sViewsWithIds.put(R.id.btnTennis, 6);
    sViewsWithIds.put(R.id.btnBadminton, 7);
    sViewsWithIds.put(R.id.btnSquash, 8);
    sViewsWithIds.put(R.id.btnPadel, 9);
  }

  public FragmentFavoriteSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentFavoriteSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order. For example, btnBadminton
    // comes first although it sits in slot 7, and btnTennis, in slot 6, comes fourth.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[8]
        , (android.widget.Button) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The assignment overwrites any pending 0x1 bit, and requestRebind then schedules
        // executeBindings.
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
    // Only id 66 is accepted, and its value must be a FavoriteSportViewModel or the cast throws.
    if (66 == variableId) {
      setViewModel((com.torrinia.android.onboarding.viewmodel.FavoriteSportViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.torrinia.android.onboarding.viewmodel.FavoriteSportViewModel ViewModel) {
    // Stores the reference only; no dirty bit is set.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.torrinia.android.onboarding.viewmodel.FavoriteSportViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.torrinia.android.onboarding.viewmodel.FavoriteSportViewModel ViewModel, int fieldId) {
    // Property id 0 sets bit 0x1 and reports a change; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits are set at start, so hasPendingBindings is true before the first bind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
