/*
 * Shows one door and a menu button, and moves the door from closed to open to passed. The door's
 * opening action is fixed when the scene is built. Taps arrive through onAreaTouched and keys
 * through onKeyPressed, while tilt and shake come from shared sensor values that are polled on
 * every update. Passing an open door raises CURRENT_LEVEL, and also raises and saves
 * COMPLETED_LEVELS when it is the newest door. It then frees this scene's texture and asks the
 * scene manager for the next game screen.
 */
package com.velnenix.doorsrevenge.scenes;

import com.velnenix.doorsrevenge.objects.StageObject;
import com.velnenix.doorsrevenge.objects.StageSprite;
import com.velnenix.doorsrevenge.utils.Saver;
import com.velnenix.doorsrevenge.utils.StagePosition;
import com.velnenix.doorsrevenge.vo.Constants;
import com.velnenix.doorsrevenge.vo.enums.FontsEnum;
import com.velnenix.doorsrevenge.vo.enums.SoundsEnum;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * The stage of door CURRENT_LEVEL + 1. The door opens by the action of its level,
 * CURRENT_LEVEL % 4: a tap on it, the phone upside down, any key, or a shake. A tap on the open
 * door passes it and shows the next one.
 */
public class GameScene extends Scene implements Scene.IOnAreaTouchListener {
	/**
	 * These are the values of action, one for each remainder of CURRENT_LEVEL % 4. For example,
	 * CURRENT_LEVEL 5 is door 6, and 5 % 4 = 1, so that door opens upside down.
	 */
	private static final int TAP = 0, UPSIDE_DOWN = 1, ANY_KEY = 2, SHAKE = 3;
	/**
	 * Tile indices in the door's 2 x 1 tiled region: tile 0 is drawn closed and tile 1 open.
	 */
	private static final int CLOSED = 0, OPEN = 1;

	// Holds the door's two tiles and the menu button; freed by unloadTextures.
	private final Texture texture = new Texture(512, 512);
	/**
	 * Read once, so a change of level only takes effect in a new GameScene.
	 */
	private final int action = Constants.CURRENT_LEVEL % 4;
	private final StageObject door;
	private final StageSprite menuButton;

	public GameScene() {
		setBackground(new ColorBackground(0, 0, 0));
		// Both regions are cut from the one texture before it is loaded. The door starts on the
		// closed tile, and being 200 wide at x 140 it is centred on the 480 stage: 140 + 100 =
		// 240.
		door = new StageObject(140, 200, 200, 400, TextureRegionFactory.createTiledFromAsset(texture,
				Constants.defaultContext, "gfx/door.png", 0, 0, 2, 1), CLOSED, getZIndex());
		// The menu art sits at y 256 of the shared texture, below the door's tiles, so the two
		// regions do not overlap. Its centre is stage point (240, 715).
		menuButton = new StageSprite(165, 680, 150, 70, TextureRegionFactory.createFromAsset(texture,
				Constants.defaultContext, "gfx/menu.png", 0, 256), getZIndex());
		Constants.textureManager.loadTexture(texture);
		// Marks this as the stage that key presses are handed to through onKeyPressed.
		Constants.currentStage = this;

		attachChild(door);
		// Registering makes taps on the door reach onAreaTouched; attaching alone only adds it to
		// the scene.
		registerTouchArea(door);
		attachChild(menuButton);
		registerTouchArea(menuButton);
		// Door numbers are 1-based on screen: CURRENT_LEVEL 0 shows 1.
		attachChild(new Text(StagePosition.applyH(220), StagePosition.applyV(100),
				FontsEnum.DOOR_NUMBER.getFont(), String.valueOf(Constants.CURRENT_LEVEL + 1)));
		setOnAreaTouchListener(this);
	}

	/** MainActivity hands on every key pressed while this stage is played. */
	public void onKeyPressed() {
		// Nothing sets the door back to closed, so further keys leave it open.
		if (action == ANY_KEY)
			door.setCurrentTileIndex(OPEN);
	}

	/** Polls the sensor values that MainActivity.onAccelerometerChanged keeps in Constants. */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// && binds tighter than ||, so this reads (UPSIDE_DOWN and ACC_Y < 0) or (SHAKE and
		// IS_SHAKE). Because it is checked on every update, the door opens on the first update
		// after such a reading, and the reading need not last.
		if (action == UPSIDE_DOWN && Constants.ACC_Y < 0 || action == SHAKE && Constants.IS_SHAKE)
			door.setCurrentTileIndex(OPEN);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only the release acts, so the down and up events of one tap open or pass the door once,
		// not twice.
		if (!pSceneTouchEvent.isActionUp())
			return false;
		// Every release on either area clicks, including a tap on a closed door whose action is
		// not a tap.
		SoundsEnum.playSound(SoundsEnum.CLICK);
		// The menu check comes first, so the door branches only run for a touch on the door.
		if (menuButton.equals(pTouchArea)) {
			Constants.sceneManager.setMainMenuScreen();
		} else if (door.getCurrentTileIndex() == OPEN) {
			// Only passing the newest open door raises the progress; replaying an earlier one does not.
			if (Constants.CURRENT_LEVEL == Constants.COMPLETED_LEVELS) {
				// Example: on a first start both values are 0, and passing door 1 makes
				// COMPLETED_LEVELS 1 and saves it. With COMPLETED_LEVELS at 2, passing door 1
				// again leaves it at 2.
				Constants.COMPLETED_LEVELS++;
				Saver.saveLastLevel();
			}
			// Raised before the switch, so the game screen that follows is built for the next
			// door.
			Constants.CURRENT_LEVEL++;
			// Frees this door's texture before the next scene loads its own.
			unloadTextures();
			Constants.sceneManager.setGameScreen();
		} else if (action == TAP) {
			// Only a tap-action door opens by touch; a tap on any other closed door only clicks.
			door.setCurrentTileIndex(OPEN);
		}
		// Every release is reported as handled.
		return true;
	}

	/**
	 * Frees the texture loaded in the constructor; the door and menu regions cannot be drawn after
	 * this.
	 */
	public void unloadTextures() {
		Constants.textureManager.unloadTexture(texture);
	}
}
