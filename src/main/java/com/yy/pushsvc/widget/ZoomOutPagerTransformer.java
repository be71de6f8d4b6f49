/*
 * Page transformer that shrinks pages as they move off centre. Pages further than one page width
 * away stay at `minScale`. Within one page of centre, the scale falls linearly from 1 to
 * `minScale`. For example, with 0.7, position 0 gives 1, position ±0.5 gives 0.85 and position ±1
 * gives 0.7.
 */
package com.yy.pushsvc.widget;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ZoomOutPagerTransformer implements ViewPager.PageTransformer {
    /**
     * Default smallest scale; the second constructor overrides it.
     */
    public float minScale = 0.7f;

    public ZoomOutPagerTransformer() {
    }

    public ZoomOutPagerTransformer(float minScale){
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1) {
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        } else if (position > 1) {
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        } else if (position <= 1) {
            if (position < 0) {
                // Position is negative, so this equals 1 - (1 - minScale) * |position|. For
                // example, -0.5 with 0.7 gives 1 + 0.3 * -0.5 = 0.85.
                float scaleX = 1 + (1 - minScale) * position;
                Log.d("google_lenve_fb", "transformPage: scaleX:"+scaleX);
                view.setScaleX(scaleX);
                view.setScaleY(scaleX);
            } else {
                // Mirror of the left side: position 0.5 with 0.7 gives 1 - 0.15 = 0.85.
                float scaleX = 1 - (1 - minScale) * position;
                view.setScaleX(scaleX);
                view.setScaleY(scaleX);
            }
        }
    }
}
