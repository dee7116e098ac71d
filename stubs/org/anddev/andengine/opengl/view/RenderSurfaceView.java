package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.input.touch.TouchEvent;

/** Stand-in for AndEngine's RenderSurfaceView: draws nothing, hands touches to the engine in camera coordinates. */
public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		Camera camera = mEngine.getCamera();
		mEngine.onTouchEvent(new TouchEvent(pEvent.getActionMasked(),
				pEvent.getX() * camera.getWidth() / getWidth(), pEvent.getY() * camera.getHeight() / getHeight()));
		return true;
	}
}
