/*
 * Loads each menu image into its own 1024 x 1024 texture at init. An entry becomes a plain region,
 * or a tiled region with that many columns in one row when it has more than one tile column.
 * Callers read the region through getTextureRegion, or through getTiledTextureRegion for tiled
 * entries. init needs Constants.defaultContext and textureManager to be set first.
 */
package com.velnenix.doorsrevenge.vo.enums;

import com.velnenix.doorsrevenge.vo.Constants;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** The menu's textures, each from assets/gfx/ under its name in lower case. */
public enum TexturesEnum {
	MENU_BACK(1), SELECT_LEVEL_BACK(1), GAMES_AD(1), DOWNLOAD_RUNAWAY(1), HIDE_RUNAWAY(1), LEVEL_BACK(1), LOCK_LEVEL(1),
	// The digits 0 to 9 side by side, one tile each.
	LEVEL_NUMBERS(10);

	/**
	 * 1 means a plain region; a larger number means a row of that many equal tiles.
	 */
	private final int tileColumns;
	private TextureRegion textureRegion;

	TexturesEnum(int tileColumns) {
		this.tileColumns = tileColumns;
	}

	public static void init() {
		for (TexturesEnum texturesEnum : values()) {
			Texture texture = new Texture(1024, 1024);
			String path = "gfx/" + texturesEnum.name().toLowerCase() + ".png";
			// Example: LEVEL_NUMBERS has 10 columns, so its image is cut into ten tiles in one
			// row, and tile n shows digit n.
			texturesEnum.textureRegion = texturesEnum.tileColumns > 1
					? TextureRegionFactory.createTiledFromAsset(texture, Constants.defaultContext, path, 0, 0, texturesEnum.tileColumns, 1)
					: TextureRegionFactory.createFromAsset(texture, Constants.defaultContext, path, 0, 0);
			Constants.textureManager.loadTexture(texture);
		}
	}

	/**
	 * null until init has run.
	 */
	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	/**
	 * Only fits the entries built as tiled regions, which here is LEVEL_NUMBERS; a plain region
	 * fails the cast.
	 */
	public TiledTextureRegion getTiledTextureRegion() {
		return (TiledTextureRegion) textureRegion;
	}
}
