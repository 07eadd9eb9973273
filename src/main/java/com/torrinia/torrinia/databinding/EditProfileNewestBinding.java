/*
 * Declares final references to the views of a profile editing screen, together with two variables,
 * an EditProfileFragment and a MyProfileViewModel. The views include text fields with their
 * TextInputLayout wrappers, a date field, a spinner with hint labels, images, a progress overlay
 * and a verification block. A subclass finds the views, passes them to the protected constructor
 * and implements the two abstract setters, which store into the protected fields that the getters
 * read. Until a setter has stored a value, each getter returns null.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.torrinia.android.profile.EditProfileFragment;
import com.torrinia.android.profile.viewmodel.MyProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class EditProfileNewestBinding extends ViewDataBinding {

    public final TextInputLayout aboutWrapper;

    public final TextView choosePhotoTextview;

    public final TextInputLayout cityWrapper;

    public final TextView dobInfoTextview;

    public final LinearLayout drawerLayout;

    public final AutoCompleteTextView etAbout;

    public final AutoCompleteTextView etCity;

    public final AutoCompleteTextView etFirstName;

    public final AutoCompleteTextView etLastName;

    public final AppCompatSpinner etSpinner;

    public final EditText etTextDate;

    public final AutoCompleteTextView etVerificate;

    public final TextInputLayout firstNameWrapper;

    public final ImageView imageView2;

    public final ImageView imageView51;

    public final TextInputLayout lastNameWrapper;

    public final FrameLayout layoutProgress;

    public final TextView message;

    public final CircleImageView profileEditimageImageview;

    public final TextView spinnerHint;

    public final TextView spinnerHint2;

    public final TextInputLayout verificateWrapper;

    public final TextView verifyButton;

    public final LinearLayout verifyLayout;

    /**
     * Shared with the subclass: setFragment writes it and getFragment reads it.
     */
    protected EditProfileFragment mFragment;
    /**
     * Same pattern as mFragment, for the view model.
     */
    protected MyProfileViewModel mViewModel;

    /**
     * Parameters follow alphabetical field order, and a subclass must pass views in this order.
     * Same-typed neighbours such as etFirstName and etLastName can be swapped without a compile
     * error and would bind the wrong fields.
     */
    protected EditProfileNewestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputLayout aboutWrapper, TextView choosePhotoTextview, TextInputLayout cityWrapper,
        TextView dobInfoTextview, LinearLayout drawerLayout, AutoCompleteTextView etAbout,
        AutoCompleteTextView etCity, AutoCompleteTextView etFirstName,
        AutoCompleteTextView etLastName, AppCompatSpinner etSpinner, EditText etTextDate,
        AutoCompleteTextView etVerificate, TextInputLayout firstNameWrapper, ImageView imageView2,
        ImageView imageView51, TextInputLayout lastNameWrapper, FrameLayout layoutProgress,
        TextView message, CircleImageView profileEditimageImageview, TextView spinnerHint,
        TextView spinnerHint2, TextInputLayout verificateWrapper, TextView verifyButton,
        LinearLayout verifyLayout) {
        // The base constructor must run first; _localFieldCount tells ViewDataBinding how many
        // observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutWrapper = aboutWrapper;
        this.choosePhotoTextview = choosePhotoTextview;
        this.cityWrapper = cityWrapper;
        this.dobInfoTextview = dobInfoTextview;
        this.drawerLayout = drawerLayout;
        this.etAbout = etAbout;
        this.etCity = etCity;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etSpinner = etSpinner;
        this.etTextDate = etTextDate;
        this.etVerificate = etVerificate;
        this.firstNameWrapper = firstNameWrapper;
        this.imageView2 = imageView2;
        this.imageView51 = imageView51;
        this.lastNameWrapper = lastNameWrapper;
        this.layoutProgress = layoutProgress;
        this.message = message;
        this.profileEditimageImageview = profileEditimageImageview;
        this.spinnerHint = spinnerHint;
        this.spinnerHint2 = spinnerHint2;
        this.verificateWrapper = verificateWrapper;
        this.verifyButton = verifyButton;
        this.verifyLayout = verifyLayout;
    }

    /**
     * The subclass decides what storing the fragment triggers, such as a rebind; only the getter's
     * behaviour is fixed here.
     */
    public abstract void setFragment(EditProfileFragment fragment);
    public EditProfileFragment getFragment() {
        return mFragment;
    }
    /**
     * Abstract for the same reason as setFragment; getViewModel returns whatever the subclass last
     * stored, or null.
     */
    public abstract void setViewModel(MyProfileViewModel viewModel);
    public MyProfileViewModel getViewModel() {
        return mViewModel;
    }

}
