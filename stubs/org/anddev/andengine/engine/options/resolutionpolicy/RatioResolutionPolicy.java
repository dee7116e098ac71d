package org.anddev.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine's RatioResolutionPolicy: the stand-in renders nothing, so it keeps nothing. */
public class RatioResolutionPolicy {
	/**
	 * Drops the ratio that AndEngine keeps.
	 */
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
