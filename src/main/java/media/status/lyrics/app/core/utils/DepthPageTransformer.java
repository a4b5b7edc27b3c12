/*
 * ViewPager calls transformPage for each visible page with its offset from the current page,
 * measured in page widths: 0 is the current page, -1 the left one, 1 the right one.
 */
package media.status.lyrics.app.core.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Depth page animation: a page on the left slides as usual, a page on the right stays in place
 * behind the current one, fading out and shrinking to three quarters of its size the further it
 * is; pages further off are hidden.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1 - position);
            // Cancels the pager's own slide, so the page fades in place behind the current one.
            page.setTranslationX(page.getWidth() * -position);
            // Example: position 0.5 gives alpha 0.5, a translation of minus half the width and a
            // scale of 0.75 + 0.25 × 0.5 = 0.875; at position 1 alpha is 0 and scale is 0.75.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
