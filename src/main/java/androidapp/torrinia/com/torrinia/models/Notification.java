/*
 * Plain holder for a message's text, color and type (type starts at 4), plus a CoordinatorLayout
 * set through setCoordinatorLayout.
 */
package androidapp.torrinia.com.torrinia.models;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Notification {
    public int type = 4;
    protected CoordinatorLayout coordinatorLayout;

    public String text;
    public int color;

    public void setCoordinatorLayout(CoordinatorLayout layout) {
        coordinatorLayout = layout;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
