/*
 * Two-way binds the email input to LoginViewModel's email LiveData and routes btnNext clicks to
 * the fragment. Setters and LiveData changes OR bits into mDirtyFlags under the instance lock and
 * request a rebind. executeBindings snapshots and clears those bits, re-registers the email
 * LiveData, and pushes its value into etEmail. Edits in etEmail flow back through
 * etEmailandroidTextAttrChanged into the same LiveData. The click callback reads mFragment only
 * when a click happens, so the fragment and the view model can be set in either order.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnClickListener;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding implements OnClickListener.Listener {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Only the title and the email wrapper are listed here. The constructor still reads slots 1
    // and 2 (etEmail, btnNext) and the root at 0, giving the size 5.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.email_wrapper, 4);
  }
  /**
   * Created once in the constructor with this binding as its Listener and source id 1.
   */
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Bits: 0x1 means the email LiveData changed, 0x2 the fragment was set, 0x4 the view model was
   * set, and 0x8 a full invalidation. The initial -1 marks everything pending.
   */
  private long mDirtyFlags = -1L;

  public FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The single observed local field is the email LiveData, which executeBindings registers as
    // field 0.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (android.widget.AutoCompleteTextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    this.btnNext.setTag(null);
    this.etEmail.setTag(null);
    this.fragmentContainer.setTag(null);
    setRootTag(root);
    // mCallback1 must exist before invalidateAll, because the first bind attaches it to btnNext.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x8 is set. Because 0xd includes 0x8, a full invalidation also reloads the email, and
      // 0x8 is the only bit that attaches the click listener and the text watcher.
      mDirtyFlags = 0x8L;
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
    // 26 and 67 are the same ids that the two setters pass to notifyPropertyChanged. Any other id
    // returns false without storing anything.
    if (26 == variableId) {
      setFragment((com.torrinia.android.auth.ForgotPasswordFragment) variable);
    }
    else if (67 == variableId) {
      setViewmodel((com.torrinia.android.auth.viewmodel.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(com.torrinia.android.auth.ForgotPasswordFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // 0x2 is in neither mask in executeBindings, so setting the fragment changes no view; the
      // click callback reads mFragment at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setViewmodel(com.torrinia.android.auth.viewmodel.LoginViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // 0x4 is inside the 0xd mask, so a new view model causes its email to be read and registered
      // again on the next bind.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Called when the registered email LiveData emits. Property id 0 sets bit 0x1, so the next bind
   * copies the new value into etEmail.
   */
  private boolean onChangeViewmodelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> Viewmodel$email, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means that changes arriving during the bind set fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
    com.torrinia.android.auth.viewmodel.LoginViewModel viewmodel = mViewmodel;
    java.lang.String viewmodelEmailGetValue = null;

    // 0xd is 0x1 | 0x4 | 0x8. For example, setViewmodel alone leaves flags at 0x4, and 0x4 & 0xd =
    // 0x4, so this block runs. setFragment alone leaves 0x2, and 0x2 & 0xd = 0, so the block is
    // skipped.
    if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.email
                    viewmodelEmail = viewmodel.getEmail();
                }
                // Runs even when viewmodelEmail is null, so local field 0 tracks only the current
                // view model's email.
                updateLiveDataRegistration(0, viewmodelEmail);

                if (viewmodelEmail != null) {
                    // read viewmodel.email.getValue()
                    viewmodelEmailGetValue = viewmodelEmail.getValue();
                }
    }
    // The listener and the text watcher are attached only on a full invalidation, that is, after
    // construction or after a call to invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {

        this.btnNext.setOnClickListener(mCallback1);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // A null view model or email gives null text here. The adapter's setText leaves the view
        // unchanged when the text is the same, which keeps the watcher's write-back from looping.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewmodelEmailGetValue);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean fragmentJavaLangObjectNull = false;
    com.torrinia.android.auth.ForgotPasswordFragment fragment = mFragment;

    // A click before setFragment does nothing instead of throwing a NullPointerException.
    fragmentJavaLangObjectNull = (fragment) != (null);
    if (fragmentJavaLangObjectNull) {

        fragment.resetPasswordOnClick();
    }
  }
  /**
   * Registered on etEmail in executeBindings and called when its text changes. It writes the
   * current text into viewmodel.email, and drops the text if the view model or its email is null.
   */
  private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewmodel.email.getValue()
          //         is viewmodel.email.setValue((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
          boolean viewmodelJavaLangObjectNull = false;
          androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
          com.torrinia.android.auth.viewmodel.LoginViewModel viewmodel = mViewmodel;

          viewmodelJavaLangObjectNull = (viewmodel) != (null);
          if (viewmodelJavaLangObjectNull) {

              viewmodelEmail = viewmodel.getEmail();

              if (viewmodelEmail != null) {
                  // setValue must be called on the main thread, as LiveData requires, which is
                  // where text-change callbacks arrive.
                  viewmodelEmail.setValue(((java.lang.String) callbackArg_0));
              }
          }
      }
  };
}
