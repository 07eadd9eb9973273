/*
 * Placeholder layout, stacked vertically and centered horizontally, that inflates view_empty into
 * itself and binds an icon, a message, a button and an action text. Each text setter takes a
 * string or a string resource, writes the text, and shows that child only when the text is
 * non-null, hiding it with GONE otherwise. Click listeners set on this view are passed to the
 * action text instead of the layout.
 */
package com.torrinia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidapp.torrinia.com.torrinia.ui.customviews.IconFont;
import androidapp.torrinia.com.torrinia.ui.customviews.Text;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.torrinia.torrinia.R;

public class EmptyView extends LinearLayout {

    IconFont mIcon;
    public Text mMessage;
    public Button mButton;
    public Text mAction;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        View.inflate(context, R.layout.view_empty, this);
        // Must run after inflation, because findViewById only finds the children once view_empty
        // has been added to this layout.
        migrateToView();
    }

    private void migrateToView() {
        mIcon = (IconFont) findViewById(R.id.textView_icon);
        mMessage = (Text) findViewById(R.id.textView_message);
        mButton = (Button) findViewById(R.id.btn_emptyView);
        mAction = (Text) findViewById(R.id.textView_action);
    }

    public void setIcon(@StringRes int iconResId) {
        // Resolves the resource and delegates, so the String overload's visibility rule applies.
        setIcon(getContext().getString(iconResId));
    }

    public void setIcon(String iconText) {
        mIcon.setText(iconText);
        mIcon.setVisibility(iconText != null ? VISIBLE : GONE);
    }

    public void setMessage(@StringRes int messageResId) {
        setMessage(getContext().getString(messageResId));
    }

    public void setMessage(String messageText) {
        mMessage.setText(messageText);
        mMessage.setVisibility(messageText != null ? VISIBLE : GONE);
    }

    public void setButtonText(@StringRes int textResId) {
        String string = getContext().getString(textResId);
        mButton.setText(string);
        mButton.setVisibility(string != null ? VISIBLE : GONE);
    }

    public void setButtonBackroundDrawable(@DrawableRes int drawableResId) {
        // Replaces the button's whole background with the given drawable resource.
        mButton.setBackground(ContextCompat.getDrawable(getContext(), drawableResId));
    }

    public void setActionText(@StringRes int textResId) {
        setActionText(getContext().getString(textResId));
    }

    public void setActionText(String text) {
        mAction.setText(text);
        mAction.setVisibility(text != null ? VISIBLE : GONE);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Only the action text receives the listener; the layout itself is given none by this
        // call.
        mAction.setOnClickListener(listener);
    }

}
