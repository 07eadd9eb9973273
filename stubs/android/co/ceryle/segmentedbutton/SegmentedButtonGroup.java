// A stand-in for SegmentedButton's SegmentedButtonGroup (co.ceryle.segmentedbutton); not the real library.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A row of segments of which one is selected: the first at the start, then the one last tapped. */
public class SegmentedButtonGroup extends LinearLayout {

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setSelected(getChildCount() == 1);
        child.setOnClickListener(tapped -> {
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(getChildAt(i) == tapped);
        });
    }
}
