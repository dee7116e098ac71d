package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

/** Stand-in for AndEngine's Shape: an entity with a size that takes the touches inside it. */
public abstract class Shape extends Entity implements Scene.ITouchArea {
	protected final float mWidth, mHeight;

	public Shape(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/**
	 * Box test that ignores rotation and scale, unlike AndEngine, whose shapes take both into
	 * account.
	 */
	@Override
	public boolean contains(float pX, float pY) {
		return pX >= mX && pX <= mX + mWidth && pY >= mY && pY <= mY + mHeight;
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		return new float[] { pX - mX, pY - mY };
	}
}
