package org.scilab.forge.jlatexmath.core;

import android.graphics.Canvas;

import java.util.LinkedList;
import java.util.ListIterator;

/* Box used when 2 or more boxes are drawn at the same position.
 * 
 */

public class OverlapBox extends Box{
		
	/**
	 * Float.MIN_VALUE is the smallest positive float, so rightMostPos starts just above zero, not
	 * at the most negative value.
	 */
	public float leftMostPos = Float.MAX_VALUE, rightMostPos = Float.MIN_VALUE;

	public OverlapBox() {
		
	}

	public int getSize(){
		return children.size();
	}

	public OverlapBox(Box b, float spaceBetween, int typeOfAlignment){
		this();

		add(b);

		// super.add skips this class's metric updates, hence the manual height and depth changes.
		// Type 2 adds the same strut at both ends. Type 3 adds space at the end, and type 4 adds
		// it at the front.
		if (typeOfAlignment == 2){
			StrutBox fstStrut = new StrutBox(0f, spaceBetween/2, 0f, 0f);
			super.add(0, fstStrut);
			height += spaceBetween/2;
			depth += spaceBetween/2;
			super.add(fstStrut);
		}
		else if (typeOfAlignment == 3){
			depth += spaceBetween;
			super.add(new StrutBox(0f, spaceBetween, 0f, 0f));
		}
		else if (typeOfAlignment == 4){
			height += spaceBetween;
			super.add(0, new StrutBox(0f, spaceBetween, 0f, 0f));
		}
	}

	private void recalculateWidth(Box b){
		leftMostPos = Math.min(leftMostPos, b.shift);
		// A negative width counts as zero. Shift 0 width 5 plus shift -2 width 3 gives left -2,
		// right 5 and width 7.
		rightMostPos = Math.max(rightMostPos, b.shift + (b.width > 0 ? b.width : 0));
		width = rightMostPos - leftMostPos;
	}

	@Override
	public final void add(Box b){
		super.add(b);
		height = Math.max(height, b.height);
		// Depth becomes the maximum depth of the added boxes.
		depth = Math.max(depth, b.depth);
		recalculateWidth(b);
	}

	public final void add(Box b, float space){
		if (children.size() >= 1)
			add(new StrutBox(0f, space, 0f, 0f));
		add(b);
	}

	@Override
	public void add(int i, Box b){
		super.add(i, b);
		// The old height folds into depth, and height becomes the new box's height.
		depth += b.depth + height;
		height = b.height;
		recalculateWidth(b);
	}

	public int getLastFontId() {
		int lastFontId = -1;

		// This searches from the last child and skips children that return -1. The result is -1 if
		// none has a font.
		final ListIterator<Box> i = children.listIterator(children.size());
		while (lastFontId == -1 && i.hasPrevious()) {
			lastFontId = i.previous().getLastFontId();
		}
		
		return lastFontId;
	}

	@Override
	public void draw(Canvas g2, float x, float y) {
			for(Box b : children) {
				// Every RotateBox is drawn at y divided by 3; later children keep y.
				float by = y;
				if (b instanceof RotateBox) {
					by = y / 3;
				}

				// "shift" all boxes to leftMostPos so that they're aligned
				// on the same position and that no boxes are cut off.
				b.draw(g2, x + b.getShift() - leftMostPos, by);
			}
		}
	}
