/*
 * Holds an integer constant for code to reference by name.
 */
package androidx.drawerlayout;

public abstract class R$dimen {
    public static final int def_drawer_elevation = 2131165354;
}
