package org.anddev.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseElasticOut: overshoots, swings back and settles at the end. */
public class EaseElasticOut {
	private static final EaseElasticOut INSTANCE = new EaseElasticOut();

	public static EaseElasticOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(float pSecondsElapsed, float pDuration) {
		if (pSecondsElapsed >= pDuration)
			return 1;
		float p = pSecondsElapsed / pDuration;
		return (float) (Math.pow(2, -10 * p) * Math.sin((p - 0.075) * 2 * Math.PI / 0.3) + 1);
	}
}
