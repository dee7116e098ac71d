package com.velnenix.doorsrevenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velnenix.doorsrevenge.scenes.MenuScene;
import com.velnenix.doorsrevenge.scenes.SceneManager;
import com.velnenix.doorsrevenge.utils.StagePosition;
import com.velnenix.doorsrevenge.vo.Constants;

import org.junit.Test;

public class MainActivityTest extends GameTest {
	@Test
	public void startShowsTheMainMenuOnTheWholeScreen() {
		assertTrue(scene() instanceof MenuScene);
		assertSame(SceneManager.getManager(), Constants.sceneManager);
		// The 480 x 800 stage fills the screen, whose size is not the stage's.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, StagePosition.applyH(480), 0.01);
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, StagePosition.applyV(800), 0.01);
		assertFalse(Constants.STAGE_SCALE_X == 1);
		// Nothing is saved yet.
		assertEquals(0, Constants.COMPLETED_LEVELS);
	}
}
