/*
 * Creates one Sound per entry from its asset at init, and plays it at the music-stream volume.
 * init needs Constants.defaultContext, and playSound needs Constants.audioManager.
 */
package com.velnenix.doorsrevenge.vo.enums;

import android.media.AudioManager;

import com.velnenix.doorsrevenge.vo.Constants;

import org.anddev.andengine.audio.sound.Sound;

/** The game's sounds, each from assets/sfx/ under its name in lower case. */
public enum SoundsEnum {
	CLICK;

	private Sound sound;

	public static void init() {
		// For example, CLICK becomes sfx/click.wav.
		for (SoundsEnum soundsEnum : values())
			soundsEnum.sound = new Sound(Constants.defaultContext, "sfx/" + soundsEnum.name().toLowerCase() + ".wav");
	}

	/** Plays the sound at the volume the player set for the music stream. */
	public static void playSound(SoundsEnum soundsEnum) {
		AudioManager audioManager = Constants.audioManager;
		// The cast comes before the division so integer division does not floor the ratio: 5 of 15
		// gives 0.333, not 0.
		soundsEnum.sound.setVolume((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		soundsEnum.sound.play();
	}
}
