// A stand-in for SegmentedButton's SegmentedButton (co.ceryle.segmentedbutton); not the real library.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** One segment of a SegmentedButtonGroup: its text (android:text) centred; the group marks it selected. */
public class SegmentedButton extends AppCompatTextView {

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
