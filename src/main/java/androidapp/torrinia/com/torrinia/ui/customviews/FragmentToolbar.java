/*
 * Builds a toolbar from a back icon, a centred title and a bottom divider line, styled from XML
 * attributes or from defaults. The constructor only records colours, text size and label. The
 * child views are created once, on the first onSizeChanged, and are added to the layout through
 * postDelayed. setToolbarText and setToolbarBackAction also defer their work with postDelayed and
 * use the children made by setLayout, so they rely on that first size change having happened.
 */
package androidapp.torrinia.com.torrinia.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidapp.torrinia.com.torrinia.utils.Tools;

import com.torrinia.torrinia.R;

/**
 * Toolbar with a back icon, a centred title and a bottom divider. The children are built on the
 * first size change and added after a delay.
 */
public class FragmentToolbar extends RelativeLayout {

    /**
     * Size in pixels, since getDimension returns pixels; both the icon and the title use it.
     */
    private int mTextSize;

    private int mTextColor;

    private int mBackgroundColor;

    private String mLabel;

    private int mHeight;

    private int mWidth;

    private IconFont mIfBack;
    private Text mTwTitle;
    private View mVLine;

    /**
     * Static, so every instance shares them. A title or listener set at the same moment as the
     * first size change runs at 200 ms, after the children were added at 100 ms.
     */
    public static int POST_DELAY_PARENT = 100;
    public static int POST_DELAY_CHILD = 200;

    private Context mContext;

    public FragmentToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = (int) getResources().getDimension(R.dimen.title_icon_size);
        mTextColor = getResources().getColor(R.color.gray100);
        mBackgroundColor = getResources().getColor(R.color.white);
        mLabel = "";

        // setAttrs reads styled attributes through mContext, so mContext must be assigned before
        // that call.
        mContext = context;

        setAttrs(attrs);
    }

    private void setAttrs(AttributeSet attrs) {
        if (attrs != null) {
            loadStateFromAttrs(attrs);
        } else {
            loadDefaultAttrs();
        }
    }

    /**
     * Runs only when no AttributeSet is given. It replaces the constructor's gray100 text colour
     * with black and the title_icon_size with default_text_size.
     */
    private void loadDefaultAttrs() {
        mBackgroundColor = getResources().getColor(R.color.white);
        mTextColor = getResources().getColor(R.color.black);
        mTextSize = (int) getResources().getDimension(R.dimen.default_text_size);
        mLabel = "";
    }

    private void loadStateFromAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // Cases 0 to 3 below are positions in the CSInput styleable array. getIndexCount covers
        // only attributes actually set in XML, so any attribute left out keeps its constructor
        // default.
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.CSInput);

        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i){
            int attr = a.getIndex(i);
            switch (attr){
                case 0:
                    mBackgroundColor = a.getColor(attr, getResources().getColor(R.color.black));
                    break;
                case 1:
                    mTextColor = a.getColor(attr, getResources().getColor(R.color.black));
                    break;
                case 2:
                    // getString can return null, and then the title is later given null text.
                    mLabel = a.getString(attr);
                    break;
                case 3:
                    mTextSize = (int)a.getDimension(attr, getResources().getDimension(R.dimen.default_text_size));
                    break;
            }
        }

        // Returns the TypedArray to the framework, so it must not be read after this line.
        a.recycle();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;

        // Guards against building the children twice; later size changes only update mWidth and
        // mHeight.
        if (mIfBack == null) {
            setLayout();
        }
    }

    private void setLayout() {

        setBackgroundColor(mBackgroundColor);

        mIfBack = new IconFont(mContext);
        LayoutParams lp = new LayoutParams((int) getResources().getDimension(R.dimen.toolbar_height2), (int) getResources().getDimension(R.dimen.toolbar_height2));
        lp.addRule(CENTER_VERTICAL);
        // The left margin comes from fragment_toolbar_padding. The 4 px bottom margin matches the
        // title's, so both sit at the same height above the divider.
        lp.setMargins((int) getResources().getDimension(R.dimen.fragment_toolbar_padding), 0, 0, 4);
        mIfBack.setLayoutParams(lp);
        mIfBack.setBackgroundColor(Color.TRANSPARENT);
        mIfBack.setTextColor(getResources().getColor(R.color.gray60));
        mIfBack.setTextSize(Tools.convertPxToDp(mContext, mTextSize));
        mIfBack.setText(R.string.back_icon);
        mIfBack.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        mIfBack.setMaxWidth((int) getResources().getDimension(R.dimen.fragment_back_width));

        mTwTitle = new Text(mContext);
        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.addRule(CENTER_IN_PARENT);
        lp2.setMargins(0, 0, (int) getResources().getDimension(R.dimen.fragment_toolbar_padding), 4);
        mTwTitle.setLayoutParams(lp2);
        mTwTitle.setBackgroundColor(Color.TRANSPARENT);
        mTwTitle.setTextColor(mTextColor);
        mTwTitle.setText(mLabel);
        mTwTitle.setTextSize(Tools.convertPxToDp(mContext, mTextSize));
        mTwTitle.setGravity(Gravity.CENTER);

        mVLine = new View(mContext);
        // The divider is a fixed 2 px high whatever the density, and spans the full width at the
        // bottom.
        LayoutParams lp3 = new LayoutParams(LayoutParams.MATCH_PARENT, 2);
        lp3.addRule(ALIGN_PARENT_BOTTOM);
        lp3.setMargins(0, 0, 0, 0);
        mVLine.setLayoutParams(lp3);
        mVLine.setBackgroundColor(getResources().getColor(R.color.gray10));

        // The views are attached POST_DELAY_PARENT ms later, not here, so during that time the
        // toolbar shows only its background colour.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                addView(mIfBack);
                addView(mTwTitle);
                addView(mVLine);
            }
        }, POST_DELAY_PARENT);
    }


    public void setToolbarText(final String title) {
        // Runs POST_DELAY_CHILD ms after the call and reads mTwTitle only then; mTwTitle is
        // non-null only after setLayout has run.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mTwTitle.setText(title);
            }
        }, POST_DELAY_CHILD);

    }

    public void setToolbarBackAction(final OnClickListener listener) {
        // Same deferral as setToolbarText; mIfBack must exist by the time the runnable runs.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mIfBack.setOnClickListener(listener);
            }
        }, POST_DELAY_CHILD);

    }

}
