/*
 * Check box drawn as a glyph string in TypefaceSingleton's typeface 3 instead of the button
 * drawable, coloured gray40. inic sets glyph and colour once; setChecked only passes through to
 * the superclass.
 */
package androidapp.torrinia.com.torrinia.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.torrinia.torrinia.R;

public class CustomCheckBox extends CheckBox {

    private Context mContext;

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;

        inic();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
    }

    private void inic() {

        setButtonDrawable(null);
        setTypeface(TypefaceSingleton.getInstance().getTypeface(mContext, 3));
        setText(R.string.check_box_off_icon);
        setTextColor(mContext.getResources().getColor(R.color.gray40));
    }
}
