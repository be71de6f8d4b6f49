// Stand-in for the JLaTeXMath Android port's Box: a box drawn on an Android Canvas, bridged to the served JLaTeXMath boxes.
package org.scilab.forge.jlatexmath.core;

import android.graphics.Canvas;

import java.util.LinkedList;

import ru.noties.jlatexmath.awt.Graphics2D;

public abstract class Box {

    protected float width;
    protected float height;
    protected float depth;
    protected float shift;
    protected LinkedList<Box> children = new LinkedList<>();

    protected Box() {
    }

    public void add(Box b) {
        children.add(b);
    }

    public void add(int pos, Box b) {
        children.add(pos, b);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getDepth() {
        return depth;
    }

    public float getShift() {
        return shift;
    }

    public void setWidth(float w) {
        width = w;
    }

    public void setHeight(float h) {
        height = h;
    }

    public void setDepth(float d) {
        depth = d;
    }

    public void setShift(float s) {
        shift = s;
    }

    public abstract void draw(Canvas g2, float x, float y);

    public abstract int getLastFontId();

    /**
     * Only saves the canvas state. In JLaTeXMath, startDraw also fills the box's background and
     * switches to its foreground colour; boxes in this stub have no such colours.
     */
    protected void startDraw(Canvas g2, float x, float y) {
        g2.save();
    }

    protected void endDraw(Canvas g2) {
        g2.restore();
    }

    /** This box as a box of the served library, so served boxes can hold it. */
    public org.scilab.forge.jlatexmath.Box toServed() {
        return new Served(this);
    }

    /** A box of the served library as a box of this package. */
    public static Box of(org.scilab.forge.jlatexmath.Box box) {
        if (box instanceof Served) {
            return ((Served) box).box;
        }
        return new WrappedBox(box);
    }

    private static final class Served extends org.scilab.forge.jlatexmath.Box {
        final Box box;

        Served(Box box) {
            this.box = box;
            width = box.width;
            height = box.height;
            depth = box.depth;
            shift = box.shift;
        }

        @Override
        public void draw(Graphics2D g2, float x, float y) {
            if (!(g2 instanceof CanvasGraphics)) {
                return;
            }
            CanvasGraphics graphics = (CanvasGraphics) g2;
            CanvasGraphics previous = CanvasGraphics.CURRENT.get();
            CanvasGraphics.CURRENT.set(graphics);
            int color = AjLatexMath.getPaint().getColor();
            if (g2.getColor() != null) {
                AjLatexMath.getPaint().setColor(g2.getColor().getColorInt());
            }
            try {
                box.draw(graphics.canvas, x, y);
            } finally {
                AjLatexMath.getPaint().setColor(color);
                CanvasGraphics.CURRENT.set(previous);
            }
        }

        @Override
        public int getLastFontId() {
            return box.getLastFontId();
        }
    }
}
