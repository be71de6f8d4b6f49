// Stand-in for the JLaTeXMath Android port's RotateBox: the served RotateBox seen as a box of the port.
package org.scilab.forge.jlatexmath.core;

public class RotateBox extends WrappedBox {

    public RotateBox(Box b, double angle, int option) {
        super(new org.scilab.forge.jlatexmath.RotateBox(b.toServed(), angle, option));
    }
}
