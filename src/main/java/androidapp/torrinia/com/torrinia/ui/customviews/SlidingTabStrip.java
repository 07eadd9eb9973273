/*
 * Paints a bar along the bottom edge that follows the pager: onViewPagerPageChanged stores the
 * page and its scroll fraction and asks for a redraw, and onDraw moves the bar's edges and colour
 * that fraction of the way to the next tab. Colours come from the colorizer when one is set,
 * otherwise from arrays cycled by tab index, and thin dividers are drawn between neighbouring
 * tabs.
 */
package androidapp.torrinia.com.torrinia.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tabs inside SlidingTabLayout: draws the selected indicator under the current tab,
 * sliding towards the next one while the pager scrolls, and dividers between the tabs.
 */
class SlidingTabStrip extends LinearLayout {

    private final int mIndicatorThickness;
    private final Paint mPaint = new Paint();

    private int mSelectedPosition;
    private float mSelectionOffset;

    private SlidingTabLayout.TabColorizer mCustomTabColorizer;
    private int[] mIndicatorColors = {0xFF33B5E5};
    private int[] mDividerColors = {0x20000000};

    SlidingTabStrip(Context context) {
        super(context);
        // LinearLayout skips onDraw by default; without this the bar and dividers would not
        // appear.
        setWillNotDraw(false);
        // Three density-independent pixels, for example 9 px at density 3.
        mIndicatorThickness = (int) (3 * getResources().getDisplayMetrics().density);
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        mCustomTabColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // The colorizer must be cleared because indicatorColor prefers it over the array.
        mCustomTabColorizer = null;
        mIndicatorColors = colors;
        invalidate();
    }

    void setDividerColors(int... colors) {
        mDividerColors = colors;
        invalidate();
    }

    void onViewPagerPageChanged(int position, float positionOffset) {
        mSelectedPosition = position;
        mSelectionOffset = positionOffset;
        invalidate();
    }

    private int indicatorColor(int position) {
        return mCustomTabColorizer != null ? mCustomTabColorizer.getIndicatorColor(position)
                : mIndicatorColors[position % mIndicatorColors.length];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int childCount = getChildCount();
        if (childCount > 0) {
            View selectedTitle = getChildAt(mSelectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = indicatorColor(mSelectedPosition);
            // Sliding applies only while scrolling toward a following tab; the last tab has none.
            if (mSelectionOffset > 0f && mSelectedPosition < childCount - 1) {
                int nextColor = indicatorColor(mSelectedPosition + 1);
                if (color != nextColor) {
                    color = blendColors(nextColor, color, mSelectionOffset);
                }
                View nextTitle = getChildAt(mSelectedPosition + 1);
                // Linear interpolation of each edge: offset 0.25 between lefts 0 and 200 gives 50.
                left = (int) (mSelectionOffset * nextTitle.getLeft() + (1f - mSelectionOffset) * left);
                right = (int) (mSelectionOffset * nextTitle.getRight() + (1f - mSelectionOffset) * right);
            }
            mPaint.setColor(color);
            canvas.drawRect(left, height - mIndicatorThickness, right, height, mPaint);
        }
        // Dividers span the middle half of the height, 1 px wide at each tab's right edge, with
        // none after the last tab.
        int separatorTop = height / 4;
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            mPaint.setColor(mDividerColors[i % mDividerColors.length]);
            canvas.drawRect(child.getRight(), separatorTop, child.getRight() + 1, height - separatorTop, mPaint);
        }
    }

    private static int blendColors(int color1, int color2, float ratio) {
        // Mixes each channel with color1 weighted by ratio, and the result is opaque: red 255
        // against 0 at ratio 0.25 gives 63.
        float inverse = 1f - ratio;
        return Color.rgb((int) (Color.red(color1) * ratio + Color.red(color2) * inverse),
                (int) (Color.green(color1) * ratio + Color.green(color2) * inverse),
                (int) (Color.blue(color1) * ratio + Color.blue(color2) * inverse));
    }
}
