/*
 * Keeps one shared SceneManager that switches the engine's active scene between the menu and a
 * game scene, building a new scene on each switch. init must run before getManager, which
 * otherwise throws.
 */
package com.velnenix.doorsrevenge.scenes;

import com.velnenix.doorsrevenge.MainActivity;
import com.velnenix.doorsrevenge.vo.Constants;

import org.anddev.andengine.entity.scene.Scene;

public class SceneManager {
	private static MainActivity game;
	
	private static SceneManager sm = null;
	
	private Scene mScene;
	
	private SceneManager() {
		
	}
	
	public static void init(MainActivity game){        
        SceneManager.game = game;
    }
	public static SceneManager getManager(){        
        if(game == null)
            throw new IllegalStateException("You must first initialize scenemanager class");
        return sm == null ? sm = new SceneManager() : sm;
    }
	
	/**
	 * Unloads the current stage's textures, then clears Constants.currentStage so a later call
	 * does not unload them again.
	 */
	public void setMainMenuScreen() {
		if (Constants.currentStage != null) {
			Constants.currentStage.unloadTextures();
			Constants.currentStage = null;
		}
		mScene = new MenuScene();
		game.getEngine().setScene(mScene);
	}
	
	public void setGameScreen() {
		mScene = new GameScene();
		game.getEngine().setScene(mScene);
	}
	
	public Scene getCurrScene() {
		return mScene;
	}
}
