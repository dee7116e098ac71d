package org.anddev.andengine.sensor.accelerometer;

/** Stand-in for AndEngine's AccelerometerData: one reading of the three axes. */
public class AccelerometerData {
	private final float[] mValues;

	/**
	 * Keeps the raw sensor axes, unlike AndEngine, which remaps them to the display rotation.
	 */
	public AccelerometerData(float[] pValues) {
		mValues = pValues;
	}

	public float getX() {
		return mValues[0];
	}

	public float getY() {
		return mValues[1];
	}

	public float getZ() {
		return mValues[2];
	}
}
