/*
 * Wires the favourite-club layout to its abstract binding. mapBindings fills a 13-slot array from
 * the view-id table, the constructor passes those views to the superclass with one observed local
 * field, and invalidateAll schedules a first bind. Dirty state is one long guarded by the instance
 * lock: bit 0x2 marks a full invalidation, and bit 0x1 a view-model change reported through
 * onFieldChange. executeBindings pushes no values to views; it only clears the flags.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import com.torrinia.torrinia.R;

public class FragmentFavoriteClubBindingImpl extends FragmentFavoriteClubBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is reserved for the root ScrollView, so ids start at 1. Twelve views plus the root give
   * the size 13 passed to mapBindings.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.guideline_left, 1);
    sViewsWithIds.put(R.id.guideline_right, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.sub_title, 5);
    sViewsWithIds.put(R.id.clubCard, 6);
    sViewsWithIds.put(R.id.clubImage, 7);
    sViewsWithIds.put(R.id.clubName, 8);
    sViewsWithIds.put(R.id.clubAddress, 9);
    sViewsWithIds.put(R.id.btnClubCancel, 10);
    sViewsWithIds.put(R.id.btnFindMyClub, 11);
    sViewsWithIds.put(R.id.btnSkipFavoriteClub, 12);
  }

  public FragmentFavoriteClubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentFavoriteClubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the number of observed local fields, matching the single case in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[10]
        , (android.widget.Button) bindings[11]
        , (android.widget.Button) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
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
        // Assigns rather than ORs, so any pending 0x1 bit is dropped; hasPendingBindings only
        // needs the value to be nonzero.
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
    // Only id 66 is accepted, and its value must be a FavoriteClubViewModel or the cast throws
    // ClassCastException. Any other id returns false.
    if (66 == variableId) {
      setViewModel((com.torrinia.android.onboarding.viewmodel.FavoriteClubViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.torrinia.android.onboarding.viewmodel.FavoriteClubViewModel ViewModel) {
    // Stores the reference only; it sets no dirty bit and requests no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only tracked field; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.torrinia.android.onboarding.viewmodel.FavoriteClubViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.torrinia.android.onboarding.viewmodel.FavoriteClubViewModel ViewModel, int fieldId) {
    // Only property id 0 sets bit 0x1 and returns true; other property ids leave the flags
    // unchanged.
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
   * Starts with all bits set, so the binding counts as pending from construction.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
