/*
 * Holds direct references to the views of the game overview screen and to the
 * GameOverviewViewModel bound to them, and inflates that layout into a binding of this type. The
 * static inflate methods build the layout and cast the result to this type. A concrete subclass
 * passes the located views into the constructor and implements setViewModel, and getViewModel
 * reads back the stored model. Callers inflate first, then set the view model, and use the public
 * view fields directly.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.game_entry.viewmodel.GameOverviewViewModel;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

public abstract class FragmentGameOverviewBinding extends ViewDataBinding {

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final RecyclerView gameOverviewRecycler;

    /**
     * Nullable because the header view may be missing from the inflated layout, in which case no
     * included binding is created.
     */
    @Nullable
    public final LayoutHeaderBinding layoutHeader;

    @NonNull
    public final FrameLayout loadingBackground;

    @NonNull
    public final GcAVLoadingIndicatorView loadingSpinner;

    /**
     * Backing field that getViewModel returns; it is null until a view model has been stored.
     */
    @Bindable
    protected GameOverviewViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable objects this binding tracks, and
     * the view arguments must arrive in the same order as the fields.
     */
    protected FragmentGameOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnContinue, RecyclerView gameOverviewRecycler, LayoutHeaderBinding layoutHeader,
            FrameLayout loadingBackground, GcAVLoadingIndicatorView loadingSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.gameOverviewRecycler = gameOverviewRecycler;
        this.layoutHeader = layoutHeader;
        this.loadingBackground = loadingBackground;
        this.loadingSpinner = loadingSpinner;
    }

    public abstract void setViewModel(@Nullable GameOverviewViewModel viewModel);
    public GameOverviewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentGameOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload and passes no binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentGameOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates the layout resource through the base class and casts the result, so the
        // resource must be the one whose binding is this type.
        return (FragmentGameOverviewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_game_overview, root, attachToRoot, component);
    }
}
