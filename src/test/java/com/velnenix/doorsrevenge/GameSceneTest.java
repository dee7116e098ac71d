/*
 * Tests each of the four door actions, passing a door and keeping that progress across a restart,
 * replaying an earlier door, and the menu button. The tests drive a running game through
 * GameTest's touch, key, sensor and looper helpers. Each one shows a chosen door with showDoor,
 * reads the door's tile by reflection, and checks Constants and the engine's current scene.
 */
package com.velnenix.doorsrevenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.velnenix.doorsrevenge.objects.StageObject;
import com.velnenix.doorsrevenge.objects.StageSprite;
import com.velnenix.doorsrevenge.scenes.GameScene;
import com.velnenix.doorsrevenge.scenes.MenuScene;
import com.velnenix.doorsrevenge.vo.Constants;

import org.anddev.andengine.opengl.texture.Texture;
import org.junit.Test;

public class GameSceneTest extends GameTest {
	/**
	 * Centres in stage coordinates: the door at 140 + 100, 200 + 200, and the menu button at 165 +
	 * 75, 680 + 35.
	 */
	private static final float[] DOOR = { 240, 400 }, MENU = { 240, 715 };

	private static boolean isOpen(GameScene stage) throws Exception {
		// Tile 1 is the open tile.
		return ((StageObject) field(stage, "door")).getCurrentTileIndex() == 1;
	}

	private void pressKey() {
		// Volume up is just one key; any key would do for the any-key door.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
	}

	@Test
	public void tapOpensDoorOneAndPassingItIsSavedForTheNextStart() throws Exception {
		GameScene stage = showDoor(0);
		pressKey();
		// Gives the engine time to update, so the door would show open by now if the key had
		// counted.
		idle(500);
		assertFalse(isOpen(stage));
		// The first tap opens a tap door; the second passes it.
		tap(DOOR[0], DOOR[1]);
		assertTrue(isOpen(stage));
		tap(DOOR[0], DOOR[1]);
		assertEquals(1, Constants.CURRENT_LEVEL);
		assertTrue(scene() instanceof GameScene && scene() != stage);

		// The activity is destroyed and COMPLETED_LEVELS is cleared, so the 1 read after the
		// restart can only come from the saved preferences.
		controller.pause().stop().destroy();
		Constants.COMPLETED_LEVELS = 0;
		startActivity();
		assertEquals(1, Constants.COMPLETED_LEVELS);
		closeOverlay();
		// Opens the level grid, then taps the second block, door 2, which the saved progress has
		// unlocked.
		tap(240, 341);
		tap(152, 70);
		assertTrue(scene() instanceof GameScene);
	}

	@Test
	public void upsideDownOpensDoorTwo() throws Exception {
		GameScene stage = showDoor(1);
		// Positive y is an upright phone, so neither this reading nor a tap opens door 2.
		accelerate(0, 9.8f, 0);
		tap(DOOR[0], DOOR[1]);
		idle(100);
		assertFalse(isOpen(stage));
		// A negative y turns the phone over, and the next update opens the door.
		accelerate(0, -9.8f, 0);
		idle(100);
		assertTrue(isOpen(stage));
	}

	@Test
	public void anyKeyOpensDoorThree() throws Exception {
		GameScene stage = showDoor(2);
		tap(DOOR[0], DOOR[1]);
		idle(100);
		assertFalse(isOpen(stage));
		// Keys act at once, with no update needed.
		pressKey();
		assertTrue(isOpen(stage));
	}

	@Test
	public void shakeOpensDoorFour() throws Exception {
		GameScene stage = showDoor(3);
		accelerate(0, 9.8f, 0);
		Thread.sleep(150);
		// Readings apart by more than 100 ms: a still phone, then a jolt.
		accelerate(1, 9.8f, 0);
		tap(DOOR[0], DOOR[1]);
		// Neither a tap nor a key opens a shake door.
		pressKey();
		idle(100);
		assertFalse(isOpen(stage));
		Thread.sleep(150);
		// A large jump on two axes counts as a shake, and the next update opens the door.
		accelerate(500, 9.8f, 500);
		idle(100);
		assertTrue(isOpen(stage));
	}

	@Test
	public void replayingAnEarlierDoorKeepsTheProgress() throws Exception {
		// Progress is ahead of the door being played, so passing it must neither raise nor save
		// anything.
		Constants.COMPLETED_LEVELS = 2;
		GameScene stage = showDoor(0);
		tap(DOOR[0], DOOR[1]);
		tap(DOOR[0], DOOR[1]);
		assertEquals(2, Constants.COMPLETED_LEVELS);
		assertEquals(1, Constants.CURRENT_LEVEL);
		// Passing the door also freed the stage's texture.
		assertFalse(Constants.textureManager.isTextureLoaded((Texture) field(stage, "texture")));
	}

	@Test
	public void menuFreesTheStageAndShowsTheMainMenu() throws Exception {
		GameScene stage = showDoor(0);
		Texture texture = field(stage, "texture");
		// The texture is loaded while the stage is showing.
		assertTrue(Constants.textureManager.isTextureLoaded(texture));
		tap(MENU[0], MENU[1]);
		assertTrue(scene() instanceof MenuScene);
		assertFalse(Constants.textureManager.isTextureLoaded(texture));
		// Leaving for the menu also clears the current stage.
		assertNull(Constants.currentStage);
	}
}
