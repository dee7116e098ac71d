package org.anddev.andengine.audio.sound;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

/** Stand-in for AndEngine's Sound: checks that its asset is there and logs what it would play. */
public class Sound {
	private final String mAssetPath;
	private float mVolume = 1;

	public Sound(Context pContext, String pAssetPath) {
		try {
			pContext.getAssets().open(pAssetPath).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing asset: " + pAssetPath, e);
		}
		mAssetPath = pAssetPath;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}

	/**
	 * Only logs here; AndEngine's Sound plays through a SoundPool.
	 */
	public void play() {
		Log.d("Sound", "play " + mAssetPath + " at volume " + mVolume);
	}
}
