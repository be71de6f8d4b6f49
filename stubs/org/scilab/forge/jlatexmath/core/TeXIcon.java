// Stand-in for the JLaTeXMath Android port's TeXIcon: the served TeXIcon, painted on an Android Canvas.
package org.scilab.forge.jlatexmath.core;

import android.graphics.Canvas;

public class TeXIcon {

    private final org.scilab.forge.jlatexmath.TeXIcon served;

    TeXIcon(org.scilab.forge.jlatexmath.TeXIcon served) {
        this.served = served;
    }

    public Insets getInsets() {
        ru.noties.jlatexmath.awt.Insets insets = served.getInsets();
        return new Insets(insets.top, insets.left, insets.bottom, insets.right);
    }

    public void setInsets(Insets insets) {
        served.setInsets(new ru.noties.jlatexmath.awt.Insets(insets.top, insets.left, insets.bottom, insets.right));
    }

    public int getIconWidth() {
        return served.getIconWidth();
    }

    public int getIconHeight() {
        return served.getIconHeight();
    }

    public void paintIcon(Canvas g, int x, int y) {
        CanvasGraphics graphics = new CanvasGraphics();
        graphics.setCanvas(g);
        served.paintIcon(null, graphics, x, y);
    }
}
