/*
 * Builds a plain sprite from stage coordinates, scaled like StageObject, and carries one int that
 * callers store and read back.
 */
package com.velnenix.doorsrevenge.objects;

import com.velnenix.doorsrevenge.utils.StagePosition;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** A sprite placed on the stage, with an int value such as the level of a grid block. */
public class StageSprite extends Sprite {
	/**
	 * 0 until setValue is called.
	 */
	private int value;

	public StageSprite(float x, float y, float width, float height, TextureRegion textureRegion, int zIndex) {
		super(StagePosition.applyH(x), StagePosition.applyV(y), StagePosition.applyH(width), StagePosition.applyV(height), textureRegion);
		setZIndex(zIndex);
	}

	public int getValue() {
		return value;
	}

	/**
	 * Returns this so the call can be chained onto the constructor.
	 */
	public StageSprite setValue(int value) {
		this.value = value;
		return this;
	}
}
