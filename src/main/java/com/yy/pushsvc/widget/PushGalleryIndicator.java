/*
 * Horizontal position indicator built as a `FrameLayout`. It draws a background track and holds
 * one child view drawn as the moving thumb. All three constructors run the same `init`, so the
 * child always exists once the view is constructed. Callers set the thumb's width and move it
 * sideways with a translation, which suits a gallery tracking scroll progress. `getIndicatorWidth`
 * reads the thumb's laid-out width, so it returns 0 before the first layout pass.
 */
package com.yy.pushsvc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.pushsvc.lock.R;

public class PushGalleryIndicator extends FrameLayout {
    public static final String TAG = "PushGalleryIndicator";
    public View indicatorView;

    public PushGalleryIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PushGalleryIndicator(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PushGalleryIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The frame's own background is the track, and the child added below is drawn above it.
        setBackgroundResource(R.drawable.shape_indicator_bg);
        indicatorView = new View(context);
        indicatorView.setBackgroundResource(R.drawable.shape_indicator_fore);
        addView(indicatorView);
    }

    public int getIndicatorWidth() {
        return indicatorView.getWidth();
    }

    public void setIndicatorTranslationX(float x) {
        indicatorView.setTranslationX(x);
    }

    public void setIndicatorWidth(int width) {
        // The cast holds because `addView` in a `FrameLayout` gives the child
        // `FrameLayout.LayoutParams`.
        LayoutParams layoutParams = (LayoutParams) indicatorView.getLayoutParams();
        // Pins the thumb to the start edge, so the translation is measured from there.
        layoutParams.gravity = Gravity.START;
        layoutParams.width = width;
        indicatorView.setLayoutParams(layoutParams);
    }
}
