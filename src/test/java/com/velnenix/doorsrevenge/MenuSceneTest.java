/*
 * Tests the main menu's sliding overlay, the level grid with its locks and pages, starting levels
 * from the grid and from continue, and the share and guide buttons. It does this by tapping stage
 * points and reading the menu's private fields by reflection.
 */
package com.velnenix.doorsrevenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velnenix.doorsrevenge.objects.StageObject;
import com.velnenix.doorsrevenge.objects.StageSprite;
import com.velnenix.doorsrevenge.objects.UnseenButton;
import com.velnenix.doorsrevenge.scenes.GameScene;
import com.velnenix.doorsrevenge.utils.StagePosition;
import com.velnenix.doorsrevenge.vo.Constants;

import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;

public class MenuSceneTest extends GameTest {
	/**
	 * Stage points of the levels and continue buttons.
	 */
	private static final float[] LEVELS = { 240, 341 }, CONTINUE = { 244, 207 };

	@Test
	public void overlaySlidesInOpensDownloadAndHidesOnAnyOtherTap() throws Exception {
		Scene menu = scene();
		UnseenButton shadow = field(menu, "shadowAd");
		StageSprite gamesAd = field(menu, "gamesAd"), download = field(menu, "downloadRunaway"), close = field(menu, "closeAd");
		// The overlay is up at start.
		assertTrue(shadow.isVisible());
		idle(1000);
		// After 1 s the ad is still sliding in from the left; by 4 s it rests at x 0.
		assertTrue(gamesAd.getX() < 0);
		idle(3000);
		assertEquals(0, gamesAd.getX(), 0);
		// Once the slide ends, download and close sit at their stage x values.
		assertEquals(StagePosition.applyH(64), download.getX(), 0.01);
		assertEquals(StagePosition.applyH(292), close.getX(), 0.01);
		// Tapping download, at its stage point, opens the store page.
		tap(139, 490);
		assertEquals("market://details?id=com.velnenix.dr", shadowOf(activity).getNextStartedActivity().getDataString());
		// A tap anywhere but download, here on the close button, hides all four overlay parts.
		tap(360, 490);
		assertFalse(shadow.isVisible() || gamesAd.isVisible() || download.isVisible() || close.isVisible());
		tap(LEVELS[0], LEVELS[1]);
		// With the overlay gone, levels opens the grid.
		assertTrue(((StageSprite) field(menu, "selectLevelBackground")).isVisible());
	}

	@Test
	public void gridLocksLevelsPastProgressAndPagesWithTheArrows() throws Exception {
		// With 30 doors passed, doors 1 to 31 are open.
		Constants.COMPLETED_LEVELS = 30;
		closeOverlay();
		tap(LEVELS[0], LEVELS[1]);
		Scene menu = scene();
		List<StageSprite> locks = field(menu, "level_locks");
		List<StageObject> numbers = field(menu, "numbers");
		// The grid opens on page 0, whose 25 slots run from door 1 to door 25, so slot 24 shows
		// 25.
		assertDigits(numbers, 24, 2, 5);
		// The left arrow on page 0 keeps the grid there, so slot 0 still shows 01.
		tap(62, 538);
		assertDigits(numbers, 0, 0, 1);
		// The right arrow moves the grid to page 1.
		tap(417, 538);
		// Page 1 starts at level 26; level 31 is open, level 32 is locked.
		assertDigits(numbers, 0, 2, 6);
		assertDigits(numbers, 5, 3, 1);
		// Slot 5 is door 31, index 30, which equals COMPLETED_LEVELS, so it is unlocked. Slot 6 is
		// door 32, which is locked with its digits hidden; numbers.get(12) is its tens digit.
		assertFalse(locks.get(5).isVisible());
		assertTrue(locks.get(6).isVisible() && !numbers.get(12).isVisible());
		// This point closes the grid.
		tap(241, 546);
		assertFalse(((StageSprite) field(menu, "selectLevelBackground")).isVisible());
	}

	/**
	 * numbers holds two tiles per slot, the tens at 2 * slot and the ones right after, and each
	 * tile index is the digit shown.
	 */
	private static void assertDigits(List<StageObject> numbers, int slot, int tens, int ones) {
		assertTrue(numbers.get(2 * slot).isVisible());
		assertEquals(tens, numbers.get(2 * slot).getCurrentTileIndex());
		assertEquals(ones, numbers.get(2 * slot + 1).getCurrentTileIndex());
	}

	@Test
	public void openBlocksAndContinueStartTheirLevelLockedBlocksNothing() {
		// With one door passed, doors 1 and 2 are open and door 3 is locked.
		Constants.COMPLETED_LEVELS = 1;
		closeOverlay();
		tap(LEVELS[0], LEVELS[1]);
		Scene menu = scene();
		// The third block, door 3, is locked, so the menu stays.
		tap(240, 70);
		assertSame(menu, scene());
		// The second block starts door 2, which is CURRENT_LEVEL 1.
		tap(152, 70);
		assertTrue(scene() instanceof GameScene);
		assertEquals(1, Constants.CURRENT_LEVEL);

		Constants.sceneManager.setMainMenuScreen();
		Constants.COMPLETED_LEVELS = 5;
		closeOverlay();
		// Continue starts the first door not yet passed: with 5 passed, CURRENT_LEVEL becomes 5.
		tap(CONTINUE[0], CONTINUE[1]);
		assertTrue(scene() instanceof GameScene);
		assertEquals(5, Constants.CURRENT_LEVEL);
	}

	@Test
	public void tellAFriendSharesTextAndGuideWithoutMarketDoesNothing() {
		closeOverlay();
		// Tell a friend wraps a plain-text send intent in a chooser.
		tap(422, 62);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("More Fun", send.getStringExtra(Intent.EXTRA_SUBJECT));

		// With activity checking on, a start that no installed activity can take throws. The guide
		// tap, with no store app to take its link, therefore starts nothing and does not throw out
		// of the tap.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(251, 592);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
