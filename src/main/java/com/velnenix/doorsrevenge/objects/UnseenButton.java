/*
 * Builds a rectangle from scaled stage coordinates and hides it with alpha 0, so once registered
 * as a touch area it takes taps on a region without drawing over it.
 */
package com.velnenix.doorsrevenge.objects;

import com.velnenix.doorsrevenge.utils.StagePosition;

import org.anddev.andengine.entity.primitive.Rectangle;

/** A touch area drawn over the art: unseen (alpha 0) until told otherwise. */
public class UnseenButton extends Rectangle {
	public UnseenButton(float x, float y, float width, float height, int zIndex) {
		super(StagePosition.applyH(x), StagePosition.applyV(y), StagePosition.applyH(width), StagePosition.applyV(height));
		setAlpha(0);
		setZIndex(zIndex);
	}
}
