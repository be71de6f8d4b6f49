// Stand-in for the JLaTeXMath Android port's TeXEnvironment: the served environment seen from the port's atoms.
package org.scilab.forge.jlatexmath.core;

import org.scilab.forge.jlatexmath.TeXFont;

public class TeXEnvironment {

    final org.scilab.forge.jlatexmath.TeXEnvironment served;

    TeXEnvironment(org.scilab.forge.jlatexmath.TeXEnvironment served) {
        this.served = served;
    }

    public TeXFont getTeXFont() {
        return served.getTeXFont();
    }

    public int getStyle() {
        return served.getStyle();
    }
}
