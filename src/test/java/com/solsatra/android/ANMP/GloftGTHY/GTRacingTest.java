/*
 * Drives the game activity through Robolectric and checks what reaches the engine, which the tests
 * see as messages logged under the "Engine" tag and read back in order through engine(). Every
 * test except manufactureRules starts a fresh game with Phone.startGame(), which grants the
 * permissions, starts the request-recording server, resets the running flags, points the data
 * folder at a new temporary folder and follows the launcher chain until GTRacing runs. Tests clear
 * ShadowLog after start-up so that only the calls they make themselves are compared. Statics such
 * as GTRacing.mGLView, GTRacing.s_facebook, the GL view's pause flags and the m_s device strings
 * outlive a single call, so tests set or reset them before relying on them.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.Base64Coder;
import com.solsatra.android.ANMP.GloftGTHY.GLUtils.Device;
import com.solsatra.android.ANMP.GloftGTHY.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftGTHY.GLiveHTML.GLLiveActivity;
import com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook.Facebook;
import com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook.FacebookAndroidGLSocialLib;
import com.solsatra.android.ANMP.GloftGTHY.installer.GameInstaller;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GTRacingTest {
	/**
	 * Absolute path where start-up writes its copy of the raw oconf resource; tests delete or
	 * overwrite this file to steer whether start-up writes it again.
	 */
	static final String OCONF = "/data/data/com.solsatra.android.ANMP.GloftGTHY/oconf.bar";

	/**
	 * Returns every "Engine" message since the last ShadowLog.clear(), in the order logged, so a
	 * test can compare the exact sequence of engine calls.
	 */
	static List<String> engine() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Engine"))
			calls.add(item.msg);
		return calls;
	}

	@Test
	public void startSetsUpTheEngineAndShowsTheGlView() throws Exception {
		// Removing the file first makes this start write it anew, so the last check compares a
		// freshly written copy with the resource.
		new File(OCONF).delete();
		GTRacing game = Phone.startGame().get();

		// The expected folder is the SDFolder preference set by Phone.newDataFolder with a slash
		// added, so a folder X is expected back as "X/".
		String sd = SUtils.getPreferenceString("SDFolder", GameInstaller.mPreferencesName) + "/";
		assertEquals(sd, GTRacing.getSDFolder());
		// containsAll checks only presence, not order, because other engine messages may be logged
		// in between; setPaths must carry the SD folder, the files dir and the cache dir,
		// comma-separated and in that order.
		assertTrue(engine().containsAll(Arrays.asList("GameRenderer.nativeInit()", "GameGLSurfaceView.nativeInit()",
				"EditTextField.nativeInit()", "CustomFilter.nativeInit()", "GTRacing.nativeInit()",
				"GTRacing.setPaths(" + sd + "," + game.getFilesDir().getAbsolutePath() + ","
						+ game.getCacheDir().getAbsolutePath() + ")",
				"GTRacing.nativeOnCreate()", "GTRacing.nativeOnStart()", "GTRacing.nativeOnResume()")));
		// The GL view and the keyboard field must both hang directly under the game's main layout,
		// and the renderer's static context must be this game instance.
		assertSame(game.mainGameLayout, GTRacing.mGLView.getParent());
		assertSame(game.mainGameLayout, game.m_sKeyboardContext.getParent());
		assertSame(game, GameRenderer.mContext);
		// The written file must read back equal to the packaged raw resource.
		assertEquals(SUtils.ReadFile(R.raw.oconf), SUtils.ReadFile(OCONF));
		// R, made by aapt, agrees with the project's id tables
		assertEquals(StringResourceIds.GLIVE_EMBED_LOADING_EN, R.string.GLIVE_EMBED_LOADING_EN);
		assertEquals(ResourceRaws.oconf, R.raw.oconf);
	}

	@Test
	public void oconfIsReplacedOnlyWhenItsVersionDiffers() throws Exception {
		// The trailing "mine" line is not in the packaged file, so finding it after the start
		// proves the file was kept; this relies on the packaged oconf carrying version 1.0.0.
		String current = "a\nb\nc\nd\ne\nf\ng\nh\nversion: 1.0.0\nmine\n";
		SUtils.WriteFile(OCONF, current);
		Phone.startGame();
		assertEquals(current, SUtils.ReadFile(OCONF));

		// Only the version text changes, to 0.9.0, and the next start must overwrite the whole
		// file with the packaged copy.
		SUtils.WriteFile(OCONF, current.replace("1.0.0", "0.9.0"));
		Phone.startGame();
		assertEquals(SUtils.ReadFile(R.raw.oconf), SUtils.ReadFile(OCONF));
	}

	@Test
	public void gameEventsReachTheEngine() throws Exception {
		ActivityController<GTRacing> controller = Phone.startGame();
		GTRacing game = controller.get();
		// Clearing here leaves only the events below in the log, so the final list can be compared
		// exactly and in order.
		ShadowLog.clear();

		// delivered as the window delivers them: the game, not the keyboard field, has the keys and taps
		View window = game.getWindow().getDecorView();
		// Each key sends a down then an up through the decor view; the expected codes 29 and 21
		// are KEYCODE_A and KEYCODE_DPAD_LEFT.
		for (int key : new int[] { KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_DPAD_LEFT }) {
			window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
			window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
		}
		// The touch at (10,10) goes through the window first; the same event is then re-sourced as
		// a touchpad event and handed straight to onTouchEvent, which must return false, and the
		// expected list holds a single nativeOnTouchEvent for the two deliveries.
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
		window.dispatchTouchEvent(touch);
		touch.setSource(InputDevice.SOURCE_TOUCHPAD);
		assertFalse(game.onTouchEvent(touch));
		// A configuration with navigation shown (NAVIGATIONHIDDEN_NO) must reach the engine as
		// nativeKeyboardEnabled(true).
		Configuration config = new Configuration();
		config.navigationHidden = Configuration.NAVIGATIONHIDDEN_NO;
		game.onConfigurationChanged(config);
		// IME_ACTION_DONE is 6 and KEYCODE_BACK is 4, the numbers in the expected list; the Back
		// press goes through the keyboard field's onKeyPreIme and is logged under EditTextField.
		game.m_sKeyboardContext.onEditorAction(EditorInfo.IME_ACTION_DONE);
		game.m_sKeyboardContext.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
		// Both empty messages are only queued here; idleMainLooper runs them, so
		// nativeProcessMessage and nativeHandleMessage come before the renderer's messages.
		game.m_msgHandler.sendMessage(new Message());
		game.viewHandler.sendMessage(new Message());
		ShadowLooper.idleMainLooper();
		// A new renderer logs its own construction, then a frame drawn with a null GL object.
		new GameRenderer(game).onDrawFrame(null);
		// Tearing down logs GameGLSurfaceView.nativePause rather than GTRacing.nativeOnPause,
		// followed by the stop and destroy calls.
		controller.pause().stop().destroy();

		assertEquals(Arrays.asList("GTRacing.processTouchpadAsPointer(0,true)", "GTRacing.nativeOnKeyDown(29)",
				"GTRacing.nativeOnKeyUp(29)", "GTRacing.nativeOnKeyDown(21)", "GTRacing.nativeOnKeyUp(21)",
				"GTRacing.nativeOnTouchEvent()", "GTRacing.nativeKeyboardEnabled(true)",
				"GTRacing.nativeOnEditorAction(6)", "EditTextField.nativeOnKeyPreIme(4)",
				"GTRacing.nativeProcessMessage()", "GTRacing.nativeHandleMessage()",
				"GameRenderer.nativeGameRenderer()", "GameRenderer.nativeOnDrawFrame()",
				"GameGLSurfaceView.nativePause()", "GTRacing.nativeOnStop()", "GTRacing.nativeOnDestroy()"), engine());
	}

	@Test
	public void focusAndVolumeKeyDecideHowThePauseReachesTheEngine() throws Exception {
		ActivityController<GTRacing> controller = Phone.startGame();
		GTRacing game = controller.get();
		ShadowLog.clear();
		// The flag is static and outlives tests, so it is reset before the first focus loss, which
		// must log nativeOnPause followed by the focus change.
		GameGLSurfaceView.m_isPauseGame = false;
		GTRacing.mGLView.onWindowFocusChanged(false);
		GTRacing.mGLView.onWindowFocusChanged(false); // paused already
		// Regaining focus logs the focus change, then nativeOnResumeSensor and nativeOnResume.
		GTRacing.mGLView.onWindowFocusChanged(true);
		// a volume key is left to the system, and on this device makes the next pause a full one
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(0, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(game.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(1, KeyEvent.KEYCODE_VOLUME_UP)));
		// After the volume key this focus loss logs nativeOnPause and the focus change as before;
		// the pause, resume and pause that follow each add only GameGLSurfaceView.nativePause, two
		// in all, and the resume logs nothing.
		GTRacing.mGLView.onWindowFocusChanged(false);
		controller.pause().resume().pause();
		assertFalse(GameGLSurfaceView.m_skipPauseGame);
		assertEquals(Arrays.asList("GTRacing.nativeOnPause()", "GameGLSurfaceView.nativeOnWindowFocusChanged(false)",
				"GameGLSurfaceView.nativeOnWindowFocusChanged(true)", "GTRacing.nativeOnResumeSensor()",
				"GTRacing.nativeOnResume()", "GTRacing.nativeOnPause()",
				"GameGLSurfaceView.nativeOnWindowFocusChanged(false)", "GameGLSurfaceView.nativePause()",
				"GameGLSurfaceView.nativePause()"), engine());
	}

	@Test
	public void accelerometerAxesFollowTheRotation() throws Exception {
		GTRacing game = Phone.startGame().get();
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The same reading (1,2,3) is sent at all four rotations and z always stays 3, while x and
		// y move as the expected list shows: 0 gives (2,-1), 90 gives (1,2), 180 gives (-2,1) and
		// 270 gives (-1,-2).
		int[] rotations = { Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_270 };
		ShadowLog.clear();
		for (int rotation : rotations) {
			// The rotation is changed on the default display before each event, so each reading is
			// mapped with the rotation then in force.
			shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotation);
			game.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
					.setValues(new float[] { 1, 2, 3 }).build());
		}
		assertEquals(Arrays.asList("GTRacing.nativeOnSensorChanged(2,-1,3)", "GTRacing.nativeOnSensorChanged(1,2,3)",
				"GTRacing.nativeOnSensorChanged(-2,1,3)", "GTRacing.nativeOnSensorChanged(-1,-2,3)"), engine());
	}

	@Test
	public void keyboardInputReachesTheEngine() throws Exception {
		// The game runs first, so the KeyboardInput activity opens in a process where the game has
		// already started; its creation is the first engine message after the clear.
		Phone.startGame();
		ShadowLog.clear();
		KeyboardInput input = Robolectric.buildActivity(KeyboardInput.class).setup().get();
		// Both handlers must return false, leaving the key unconsumed; code 30 in the expected
		// list is KEYCODE_B.
		assertFalse(input.onKeyDown(KeyEvent.KEYCODE_B, new KeyEvent(0, KeyEvent.KEYCODE_B)));
		assertFalse(input.onKeyUp(KeyEvent.KEYCODE_B, new KeyEvent(1, KeyEvent.KEYCODE_B)));
		assertEquals(Arrays.asList("KeyboardInput.nativeOnCreate()", "KeyboardInput.nativeOnKeyDown(30)",
				"KeyboardInput.nativeOnKeyUp(30)"), engine());
	}

	@Test
	public void callSendsTheGameBackAndBringsItAgain() throws Exception {
		GTRacing game = Phone.startGame().get();
		TelephonyManager tm = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
		// Ringing then off-hook is an answered call; the resume that follows must move the game's
		// task to the back.
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "555");
		game.onResume();
		assertTrue(shadowOf(game).isTaskMovedToBack());

		// Going idle starts GTRacing again with FLAG_ACTIVITY_CLEAR_TOP set, which also removes
		// whatever activities sit above it in the task.
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "555");
		Intent back = shadowOf(game).getNextStartedActivity();
		assertEquals(GTRacing.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void hitsReachTheHitServer() throws Exception {
		Phone.startGame();
		StubServer.requests().clear();
		// Four hit codes are sent, yet exactly three requests must arrive in all.
		GTRacing.TrackAndroidHits(7);
		GTRacing.TrackAndroidHits(2);
		GTRacing.TrackAndroidHits(3);
		GTRacing.TrackAndroidHits(1);
		// The requests arrive asynchronously, so this polls at most 200 times at 10 ms, about 2 s,
		// until three have been recorded.
		for (int i = 0; i < 200 && StubServer.requests().size() < 3; i++)
			Thread.sleep(10);
		// The device part is the manufacturer and model joined by an underscore with every space
		// removed, so "Maker" and "Phone 1" give "Maker_Phone1".
		String device = (android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL).replace(" ", "");
		String rest = "&game=GTHY&udid=DEVICE_EMU_001&d=" + device + "&country=US&f=" + android.os.Build.VERSION.RELEASE;
		assertEquals(Arrays.asList("GET redirect.example /redir/?from=GTHY&op=ANMP&t=twitter" + rest,
				"GET redirect.example /redir/?from=GTHY&op=ANMP&t=facebook" + rest), StubServer.requests().subList(0, 2));
		// Only the start of the launch request is checked, because its text after udid= is not
		// fixed here.
		assertTrue(StubServer.requests().get(2).startsWith("GET redirect.example /redir/?from=GTHY&op=ANMP&t=launch&udid="));
		assertEquals(3, StubServer.requests().size());
	}

	@Test
	public void nativeFacingStatics() throws Exception {
		GTRacing game = Phone.startGame().get();
		Application app = RuntimeEnvironment.getApplication();
		// Customer care must open a redirect address whose opref value is the Base64 form of the
		// device id.
		game.openCustomerCare();
		assertEquals("http://redirect.example/redir/?from=GTHY&op=ANMP&ctg=SUPPORT&opref="
				+ Base64Coder.encodeString(Device.getDeviceId()), shadowOf(app).getNextStartedActivity().getDataString());
		game.gotoMarket();
		assertEquals("market://details?id=com.solsatra.android.ANMP.GloftGTHY",
				shadowOf(app).getNextStartedActivity().getDataString());

		// A negative language index must reach the IGP activity as language 0.
		GTRacing.launchIGP(-3);
		Intent igp = shadowOf(app).getNextStartedActivity();
		assertEquals(IGPFreemiumActivity.class.getName(), igp.getComponent().getClassName());
		assertEquals(0, igp.getIntExtra("language", -1));
		// The flag is static, so it is set only long enough for resumeScreen to reopen
		// GLLiveActivity with gginame "26001", and cleared again afterwards.
		GLLiveActivity.gIsRunning = true;
		GTRacing.resumeScreen();
		Intent glive = shadowOf(app).getNextStartedActivity();
		assertEquals(GLLiveActivity.class.getName(), glive.getComponent().getClassName());
		assertEquals("26001", glive.getStringExtra("gginame"));
		GLLiveActivity.gIsRunning = false;

		// EnableAutoRotateScreen returns 0 in both cases; argument 0 locks the screen to landscape
		// and 1 lets the sensor choose either landscape side.
		assertEquals(0, game.EnableAutoRotateScreen(0));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
		assertEquals(0, game.EnableAutoRotateScreen(1));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());

		// Text type 1 must switch the keyboard field to password masking.
		GTRacing.setTypeText(1);
		assertTrue(game.m_sKeyboardContext.getTransformationMethod()
				instanceof android.text.method.PasswordTransformationMethod);
		// With no path data set the getter returns an empty string, and the IMEI comes back as the
		// device id of this test environment.
		assertEquals("", GTRacing.getPathData());
		assertEquals("DEVICE_EMU_001", GTRacing.getIMEI());
	}

	@Test
	public void facebookDialogHidesWithTheGameAndComesBack() throws Exception {
		ActivityController<GTRacing> controller = Phone.startGame();
		FacebookAndroidGLSocialLib.Login();
		assertTrue(Facebook.s_fbDialog.isShowing());
		// Pausing hides the dialog but leaves s_isShowing true, and that flag is what lets the
		// next focus gain show the dialog again.
		controller.pause();
		assertFalse(Facebook.s_fbDialog.isShowing());
		assertTrue(Facebook.s_isShowing);
		GTRacing.mGLView.onWindowFocusChanged(true);
		assertTrue(Facebook.s_fbDialog.isShowing());
		// The dialog is dismissed first so that the second part starts with no dialog showing;
		// that part has no assertion and passes if nothing throws.
		Facebook.s_fbDialog.dismiss();
		// with no helper (making it failed at start-up) the game still pauses and comes back
		GTRacing.s_facebook = null;
		controller.resume().pause();
		GTRacing.mGLView.onWindowFocusChanged(true);
	}

	@Test
	public void manufactureRules() {
		// The statics are set directly, with no game started, and each case changes only what it
		// needs: the first manufacturer gives 7 with model droid2 and 8 with mb525, the second
		// needs both model and product set to give 6, and the third, with that same model and
		// product, falls through to 0.
		GTRacing.m_sManufacture = "motorola";
		GTRacing.m_sModel = "droid2";
		assertEquals(7, GTRacing.getManufacture());
		GTRacing.m_sModel = "mb525";
		assertEquals(8, GTRacing.getManufacture());
		GTRacing.m_sManufacture = "htc";
		GTRacing.m_sModel = "t-mobile g2";
		GTRacing.m_sProduct = "htc_vision";
		assertEquals(6, GTRacing.getManufacture());
		GTRacing.m_sManufacture = "lge";
		assertEquals(0, GTRacing.getManufacture());
	}
}
