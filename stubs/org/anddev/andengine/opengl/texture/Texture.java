package org.anddev.andengine.opengl.texture;

/** Stand-in for AndEngine's Texture: nothing is drawn, so it holds no pixels. */
public class Texture {
	public Texture(int pWidth, int pHeight) {
	}
}
