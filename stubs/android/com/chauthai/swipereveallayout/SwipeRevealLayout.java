// A stand-in for swipe-reveal-layout's SwipeRevealLayout (com.chauthai.swipereveallayout); not the real library.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Two children: the first (secondary) view lies under the second (main) one, which is dragged
 * sideways to reveal it. app:dragEdge ("left", the default, or "right") is the edge it shows at.
 * Released past half of the secondary view's width the main view settles open, else closed.
 */
public class SwipeRevealLayout extends FrameLayout {
    private static final int DRAG_EDGE_LEFT = 1;

    private final ViewDragHelper dragHelper;
    private int dragEdge = DRAG_EDGE_LEFT;
    private boolean lockDrag;
    private int closedLeft;
    private int offset;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++)
            if ("dragEdge".equals(attrs.getAttributeName(i))) dragEdge = attrs.getAttributeIntValue(i, DRAG_EDGE_LEFT);
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return !lockDrag && child == mainView();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return revealWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return closedLeft + Math.max(Math.min(0, openOffset()), Math.min(Math.max(0, openOffset()), left - closedLeft));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                offset = left - closedLeft;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean open = Math.abs(offset) > revealWidth() / 2;
                dragHelper.settleCapturedViewAt(closedLeft + (open ? openOffset() : 0), releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    /** Locks the layout against dragging (an open one stays open). */
    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    /** Closes the layout, sliding the main view back when animation is true. */
    public void close(boolean animation) {
        View main = mainView();
        if (main == null) return;
        if (animation) {
            dragHelper.smoothSlideViewTo(main, closedLeft, main.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            main.offsetLeftAndRight(-offset);
            offset = 0;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View main = mainView();
        if (main == null) return;
        closedLeft = main.getLeft();
        main.offsetLeftAndRight(offset);
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !lockDrag && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    private View mainView() {
        return getChildCount() < 2 ? null : getChildAt(1);
    }

    private int revealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    private int openOffset() {
        return dragEdge == DRAG_EDGE_LEFT ? revealWidth() : -revealWidth();
    }
}
