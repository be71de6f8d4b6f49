// Stand-in for the JLaTeXMath Android port's Atom: an atom of the port, bridged to the served JLaTeXMath atoms.
package org.scilab.forge.jlatexmath.core;

public abstract class Atom {

    public int type = org.scilab.forge.jlatexmath.TeXConstants.TYPE_ORDINARY;

    public abstract Box createBox(TeXEnvironment env);

    public int getLeftType() {
        return type;
    }

    public int getRightType() {
        return type;
    }

    /** This atom as an atom of the served library, so the served parser can place it in a formula. */
    public org.scilab.forge.jlatexmath.Atom toServed() {
        return new Served(this);
    }

    /** An atom of the served library as an atom of this package. */
    public static Atom of(final org.scilab.forge.jlatexmath.Atom atom) {
        if (atom instanceof Served) {
            return ((Served) atom).atom;
        }
        Atom wrapped = new Atom() {
            @Override
            public Box createBox(TeXEnvironment env) {
                return Box.of(atom.createBox(env.served));
            }

            @Override
            public int getLeftType() {
                return atom.getLeftType();
            }

            @Override
            public int getRightType() {
                return atom.getRightType();
            }
        };
        wrapped.type = atom.type;
        return wrapped;
    }

    private static final class Served extends org.scilab.forge.jlatexmath.Atom {
        final Atom atom;

        Served(Atom atom) {
            this.atom = atom;
            type = atom.type;
        }

        @Override
        public org.scilab.forge.jlatexmath.Box createBox(org.scilab.forge.jlatexmath.TeXEnvironment env) {
            return atom.createBox(new TeXEnvironment(env)).toServed();
        }

        @Override
        public int getLeftType() {
            return atom.getLeftType();
        }

        @Override
        public int getRightType() {
            return atom.getRightType();
        }
    }
}
