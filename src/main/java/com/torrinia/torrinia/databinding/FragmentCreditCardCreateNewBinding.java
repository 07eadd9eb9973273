/*
 * Holds thirteen views of the credit card creation layout as public final fields that screen code
 * can reach directly. Its one constructor stores each view it is given and passes the component,
 * root and observed-field count to ViewDataBinding. Being abstract, it relies on a subclass to map
 * the views and supply them.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidapp.torrinia.com.torrinia.ui.customviews.CreditCardInput;
import androidapp.torrinia.com.torrinia.ui.customviews.IconFont;
import androidapp.torrinia.com.torrinia.ui.customviews.Text;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreditCardCreateNewBinding extends ViewDataBinding {

    public final IconFont backIcon;
    public final LinearLayout background;
    public final IconFont cameraIcon;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView iconCard;
    public final CreditCardInput inputCreditCard;
    public final CreditCardInput inputCvv;
    public final CreditCardInput inputMmYy;
    public final FrameLayout layoutProgress;
    public final RelativeLayout saveCard;
    public final Text title;
    public final LinearLayout toolbar;
    public final RelativeLayout toolbarWrapper;

    /**
     * The views are matched by position only. inputCreditCard, inputCvv and inputMmYy share a
     * type, as do the two IconFont, the two LinearLayout and the two RelativeLayout parameters, so
     * swapped arguments still compile but wire the wrong views.
     */
    protected FragmentCreditCardCreateNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconFont backIcon
        , LinearLayout background
        , IconFont cameraIcon
        , CoordinatorLayout coordinatorLayout
        , ImageView iconCard
        , CreditCardInput inputCreditCard
        , CreditCardInput inputCvv
        , CreditCardInput inputMmYy
        , FrameLayout layoutProgress
        , RelativeLayout saveCard
        , Text title
        , LinearLayout toolbar
        , RelativeLayout toolbarWrapper
    ) {
        // _localFieldCount sizes the base class's table of observed-value slots, so a subclass
        // passes the number of values it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.background = background;
        this.cameraIcon = cameraIcon;
        this.coordinatorLayout = coordinatorLayout;
        this.iconCard = iconCard;
        this.inputCreditCard = inputCreditCard;
        this.inputCvv = inputCvv;
        this.inputMmYy = inputMmYy;
        this.layoutProgress = layoutProgress;
        this.saveCard = saveCard;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarWrapper = toolbarWrapper;
    }
}
