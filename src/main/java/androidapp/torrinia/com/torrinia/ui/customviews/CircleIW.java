/*
 * Clips the image to a circle centred in the view, its diameter the shorter side, then strokes an
 * optional ring over the edge; a colour or width left at 0 shows no border.
 */
package androidapp.torrinia.com.torrinia.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torrinia.torrinia.R;

/**
 * ImageView clipped to a circle, with an optional border (ciwBorderColor, ciwBorderWidth).
 */
public class CircleIW extends ImageView {

    private final Path mClip = new Path();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mBorderWidth;

    public CircleIW(Context context) {
        this(context, null);
    }

    public CircleIW(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIW);
        mBorderPaint.setColor(a.getColor(R.styleable.CircleIW_ciwBorderColor, 0));
        mBorderWidth = a.getDimension(R.styleable.CircleIW_ciwBorderWidth, 0);
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mClip.reset();
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Restoring after super.onDraw limits the clip to the image, so the ring is not cut.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
        if (mBorderWidth > 0) {
            // The stroke straddles its path, so a radius shrunk by half the width keeps it inside:
            // an 80 px short side with a 4 px border gives radius 38, inked from 36 to 40.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - mBorderWidth / 2, mBorderPaint);
        }
    }
}
