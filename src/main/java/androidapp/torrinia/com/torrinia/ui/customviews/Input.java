/*
 * EditText that picks a typeface from TypefaceSingleton according to an optional font-style
 * attribute, and can watch its own text for searching. The attribute constructor loads attributes
 * before setLayout, so mFontStyle is already set when the font is chosen; the plain constructor
 * leaves it null and gets typeface 1. setSearchable records each edit's text and time, and starts
 * a background thread only while mSearchThread is null.
 */
package androidapp.torrinia.com.torrinia.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.torrinia.torrinia.R;

public class Input extends EditText {

    private Context mContext;

    private String mFontStyle;

    /* SEARCHABLE */

    private Thread mSearchThread;
    private boolean isSearchable;
    private long mLastInputTime;
    private long mCurrentInputTime;
    private String mSearchTerm;

    public Input(Context context) {
        super(context);
        this.mContext = context;
        setLayout();
    }

    public Input(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        loadAttrs(attrs);
        setLayout();
    }

    private void loadAttrs(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // Only index 0 of BasicInput is read, and it holds the font style string.
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.BasicInput);

        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    mFontStyle = a.getString(attr);
                    break;
            }
        }

        a.recycle();
    }

    private void setLayout() {
        setFont();
    }

    private void setFont() {
        if (!isInEditMode()) {
            try {
                // Null means no style attribute was given, so typeface 1 is used. Any string other
                // than bold, light or medium leaves the view's existing typeface.
                if (mFontStyle == null) {
                    setTypeface(TypefaceSingleton.getInstance().getTypeface(mContext, 1));
                } else {
                    if (mFontStyle.equals("bold")) {
                        setTypeface(TypefaceSingleton.getInstance().getTypeface(mContext, 2));
                    } else if (mFontStyle.equals("light")) {
                        setTypeface(TypefaceSingleton.getInstance().getTypeface(mContext, 4));
                    } else if (mFontStyle.equals("medium")) {
                        setTypeface(TypefaceSingleton.getInstance().getTypeface(mContext, 5));
                    }
                }
            } catch (Exception e) {
            }

        }

    }

    /**
     * SEARCHABLE
     **/
    public void setSearchable(final SearchCallback callback) {
        isSearchable = true;

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps the latest full text; afterTextChanged then runs for the same edit.
                mSearchTerm = charSequence.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Time of the newest edit. It is written on the UI thread and read by the search
                // thread without synchronisation.
                mLastInputTime = System.currentTimeMillis();

                // mSearchThread is reset to null only on the path where isSearchable is false, so
                // while searching stays on, one thread is created at most.
                if (mSearchThread == null && isSearchable) {
                    mSearchThread = new Thread() {
                        @Override
                        public void run() {
                            if (!isSearchable) {
                                mCurrentInputTime = mLastInputTime = 0;
                                mSearchThread = null;
                                return;
                            }
                            // Set only the first time the thread runs after mCurrentInputTime was
                            // reset to 0.
                            if (mCurrentInputTime == 0) {
                                mCurrentInputTime = System.currentTimeMillis();
                            }

                            // the search callback is never stored, so notifying it fails here
                            throw new NullPointerException();
                        }
                    };
                    mSearchThread.start();
                }
            }
        });
    }

    public interface SearchCallback {
    }

}
