/*
 * Abstract binding for the skill-level layout. It exposes each view as a final field that the
 * constructor assigns once, and it holds the @Bindable SkillLevelViewModel. Its static inflate
 * methods inflate R.layout.fragment_skill_level and return the binding, while the concrete
 * subclass supplies the view lookup and setViewModel.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.onboarding.viewmodel.SkillLevelViewModel;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

@SuppressWarnings("unused")
public abstract class FragmentSkillLevelBinding extends ViewDataBinding {

  @NonNull
  public final Button btnChooseSkillLevel;

  @NonNull
  public final ImageButton btnClearRating;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnOfficialRating;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout loadingBackground;

  /**
   * A custom loading-indicator view from the project's search package, shown over
   * loadingBackground.
   */
  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;


      @Bindable
  protected SkillLevelViewModel mViewModel;

  protected FragmentSkillLevelBinding(@Nullable Object bindingComponent, @NonNull View root,
    int localFieldCount,

      @NonNull
        Button btnChooseSkillLevel,

      @NonNull
        ImageButton btnClearRating,

      @NonNull
        Button btnContinue,

      @NonNull
        Button btnOfficialRating,

      @NonNull
        Guideline guidelineLeft,

      @NonNull
        Guideline guidelineRight,

      @NonNull
        AppCompatImageView imageView,

      @NonNull
        FrameLayout loadingBackground,

      @NonNull
        GcAVLoadingIndicatorView loadingSpinner,

      @NonNull
        ScrollView rootScrollView,

      @NonNull
        TextView subTitle,

      @NonNull
        TextView title
    ) {
  // The super call must come first; after it, every field is assigned exactly once from the
  // arguments, which the subclass passes already cast from the bindings array.
  super(bindingComponent, root, localFieldCount);
    this.btnChooseSkillLevel = btnChooseSkillLevel;
    this.btnClearRating = btnClearRating;
    this.btnContinue = btnContinue;
    this.btnOfficialRating = btnOfficialRating;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageView = imageView;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.rootScrollView = rootScrollView;
    this.subTitle = subTitle;
    this.title = title;
  }


    /**
     * The result of getDefaultComponent is discarded; this overload then delegates with a null
     * binding component.
     */
    public static FragmentSkillLevelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                      boolean attachToParent) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, parent, attachToParent, null);
      }


      public static FragmentSkillLevelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                        boolean attachToParent, @Nullable Object bindingComponent) {
          // inflateInternal returns a ViewDataBinding, and the cast holds only if the layout
          // resource maps to this binding type.
          return (FragmentSkillLevelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_skill_level, parent, attachToParent, bindingComponent);
        }

          /**
           * Left abstract, so the subclass decides whether setting the view model registers it or
           * requests a rebind.
           */
          public abstract void setViewModel(SkillLevelViewModel ViewModel);
          /**
           * Returns whatever was last stored, which is null until setViewModel is called.
           */
          public SkillLevelViewModel getViewModel() {
              return mViewModel;
          }


  }
