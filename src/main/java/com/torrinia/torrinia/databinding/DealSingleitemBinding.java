/*
 * Exposes final references to the five views of a deal list item (an image, three texts and a
 * FrameLayout) and offers static inflate methods that create the view tree and its binding in one
 * call. Both inflate paths end in ViewDataBinding.inflateInternal with the deal_singleitem layout.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

@SuppressWarnings("unchecked")
public abstract class DealSingleitemBinding extends ViewDataBinding {

    public final TextView adBanner;

    public final ImageView adImage;

    public final TextView adMessage;

    public final TextView adTitle;

    public final FrameLayout floatingBanner;

    protected DealSingleitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView adBanner, ImageView adImage, TextView adMessage, TextView adTitle,
        FrameLayout floatingBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBanner = adBanner;
        this.adImage = adImage;
        this.adMessage = adMessage;
        this.adTitle = adTitle;
        this.floatingBanner = floatingBanner;
    }

    /**
     * Reads the default component and ignores the result, then delegates with a null component.
     */
    public static DealSingleitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static DealSingleitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
        // returns the binding for it. The cast holds only while deal_singleitem is bound to this
        // class.
        return (DealSingleitemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.deal_singleitem, root, attachToRoot, bindingComponent);
    }

}
