/*
 * Lays out the base atom and wraps it in a CancelBox, passing the font's default rule thickness
 * and a stroke extension derived from SpaceAtom's unit factor. For spacing, it reports the base's
 * own left and right types.
 */
package org.scilab.forge.jlatexmath.core;

/**
 * Representation of an atom for which a cancel command has been applied.
 */
public class CancelAtom extends Atom {

    public static enum Type {SLASH, BACKSLASH, X};

    public final Atom base;

    public final Type ctype;

    public CancelAtom(Atom base, Type ctype) {
        this.base = base;
        this.ctype = ctype;
    }

    public Box createBox(TeXEnvironment env) {
        Box baseBox = base.createBox(env);
        double t = env.getTeXFont().getDefaultRuleThickness(env.getStyle());
        double extra = 1 * 0.5 * SpaceAtom.getFactor(1, env);

        return new CancelBox(baseBox, ctype, t, extra);
    }

    public int getLeftType() {
        return base.getLeftType();
    }

    public int getRightType() {
        return base.getRightType();
    }
}
