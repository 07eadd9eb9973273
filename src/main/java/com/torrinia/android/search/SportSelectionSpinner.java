/*
 * Spinner that marks selections made from code: setSelection clears the public mIsClicked flag,
 * which starts true and which this class never sets back to true.
 */
package com.torrinia.android.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class SportSelectionSpinner extends AppCompatSpinner {

    public boolean mIsClicked = true;

    public SportSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        mIsClicked = false;
        super.setSelection(position);
    }
}
