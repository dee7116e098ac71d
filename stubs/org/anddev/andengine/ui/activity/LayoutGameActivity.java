package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

/**
 * Stand-in for AndEngine's LayoutGameActivity: runs the game's life cycle, hands the engine to the
 * render view of the layout, starts and stops the engine, and passes accelerometer readings on.
 */
public abstract class LayoutGameActivity extends Activity implements SensorEventListener {
	private Engine mEngine;
	private IAccelerometerListener mAccelerometerListener;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	/**
	 * Resources and scene load here in onCreate, before the engine starts, while AndEngine's game
	 * activity loads them later, on the first resume with window focus.
	 */
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onLoadEngine();
		setContentView(getLayoutID());
		((RenderSurfaceView) findViewById(getRenderSurfaceViewID())).setRenderer(mEngine);
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
		onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
		onPauseGame();
	}

	public void onResumeGame() {
	}

	public void onPauseGame() {
	}

	public Engine getEngine() {
		return mEngine;
	}

	protected boolean enableAccelerometerSensor(IAccelerometerListener pAccelerometerListener) {
		mAccelerometerListener = pAccelerometerListener;
		SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		return sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	protected void disableAccelerometerSensor() {
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent pEvent) {
		mAccelerometerListener.onAccelerometerChanged(new AccelerometerData(pEvent.values));
	}

	@Override
	public void onAccuracyChanged(Sensor pSensor, int pAccuracy) {
	}
}
