/*
 * Sets the mathnormal font's t, then the apostrophe glyph pulled back by a negative 0.3 space so
 * it sits against the letter.
 */
package org.scilab.forge.jlatexmath.core;

public class LowCaseTcaronAtom extends Atom {
	@Override
	public Box createBox(TeXEnvironment env) {
		CharBox accentedGlyph = new CharBox(env.getTeXFont().getChar("textapos", env.getStyle()));
		CharBox c = new CharBox(env.getTeXFont().getChar('t', "mathnormal", env.getStyle()));
      
		HorizontalBox result = new HorizontalBox(c);
		result.add(new SpaceAtom(0, -0.3f, 0, 0).createBox(env));
		result.add(accentedGlyph);
		return result;
	}
}
