/*
 * Groups the views referenced by this ConstraintLayout helper so they can be rotated together with
 * an animation. The parent layout is captured when the helper is attached, and rotateViews looks
 * up each referenced id in that layout.
 */
package com.evnelor.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public class AnimationConstrainHelper extends ConstraintHelper {
    public ConstraintLayout layout;

    public AnimationConstrainHelper(Context context) {
        super(context);
    }

    public AnimationConstrainHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationConstrainHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mUseViewMeasure = false;
    }

    /**
     * Call only after onAttachedToWindow, since layout stays null until then. The angle is an
     * absolute rotation in degrees, so repeating the same value leaves the views where they are.
     */
    public void rotateViews(float anglePor) {
        for (int i = 0; i < this.mCount; i++) {
            int id = this.mIds[i];
            View viewById = this.layout.getViewById(id);
            viewById.animate().rotation(anglePor).start();
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.mUseViewMeasure = false;
        this.layout = (ConstraintLayout) this.getParent();
    }

}
