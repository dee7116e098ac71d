/*
 * Builds one Font per entry, each in its own 256 x 256 texture that is then loaded. init must
 * therefore run after Constants.textureManager is set and before any Text calls getFont.
 */
package com.velnenix.doorsrevenge.vo.enums;

import android.graphics.Color;
import android.graphics.Typeface;

import com.velnenix.doorsrevenge.vo.Constants;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;

/** The game's fonts, made from the system's typefaces. */
public enum FontsEnum {
	// The number of the door on the game screen.
	DOOR_NUMBER;

	private Font font;

	public static void init() {
		for (FontsEnum fontsEnum : values()) {
			Texture texture = new Texture(256, 256);
			// Bold default typeface at size 48, antialiased, in white.
			fontsEnum.font = new Font(texture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48, true, Color.WHITE);
			Constants.textureManager.loadTexture(texture);
		}
	}

	/**
	 * null until init has run.
	 */
	public Font getFont() {
		return font;
	}
}
