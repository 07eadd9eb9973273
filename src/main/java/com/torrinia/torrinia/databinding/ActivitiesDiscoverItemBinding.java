/*
 * Declares the typed view handles for one discover-list card built from the
 * activities_discover_item layout, along with the static inflate entry points that create it.
 * Callers inflate through inflate, which hands the layout id to the data-binding base class. The
 * concrete subclass then looks up each view in the inflated tree and passes it to the protected
 * constructor, which stores it in a final field, so code can reach every view without
 * findViewById.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.torrinia.R;

abstract public class ActivitiesDiscoverItemBinding extends ViewDataBinding {

    public final TextView actName;

    public final LinearLayout champItem;

    public final TextView champName;

    public final ImageView gameonImage;

    public final TextView gameonText;

    public final ImageView iconChamp;

    public final ImageView iconLocation;

    public final ImageView iconMatchType;

    public final CardView item;

    public final TextView location;

    public final TextView matchStyle;

    public final TextView matchType;

    public final RecyclerView playerContainer;

    public final TextView reservationInfo;

    public final LinearLayout reservationItem;

    public final ImageView separator;

    /**
     * Each argument is a view already found in the inflated hierarchy, given in the same order as
     * the fields, and stored once, so the handles never change for the life of the binding.
     * _localFieldCount goes to the base class, which uses it to size its table of observed fields.
     */
    protected ActivitiesDiscoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actName, LinearLayout champItem, TextView champName, ImageView gameonImage, TextView gameonText, ImageView iconChamp, ImageView iconLocation, ImageView iconMatchType, CardView item, TextView location, TextView matchStyle, TextView matchType, RecyclerView playerContainer, TextView reservationInfo, LinearLayout reservationItem, ImageView separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actName = actName;
        this.champItem = champItem;
        this.champName = champName;
        this.gameonImage = gameonImage;
        this.gameonText = gameonText;
        this.iconChamp = iconChamp;
        this.iconLocation = iconLocation;
        this.iconMatchType = iconMatchType;
        this.item = item;
        this.location = location;
        this.matchStyle = matchStyle;
        this.matchType = matchType;
        this.playerContainer = playerContainer;
        this.reservationInfo = reservationInfo;
        this.reservationItem = reservationItem;
        this.separator = separator;
    }
    /**
     * Shorter form that passes a null binding component on to the four-argument inflate.
     */
    public static ActivitiesDiscoverItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Inflates R.layout.activities_discover_item under root through the base class, attaching it
     * only when attachToRoot is true, and casts the resulting binding to this type.
     */
    public static ActivitiesDiscoverItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivitiesDiscoverItemBinding)inflateInternal(inflater, R.layout.activities_discover_item, root, attachToRoot, component);
    }
}
