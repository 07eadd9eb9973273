/*
 * Radio button drawn as a glyph string in TypefaceSingleton's typeface 3 instead of the button
 * drawable: the on glyph in orange when checked, the off glyph in gray40 otherwise. inic picks the
 * glyph from the state the XML gave the super constructor, and a listener keeps it in step
 * afterwards.
 */
package androidapp.torrinia.com.torrinia.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.torrinia.torrinia.R;

public class CustomRadioButton extends RadioButton {

    private Context mContext;

    public CustomRadioButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        this.mContext=context;

        inic();
    }

    private void inic() {

        setButtonDrawable(null);
        setTypeface(TypefaceSingleton.getInstance().getTypeface(mContext, 3));
        setText(isChecked() ? R.string.radio_button_on_icon : R.string.radio_button_off_icon);
        setTextColor(mContext.getResources().getColor(isChecked() ? R.color.orange : R.color.gray40));

        // CompoundButton keeps a single listener of this kind, so a caller's
        // setOnCheckedChangeListener replaces this one and the glyph stops following the state.
        setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setText(R.string.radio_button_on_icon);
                    setTextColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    setText(R.string.radio_button_off_icon);
                    setTextColor(mContext.getResources().getColor(R.color.gray40));
                }
            }
        });
    }
}
