// Stand-in part of the JLaTeXMath Android port: the served AndroidGraphics2D, remembering its Canvas for the port's own boxes.
package org.scilab.forge.jlatexmath.core;

import android.graphics.Canvas;

import ru.noties.jlatexmath.awt.AndroidGraphics2D;

final class CanvasGraphics extends AndroidGraphics2D {

    /** The graphics a served box is drawing with on this thread, so nested boxes keep its colour and font. */
    static final ThreadLocal<CanvasGraphics> CURRENT = new ThreadLocal<>();

    Canvas canvas;

    @Override
    public void setCanvas(Canvas canvas) {
        super.setCanvas(canvas);
        this.canvas = canvas;
    }

    static CanvasGraphics on(Canvas canvas) {
        CanvasGraphics current = CURRENT.get();
        if (current != null && current.canvas == canvas) {
            return current;
        }
        CanvasGraphics graphics = new CanvasGraphics();
        graphics.setCanvas(canvas);
        return graphics;
    }
}
