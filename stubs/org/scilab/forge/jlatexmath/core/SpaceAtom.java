// Stand-in for the JLaTeXMath Android port's SpaceAtom: the served SpaceAtom seen as an atom of the port.
package org.scilab.forge.jlatexmath.core;

public class SpaceAtom extends Atom {

    private final org.scilab.forge.jlatexmath.SpaceAtom served;

    public SpaceAtom(int unit, float width, float height, float depth) {
        served = new org.scilab.forge.jlatexmath.SpaceAtom(unit, width, height, depth);
        type = served.type;
    }

    @Override
    public Box createBox(TeXEnvironment env) {
        return Box.of(served.createBox(env.served));
    }

    public static float getFactor(int unit, TeXEnvironment env) {
        return org.scilab.forge.jlatexmath.SpaceAtom.getFactor(unit, env.served);
    }
}
