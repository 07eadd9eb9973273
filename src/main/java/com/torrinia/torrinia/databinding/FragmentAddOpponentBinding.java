/*
 * Holds typed references to the views of the add-opponent layout, among them the email and name
 * input fields with their validation texts and an included header binding, together with the view
 * model assigned to the layout. Callers obtain an instance through inflate, which inflates
 * R.layout.fragment_add_opponent and casts the binding that results; subclasses supply
 * setViewModel.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrinia.android.game_entry.viewmodel.AddOpponentViewModel;
import com.torrinia.torrinia.R;

public abstract class FragmentAddOpponentBinding extends ViewDataBinding {
    public final TextInputEditText email;
    public final TextView emailInValidText;
    public final TextInputEditText firstName;
    public final TextView firstNameInValidText;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final TextInputEditText lastName;
    public final TextView lastNameInValidText;
    /**
     * Binding object of an included layout, not a plain View.
     */
    public final LayoutHeaderBinding layoutHeader;
    public final TextInputLayout textInputLayoutEmail;
    public final TextInputLayout textInputLayoutFirstName;
    public final TextInputLayout textInputLayoutLastName;
    public final TextView textView;

    /**
     * getViewModel returns this field, which stays null until something assigns it.
     */
    protected AddOpponentViewModel mViewModel;

    protected FragmentAddOpponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText email, TextView emailInValidText, TextInputEditText firstName, TextView firstNameInValidText,
        Guideline guidelineLeft, Guideline guidelineRight, TextInputEditText lastName,
        TextView lastNameInValidText, LayoutHeaderBinding layoutHeader, TextInputLayout textInputLayoutEmail,
        TextInputLayout textInputLayoutFirstName, TextInputLayout textInputLayoutLastName, TextView textView) {
        // _localFieldCount sets how many observed sources the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.emailInValidText = emailInValidText;
        this.firstName = firstName;
        this.firstNameInValidText = firstNameInValidText;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.lastName = lastName;
        this.lastNameInValidText = lastNameInValidText;
        this.layoutHeader = layoutHeader;
        this.textInputLayoutEmail = textInputLayoutEmail;
        this.textInputLayoutFirstName = textInputLayoutFirstName;
        this.textInputLayoutLastName = textInputLayoutLastName;
        this.textView = textView;
    }

    public abstract void setViewModel(AddOpponentViewModel viewModel);
    public AddOpponentViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentAddOpponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static FragmentAddOpponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the layout yields a binding of another type.
        return (FragmentAddOpponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_opponent, root, attachToRoot, bindingComponent);
    }
}
