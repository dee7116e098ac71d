/*
 * Base class for the game tests. Before each test it clears shared Constants, registers a fake
 * accelerometer and starts MainActivity through Robolectric. Its helpers tap the render view in
 * stage coordinates, send accelerometer readings, move the main looper's clock forward, show a
 * chosen door and read private fields. The engine updates scenes from the main looper, so only
 * idle lets changes driven by sensors happen.
 */
package com.velnenix.doorsrevenge;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.velnenix.doorsrevenge.scenes.GameScene;
import com.velnenix.doorsrevenge.vo.Constants;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Starts the game as Android does, and drives it through its render view, sensors and looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	/**
	 * One accelerometer per test, created before the activity starts so the activity's sensor
	 * lookup finds it.
	 */
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Before
	public void startGame() {
		// Constants outlive a test; these are the ones that a start does not set.
		Constants.currentStage = null;
		// Values left from an earlier test could open an upside-down or shake door on their own.
		Constants.ACC_Y = 0;
		Constants.IS_SHAKE = false;
		// Added before startActivity so the activity can register for this sensor as it starts.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).addSensor(accelerometer);
		startActivity();
	}

	protected void startActivity() {
		// setup takes the activity through create, start and resume, as a launch would.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	/** Taps the render view at a point of the 480 x 800 stage. */
	protected void tap(float x, float y) {
		View view = activity.findViewById(R.id.xmllayoutRenderSurfaceView);
		// Converts stage units to view pixels: on a view 720 wide, stage x 240 becomes 360.
		float viewX = x * view.getWidth() / Constants.STAGE_WIDTH, viewY = y * view.getHeight() / Constants.STAGE_HEIGHT;
		// A down and an up at the same point; GameScene only acts on the up.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, viewX, viewY, 0));
	}

	/** Any tap but one on "download" closes the overlay that the menu opens with. */
	protected void closeOverlay() {
		tap(10, 10);
	}

	protected void idle(long millis) {
		// Moves the looper's clock forward and runs the engine's 16 ms update posts: 100 ms gives
		// about six updates.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected void accelerate(float x, float y, float z) {
		// The reading reaches the listeners registered with the shadowed sensor manager, as a real
		// reading would.
		shadowOf(activity.getSystemService(SensorManager.class))
				.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { x, y, z }).build());
	}

	protected GameScene showDoor(int level) {
		Constants.CURRENT_LEVEL = level;
		// Builds the game screen for CURRENT_LEVEL and returns it as the engine's current scene.
		Constants.sceneManager.setGameScreen();
		return (GameScene) scene();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object object, String name) throws Exception {
		// getDeclaredField only looks at the object's own class, so the field must be declared
		// there and not in a superclass.
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(object);
	}
}
