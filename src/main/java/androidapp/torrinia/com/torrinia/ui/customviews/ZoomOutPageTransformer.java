/*
 * Shrinks a page by its distance from the centre, to no less than 85%, shifts it back toward the
 * centre and fades it toward 50% in step; pages beyond one position away become invisible.
 */
package androidapp.torrinia.com.torrinia.ui.customviews;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink and fade as they move away from the centre.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            view.setAlpha(0f);
            return;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float margin = view.getHeight() * (1 - scale) / 2;
        float horizontal = view.getWidth() * (1 - scale) / 2;
        view.setTranslationX(position < 0 ? horizontal - margin / 2 : -horizontal + margin / 2);
        view.setScaleX(scale);
        view.setScaleY(scale);
        // Alpha tracks the scale: position 0.1 gives scale 0.9 and alpha 0.5 + 0.05/0.15 × 0.5 ≈
        // 0.67.
        view.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
