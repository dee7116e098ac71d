package org.anddev.andengine.engine.camera;

/** Stand-in for AndEngine's Camera: only its size, which touches are scaled to. */
public class Camera {
	private final float mWidth, mHeight;

	/**
	 * Drops pX and pY, which AndEngine's Camera keeps.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
