/*
 * Holds one final reference, memberImage, to the CircleImageView of a player list item; a subclass
 * passes the view to the protected constructor, and the field keeps it from then on.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class DashboardPlayerSingleitemBinding extends ViewDataBinding {

    public final CircleImageView memberImage;

    protected DashboardPlayerSingleitemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CircleImageView memberImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberImage = memberImage;
    }

}
