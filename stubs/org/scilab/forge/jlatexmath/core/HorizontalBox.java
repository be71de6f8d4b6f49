// Stand-in for the JLaTeXMath Android port's HorizontalBox: boxes set one after another on a baseline.
package org.scilab.forge.jlatexmath.core;

import android.graphics.Canvas;

public class HorizontalBox extends Box {

    public HorizontalBox() {
    }

    public HorizontalBox(Box b) {
        add(b);
    }

    @Override
    public void add(Box b) {
        super.add(b);
        width += b.width;
        height = Math.max(children.size() == 1 ? Float.NEGATIVE_INFINITY : height, b.height - b.shift);
        depth = Math.max(children.size() == 1 ? Float.NEGATIVE_INFINITY : depth, b.depth + b.shift);
    }

    @Override
    public void add(int pos, Box b) {
        super.add(pos, b);
        width += b.width;
        height = Math.max(children.size() == 1 ? Float.NEGATIVE_INFINITY : height, b.height - b.shift);
        depth = Math.max(children.size() == 1 ? Float.NEGATIVE_INFINITY : depth, b.depth + b.shift);
    }

    @Override
    public void draw(Canvas g2, float x, float y) {
        // Unlike JLaTeXMath's HorizontalBox, the children are not drawn between startDraw and
        // endDraw, so no canvas save and restore wraps them.
        float xPos = x;
        for (Box box : children) {
            box.draw(g2, xPos, y + box.shift);
            xPos += box.width;
        }
    }

    @Override
    public int getLastFontId() {
        int fontId = org.scilab.forge.jlatexmath.TeXFont.NO_FONT;
        for (int i = children.size() - 1; i >= 0 && fontId == org.scilab.forge.jlatexmath.TeXFont.NO_FONT; i--) {
            fontId = children.get(i).getLastFontId();
        }
        return fontId;
    }
}
