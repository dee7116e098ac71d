/*
 * Builds a tiled sprite from stage coordinates, scaled to the screen by StagePosition, then sets
 * the tile it shows and its drawing order.
 */
package com.velnenix.doorsrevenge.objects;

import com.velnenix.doorsrevenge.utils.StagePosition;

import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A tiled sprite placed on the stage, showing the given tile. */
public class StageObject extends TiledSprite {
	public StageObject(float x, float y, float width, float height, TiledTextureRegion textureRegion, int tileIndex, int zIndex) {
		// Width takes the horizontal scale and height the vertical one, so the sprite stretches
		// with the screen's shape.
		super(StagePosition.applyH(x), StagePosition.applyV(y), StagePosition.applyH(width), StagePosition.applyV(height), textureRegion);
		setCurrentTileIndex(tileIndex);
		setZIndex(zIndex);
	}
}
