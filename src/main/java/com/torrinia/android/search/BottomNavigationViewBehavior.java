/*
 * Slides a GridLayout panel up and down inside a CoordinatorLayout by animating its translationY.
 * It moves between an expanded offset, a collapsed offset of 362 dp, and a middle offset that
 * stops short of collapsed by the date/time picker's height. Heights are read on each layout pass,
 * and the start of a nested scroll collapses an expanded panel. Callers drive toggleSlide and
 * steer it through the public mSwitchUp, mSwitchDown and mDateTimePicker flags. Slide-down
 * animations report start, stop and collapse to the OnSlideListener, which must be set before any
 * slide down because it is called without a null check.
 */
package com.torrinia.android.search;

import android.animation.Animator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.GridLayout;

import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.torrinia.torrinia.R;

import timber.log.Timber;

public class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior {

    private OnSlideListener mOnSlideListener;

    /**
     * Target translationY of the last slide in px; positive values move the panel down from its
     * laid-out position.
     */
    private int mAnimHeight;
    private int mUpHeight;
    private int mDownHeight;
    private int mFilterHeight;
    private int mDateTimeHeight;

    /**
     * Set by slideUp and cleared by a plain slideDown; a slideDown with mSwitchDown set leaves it
     * true.
     */
    public boolean mExpanded = false;
    /**
     * When set, the next slideUp stops at the middle offset instead of fully expanding; slideUp
     * clears it, so it applies once.
     */
    public boolean mDateTimePicker;
    /**
     * Set only while a slideDown animation runs, so hideBottomBar does not start a second collapse
     * during one.
     */
    private boolean mIsAnimating = false;
    public boolean mSwitchDown = false;
    public boolean mSwitchUp = false;

    /**
     * The raw Behavior callbacks are forwarded to the GridLayout overloads, so the child must be a
     * GridLayout or the cast fails.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return onLayoutChild(parent, (GridLayout) child, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        return onStartNestedScroll(coordinatorLayout, (GridLayout) child, directTargetChild,
                target, axes, type);
    }

    public boolean onLayoutChild(CoordinatorLayout parent, GridLayout child, int layoutDirection) {
        //convert dp dimensions to px via context
        mUpHeight = Tools.convertDpToPx(child.getContext(), 0);
        mDownHeight = Tools.convertDpToPx(child.getContext(), 362);
        // Read on every layout of the child, so the middle offset follows the current picker
        // height.
        mDateTimeHeight = child.findViewById(R.id.widget_dateTimePicker).getHeight();
        mFilterHeight = child.findViewById(R.id.filter_recycler).getHeight();

        return super.onLayoutChild(parent, child, layoutDirection);
    }

    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, GridLayout child, View directTargetChild, View target, int axes, int type) {
        hideBottomBar(child);
        // The collapse above runs for either axis, but only vertical scrolls are accepted for
        // further nested-scroll callbacks.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    public boolean hideBottomBar(GridLayout child) {
        // Returns true only when a slide down was started; it does nothing while collapsed or
        // mid-animation.
        if (mExpanded == true && !mIsAnimating) {
            mOnSlideListener.onNestedScrollSlideDown();
            slideDown(child);
            return true;
        }
        return false;
    }

    public void toggleSlide(final GridLayout child) {
        // Reduces to (!mExpanded || mSwitchUp) && !mSwitchDown, and when it fails the else test is
        // always true, so each call slides one way. E.g. collapsed with no flags slides up;
        // expanded with mSwitchDown set slides to the middle offset.
        if ((!mExpanded || mSwitchUp || mSwitchDown) && !mSwitchDown) {
            slideUp(child);
            mSwitchUp = false;
        } else if ((mExpanded && !mSwitchUp) || mSwitchDown) {
            slideDown(child);
            // Cleared only after slideDown has run, because slideDown reads this flag to pick the
            // middle offset.
            mSwitchDown = false;
        }
    }

    private void slideUp(final GridLayout child) {
        child.clearAnimation();
        mExpanded = true;
        if (mDateTimePicker) {
            // E.g. if 362 dp is 724 px and the picker is 300 px tall, the panel stops at 424 px,
            // 300 px above the collapsed position.
            mAnimHeight = mDownHeight - mDateTimeHeight;
        } else {
            mAnimHeight = mUpHeight;
        }
        mDateTimePicker = false;
        child.animate().translationY(mAnimHeight).setDuration(350).setInterpolator(new OvershootInterpolator());
    }

    public void slideDown(final GridLayout child) {
        child.clearAnimation();
        // A switch down only drops to the middle offset and keeps mExpanded true; otherwise the
        // panel collapses fully.
        if (!mSwitchDown) {
            mExpanded = false;
            mAnimHeight = mDownHeight;
        } else {
            mAnimHeight = mDownHeight - mDateTimeHeight;
        }
        child.animate().translationY(mAnimHeight).setDuration(350).setInterpolator(new OvershootInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mIsAnimating = true;
                mOnSlideListener.onSlideStart();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mIsAnimating = false;
                mOnSlideListener.onSlideStop();
                // onCollapse fires only for full collapses, since a switch down leaves mExpanded
                // true.
                if (!mExpanded) {
                    mOnSlideListener.onCollapse();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Timber.d("onAnimationCancel");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Timber.d("onAnimationRepeat");
            }
        });
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        this.mOnSlideListener = onSlideListener;
    }

    public interface OnSlideListener {
        void onNestedScrollSlideDown();

        void onCollapse();

        void onSlideStart();

        void onSlideStop();
    }

}
