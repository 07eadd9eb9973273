package androidapp.torrinia.com.torrinia.ui.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torrinia.torrinia.R;

import java.util.LinkedList;
import java.util.List;

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as to
 * the user's scroll progress.
 * <p>
 * To use the component, simply add it to your view hierarchy. Then in your
 * {@link android.app.Activity} or Fragment call
 * {@link #setViewPager(androidx.viewpager.widget.ViewPager)} providing it the ViewPager this
 * layout is being used for.
 * <p>
 * The colors can be customized in two ways. The first and simplest is to provide an array of colors
 * via {@link #setSelectedIndicatorColors(int...)} and {@link #setDividerColors(int...)}. The
 * alternative is via the {@link TabColorizer} interface which provides you complete control over
 * which color is used for any individual position.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Allows complete control over the colors drawn in the tab layout. Set with
     * {@link #setCustomTabColorizer(TabColorizer)}.
     */
    public interface TabColorizer {

        /**
         * @return return the color of the indicator used when {@code position} is selected.
         */
        int getIndicatorColor(int position);

    }

    /**
     * Static, so setDefaultPaddingDips changes the padding for every instance. It only affects
     * tabs created afterwards.
     */
    private static int TAB_VIEW_PADDING_DIPS = 16;

    /**
     * 999 marks "not set". Unselected labels then fall back to gray60 and the selected label to
     * style_orange.
     */
    private int textColorSelected = 999;
    private int textColorUnselected = 999;

    /**
     * 0 means "not set", and the default of 16 dip applies.
     */
    private int textSize = 0;

    private Typeface typeface;

    public Boolean changeTabBackground = false;

    private int mTitleOffset;

    private int mTabViewLayoutId;
    private int mTabViewTextViewId;

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;

    private final SlidingTabStrip mTabStrip;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // For example, at density 2.0 this is 48 px of left margin kept before the selected tab
        // when scrolling.
        mTitleOffset = (int) (24 * getResources().getDisplayMetrics().density);

        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Set the custom background color
     *
     * @param color
     */
    public void setTabsBackgroundColor(int color) {
        mTabStrip.setBackgroundColor(color);
    }

    /**
     * Set the custom {@link TabColorizer} to be used.
     * <p>
     * If you only require simple custmisation then you can use
     * {@link #setSelectedIndicatorColors(int...)} to achieve
     * similar effects.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabStrip.setCustomTabColorizer(tabColorizer);
    }

    /**
     * Sets the colors to be used for indicating the selected tab. These colors are treated as a
     * circular array. Providing one color will mean that all tabs are indicated with the same color.
     */
    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Sets the colors to be used for tab dividers. These colors are treated as a circular array.
     * Providing one color will mean that all tabs are indicated with the same color.
     */
    public void setDividerColors(int... colors) {
        mTabStrip.setDividerColors(colors);
    }

    /**
     * Set the {@link androidx.viewpager.widget.ViewPager.OnPageChangeListener}. When using
     * {@link SlidingTabLayout} you are required to set any
     * {@link androidx.viewpager.widget.ViewPager.OnPageChangeListener} through this method. This is so that the
     * layout can update it's scroll position correctly.
     *
     * @see androidx.viewpager.widget.ViewPager.OnPageChangeListener
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPagerPageChangeListener = listener;
    }

    /**
     * Set the {@link androidx.viewpager.widget.ViewPager} for the this view to display.
     *
     * @param viewPager the ViewPager to attach to this view
     */
    public void setViewPager(ViewPager viewPager) {
        // Existing tabs are cleared first, so calling this again does not duplicate them. With a
        // null pager the strip stays empty.
        mTabStrip.removeAllViews();

        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    /**
     * Create a default view to be used for tabs. This is called if no custom tab layout id is set.
     */
    protected TextView createDefaultTabView(Context context) {

        Text textView = new Text(context);

        if (typeface != null)
            textView.setTypeface(typeface);

        textView.setGravity(Gravity.CENTER);
        if (textColorUnselected == 999) {
            textView.setTextColor(getResources().getColor(R.color.gray60));
        } else {
            textView.setTextColor(textColorUnselected);
        }

        if (textSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }

        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);

        // 16 dip at density 2.0 gives 32 px of padding on each side.
        final int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }

    public void setDefaultPaddingDips(int dips) {
        TAB_VIEW_PADDING_DIPS = dips;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setFont(Typeface newFont) {
        typeface = newFont;
    }

    public List mTwLabels;

    private void populateTabStrip() {

        // Holds the title views in the same order as the strip's children. changeColors indexes it
        // by page position.
        mTwLabels = new LinkedList();
        final PagerAdapter adapter = mViewPager.getAdapter();
        final TabClickListener tabClickListener = new TabClickListener();

        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            Text tabTextView = null;

            // A nonzero mTabViewLayoutId inflates a custom tab layout. Its view with id
            // mTabViewTextViewId must be a Text.
            if (mTabViewLayoutId != 0) {
                // If there is a custom tab view layout id set, try and inflate it
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip,
                        false);
                tabTextView = (Text) tabView.findViewById(mTabViewTextViewId);
            }

            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }

            if (tabTextView == null && TextView.class.isInstance(tabView)) {
                tabTextView = (Text) tabView;
            }

            tabTextView.setText(adapter.getPageTitle(i));
            tabView.setOnClickListener(tabClickListener);

            // Width 0 with weight 1 makes all tabs share the strip width equally.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            tabView.setLayoutParams(param);

            mTabStrip.addView(tabView);
            mTwLabels.add(tabTextView);

            // At this point the list holds only label 0, so only the first tab gets the selected
            // colour.
            if (i == 0) {
                changeColors(0);
            }

            // Adds a style_orange background while pressed. No other state is defined, so other
            // states draw nothing.
            if (changeTabBackground) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(getResources()
                        .getColor(R.color.style_orange)));
                tabTextView.setBackground(stateListDrawable);
            }

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Brings the current page's tab into view once attached. The same index check as in
        // scrollToTab applies.
        if (mViewPager != null) {
            scrollToTab(mViewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Scrolls to the tab at the given position, shifted by the given offset.
     *
     * @param position
     * @param positionOffset
     */
    private void scrollToTab(int position, int positionOffset) {
        final int tabStripChildCount = mTabStrip.getChildCount();
        // Out-of-range positions are ignored, which includes any position while the strip has no
        // tabs.
        if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
            return;
        }

        View selectedChild = mTabStrip.getChildAt(position);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // Only the first tab at rest scrolls flush to 0. For example, with left 300, offset 50
            // and mTitleOffset 48, the target is 302.
            if (position > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= mTitleOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    private void changeColors(int selectedPos) {

        final int gray = getResources().getColor(R.color.gray60);
        final int style_orange = getResources().getColor(R.color.style_orange);

        for (int i = 0; i < mTwLabels.size(); i++) {
            if (i == selectedPos) {
                if (textColorSelected == 999) {
                    ((Text) mTwLabels.get(i)).setTextColor(style_orange);
                } else {
                    ((Text) mTwLabels.get(i)).setTextColor(textColorSelected);
                }
            } else {
                if (textColorUnselected == 999) {
                    ((Text) mTwLabels.get(i)).setTextColor(gray);
                } else {
                    ((Text) mTwLabels.get(i)).setTextColor(textColorUnselected);
                }
            }
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        private int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The same bounds check as scrollToTab guards the strip update as well.
            int tabStripChildCount = mTabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            mTabStrip.onViewPagerPageChanged(position, positionOffset);

            View selectedTitle = mTabStrip.getChildAt(position);
            // Converts the fractional page offset to pixels. For example, 0.5 of a 200 px tab
            // gives 100 px.
            int extraOffset = (selectedTitle != null)
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;

            scrollToTab(position, extraOffset);

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset,
                        positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The value starts at 0, which equals ViewPager.SCROLL_STATE_IDLE.
            mScrollState = state;

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // During a drag or settle, onPageScrolled already moves the indicator. An extra jump
            // is made only when the page changes while idle, such as from a tab click. Colours are
            // updated in either case.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
            changeColors(position);
        }

    }

    private class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The tab's index equals the page index, because tabs are added in adapter order.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                if (v == mTabStrip.getChildAt(i)) {
                    mViewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

}
