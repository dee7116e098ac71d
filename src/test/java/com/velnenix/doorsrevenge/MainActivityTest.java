/*
 * Tests the activity's start state, its exit dialog, its link dialogs by id and its handling of
 * accelerometer readings, all through GameTest's running game.
 */
package com.velnenix.doorsrevenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.velnenix.doorsrevenge.scenes.MenuScene;
import com.velnenix.doorsrevenge.scenes.SceneManager;
import com.velnenix.doorsrevenge.utils.StagePosition;
import com.velnenix.doorsrevenge.vo.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends GameTest {
	@Test
	public void startShowsTheMainMenuOnTheWholeScreen() {
		assertTrue(scene() instanceof MenuScene);
		// The manager in Constants is the single one that SceneManager hands out.
		assertSame(SceneManager.getManager(), Constants.sceneManager);
		// The 480 x 800 stage fills the screen, whose size is not the stage's.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, StagePosition.applyH(480), 0.01);
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, StagePosition.applyV(800), 0.01);
		// The test screen is not 480 wide, so the scale checks above test real scaling.
		assertFalse(Constants.STAGE_SCALE_X == 1);
		// Nothing is saved yet.
		assertEquals(0, Constants.COMPLETED_LEVELS);
	}

	@Test
	public void exitButtonAndBackKeyShowTheExitDialogThatNoDismisses() {
		closeOverlay();
		// The exit button's stage point, tapped once the overlay is gone.
		tap(237, 71);
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("退出", shadowOf(exit).getTitle());
		// The negative button closes the dialog.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the dismissal posted to the main looper before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());
		// The back key shows the same dialog again.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(exit.isShowing());
	}

	@Test
	public void dialogsByIdShowTheirLinksAndUnknownIdsNone() {
		// Each id is paired with the button that opens its link, and each link is checked as a
		// view intent.
		int[] ids = { MainActivity.GET_GUIDE_DIALOG, MainActivity.NEWBIE_GUIDE, MainActivity.GET_TAP_PLAY, MainActivity.WHEN_NEW_LEVELS };
		int[] linkButtons = { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE };
		for (int i = 0; i < ids.length; i++) {
			activity.showGameDialog(ids[i]);
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.getButton(linkButtons[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		}
		// An id that shows nothing: the count of shown dialogs stays at four.
		activity.showGameDialog(1);
		assertEquals(ids.length, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void accelerometerFeedsTheGameOnlyWhileResumed() {
		accelerate(1, -2, 3);
		assertEquals(-2, Constants.ACC_Y, 0);
		// Once the activity is paused, readings stop reaching Constants.
		controller.pause();
		accelerate(4, 5, 6);
		assertEquals(-2, Constants.ACC_Y, 0);
	}
}
