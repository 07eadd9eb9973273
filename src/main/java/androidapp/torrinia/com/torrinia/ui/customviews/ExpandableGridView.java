/*
 * With setExpanded(true) the grid reports the height of all its rows instead of a scrolling
 * window, and stores it in its layout params.
 */
package androidapp.torrinia.com.torrinia.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that, when expanded, measures all its rows so it can sit inside a scrolling parent.
 */
public class ExpandableGridView extends GridView {

    private boolean mExpanded = false;

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mExpanded) {
            // A huge AT_MOST height lets GridView measure every row; shifting right by two keeps
            // it clear of MeasureSpec's two mode bits.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            getLayoutParams().height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
