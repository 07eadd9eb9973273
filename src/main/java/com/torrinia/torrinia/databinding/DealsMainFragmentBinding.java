/*
 * Exposes final references to the views of the deals screen (a RecyclerView, a WebView and the
 * root RelativeLayout), plus a fragment variable of type DealListFragment. A subclass stores the
 * variable through setFragment, and the getter reads it back from the shared protected field. The
 * static inflate methods build the deals_main_fragment view tree and return its binding.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.deals.DealListFragment;
import com.torrinia.torrinia.R;

@SuppressWarnings("unchecked")
public abstract class DealsMainFragmentBinding extends ViewDataBinding {

    public final RecyclerView dealsContainer;

    public final WebView dealsWebView;

    public final RelativeLayout fragmentContainer;

    /**
     * Written only by the subclass's setFragment, and null until a fragment is set.
     */
    protected DealListFragment mFragment;

    protected DealsMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView dealsContainer, WebView dealsWebView, RelativeLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dealsContainer = dealsContainer;
        this.dealsWebView = dealsWebView;
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setFragment(DealListFragment fragment);
    public DealListFragment getFragment() {
        return mFragment;
    }

    /**
     * Same as the four-argument form with a null binding component; the default component is read
     * and dropped.
     */
    public static DealsMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The cast holds only while deals_main_fragment is bound to this class.
     */
    public static DealsMainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DealsMainFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.deals_main_fragment, root, attachToRoot, bindingComponent);
    }

}
