/*
 * Text is a TextView that takes a background colour, font style and letter spacing from the
 * CSTextView XML attributes, then applies all three in setLayout. Attributes are read into fields
 * first, and the setup steps read them from there. The font comes from the shared
 * TypefaceSingleton cache. Spacing is faked by padding the text with non-breaking spaces, so the
 * stored text changes whenever spacing is applied.
 */
package androidapp.torrinia.com.torrinia.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torrinia.torrinia.R;

public class Text extends TextView {

    private Context mContext;
    private String mFontStyle;
    private int mSpacing;
    private int mBackgroundColor;
    private StateListDrawable mStateListDrawable;
    private GradientDrawable mPressedDrawable;
    private GradientDrawable mDefaultDrawable;


    public Text(Context context) {
        super(context);
        mContext = context;
        // The plain constructor reads no attributes, so the fields keep their defaults: regular
        // font, no custom background, no spacing.
        setLayout();
    }

    public Text(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attributes must be loaded before setLayout, because each setup step reads the fields
        // filled here.
        loadStateFromAttrs(attrs);
        setLayout();


    }

    private void setLayout() {
        setFont();
        setupBackground();

        if (mSpacing != 0)
            setSpacing(getText().toString(), mSpacing);

    }

    // Inserts non-breaking spaces after every character; spaces get extra padding
    private void setSpacing(String txt, int spacing) {
        String s = "";
        String space = "\u00a0";
        for (int i = 0; i < txt.length(); i++) {
            int add = 0;
            // A space receives 2*spacing-1 extra padding characters, so it is followed by
            // 3*spacing-1 in all. For spacing 1, "a b" becomes a, 1 nbsp, space, 2 nbsp, b, 1
            // nbsp.
            if (("" + txt.charAt(i)).equals(" "))
                add = 2 * spacing - 1;
            s += txt.charAt(i);
            for (int j = 0; j < spacing + add; j++)
                s += space;
        }

        // The parent's setText is called directly so the padded string is shown exactly as built.
        super.setText(s);
    }

    public float getSpacing() {
        return mSpacing;
    }

    public void setSpacing(int spacing) {
        String txt = getText().toString();
        // Text already spaced loses its inserted non-breaking spaces before the new spacing is applied.
        if (mSpacing != 0)
            txt = txt.replace("\u00a0", "");
        mSpacing = spacing;
        setSpacing(txt, spacing);
    }


    private void setFont() {
        if (!isInEditMode()) {

            try {
                // 1 = regular, 2 = bold, 4 = light, 5 = medium
                if (mFontStyle == null)
                    this.setTypeface(TypefaceSingleton.getInstance().getTypeface(mContext, 1));
                else if (mFontStyle.equals("bold")) {
                    this.setTypeface(TypefaceSingleton.getInstance().getTypeface(mContext, 2));
                } else if (mFontStyle.equals("light")) {
                    this.setTypeface(TypefaceSingleton.getInstance().getTypeface(mContext, 4));
                } else if (mFontStyle.equals("medium")) {
                    this.setTypeface(TypefaceSingleton.getInstance().getTypeface(mContext, 5));
                }

            } catch (Exception e) {
            }
        }
    }

    private void setupBackground() {
        // A colour of 0 (fully transparent black) counts as "no background", so the view keeps its
        // default background.
        if (mBackgroundColor != 0) {
            mStateListDrawable = new StateListDrawable();
            mPressedDrawable = new GradientDrawable();
            mDefaultDrawable = new GradientDrawable();

            // The pressed state is added before the not-pressed state; a StateListDrawable uses
            // the first state that matches.
            mStateListDrawable.addState(new int[]{android.R.attr.state_pressed}, mPressedDrawable);
            mPressedDrawable.setColor(getDarkerColor(mBackgroundColor));
            // GradientDrawable takes the corner radius in pixels, so the rounding does not scale
            // with screen density.
            mPressedDrawable.setCornerRadius(5);

            mStateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, mDefaultDrawable);
            mDefaultDrawable.setColor(mBackgroundColor);
            mDefaultDrawable.setCornerRadius(5);

            setBg(mStateListDrawable);
        }
    }

    @SuppressWarnings("deprecation")
    private void loadStateFromAttrs(final AttributeSet attrs) {
        if (attrs == null)
            return;

        final TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.CSTextView);
        final int count = ta.getIndexCount();

        // Loop through all of the attributes.
        for (int i = 0; i < count; i++) {
            final int attr = ta.getIndex(i);
            // The case values are positions within the CSTextView styleable array, not resource
            // ids. Attributes absent from the XML are not returned by getIndex.
            switch (attr) {
                case 0:
                    // background color
                    mBackgroundColor = ta.getColor(attr, getResources().getColor(R.color.black));
                    break;

                case 1:
                    // font style
                    mFontStyle = ta.getString(attr);
                    break;
                case 2:
                    // letter spacing
                    mSpacing = ta.getInt(attr, 0);
                    break;
            }
        }

        ta.recycle();
    }

    public int getDarkerColor(int color) {

        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only brightness is scaled, for example 1.0 becomes 0.9. HSVToColor(float[]) returns a
        // fully opaque colour, so any alpha in the input is dropped.
        hsv[2] *= 0.9f; // value component
        color = Color.HSVToColor(hsv);
        return color;
    }

    private void setBg(StateListDrawable selector) {
        this.setBackground(selector);
    }

}
