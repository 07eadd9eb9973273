/*
 * Holds an integer constant for code to reference by name.
 */
package androidx.lifecycle.runtime;

public abstract class R$id {
    public static final int view_tree_lifecycle_owner = 2131430030;
}
