// A stand-in for SegmentedButton's SegmentedButtonGroup (co.ceryle.segmentedbutton); not the real library.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A row of segments of which one is selected: the first at the start, then the one last tapped. */
public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private OnPositionChangedListener onPositionChangedListener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        onPositionChangedListener = listener;
    }

    /** Selects the segment at position; the listener hears it. */
    public void setPosition(int position, boolean withAnimation) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
        if (onPositionChangedListener != null) onPositionChangedListener.onPositionChanged(position);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setSelected(getChildCount() == 1);
        child.setOnClickListener(tapped -> setPosition(indexOfChild(tapped), true));
    }
}
