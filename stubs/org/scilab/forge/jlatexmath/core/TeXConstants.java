// Stand-in for the JLaTeXMath Android port's TeXConstants: the constants callers use, taken from the served JLaTeXMath.
package org.scilab.forge.jlatexmath.core;

public final class TeXConstants {

    public static final int STYLE_DISPLAY = org.scilab.forge.jlatexmath.TeXConstants.STYLE_DISPLAY;
    public static final int UNIT_PIXEL = org.scilab.forge.jlatexmath.TeXConstants.UNIT_PIXEL;

    private TeXConstants() {
    }
}
