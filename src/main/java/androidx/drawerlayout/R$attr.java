/*
 * Holds an integer constant for code to reference by name.
 */
package androidx.drawerlayout;

public abstract class R$attr {
    public static final int drawerLayoutStyle = 2130969085;
}
