package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

/** Stand-in for AndEngine's Font: nothing is drawn, so it keeps no glyphs. */
public class Font {
	public Font(Texture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
	}
}
