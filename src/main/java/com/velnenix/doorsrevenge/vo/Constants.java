/*
 * Holds mutable static state that is read and written across the game: screen scale, shared engine
 * services, sensor readings and level progress. Fields are set at start-up or by the code that
 * owns them, and nothing here resets them. They therefore outlive a scene, and in the tests they
 * outlive a single test.
 */
package com.velnenix.doorsrevenge.vo;

import android.content.res.Resources;
import android.media.AudioManager;

import com.velnenix.doorsrevenge.MainActivity;
import com.velnenix.doorsrevenge.scenes.GameScene;
import com.velnenix.doorsrevenge.scenes.SceneManager;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Values shared by the whole game. Scene coordinates are given on a 480 x 800 stage and scaled to
 * the screen by STAGE_SCALE_X and STAGE_SCALE_Y.
 */
public class Constants {
	public static float CAMERA_WIDTH, CAMERA_HEIGHT;
	public static final float STAGE_WIDTH = 480, STAGE_HEIGHT = 800;
	/**
	 * Screen size over stage size: stage width 480 maps to the screen's full width, so a screen
	 * 720 pixels wide needs 1.5.
	 */
	public static float STAGE_SCALE_X, STAGE_SCALE_Y;

	public static MainActivity defaultContext;
	public static Resources defaultResources;
	public static Engine defaultEngine;
	public static TextureManager textureManager;
	public static AudioManager audioManager;
	public static SceneManager sceneManager;
	/**
	 * Set by GameScene's constructor to the stage being played.
	 */
	public static GameScene currentStage;

	public static boolean IS_MULTI_TOUCH;
	/**
	 * The latest accelerometer reading; GameScene opens an upside-down door when ACC_Y is below 0.
	 */
	public static float ACC_X, ACC_Y, ACC_Z;
	public static boolean IS_SHAKE;

	/**
	 * CURRENT_LEVEL is the zero-based door being played, and COMPLETED_LEVELS is the number of
	 * doors passed, which Saver stores. When the two are equal, the newest door is being played,
	 * and only then does passing it raise COMPLETED_LEVELS.
	 */
	public static int CURRENT_LEVEL, COMPLETED_LEVELS;
}
