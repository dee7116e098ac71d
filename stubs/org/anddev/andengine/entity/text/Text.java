package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

/** Stand-in for AndEngine's Text: keeps its string, draws nothing. */
public class Text extends Shape {
	private final String mText;

	public Text(float pX, float pY, Font pFont, String pText) {
		super(pX, pY, 0, 0);
		mText = pText;
	}

	public String getText() {
		return mText;
	}
}
