/*
 * Radio button whose toggle flips the checked state both ways, so tapping a checked button
 * unchecks it.
 */
package com.torrinia.android.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class SearchBottomBarRadioButton extends AppCompatRadioButton {

    public SearchBottomBarRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
