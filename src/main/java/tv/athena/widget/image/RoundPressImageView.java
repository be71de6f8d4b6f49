/*
 * Draws a press-feedback drawable from the library's resources over the normal image content. The
 * overlay follows the view's drawable state, so its look changes while the view is pressed. It is
 * resized to the whole view after each size change and is shown or hidden along with the view.
 */
package tv.athena.widget.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import tv.athena.klog.api.KLog;
import tv.athena.widget.R;

/**
 * 可以控制和显示按压后的提示
 */
public class RoundPressImageView extends ImageView {

    private static final String TAG = "RoundPressImageView";

    public Drawable pressDrawable;

    public RoundPressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPressDrawable();
    }

    public RoundPressImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPressDrawable();
    }

    public final void initPressDrawable() {
        Resources res = getContext().getResources();
        pressDrawable = res.getDrawable(R.drawable.pressed_recycle_round_corner_pressed_selector);
        // Registering the view as the callback lets the drawable request redraws and schedule its
        // own animations.
        pressDrawable.setCallback(this);
        if (pressDrawable.isStateful()) {
            // Copies the current state at once, so the overlay matches the view before any state
            // change arrives.
            pressDrawable.setState(getDrawableState());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            super.draw(canvas);
            // Drawn after super.draw, so it sits above the image and everything else the view
            // draws.
            pressDrawable.draw(canvas);
        } catch (Throwable t) {
            KLog.e(TAG, (String) null, t);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // The null check covers calls that arrive before initPressDrawable has run, such as from
        // the superclass constructor.
        if (pressDrawable != null && pressDrawable.isStateful()) {
            pressDrawable.setState(getDrawableState());
        }
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The overlay is resized to span the full view each time its size changes.
        pressDrawable.setBounds(0, 0, w, h);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (pressDrawable != null) {
            pressDrawable.setVisible(visibility == VISIBLE, false);
        }
    }
}
