/*
 * Builds and runs the main menu scene with three layers that share one set of touch areas: menu
 * hotspots, a 5 by 5 level-select grid with its own background, and a dimmed ad overlay that
 * slides in after two seconds. onAreaTouched chooses which layer answers a release by checking
 * whether selectLevelBackground and then shadowAd are visible, so showing or hiding those two
 * sprites is what switches modes. setLevelItemsVisible opens and closes the grid, and
 * setLevelsIndexes relabels the same 25 blocks for the current page instead of creating new ones.
 * Starting a level hands control to the scene manager.
 */
package com.velnenix.doorsrevenge.scenes;

import com.velnenix.doorsrevenge.MainActivity;
import com.velnenix.doorsrevenge.objects.StageObject;
import com.velnenix.doorsrevenge.objects.StageSprite;
import com.velnenix.doorsrevenge.objects.UnseenButton;
import com.velnenix.doorsrevenge.utils.StagePosition;
import com.velnenix.doorsrevenge.vo.Constants;
import com.velnenix.doorsrevenge.vo.enums.SoundsEnum;
import com.velnenix.doorsrevenge.vo.enums.TexturesEnum;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseElasticOut;

public class MenuScene extends Scene implements Scene.IOnAreaTouchListener, Scene.IOnSceneTouchListener {
	private static String TAG = MenuScene.class.getSimpleName();
	private UnseenButton levelsButton, helpButton, exitButton, tellFriendButton, continueButton, goHomeButton, getGuideButton;
	private UnseenButton arrowLeftButton, arrowRightButton, shadowAd;
	private StageSprite selectLevelBackground;
	private StageSprite gamesAd, downloadRunaway, closeAd;
	private ArrayList<StageSprite> level_blocks;
	private ArrayList<StageSprite> level_locks;
	private ArrayList<StageObject> numbers;
	
	/**
	 * Zero-based page of the level grid; page p shows levels 25p + 1 to 25p + 25.
	 */
	private int currentLevelPage;
	private float startY, distance;
	private boolean isScrolled;
	private float startScrollY;
	
	private ITouchArea remBlock;
	
	public MenuScene() {
		setBackground(new SpriteBackground(new Sprite(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, TexturesEnum.MENU_BACK.getTextureRegion())));
		
		selectLevelBackground = new StageSprite(0, 0, Constants.STAGE_WIDTH, Constants.STAGE_HEIGHT, TexturesEnum.SELECT_LEVEL_BACK.getTextureRegion(), this.getZIndex());
		
		// Buttons take x, y, width and height in stage units; all of them stay registered in every
		// mode, and the visibility checks in onAreaTouched decide which ones respond.
		levelsButton = new UnseenButton(122, 290, 235, 102, getZIndex());
		helpButton = new UnseenButton(142, 535, 219, 106, getZIndex());
		exitButton = new UnseenButton(146, 34, 182, 74, getZIndex());
		tellFriendButton = new UnseenButton(377, 17, 91, 91, this.getZIndex());
		
		continueButton = new UnseenButton(121, 148, 246, 118, this.getZIndex());
		goHomeButton = new UnseenButton(135, 488, 212, 116, this.getZIndex());
		getGuideButton = new UnseenButton(126, 534, 250, 116, this.getZIndex());
		arrowLeftButton = new UnseenButton(11, 484, 102, 108, this.getZIndex());
		arrowRightButton = new UnseenButton(366, 484, 102, 108, this.getZIndex());
		
		// shadowAd spans the whole stage and starts visible, so until it is hidden every release
		// goes to the ad branch of onAreaTouched and the menu buttons do nothing.
		shadowAd = new UnseenButton(0, 0, Constants.STAGE_WIDTH, Constants.STAGE_HEIGHT, getZIndex());
		shadowAd.setAlpha(0.7f);
		shadowAd.setColor(0f, 0f, 0f);
		shadowAd.setVisible(true);
	
		// The ad pieces start off to the sides (gamesAd at x = -800, the two buttons at x = 480)
		// and are slid into view by showAds.
		gamesAd = new StageSprite(-800, 57, 800, 390, TexturesEnum.GAMES_AD.getTextureRegion(), getZIndex());
		downloadRunaway = new StageSprite(480, 463, 150, 55, TexturesEnum.DOWNLOAD_RUNAWAY.getTextureRegion(), getZIndex());
		closeAd = new StageSprite(480, 463, 139, 54, TexturesEnum.HIDE_RUNAWAY.getTextureRegion(), getZIndex());
		
		attachChild(selectLevelBackground);
		attachAndRegisterTouch(levelsButton);
		attachAndRegisterTouch(helpButton);
		attachAndRegisterTouch(exitButton);
		
		attachAndRegisterTouch(goHomeButton);
		attachAndRegisterTouch(tellFriendButton);
		attachAndRegisterTouch(continueButton);
		attachAndRegisterTouch(getGuideButton);
		attachAndRegisterTouch(arrowLeftButton);
		attachAndRegisterTouch(arrowRightButton);

		// After two seconds showAds starts the slide-in; the dark layer already blocks the menu
		// before that.
		registerEntityModifier(new DelayModifier(2, new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				showAds();
			}
		}));
		
		// The grid is built once and hidden, so the scene opens on the main menu.
		createLevels();
		setLevelItemsVisible(false);
		// The overlay lies above the menu and the grid; download is registered after the dark
		// layer, so it is found first.
		attachAndRegisterTouch(shadowAd);
		// gamesAd is drawn but not registered, so a touch on it reaches the full-stage shadowAd
		// underneath and dismisses the overlay.
		attachChild(gamesAd);
		attachAndRegisterTouch(downloadRunaway);
		attachAndRegisterTouch(closeAd);
			
		setOnAreaTouchListener(this);
		setOnSceneTouchListener(this);
	}
	
	/**
	 * Slides gamesAd from -800 to 0 over 2 seconds, and the download and close buttons to x 64 and
	 * 292 over 1 second, each with an elastic ease; the positions pass through
	 * StagePosition.applyH.
	 */
	private void showAds() {
		gamesAd.registerEntityModifier(new MoveXModifier(2, StagePosition.applyH(-800), 0, EaseElasticOut.getInstance()));
		downloadRunaway.registerEntityModifier(new MoveXModifier(1, StagePosition.applyH(-150), StagePosition.applyH(64), EaseElasticOut.getInstance()));
		closeAd.registerEntityModifier(new MoveXModifier(1, StagePosition.applyH(480), StagePosition.applyH(292), EaseElasticOut.getInstance()));
	}
	
	private void createLevels() {
		TextureRegion lvlBackTexture = TexturesEnum.LEVEL_BACK.getTextureRegion();
		TextureRegion lockTexture = TexturesEnum.LOCK_LEVEL.getTextureRegion();
		TiledTextureRegion numTexture = TexturesEnum.LEVEL_NUMBERS.getTiledTextureRegion();
				
		numbers = new ArrayList<StageObject>();
		level_blocks = new ArrayList<StageSprite>();
		level_locks = new ArrayList<StageSprite>();
		
		// Cell (i, j) sits at (22 + 88j, 27.5 + 85i); for example row 1, column 2 is at (198,
		// 112.5). Cells are 84 by 85, leaving a gap of 4 between columns.
		float startX = 22, startY = 27.5f, shiftX = 88, shiftY = 85;
		Integer curLevel = 1;
		currentLevelPage = 0;
		
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 5; j++) {
				// The level is zero-padded to two characters so every block has a tens and a ones
				// digit: 7 becomes "07" and draws tiles 0 and 7.
				String strLevel = curLevel.toString();
				if (strLevel.length() < 2)
					strLevel = "0" + strLevel;
				int side1Num = Character.getNumericValue(strLevel.charAt(0));
				int side2Num = Character.getNumericValue(strLevel.charAt(1));

				// Each sprite gets its own region copy because AndEngine keeps the current tile on
				// a tiled region; shared regions would force every digit onto the same tile. The
				// initial value is the one-based level, later replaced by setLevelsIndexes.
				StageSprite block = new StageSprite(startX + j * shiftX, startY + i * shiftY, 84, 85, lvlBackTexture.deepCopy(), this.getZIndex()).setValue(curLevel);
				attachAndRegisterTouch(block);
				
				StageSprite lock = new StageSprite(startX + j * shiftX + 20.5f, startY + i * shiftY + 12.5f, 43, 60, lockTexture.deepCopy(), this.getZIndex());
				lock.setVisible(false);
				attachChild(lock);
				
				level_locks.add(lock);

				StageObject num1 = new StageObject(startX + j * shiftX + 4.5f, startY + i * shiftY + 17.5f, 35, 50, numTexture.deepCopy(), side1Num, this.getZIndex());
				StageObject num2 = new StageObject(startX + j * shiftX + 39.5f, startY + i * shiftY + 17.5f, 35, 50, numTexture.deepCopy(), side2Num, this.getZIndex());
				num1.setVisible(false);
				num2.setVisible(false);
				attachChild(num1);
				attachChild(num2);
				// numbers holds two digits per block in grid order, so block k owns entries 2k and
				// 2k + 1; setLevelsIndexes depends on this pairing.
				numbers.add(num1);
				numbers.add(num2);
				
				level_blocks.add(block);
				curLevel++;
			}
		}
		
	}
	
	/**
	 * Moves the page by pageValue, clamped below at 0, then relabels all 25 blocks in place.
	 */
	private void setLevelsIndexes(int pageValue) {
		if (this.currentLevelPage + pageValue < 0)
			this.currentLevelPage = 0;
		else if (this.currentLevelPage + pageValue > 3)
			this.currentLevelPage += pageValue;
		else
			this.currentLevelPage += pageValue;
		
		Integer curLevel = 1;
		// i steps through numbers two at a time while curLevel - 1 is the matching block index.
		for (int i = 0; i < numbers.size(); i += 2) {
			// cLevel is the one-based level shown: on page 1 the third block (curLevel 3) shows
			// level 28.
			Integer cLevel = curLevel + currentLevelPage * level_blocks.size();
			String strLevel = cLevel.toString();
			if (strLevel.length() < 2)
				strLevel = "0" + strLevel;
			
			// A level is locked when more than COMPLETED_LEVELS levels come before it: with
			// COMPLETED_LEVELS 3, level 4 is open and level 5 shows the lock with its digits
			// hidden.
			boolean locked = (cLevel - 1 > Constants.COMPLETED_LEVELS);
			if (locked) {
				level_locks.get(curLevel - 1).setVisible(true);
				numbers.get(i).setVisible(false);
				numbers.get(i + 1).setVisible(false);
			} else {
				level_locks.get(curLevel - 1).setVisible(false);
				int side1Num = Character.getNumericValue(strLevel.charAt(0));
				int side2Num = Character.getNumericValue(strLevel.charAt(1));
				numbers.get(i).setCurrentTileIndex(side1Num);
				numbers.get(i + 1).setCurrentTileIndex(side2Num);
				numbers.get(i).setVisible(true);
				numbers.get(i + 1).setVisible(true);
			}
			// The block keeps the zero-based level index, which onAreaTouched compares with
			// COMPLETED_LEVELS and passes on as CURRENT_LEVEL.
			level_blocks.get(curLevel - 1).setValue(cLevel - 1);
			
			curLevel++;
		}
	}
	
	/**
	 * Hiding clears every block, digit and lock; showing turns on only the blocks and leaves
	 * digits and locks to setLevelsIndexes(0), which picks per block which to show. The
	 * background's visibility doubles as the mode flag in onAreaTouched.
	 */
	private void setLevelItemsVisible(boolean value) {
		if (!value) {
			for (StageSprite back: level_blocks)
				back.setVisible(value);
			for (StageObject nums: numbers)
				nums.setVisible(value);
			for (StageSprite lock: level_locks)
				lock.setVisible(value);
		} else {
			for (StageSprite back: level_blocks)
				back.setVisible(value);
			setLevelsIndexes(0);
		}
		selectLevelBackground.setVisible(value);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Only the release of a touch acts; downs and moves fall through to return false.
		if(pSceneTouchEvent.isActionUp()) {
			if (selectLevelBackground.isVisible()) {
				if (goHomeButton.equals(pTouchArea)) {
					setLevelItemsVisible(false);
					SoundsEnum.playSound(SoundsEnum.CLICK);
					return true;
				}
				if (arrowLeftButton.equals(pTouchArea)) {
					setLevelsIndexes(-1);
					SoundsEnum.playSound(SoundsEnum.CLICK);
					return true;
				}
				if (arrowRightButton.equals(pTouchArea)) {
					setLevelsIndexes(1);
					SoundsEnum.playSound(SoundsEnum.CLICK);
					return true;
				}
				
				for (StageSprite block: level_blocks) {
					if (block.equals(pTouchArea)) {
						// Values are zero-based here because the grid only becomes visible after
						// setLevelsIndexes has run; a locked block still clicks and consumes the
						// touch without starting a game.
						boolean locked = (block.getValue() > Constants.COMPLETED_LEVELS);
						if (!locked) {
							Constants.CURRENT_LEVEL = block.getValue();
							Constants.sceneManager.setGameScreen();
						}
						SoundsEnum.playSound(SoundsEnum.CLICK);
						return true;
					}
				}
			} else {
				if (!shadowAd.isVisible()) {
					if (levelsButton.equals(pTouchArea)) {
						// Opening the grid always starts at page 0.
						currentLevelPage = 0;
						setLevelItemsVisible(true);
						SoundsEnum.playSound(SoundsEnum.CLICK);
						return true;
					} 
					if (tellFriendButton.equals(pTouchArea)) {
						Constants.defaultContext.shareWithSms();
						SoundsEnum.playSound(SoundsEnum.CLICK);
						return true;
					}
					if (continueButton.equals(pTouchArea)) {
						// As a zero-based index, COMPLETED_LEVELS names the first level not yet
						// completed.
						Constants.CURRENT_LEVEL = Constants.COMPLETED_LEVELS;
						Constants.sceneManager.setGameScreen();
						SoundsEnum.playSound(SoundsEnum.CLICK);
						return true;
					}
					if (exitButton.equals(pTouchArea)) {
						Constants.defaultContext.showGameDialog(MainActivity.EXIT_DIALOG);
						SoundsEnum.playSound(SoundsEnum.CLICK);
						return true;
					}
					if (getGuideButton.equals(pTouchArea)) {
						Constants.defaultContext.downloadDownloadGuide();
						return true;
					}
				} else {
					if (downloadRunaway.equals(pTouchArea)) {
						Constants.defaultContext.downloadDownloadRunaway();
						return true;
					}
					// Any other touch while the ad overlay is shown dismisses it
					// Hiding shadowAd hands later touches to the main menu buttons.
					gamesAd.setVisible(false);
					shadowAd.setVisible(false);
					closeAd.setVisible(false);
					downloadRunaway.setVisible(false);
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Touches outside every registered area are left unhandled.
		return false;
	}
	
	/**
	 * Both overloads attach and register the same way, so a sprite is drawn and hit-tested from
	 * the moment it is added.
	 */
	private void attachAndRegisterTouch(BaseSprite pSprite) {
		attachChild(pSprite);
		registerTouchArea(pSprite);
	}
	private void attachAndRegisterTouch(Shape pSprite) {
		attachChild(pSprite);
		registerTouchArea(pSprite);
	}
}
