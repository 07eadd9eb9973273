// A stand-in for android-maps-utils' IconGenerator (com.google.maps.android.ui); not the real library.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/** Makes a marker icon: a snapshot of its content view over its background, with the text in the view's amu_text. */
public class IconGenerator {
    private final Context context;
    /**
     * A plain white rectangle here, unlike the library, whose default background is a speech
     * bubble.
     */
    private Drawable background = new ColorDrawable(Color.WHITE);
    private View contentView;

    public IconGenerator(Context context) {
        this.context = context;
        TextView text = new TextView(context);
        text.setId(textId());
        text.setTextColor(Color.BLACK);
        contentView = text;
    }

    private int textId() {
        return context.getResources().getIdentifier("amu_text", "id", context.getPackageName());
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public Bitmap makeIcon(CharSequence text) {
        TextView textView = contentView.findViewById(textId());
        if (textView != null) textView.setText(text);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(unspecified, unspecified);
        int width = Math.max(1, contentView.getMeasuredWidth());
        int height = Math.max(1, contentView.getMeasuredHeight());
        contentView.layout(0, 0, width, height);
        Bitmap icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        contentView.draw(canvas);
        return icon;
    }
}
