/*
 * Holds the four view references of the login activity layout: app bar, coordinator layout,
 * fragment container and toolbar. The constructor stores them in final fields, and a subclass
 * supplies the views it located.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class NewLoginActivityBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CoordinatorLayout coordinatorLayout;

    public final FrameLayout fragmentContainer;

    public final Toolbar toolbar;

    protected NewLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinatorLayout, FrameLayout fragmentContainer, Toolbar toolbar) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
