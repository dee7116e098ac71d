package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/** Stand-in for AndEngine's TiledTextureRegion: a grid of tiles, one of them current. */
public class TiledTextureRegion extends TextureRegion {
	private final int mTileColumns, mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(Texture pTexture, int pX, int pY, int pWidth, int pHeight, int pTileColumns, int pTileRows) {
		super(pTexture, pX, pY, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/**
	 * Stores any index unchecked, unlike AndEngine, which ignores one at or past the tile count.
	 */
	public void setCurrentTileIndex(int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		TiledTextureRegion copy = new TiledTextureRegion(mTexture, mX, mY, mWidth, mHeight, mTileColumns, mTileRows);
		copy.setCurrentTileIndex(mCurrentTileIndex);
		return copy;
	}
}
