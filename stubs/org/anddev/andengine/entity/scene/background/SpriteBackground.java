package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

/** Stand-in for AndEngine's SpriteBackground: a black background under the sprite, which is not drawn. */
public class SpriteBackground extends ColorBackground {
	public SpriteBackground(Sprite pSprite) {
		super(0, 0, 0);
	}
}
