/*
 * Shows a title and an HTML body in a full-screen dialog with a back icon. The caller passes both
 * strings through setTitleAndContent before the view is built. onViewCreated binds the views, sets
 * the title and loads the body into a WebView. Meanwhile the inherited flow slides the root view
 * in through animateEntry.
 */
package androidapp.torrinia.com.torrinia.ui.fragments.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;

import androidapp.torrinia.com.torrinia.ui.customviews.IconFont;
import androidapp.torrinia.com.torrinia.ui.customviews.Text;
import androidapp.torrinia.com.torrinia.ui.fragments.BaseDialogFragment;

import com.torrinia.torrinia.R;

public class BigTextDisplay extends BaseDialogFragment {
    private Text mTwTitle;
    private WebView mWvContent;
    private IconFont mIfBack;

    private String mTitle;
    private String mContent;

    public BigTextDisplay() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_big_text_screen, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTwTitle = (Text) view.findViewById(R.id.title);
        mWvContent = (WebView) view.findViewById(R.id.content);
        mIfBack = (IconFont) view.findViewById(R.id.back);

        mTwTitle.setText(mTitle);

        mIfBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        mWvContent.getSettings().setJavaScriptEnabled(true);

        // No base URL or history URL is given, so the string is rendered as utf-8 HTML with no
        // page address to resolve relative links against.
        mWvContent.loadDataWithBaseURL(null, mContent,"text/html", "utf-8", null);
    }

    /**
     * These values live only in fields and are read in onViewCreated, so call this before the
     * dialog is shown.
     */
    public void setTitleAndContent(String title, String content) {
        mTitle = title;
        mContent = content;
    }

    @Override
    protected void animateEntry(View view) {
        // The start X is one full width of the view to the right, the end X is 0 and Y does not
        // move, so the view slides in from the right over 100 ms at constant speed.
        Animation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0);
        anim.setDuration(100);
        anim.setInterpolator(new LinearInterpolator());
        view.startAnimation(anim);
    }
}
