/*
 * Draws a base box, then strikes it with one or two diagonal lines running from its depth below
 * the baseline to its height above. Because it copies the base's width, height, depth and shift,
 * layout treats it exactly like the base.
 */
package org.scilab.forge.jlatexmath.core;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Standard class of box used for applying cancel
 * commands.
 */
public class CancelBox extends Box {

    public final Box b;
    public final CancelAtom.Type ctype;
    public final double thickness;
    public final double extra;

    public CancelBox(Box b, CancelAtom.Type c, double t, double e) {
        this.b = b;
        ctype = c;
        thickness = t;
        extra = e;
        width = b.width;
        height = b.height;
        depth = b.depth;
        shift = b.shift;
    }

    public void draw(Canvas g2, float x, float y) {
    	b.draw(g2,x,y);
        // Draw elements relative to the cancel command
        startDraw(g2, x, y);
        Paint paint = AjLatexMath.getPaint();
        paint.setStrokeWidth((float) thickness);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setAntiAlias(true);
        
        // Each endpoint is inset by half the stroke width so the butt-capped line stays inside the
        // box. Each end is also pushed outward by extra, split between x and y in proportion to
        // width and height over the diagonal length l.
        float pt = (float) (thickness / 2);
        float l = (float) Math.hypot(width, height + depth);
        float shiftW = (float) (width * extra / l);
        float shiftH = (float) (height * extra / l);
        
        // Canvas y grows downward, so y + depth is the bottom edge. SLASH runs from bottom-left to
        // top-right, BACKSLASH from top-left to bottom-right, and X draws both lines.
        switch (ctype) {
            case SLASH:
                g2.drawLine(x + pt - shiftW, y + depth - pt + shiftH,
                        x + width - pt + shiftW, y - height + pt - shiftH, paint);
                break;
            case BACKSLASH:
                g2.drawLine(x + pt - shiftW, y - height + pt - shiftH, 
                		x + width - pt + shiftW, y + depth - pt + shiftH, paint);
                break;
            case X:
            	g2.drawLine(x + pt - shiftW, y - height + pt - shiftH, 
            			x + width - pt + shiftW, y + depth - pt + shiftH, paint);
                g2.drawLine(x + pt - shiftW, y + depth - pt + shiftH, 
                		x + width - pt + shiftW, y - height + pt - shiftH, paint);
                break;
        }
        endDraw(g2);
    }

    public int getLastFontId() {
        return b.getLastFontId();
    }
}
