// Stand-in for the JLaTeXMath Android port's Insets: the margins around a TeXIcon, in px.
package org.scilab.forge.jlatexmath.core;

public class Insets {

    public int top;
    public int left;
    public int bottom;
    public int right;

    public Insets(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
