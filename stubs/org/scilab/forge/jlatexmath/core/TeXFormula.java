// Stand-in for the JLaTeXMath Android port's TeXFormula: parsing and layout by the served JLaTeXMath.
package org.scilab.forge.jlatexmath.core;

public class TeXFormula {

    private final org.scilab.forge.jlatexmath.TeXFormula served;

    private TeXFormula(org.scilab.forge.jlatexmath.TeXFormula served) {
        this.served = served;
    }

    /**
     * Loads the served fonts and symbol tables (AjLatexMath.init must have run) by laying out a
     * first formula.
     */
    public static synchronized void init() {
        new org.scilab.forge.jlatexmath.TeXFormula("x").new TeXIconBuilder()
                .setStyle(org.scilab.forge.jlatexmath.TeXConstants.STYLE_DISPLAY)
                .setSize(1f)
                .build();
    }

    public static TeXFormula getPartialTeXFormula(String formula) {
        return new TeXFormula(org.scilab.forge.jlatexmath.TeXFormula.getPartialTeXFormula(formula));
    }

    public class TeXIconBuilder {

        private final org.scilab.forge.jlatexmath.TeXFormula.TeXIconBuilder builder = served.new TeXIconBuilder();

        public TeXIconBuilder setStyle(int style) {
            builder.setStyle(style);
            return this;
        }

        /** The size is in sp, as for a TextView. */
        public TeXIconBuilder setSize(float size) {
            builder.setSize(AjLatexMath.spToPx(size));
            return this;
        }

        public TeXIconBuilder setWidth(int unit, float width, int align) {
            builder.setWidth(unit, width, align);
            return this;
        }

        public TeXIconBuilder setIsMaxWidth(boolean isMaxWidth) {
            builder.setIsMaxWidth(isMaxWidth);
            return this;
        }

        public TeXIconBuilder setInterLineSpacing(int unit, float spacing) {
            builder.setInterLineSpacing(unit, spacing);
            return this;
        }

        public TeXIcon build() {
            return new TeXIcon(builder.build());
        }
    }
}
