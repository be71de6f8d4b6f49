// Stand-in part of the JLaTeXMath Android port: a box of the served JLaTeXMath seen as a box of the port.
package org.scilab.forge.jlatexmath.core;

import android.graphics.Canvas;

class WrappedBox extends Box {

    final org.scilab.forge.jlatexmath.Box box;

    WrappedBox(org.scilab.forge.jlatexmath.Box box) {
        this.box = box;
        width = box.getWidth();
        height = box.getHeight();
        depth = box.getDepth();
        shift = box.getShift();
    }

    @Override
    public void draw(Canvas g2, float x, float y) {
        box.draw(CanvasGraphics.on(g2), x, y);
    }

    @Override
    public int getLastFontId() {
        return box.getLastFontId();
    }

    @Override
    public org.scilab.forge.jlatexmath.Box toServed() {
        box.setShift(shift);
        return box;
    }
}
