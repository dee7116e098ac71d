package org.anddev.andengine.entity.scene.background;

/** Stand-in for AndEngine's ColorBackground: nothing is drawn, so the colour is not kept. */
public class ColorBackground {
	public ColorBackground(float pRed, float pGreen, float pBlue) {
	}
}
