/*
 * Builds a labelled credit-card field: an input, a hint, a small label and an underline, all
 * stacked at the bottom of the layout. A text watcher picked by the mInputType attribute formats
 * card numbers, MM/YY expiry dates or CVVs. The constructor only reads colours, sizes, label and
 * type from XML. The children are created in setLayout on each size change and attached
 * POST_DELAY_PARENT ms later. Typing the first character pulls the label up and hides the hint,
 * and emptying the field pulls it back down; setErrorInputText, setAnimatedInputText,
 * setAnimatedInputEnable and setInputTextType post their work POST_DELAY_CHILD ms later and act on
 * the children present at that time.
 */
package androidapp.torrinia.com.torrinia.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.utils.Tools;

import com.torrinia.torrinia.R;
import com.stripe.android.model.Card;

import java.lang.reflect.Field;

/**
 * Input view with label
 */
public class CreditCardInput extends RelativeLayout {

    /**
     * Duration in ms of pullUp; pullDown runs in half of it, 100 ms.
     */
    private final int DEFAULT_ANIMATION_DURATION = 200;

    /**
     * Replaced by a new instance on every setLayout, so a reference or setting taken from an
     * earlier instance does not carry over to the rebuilt input.
     */
    public EditText mEditInput;
    private View mLineView;
    private Text mTextLabel, mTextHint;
    private int mLineColor;
    private int mInputColor;
    private int mLabelColor;
    private int mTextSize, mTextSizeSmall;
    private String mLabel;
    /**
     * Holds text passed to setAnimatedInputText while no input exists yet; once a watcher runs, it
     * is overwritten with the current text on each change.
     */
    private String mInputText;
    /**
     * Compared case-insensitively with the mInputType attribute in setTypeListenerWithAnimation.
     */
    public final String INPUT_TYPE_DATE = "date";
    public final String INPUT_TYPE_NUMBER = "number";
    public final String INPUT_TYPE_CVV = "cvv";
    public final String INPUT_TYPE_NONE = "none";
    private String mInputType;

    private int mWidth, mHeight;
    private Context mContext;

    /**
     * Delays in ms; the child delay is the larger one, so setter work posted together with a
     * rebuild runs after the new children were added.
     */
    public static int POST_DELAY_PARENT = 100;
    public static int POST_DELAY_CHILD = 200;

    public CreditCardInput(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Defaults for attributes the XML leaves out; loadStateFromAttrs overwrites only the
        // attributes that are present.
        this.mLineColor = getResources().getColor(R.color.dark_selector);
        this.mInputColor = getResources().getColor(R.color.dark_selector);
        this.mLabelColor = getResources().getColor(R.color.toolbar_color);
        this.mTextSize = getResources().getDimensionPixelSize(R.dimen.default_text_size);
        this.mTextSizeSmall = getResources().getDimensionPixelSize(R.dimen.small);

        this.mInputType = INPUT_TYPE_NONE;
        this.mLabel = "";
        // mContext must be set before setAttrs, because loadStateFromAttrs obtains the styled
        // attributes through it.
        mContext = context;
        setAttrs(attributeSet);
    }

    private void setAttrs(AttributeSet attrs) {
        if (attrs != null) {
            loadStateFromAttrs(attrs);
        } else {
            loadDefaultAttrs();
        }
    }


    /**
     * Used only when the view is created without an AttributeSet; all three colours become black
     * instead of the constructor's defaults.
     */
    private void loadDefaultAttrs() {
        this.mLineColor = getResources().getColor(R.color.black);
        this.mInputColor = getResources().getColor(R.color.black);
        this.mLabelColor = getResources().getColor(R.color.black);
        this.mTextSize = (int) getResources().getDimension(R.dimen.default_text_size);
        this.mTextSizeSmall = (int) getResources().getDimension(R.dimen.small);
        this.mInputType = INPUT_TYPE_NONE;
        this.mLabel = "";
    }

    private void loadStateFromAttrs(AttributeSet attributeSet) {
        if (attributeSet == null)
            return;

        TypedArray typedArray = this.mContext.obtainStyledAttributes(attributeSet, R.styleable.CSInput);
        // getIndexCount counts only attributes actually set, so the loop visits just those and
        // every other field keeps its default.
        int ta = typedArray.getIndexCount();

        for (int i = 0; i < ta; ++i) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case R.styleable.CSInput_mInputColor:
                    mInputColor = typedArray.getColor(index, getResources().getColor(R.color.black));
                    break;

                case R.styleable.CSInput_mLineColor:
                    mLineColor = typedArray.getColor(index, getResources().getColor(R.color.black));
                    break;

                case R.styleable.CSInput_mLabelColor:
                    mLabelColor = typedArray.getColor(index, getResources().getColor(R.color.black));
                    break;

                case R.styleable.CSInput_mTextSizeSmall:
                    mTextSizeSmall = (int) typedArray.getDimension(index, getResources().getDimension(R.dimen.small));
                    break;

                case R.styleable.CSInput_mTextSize:
                    mTextSize = (int) typedArray.getDimension(index, getResources().getDimension(R.dimen.default_text_size));
                    break;

                case R.styleable.CSInput_mInputType:
                    // Any string is accepted; a value that matches none of the four INPUT_TYPE
                    // constants adds no watcher.
                    mInputType = typedArray.getString(index);
                    break;

                case R.styleable.CSInput_mLabel:
                    mLabel = typedArray.getString(index);
                    break;
            }

        }
        // Returns the array to the shared pool; it must not be read after this.
        typedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.mWidth = w;
        this.mHeight = h;
        // Children are rebuilt for every new size, because their widths are taken from mWidth.
        setLayout();
    }


    private void setLayout() {
        int paddingLeftRight = (int) getResources().getDimension(R.dimen.input_cell_default_padding_lr);
        int paddingTopBottom = (int) getResources().getDimension(R.dimen.input_cell_default_padding_tb);
        // Text that setAnimatedInputText kept while there was no input yet; set on the first one.
        String keptText = mEditInput == null ? mInputText : null;

        // Initialize input text
        this.mEditInput = new Input(mContext);
        // Input, label and hint share one height, bottom alignment and a 15 px bottom margin, so
        // they overlap; the label moves above the input only through pullUp's animation.
        LayoutParams paramsInputText = new LayoutParams(mWidth,
                (int) getResources().getDimension(R.dimen.input_cell_size));
        paramsInputText.addRule(ALIGN_PARENT_BOTTOM);
        paramsInputText.setMargins(0, 0, 0, 15);
        mEditInput.setLayoutParams(paramsInputText);
        mEditInput.setBackgroundColor(Color.TRANSPARENT);
        mEditInput.setTextColor(mInputColor);
        // setTextSize(float) reads its argument as scaled pixels, so the pixel size from resources
        // goes through Tools.convertPxToDp first.
        mEditInput.setTextSize(Tools.convertPxToDp(mContext, mTextSize));
        mEditInput.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        mEditInput.setSingleLine(true);
        mEditInput.setLines(1);

        // Set the cursor drawable of the edit text through reflection
        try {
            // mCursorDrawableRes is a private TextView field; if it is missing or inaccessible,
            // the exception is swallowed and the platform cursor stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(this.mEditInput, R.drawable.cursor_drawable);

        } catch (Exception e) { /* ignore */ }

        mEditInput.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focus turns the underline orange and losing focus restores mLineColor, which
                    // also replaces a red colour set by setErrorInputText.
                    mLineView.setBackgroundColor(getResources().getColor(R.color.standard_orange));
                } else {
                    mLineView.setBackgroundColor(mLineColor);
                }

            }
        });


        // Set label text
        this.mTextLabel = new Text(mContext);
        LayoutParams paramsTextLabel = new LayoutParams(mWidth,
                (int) getResources().getDimension(R.dimen.input_cell_size));
        paramsTextLabel.addRule(ALIGN_PARENT_BOTTOM);
        paramsTextLabel.setMargins(0, 0, 0, 15);
        mTextLabel.setLayoutParams(paramsTextLabel);
        mTextLabel.setBackgroundColor(Color.TRANSPARENT);
        mTextLabel.setTextColor(mLabelColor);
        mTextLabel.setText(mLabel);
        mTextLabel.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        mTextLabel.setTextSize(Tools.convertPxToDp(mContext, mTextSizeSmall));
        // Hidden until pullUp; while the field is empty the hint shows the same text in the larger
        // size.
        mTextLabel.setVisibility(GONE);
        mTextLabel.setAllCaps(true);

        mTextHint = new Text(mContext);
        LayoutParams paramsHint = new LayoutParams(mWidth,
                (int) getResources().getDimension(R.dimen.input_cell_size));
        paramsHint.addRule(ALIGN_PARENT_BOTTOM);
        paramsHint.setMargins(0, 0, 0, 15);
        mTextHint.setLayoutParams(paramsHint);
        mTextHint.setBackgroundColor(Color.TRANSPARENT);
        mTextHint.setTextColor(mLabelColor);
        mTextHint.setText(mLabel);
        mTextHint.setPadding(paddingLeftRight, paddingTopBottom, paddingLeftRight, paddingTopBottom);
        mTextHint.setTextSize(Tools.convertPxToDp(mContext, mTextSize));

        mLineView = new View(mContext);
        LayoutParams paramsLineView = new LayoutParams(mWidth,
                (int) getResources().getDimension(R.dimen.line_height));
        paramsLineView.addRule(ALIGN_PARENT_BOTTOM);
        mLineView.setLayoutParams(paramsLineView);
        mLineView.setBackgroundColor(mLineColor);

        // The new children are swapped in after POST_DELAY_PARENT ms; removeAllViews drops those
        // from an earlier size change so they are not stacked twice. Children added later draw on
        // top, so the underline draws over the input.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addView(mEditInput);
                addView(mTextLabel);
                addView(mTextHint);
                addView(mLineView);
            }
        }, POST_DELAY_PARENT);

        // Must run after the new input is created; each rebuild attaches a watcher to the new
        // input only.
        setTypeListenerWithAnimation();

        mEditInput.setOnKeyListener(new OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Sets the flag that makes NumberTextWatcher skip formatting for the next change;
                // returning false lets the EditText still handle the key. The flag is set on key
                // down and key up alike.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    Log.d("onKey", "DEL KEY");
                    delete = true;
                }

                return false;
            }
        });

        // Set after the watcher is attached, so the kept text is handled like typed text; a
        // non-empty value pulls the label up.
        if (keptText != null) {
            mEditInput.setText(keptText);
        }
    }

    private void setTypeListenerWithAnimation() {
        // For "none" or an unknown type no watcher is added, so the label never moves and the hint
        // is never hidden.
        if (mInputType.equalsIgnoreCase(INPUT_TYPE_NONE)) {
            // Plain input needs no formatting watcher
        } else if (mInputType.equalsIgnoreCase(INPUT_TYPE_CVV)) {
            mEditInput.addTextChangedListener(new CvvTextWatcher());
        } else if (mInputType.equalsIgnoreCase(INPUT_TYPE_DATE)) {
            mEditInput.addTextChangedListener(new DateTextWatchr());
        } else if (mInputType.equalsIgnoreCase(INPUT_TYPE_NUMBER)) {
            mEditInput.addTextChangedListener(new NumberTextWatcher());
        }
    }

    private void pullUp() {
        // Moves the label from its laid-out place up by its own height (-1 relative to self) while
        // fading it in from 0 to 1.
        TranslateAnimation up = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,//
                0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_SELF, -1);
        up.setDuration(DEFAULT_ANIMATION_DURATION);

        AlphaAnimation blink = new AlphaAnimation(0.f, 1.f);
        blink.setDuration(DEFAULT_ANIMATION_DURATION);

        up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The hint disappears as soon as the label starts to rise, so the two texts never
                // show together.
                mTextHint.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(DEFAULT_ANIMATION_DURATION);
        animationSet.addAnimation(blink);
        animationSet.addAnimation(up);
        animationSet.setFillEnabled(true);
        // fillAfter keeps the label at the raised offset after the animation ends; its layout
        // position stays at the bottom.
        animationSet.setFillAfter(true);

        // The label is GONE until now, and a GONE view is not drawn, so it must be made visible
        // before animating.
        mTextLabel.setVisibility(View.VISIBLE);
        mTextLabel.startAnimation(animationSet);
    }

    private void pullDown() {
        TranslateAnimation down = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,//
                0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        down.setDuration(DEFAULT_ANIMATION_DURATION / 2);

        AlphaAnimation blink = new AlphaAnimation(0.1f, 0.f);
        blink.setDuration(DEFAULT_ANIMATION_DURATION / 2);

        // The hint reappears when the drop starts and the label is set GONE only when it ends, so
        // the fade-out stays visible.
        down.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mTextHint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTextLabel.setVisibility(GONE);
            }
        });

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(DEFAULT_ANIMATION_DURATION / 2);
        animationSet.addAnimation(blink);
        animationSet.addAnimation(down);
        animationSet.setFillEnabled(true);
        animationSet.setFillAfter(true);

        mTextLabel.startAnimation(animationSet);
    }


    public String getAnimatedInputText() {
        // Read directly, without a delay; the input exists only after the first size change.
        return this.mEditInput.getText().toString();
    }

    public void setErrorInputText(final boolean isError) {
        // The colours are applied after POST_DELAY_CHILD ms to the label and underline present at
        // that time.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isError) {
                    mTextLabel.setTextColor(getResources().getColor(R.color.standard_red));
                    mLineView.setBackgroundColor(getResources().getColor(R.color.standard_red));
                } else {
                    mTextLabel.setTextColor(mLabelColor);
                    mLineView.setBackgroundColor(mLineColor);
                }
            }
        }, POST_DELAY_CHILD);
    }

    /**
     * Delayed like the other setters, so text set right after inflation reaches the rebuilt input.
     * Before the first size change (e.g. in a hidden container) there is no input yet, so the text
     * is kept for setLayout to set on the first one.
     */
    public void setAnimatedInputText(final String newText) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEditInput == null) {
                    mInputText = newText;
                } else {
                    // setText runs the active watcher, so its length limit and label animation
                    // apply to this text as well.
                    mEditInput.setText(newText);
                }
            }
        }, POST_DELAY_CHILD);
    }

    public void setAnimatedInputEnable(final boolean f) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                CreditCardInput.this.setClickable(f);
                CreditCardInput.this.setEnabled(f);
                // Enables the container and the input separately, because setEnabled on a
                // ViewGroup does not reach its children.
                mEditInput.setEnabled(f);

                if (!f) {
                    mLineView.setBackgroundColor(mLineColor);
                    // The colour is reset before hiding, so a red error or orange focus colour is
                    // gone when the line is shown again; INVISIBLE keeps its space in the layout.
                    mLineView.setVisibility(INVISIBLE);
                } else {
                    mLineView.setVisibility(VISIBLE);
                }
            }
        }, POST_DELAY_CHILD);
    }

    public void setInputTextType(final int inputType) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Takes android.text.InputType flags and applies them to the current input only; a
                // later size change builds a new input that does not get them from here.
                mEditInput.setInputType(inputType);
            }
        }, POST_DELAY_CHILD);
    }


    public void setOnCompletedListener(CompleteInputListener completeInputListener) {

    }

    public void setOnCreditCardNumberCheckListener(CardNumberTypeListener numberTypeListener) {

    }

    /**
     * Set by the key listener on DEL and cleared by NumberTextWatcher after each change; the CVV
     * and date watchers never read it.
     */
    private boolean delete;

    /**
     * Groups the card number in fours with spaces, up to 19 characters: 16 digits and 3 spaces.
     */
    public class NumberTextWatcher implements TextWatcher {
        String lastInput = "";


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the input rather than s, because setText calls in formatCardNumber re-enter
            // this method before the rest of it runs.
            mInputText = mEditInput.getText().toString();
            int length = mInputText.length();

            if (!delete) {
                // At lengths 5, 10 and 15 a space goes before the last character; typing "12345"
                // gives "1234 5" with the caret at 6.
                formatCardNumber(mInputText);
            }


            delete = false;

            // A 20th character restores the last accepted text and puts the caret at its end.
            if (length >= 20) {
                mEditInput.setText(lastInput);
                mEditInput.setSelection(mEditInput.getText().length());
            } else {
                lastInput = s.toString();
                // Deleting the only character pulls the label down; the branch at the end does the
                // same when several characters are cleared at once.
                if (length == 0 && before == 1) {
                    pullDown();
                } else if (length >= 1 && before == 0) {
                    // On the third digit, typed at index 2, Stripe's Card.Builder gets the three
                    // digits so the brand can be read from them.
                    if (start == 2 && before == 0 && length == 3) {
                        // Detect the card brand from the first digits
                        Card card = new Card.Builder(s.toString(), 1, 0, "").build();
                        String cardBrand = card.getBrand().name();
                    }
                    // An insertion after index 0 means the label is already up; only an insertion
                    // at index 0 calls pullUp.
                    if (length >= 1 && before == 0 && start != 0) {
                        return;
                    } else {
                        pullUp();
                    }

                } else if (start > 0 && length > 0 && length % 5 == 0) {
                    // A deletion that leaves 5, 10 or 15 characters ends on a separator, which
                    // goes as well: deleting "5" from "1234 5" leaves "1234 ", cut to "1234" with
                    // the caret at 4.
                    mInputText = mInputText.substring(0, start - 1);
                    mEditInput.setText(mInputText);
                    mEditInput.setSelection(start - 1);
                } else if (length == 0 && before > 0) {
                    pullDown();
                }
            }
        }


        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    public interface CardNumberTypeListener {
    }

    /**
     * Keeps at most 4 characters; a longer text is replaced by the last accepted one with the
     * caret at its end.
     */
    public class CvvTextWatcher implements TextWatcher {
        /**
         * Null until the first change of at most 4 characters; if the very first change is already
         * longer, its first four characters are kept instead.
         */
        String lastInput = null;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mInputText = mEditInput.getText().toString();
            int length = mInputText.length();
            int sPosition = mEditInput.getSelectionStart();

            if (length > 4) {
                if (lastInput == null) {
                    lastInput = s.toString().substring(0, 4);
                }
                mEditInput.setText(lastInput);
                mEditInput.setSelection(mEditInput.getText().length());
            } else {

                lastInput = s.toString();
                // Only a single-character deletion to empty pulls the label down; clearing several
                // characters at once leaves it up.
                if (length == 0 && before == 1) {
                    pullDown();
                } else {
                    if (length >= 1 && before == 0 && start != 0) {
                        return;
                    } else if (length >= 1 && before == 0) {
                        // Reached only for an insertion at index 0, such as the first character
                        // typed.
                        pullUp();
                    }
                }
            }


        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Formats an MM/YY expiry: at most 5 characters, month checked and "/" added after two digits.
     */
    public class DateTextWatchr implements TextWatcher {
        String lastInput = null;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mInputText = mEditInput.getText().toString();
            int length = mInputText.length();
            int sPosition = mEditInput.getSelectionStart();
            // At 6 or more characters, an insertion restores the last accepted text with the caret
            // at its end. A deletion only records the text when none is stored yet.
            if (length >= 6) {
                if (before != 0) {
                    if (lastInput == null) {
                        lastInput = s.toString();
                    }
                } else {
                    if (lastInput != null) {
                        mEditInput.setText(lastInput);
                        mEditInput.setSelection(mEditInput.getText().length());
                    }
                }
            } else {
                lastInput = s.toString();
                if (length == 0 && before == 1) {
                    pullDown();
                } else if (length >= 1 && before == 0 && start != 0) {
                    // Validate the month and append the separator once two digits are typed
                    if (length == 2 && before == 0 && start == 1) {
                        // With "1" first, a second digit above 2 is rejected: "13" falls back to
                        // "1", while "12" becomes "12/" with the caret at 3.
                        if (s.toString().substring(0, 1).equalsIgnoreCase("1")) {
                            if (Integer.parseInt(s.toString().substring(1, 2)) > 2) {
                                mEditInput.setText(lastInput.substring(0, 1));
                                mEditInput.setSelection(1);
                            } else {
                                mEditInput.setText(s + "/");
                                mEditInput.setSelection(length + 1);
                            }
                        } else if (s.toString().substring(0, 1).equalsIgnoreCase("0")) {
                            // "00" is cut back to "0"; "05" becomes "05/" with the caret at 3.
                            if (Integer.parseInt(s.toString().substring(1, 2)) == 0) {
                                mEditInput.setText(lastInput.substring(0, 1));
                                mEditInput.setSelection(1);
                            } else {
                                mEditInput.setText(s + "/");
                                mEditInput.setSelection(length + 1);
                            }
                        } else {
                            // Any other first character gets the separator without a month check.
                            mEditInput.setText(s + "/");
                            mEditInput.setSelection(length + 1);
                        }
                    }
                    return;
                } else if (length >= 1 && before == 0 && start == 0) {
                    if (length == 1 && before == 0) {
                        // A first digit from 2 to 9 cannot start a two-digit month, so "5" becomes
                        // "05/" with the caret after the slash.
                        if (!s.toString().equalsIgnoreCase("0") && !s.toString().equalsIgnoreCase("1")) {
                            mEditInput.setText("0" + s + "/");
                            mEditInput.setSelection(3);
                        }
                    }
                    pullUp();

                } else if (length == 2 && before == 1 && start == 2) {
                    // Backspace over the "/" of "12/" leaves "12", which is cut to "1", so the
                    // month's second digit goes with the separator.
                    mEditInput.setText(s.toString().substring(0, 1));
                    mEditInput.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }


    public interface CompleteInputListener {
    }


    /**
     * Each caret index equals the new length, i.e. the end of the text; each setText re-enters the
     * active watcher.
     */
    private void formatCardNumber(String number) {
        if (number != null) {
            if (number.length() == 5) {
                String yyy = number.substring(0, 4) + " " + number.charAt(4);
                mEditInput.setText(yyy);
                mEditInput.setSelection(6);
            } else if (number.length() == 10) {
                String yyy = number.substring(0, 9) + " " + number.charAt(9);
                mEditInput.setText(yyy);
                mEditInput.setSelection(11);
            } else if (number.length() == 15) {
                String yyy = number.substring(0, 14) + " " + number.charAt(14);
                mEditInput.setText(yyy);
                mEditInput.setSelection(16);
            }
        }

    }
}
