/*
 * Holds integer constants and int arrays for code to reference by name. DrawerLayout_elevation is
 * 0, the only valid index into the one-element DrawerLayout array. The arrays are final fields,
 * yet any code holding one can still change its elements.
 */
package androidx.drawerlayout;

public abstract class R$styleable {
    public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968625, 2130969318};
    public static final int[] DrawerLayout = {2130969094};
    public static final int DrawerLayout_elevation = 0;
    public static final int[] FontFamily = {2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204};
    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969196, 2130969205, 2130969206, 2130969207, 2130970182};
    public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] GradientColorItem = {16843173, 16844052};
}
