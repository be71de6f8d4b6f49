/*
 * Overlays the base box, or an empty strut when there is no base, with a slanted rule. The rule is
 * twice the font's rule thickness and 1.1 times the larger of the base's width and height.
 */
package org.scilab.forge.jlatexmath.core;

/**
 * Representation of an atom for which a strike-out command has been applied. 
 */
public class DeletelinedAtom extends Atom {

	public final Atom base;

	public DeletelinedAtom(Atom base){
		this.base = base;
		type = 0;
	}

	@Override
	public Box createBox(TeXEnvironment env) {
		float ruleWidth = env.getTeXFont().getDefaultRuleThickness(env.getStyle());

		Box b;
		if (base != null)
			b = base.createBox(env);
		else
			b = new StrutBox(0, 0, 0, 0);

		OverlapBox result = new OverlapBox();
		result.add(b);
		result.add(new SlantLineRule(2*ruleWidth, 1.1f*Math.max(b.width, b.height), 0));

		result.setDepth(b.getDepth() + ruleWidth);
		result.setHeight(b.getHeight());

		return result;
	}
}
