package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

/** Stand-in for AndEngine's Text: draws nothing, so it keeps no string. */
public class Text extends Shape {
	public Text(float pX, float pY, Font pFont, String pText) {
		// The size is zero, unlike AndEngine's Text, which is sized to fit its string.
		super(pX, pY, 0, 0);
	}
}
