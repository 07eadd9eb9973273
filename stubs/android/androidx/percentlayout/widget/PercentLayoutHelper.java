// A stand-in for androidx.percentlayout's PercentLayoutHelper (its PercentLayoutInfo only); not the real library.
package androidx.percentlayout.widget;

public class PercentLayoutHelper {

    /** The percentages of one child; a negative value means "not set". */
    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
    }
}
