/*
 * Abstract binding for the skill-level list layout: an app bar, a toolbar and a RecyclerView of
 * ratings, exposed as final fields. Its static inflate methods inflate
 * R.layout.fragment_skill_level_list and cast the result to this type. It declares no variables,
 * so data reaches the list only through code that uses recyclerRatings directly.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.torrinia.R;

@SuppressWarnings("unused")
public abstract class FragmentSkillLevelListBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerRatings;

  @NonNull
  public final Toolbar toolbar;


  /**
   * The subclass passes the views already cast from the bindings array, and each field is assigned
   * once after the super call.
   */
  protected FragmentSkillLevelListBinding(@Nullable Object bindingComponent, @NonNull View root,
    int localFieldCount,

      @NonNull
        AppBarLayout appBar,

      @NonNull
        RecyclerView recyclerRatings,

      @NonNull
        Toolbar toolbar
    ) {
  super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.recyclerRatings = recyclerRatings;
    this.toolbar = toolbar;
  }


    /**
     * Discards the result of getDefaultComponent and then delegates with a null binding component.
     */
    public static FragmentSkillLevelListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                      boolean attachToParent) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, parent, attachToParent, null);
      }


      public static FragmentSkillLevelListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                        boolean attachToParent, @Nullable Object bindingComponent) {
          // The cast succeeds only if this layout resource maps to this binding type.
          return (FragmentSkillLevelListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_skill_level_list, parent, attachToParent, bindingComponent);
        }
  }
