/*
 * Acts as the game's Android activity on top of AndEngine's layout activity: onLoadEngine measures
 * the screen, loads saved progress, builds the camera and engine, and publishes the context,
 * resources, engine, texture and audio managers into static Constants fields that other code
 * reads. The engine then calls onLoadResources to load shared textures, sounds and fonts and
 * onLoadScene to show a black placeholder scene, and onLoadComplete hands control to the scene
 * manager's main menu. While the game runs, accelerometer samples and a shake flag are copied into
 * Constants, and numbered dialogs for exit, guides and store links are built lazily on the UI
 * thread.
 */
package com.velnenix.doorsrevenge;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.view.KeyEvent;

import com.velnenix.doorsrevenge.scenes.SceneManager;
import com.velnenix.doorsrevenge.utils.Saver;
import com.velnenix.doorsrevenge.vo.Constants;
import com.velnenix.doorsrevenge.vo.enums.FontsEnum;
import com.velnenix.doorsrevenge.vo.enums.SoundsEnum;
import com.velnenix.doorsrevenge.vo.enums.TexturesEnum;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Listens to its own accelerometer only between onResumeGame and onPauseGame; the dialog ids below
 * are the keys passed to showGameDialog and matched in onCreateDialog.
 */
public class MainActivity extends LayoutGameActivity implements
		IAccelerometerListener {

	/**
	 * Only the distinctness of these ids matters, since onCreateDialog switches on them.
	 */
	public static final int EXIT_DIALOG = 228;
	public static final int GET_GUIDE_DIALOG = 5051;
	public static final int NEWBIE_GUIDE = 1992;
	public static final int GET_TAP_PLAY = 1986;
	public static final int WHEN_NEW_LEVELS = 1488;

	private SceneManager sceneManager;
	private Scene mScene;
	private Camera mCamera;

	private CharSequence[] shareWays = { "SMS" };
	   
	private final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Time in epoch milliseconds of the last sampled shake window.
	 */
	private long lastShakeTime;
	/**
	 * Axis readings from the previous sampled window; the shake test compares only their sum
	 * against the current sum.
	 */
	private float lastShakeX, lastShakeY, lastShakeZ;

	@Override
	public Engine onLoadEngine() {

		Resources r = this.getResources();
		
		//获取手机屏高宽
		Constants.CAMERA_HEIGHT = r.getDisplayMetrics().heightPixels;
		Constants.CAMERA_WIDTH = r.getDisplayMetrics().widthPixels;
		
		Constants.defaultContext = this;
		Constants.defaultResources = r;
		
		// Starting at zero makes the first window span the whole epoch, so its computed speed is
		// near zero and the first sample never counts as a shake.
		lastShakeTime = 0;
		
		// Preferences must be installed before loadLastLevel, which reads the saved level from
		// them.
		Saver.setSharedPreferences(getSharedPreferences(Saver.PREF_NAME,
				Context.MODE_PRIVATE));
		Saver.loadLastLevel();
		
	//计算屏幕宽高的缩放比例
		Constants.STAGE_SCALE_Y = Constants.CAMERA_HEIGHT
				/ Constants.STAGE_HEIGHT;
		// Scale factors map stage units onto real pixels; for example a screen 1280 pixels tall
		// over a stage height of 640 gives a Y scale of 2.
		Constants.STAGE_SCALE_X = Constants.CAMERA_WIDTH
				/ Constants.STAGE_WIDTH;

		mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT);
		
	//设置相机的真实尺寸
		RatioResolutionPolicy resolutionPolicy = new RatioResolutionPolicy(
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
		
	//设置游戏引擎的特性
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, resolutionPolicy, mCamera)
				.setNeedsMusic(true).setNeedsSound(true);
		// Touch events arrive on the engine's update thread instead of the UI thread, which is why
		// showGameDialog has to post back to the UI thread.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.getRenderOptions()
				.disableExtensionVertexBufferObjects();
		
		// init must run before getManager, which returns the instance init created.
		SceneManager.init(this);
		sceneManager = SceneManager.getManager();
	//游戏的声音管理
		Constants.audioManager = ((AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE));
		
	//最后在通过这些属性一起来创建游戏引擎Engine
		Engine engine = new Engine(engineOptions);
		
	//同时把引擎的Texture管理器拿过来赋值给我们自己项目中的Texture管理器
		Constants.textureManager = engine.getTextureManager();
		// If the multi-touch check throws, IS_MULTI_TOUCH keeps its earlier value and the engine
		// keeps its default touch controller.
		try {
			if (MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
				Constants.IS_MULTI_TOUCH = true;
			} else {
				Constants.IS_MULTI_TOUCH = false;
			}
		} catch (final Exception e) {

		}
		
		Constants.defaultEngine = engine;
		return engine;
	}
	
	//继承来的方法,把通用的纹理,字体,音乐音效素材提前加载进内存
	@Override
	public void onLoadResources() {

		// The engine calls this after onLoadEngine, so the managers published there are already
		// set.
		TexturesEnum.init();
		SoundsEnum.init();
		FontsEnum.init();
	}
	
	/**
	 * Can be called from the update thread: the request is posted to the UI thread and skipped
	 * once the activity is finishing; showDialog builds each id through onCreateDialog the first
	 * time and reuses that dialog afterwards.
	 */
	public void showGameDialog(final int id) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(!isFinishing())
				showDialog(id);
			}
		});
	}
	
	//分享消息功能
	public void shareWithSms() {
		// Any app that accepts plain text can appear in the chooser, not only messaging; the
		// clear-when-task-reset flag drops the chosen app's screen from this task when the game is
		// relaunched from the launcher.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.putExtra(Intent.EXTRA_SUBJECT, "More Fun");
		intent.putExtra(Intent.EXTRA_TEXT,
				"Hey! \n\nI'm playing 100 Doors of Revenge! It's really cool and i think you would like it! \n\nhttps://play.google.com/store/apps/details?id=com.velnenix.doorsrevenge");
		startActivity(Intent.createChooser(intent, "分享方式?"));
		
	}
	
	/**
	 * Opens a store details page through the market: scheme; if no installed app handles it,
	 * startActivity throws and the catch leaves the player where they were.
	 */
	public void downloadDownloadGuide(){
    	try{
    		Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri
    				.parse("market://details?id="+"com.velnenix.revengeguide"));
    		startActivity(intent2);
    	}catch (Exception e) {

		}
    }
	
	/**
	 * Same as downloadDownloadGuide but for a different package id.
	 */
	public void downloadDownloadRunaway(){
    	try{
    		Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri
    				.parse("market://details?id="+"com.velnenix.dr"));
    		startActivity(intent2);
    	}catch (Exception e) {

		}
    }
	
	/**
	 * =============================================================
	 * 执行对话框
	 * =============================================================
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Ids not matched below return null, so only the five constants produce a dialog.
		AlertDialog dialog = null;
		switch (id) {
		case EXIT_DIALOG:

			dialog = new AlertDialog.Builder(this).setTitle("退出")
					.setMessage("您确定要退出?").setPositiveButton("是"
							, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Ends the whole process at once rather than finishing just
									// this activity.
									System.exit(0);
								}
							}).setNegativeButton("否", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create();

			break;
		case GET_GUIDE_DIALOG:

			dialog = new AlertDialog.Builder(this).setTitle("教程APP").setMessage(

					"您好.\n\n如果您在100门"+
					"的某关停滞不前 - 麻烦您, 千万不要因此迁怒于我.\n"+
					"您可以到" +
					": \n\n安智汉化板块找:\n" +
					"'示例用户'\n\n寻求过关教程.\n"+
					"谢谢您."


					).setPositiveButton("去看看",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try{

								Intent intent2 = new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://www.fanpage.example/page"));

								startActivity(intent2);

							}catch (Exception e) {

							}
						}
					}).setNegativeButton("暂时不", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).create();

			break;
		case NEWBIE_GUIDE:

			dialog = new AlertDialog.Builder(this).setTitle("NEWBIE GUIDE").setMessage(
					"You have to pinch, poke, shake, tilt, swipe the on-screen images, to find a way to solve the puzzles.\n\n" +
					"Door 2 : Turn your phone upside down\n" +
					"Door 4 : Shake your phone\n" +
					"Door 5 : Move wood left then rope down\n" +
					"Door 10 : Shake your phone. Tubes it's roman number 4.\n\n" +
					"To leave a comment press 'Google'."


					).setPositiveButton("Thanks!" +
							"",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try{
								dialog.dismiss();
							}catch (Exception e) {

							}
						}
					}).setNegativeButton("Google", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try{

						// The negative button is labelled for leaving a comment and opens this
						// game's own store page.
						Intent intent2 = new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.velnenix.doorsrevenge"));

						startActivity(intent2);

					}catch (Exception e) {

					}
				}
			}).create();

			break;
		case GET_TAP_PLAY:

			dialog = new AlertDialog.Builder(this).setTitle("TAP PLAY(游戏名)").setMessage(

					"这是我们的新游戏. 现在试试," +
					"你会喜欢上这个游戏的! 它真的是免费的!!!"


					).setPositiveButton("去看看",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try{
								Intent intent2 = new Intent(Intent.ACTION_VIEW,
										Uri.parse("market://details?id=com.velnenix.tasks"));

								startActivity(intent2);
							}catch (Exception e) {

							}
						}
					}).setNegativeButton("现在不", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try{
						dialog.dismiss();
					}catch (Exception e) {

					}
				}
			}).create();

			break;
		case WHEN_NEW_LEVELS:

			dialog = new AlertDialog.Builder(this).setTitle("消息").setMessage(

					"新的关卡即将推出!"

					).setPositiveButton("给游戏打分",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try{
								Intent intent2 = new Intent(Intent.ACTION_VIEW,
										Uri.parse("market://details?id=com.velnenix.doorsrevenge"));

								startActivity(intent2);
							}catch (Exception e) {

							}
						}
					}).setNegativeButton("和朋友分享", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try{
						// Dismissed first so the dialog is already closed when the share chooser
						// returns.
						dialog.dismiss();
						shareWithSms();
					}catch (Exception e) {
					}
				}
			}).create();

			break;
		default:
			break;
		}

		return dialog;

	}

	/**************************************************************/

	@Override
	public Scene onLoadScene() {
		// A black placeholder only; the visible menu is set later by the scene manager in
		// onLoadComplete.
		mScene = new Scene();
		mScene.setBackground(new ColorBackground(0, 0, 0));

		return mScene;
	}

	@Override
	public void onLoadComplete() {
		
		// Constants.sceneManager is published only after setMainMenuScreen returns; if it throws,
		// the field stays unset and the black scene remains.
		try {
			sceneManager.setMainMenuScreen();
			Constants.sceneManager = sceneManager;
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// Sensor listening matches the game's running period, so no samples and no shake updates
		// arrive while paused.
		this.enableAccelerometerSensor(this);
		
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		this.disableAccelerometerSensor();
	}
	
	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		//取得3轴的数据
		Constants.ACC_X = pAccelerometerData.getX();
		Constants.ACC_Y = pAccelerometerData.getY();
		Constants.ACC_Z = pAccelerometerData.getZ();

		//摇一摇   检测时间差
		long currentTime = System.currentTimeMillis();
		
		long diffTime = 0;
		float curX = pAccelerometerData.getX();
		float curY = pAccelerometerData.getY();
		float curZ = pAccelerometerData.getZ();
		
		// Samples less than 100 ms after the last window are ignored for shake detection, though
		// the raw axis values above are still updated.
		if (currentTime - lastShakeTime > 100) {
			diffTime = (currentTime - lastShakeTime);
			lastShakeTime = currentTime;

			// Speed is the change in the axis sum per millisecond times 10000: a sum moving from 2
			// to 17 over 110 ms gives 15 / 110 * 10000 ≈ 1364, above 1200, so IS_SHAKE becomes
			// true; opposite moves on two axes cancel in the sum and do not count.
			float speedShake = Math.abs(curX + curY + curZ - lastShakeX
					- lastShakeY - lastShakeZ)
					/ diffTime * 10000;
			// Rewritten every window, so the flag holds only until the next window at least 100 ms
			// later.
			if (speedShake > 1200) {
				Constants.IS_SHAKE = true;
			}else{
				Constants.IS_SHAKE = false;
			}
			
			// Baseline moves only inside a window, so the next comparison spans the full gap since
			// this one.
			lastShakeX = curX;
			lastShakeY = curY;
			lastShakeZ = curZ;
		}
	}

	@Override
	protected int getLayoutID() {
		// LayoutGameActivity inflates this layout and finds the render surface by the id below, so
		// both must exist in R.
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}
	
	@Override
	public void onBackPressed() {
		// Back opens the exit dialog instead of finishing the activity.
		showGameDialog(EXIT_DIALOG);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key press, back included, is reported to the current stage before the exit
		// decision.
		if (Constants.currentStage != null){
			Constants.currentStage.onKeyPressed();
		}
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			showGameDialog(EXIT_DIALOG);

			// Returning true consumes back, so the default handling that would finish the activity
			// does not run.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
