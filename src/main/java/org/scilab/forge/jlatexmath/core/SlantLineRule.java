package org.scilab.forge.jlatexmath.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public class SlantLineRule extends Box{

	public Integer color;
	public float speShift;
	
	/**
	 * Plain shift only; speShift stays 0.
	 */
	public SlantLineRule (float height, float width, float shift) {
		this.color = null;
		this.height = height;
		this.width = width;
		this.shift = shift;
		speShift = 0f;
	}

	/**
	 * If its_the_shift is false, the value moves the rectangle vertically at draw time, and the
	 * box shift stays 0.
	 */
	public SlantLineRule (float height, float width, float shift, boolean its_the_shift) {
		this.color = null;
		this.height = height;
		this.width = width;
		if (its_the_shift) {
			this.shift = shift;
			speShift = 0f;
		} else {
			this.shift = 0f;
			speShift = shift;
		}
	}

	public SlantLineRule (float height, float width, float shift, Integer color) {
		this.color = color;
		this.height = height;
		this.width = width;
		this.shift = shift;
		speShift = 0f;
	}
	
	public void draw(Canvas g2, float x, float y) {
		Paint paint = AjLatexMath.getPaint();
		// Style, stroke width and colour are saved and put back at the end, so later draws with
		// this paint are unchanged.
		Paint.Style s = paint.getStyle();
		float sw = paint.getStrokeWidth();
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(0);
		int c = paint.getColor();
		// A null colour keeps the paint's current colour.
		if (color != null) {
			paint.setColor(color);
		}
		g2.save();
		// x and y position of the characters is not adapted to the rotation
		// so here, we pre-translate them so they get to the rotated position
		g2.translate(0, -width/2);
		// The translate happens before rotating 45 degrees about (x, y), so it moves along the
		// unrotated y axis.
		g2.rotate(45, x, y);
		// if a shift is applied, it is added. 
		if (speShift == 0f)
			g2.drawRect(x, y - height, x + width, y, paint);
		else
			g2.drawRect(x, y - height + speShift, x + width, y + speShift, paint);
		g2.restore();
		paint.setColor(c);
		paint.setStyle(s);
		paint.setStrokeWidth(sw);
	}
	
	@Override
	public int getLastFontId() {
		// -1 means no font, and OverlapBox's font search skips it.
		return -1;
	}

}
