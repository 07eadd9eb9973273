/*
 * Holds final references to the two interactive views of a dialog layout, an ImageView and a
 * TextView, which a subclass finds in the inflated tree and passes to the protected constructor.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class DialogSwissTennisBinding extends ViewDataBinding {

    public final ImageView closeButton;

    public final TextView enterLicenseButton;

    protected DialogSwissTennisBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeButton, TextView enterLicenseButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.enterLicenseButton = enterLicenseButton;
    }

}
