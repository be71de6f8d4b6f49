// Stand-in for the JLaTeXMath Android port's StrutBox: an empty box that only takes up space.
package org.scilab.forge.jlatexmath.core;

import android.graphics.Canvas;

public class StrutBox extends Box {

    public StrutBox(float width, float height, float depth, float shift) {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.shift = shift;
    }

    @Override
    public void draw(Canvas g2, float x, float y) {
    }

    @Override
    public int getLastFontId() {
        return org.scilab.forge.jlatexmath.TeXFont.NO_FONT;
    }
}
