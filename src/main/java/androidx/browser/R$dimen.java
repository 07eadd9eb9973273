/*
 * Holds integer constants for code to reference by name.
 */
package androidx.browser;

public abstract class R$dimen {
    public static final int browser_actions_context_menu_max_width = 2131165299;
    public static final int browser_actions_context_menu_min_padding = 2131165300;
}
