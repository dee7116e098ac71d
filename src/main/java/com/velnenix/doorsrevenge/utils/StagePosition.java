/*
 * Multiplies a stage value by a scale from Constants: with STAGE_SCALE_X at 1.5, stage x 240
 * becomes screen x 360. The scales must be set before any stage object is built.
 */
package com.velnenix.doorsrevenge.utils;

import com.velnenix.doorsrevenge.vo.Constants;

/** Scales a position or size on the 480 x 800 stage to the screen. */
public class StagePosition {
	public static float applyH(float x) {
		return x * Constants.STAGE_SCALE_X;
	}

	public static float applyV(float y) {
		return y * Constants.STAGE_SCALE_Y;
	}
}
