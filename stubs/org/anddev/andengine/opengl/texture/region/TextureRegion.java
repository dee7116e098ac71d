package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/** Stand-in for AndEngine's TextureRegion: a part of a texture with its size. */
public class TextureRegion {
	protected final Texture mTexture;
	protected final int mX, mY, mWidth, mHeight;

	public TextureRegion(Texture pTexture, int pX, int pY, int pWidth, int pHeight) {
		mTexture = pTexture;
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public TextureRegion deepCopy() {
		return new TextureRegion(mTexture, mX, mY, mWidth, mHeight);
	}
}
