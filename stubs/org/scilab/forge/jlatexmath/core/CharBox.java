// Stand-in for the JLaTeXMath Android port's CharBox: the served CharBox seen as a box of the port.
package org.scilab.forge.jlatexmath.core;

import org.scilab.forge.jlatexmath.Char;

public class CharBox extends WrappedBox {

    public CharBox(Char c) {
        super(new org.scilab.forge.jlatexmath.CharBox(c));
    }
}
