package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

/** Stand-in for AndEngine's TextureManager: knows which textures are loaded. */
public class TextureManager {
	private final HashSet<Texture> mTexturesLoaded = new HashSet<Texture>();

	/**
	 * Only records the texture as loaded, while AndEngine also queues it for upload on the GL
	 * thread.
	 */
	public boolean loadTexture(Texture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(Texture pTexture) {
		return mTexturesLoaded.remove(pTexture);
	}

	public boolean isTextureLoaded(Texture pTexture) {
		return mTexturesLoaded.contains(pTexture);
	}
}
