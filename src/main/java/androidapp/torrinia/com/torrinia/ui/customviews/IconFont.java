/*
 * TextView that applies typeface 3 from the shared TypefaceSingleton in both constructors, but
 * skips it in edit mode so layout previews still render.
 */
package androidapp.torrinia.com.torrinia.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconFont extends TextView {

    private Context mContext;

    public IconFont(Context context) {
        super(context);
        this.mContext = context;
        setFont();
    }

    public IconFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setFont();
    }

    private void setFont() {
        if (!isInEditMode()) {
            setTypeface(TypefaceSingleton.getInstance().getTypeface(mContext, 3));
        }
    }

}
