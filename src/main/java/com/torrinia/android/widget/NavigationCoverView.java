/*
 * Inflates the navigation-cover layout into this RelativeLayout and lets callers fill it with a
 * profile image, a title, a subtitle and a title color. The profile image is loaded by Glide from
 * either a URL or a File. The one constructor calls init, which must fill the four view fields
 * before any setter runs, because each setter writes straight to one of them. The cover image view
 * is looked up, but no method here changes it.
 */
package com.torrinia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torrinia.torrinia.R;

import java.io.File;

/**
 * Displays a cover photo on top of navigation drawer and its title.
 */

public class NavigationCoverView extends RelativeLayout {
    ImageView mImageViewCover;
    ImageView mImageViewProfile;
    TextView mTextViewTitle;
    TextView mTextViewSubtitle;

    public NavigationCoverView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * attrs is not read. Inflating with this as parent attaches the layout's children to this
     * view, which is why the findViewById calls below can reach them.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_navigation_cover, this);
        mImageViewCover = findViewById(R.id.imageView_cover);
        mImageViewProfile = findViewById(R.id.imageView_profile);
        mTextViewTitle = findViewById(R.id.textView_title);
        mTextViewSubtitle = findViewById(R.id.textView_subtitle);
    }

    /**
     * Shows the avatar drawable while loading and again if loading fails, center-crops the image,
     * and decodes it at 72 by 72 pixels whatever the view's size.
     */
    public void setProfilePhoto(String url) {
        Glide.with(getContext())
                .load(url)
                .apply(RequestOptions.centerCropTransform())
                .apply(RequestOptions.errorOf(R.drawable.avatar))
                .apply(RequestOptions.placeholderOf(R.drawable.avatar))
                .apply(RequestOptions.overrideOf(72,72))
                .into(mImageViewProfile);
    }

    /**
     * Uses the same request chain as the URL overload, so a change made to one needs the same
     * change in the other.
     */
    public void setProfilePhoto(File file) {
        Glide.with(getContext())
                .load(file)
                .apply(RequestOptions.centerCropTransform())
                .apply(RequestOptions.errorOf(R.drawable.avatar))
                .apply(RequestOptions.placeholderOf(R.drawable.avatar))
                .apply(RequestOptions.overrideOf(72,72))
                .into(mImageViewProfile);
    }

    public void setTitle(@StringRes int id) {
        setTitle(getResources().getString(id));
    }

    /**
     * Takes a resolved ARGB color value, not a color resource id.
     */
    public void setTitleColor(@ColorInt int color) {
        mTextViewTitle.setTextColor(color);
    }

    public void setTitle(String title) {
        mTextViewTitle.setText(title);
    }

    public void setSubtitle(@StringRes int id) {
        setSubtitle(getResources().getString(id));
    }

    public void setSubtitle(String subtitle) {
        mTextViewSubtitle.setText(subtitle);
    }
}
