package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * Stand-in for AndEngine's EngineOptions. The stand-in engine draws nothing, plays no music and
 * runs touches and updates on the main looper alike, so only the camera is kept.
 */
public class EngineOptions {
	public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();

	/**
	 * Fullscreen, orientation and resolution policy are dropped here; AndEngine's EngineOptions
	 * keeps them.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	/**
	 * No-op here; AndEngine records this flag.
	 */
	public EngineOptions setNeedsMusic(boolean pNeedsMusic) {
		return this;
	}

	public EngineOptions setNeedsSound(boolean pNeedsSound) {
		return this;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public static class TouchOptions {
		public TouchOptions setRunOnUpdateThread(boolean pRunOnUpdateThread) {
			return this;
		}
	}

	public static class RenderOptions {
		public RenderOptions disableExtensionVertexBufferObjects() {
			return this;
		}
	}
}
