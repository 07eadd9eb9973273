/*
 * Holds the details screen's recycler and optional header, together with the DetailsViewModel
 * bound to them, and inflates the fragment_game_overview_details layout into this type. A subclass
 * supplies the views through the constructor and implements setViewModel. getViewModel returns the
 * stored model, which is null until one is set.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.game_entry.viewmodel.DetailsViewModel;
import com.torrinia.torrinia.R;

public abstract class FragmentGameOverviewDetailsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView gameDetailsRecycler;

    /**
     * Null when the inflated layout has no header view.
     */
    @Nullable
    public final LayoutHeaderBinding layoutHeader;

    @Bindable
    protected DetailsViewModel mViewModel;

    protected FragmentGameOverviewDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView gameDetailsRecycler, LayoutHeaderBinding layoutHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameDetailsRecycler = gameDetailsRecycler;
        this.layoutHeader = layoutHeader;
    }

    public abstract void setViewModel(@Nullable DetailsViewModel viewModel);
    public DetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentGameOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentGameOverviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Casts the inflated binding, so the layout resource must map to this binding type.
        return (FragmentGameOverviewDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_game_overview_details, root, attachToRoot, component);
    }
}
