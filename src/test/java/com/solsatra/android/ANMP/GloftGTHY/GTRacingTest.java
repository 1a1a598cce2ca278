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
import android.hardware.Sensor;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook.Facebook;
import com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook.FacebookAndroidGLSocialLib;
import com.solsatra.android.ANMP.GloftGTHY.installer.GameInstaller;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GTRacingTest {
	static final String OCONF = "/data/data/com.solsatra.android.ANMP.GloftGTHY/oconf.bar";

	@Before
	public void setUp() {
		StubServer.start();
		GameInstaller.sbStarted = false;
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_WIFI_STATE");
	}

	/** Starts the launcher activity as a person would: through the installer, then the game. */
	static ActivityController<GTRacing> startGame() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(GTRacing.class).setup();
		Intent installer = shadowOf(app).getNextStartedActivity();
		assertEquals(GameInstaller.class.getName(), installer.getComponent().getClassName());
		Robolectric.buildActivity(GameInstaller.class, installer).setup();
		Intent game = null;
		for (int i = 0; i < 300 && game == null; i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
			game = shadowOf(app).getNextStartedActivity();
		}
		assertEquals(GTRacing.class.getName(), game.getComponent().getClassName());
		ShadowLog.clear();
		return Robolectric.buildActivity(GTRacing.class, game).setup();
	}

	static List<String> engine() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Engine"))
			calls.add(item.msg);
		return calls;
	}

	@Test
	public void startSetsUpTheEngineAndShowsTheGlView() throws Exception {
		new File(OCONF).delete();
		GTRacing game = startGame().get();

		List<String> calls = engine();
		assertTrue(calls.containsAll(java.util.Arrays.asList("GameRenderer.nativeInit()",
				"GameGLSurfaceView.nativeInit()", "EditTextField.nativeInit()", "CustomFilter.nativeInit()",
				"GTRacing.nativeInit()", "GTRacing.nativeOnCreate()", "GTRacing.nativeOnStart()")));
		String sd = GTRacing.getSDFolder();
		assertTrue(sd, calls.contains("GTRacing.setPaths(" + sd + "," + game.getFilesDir().getAbsolutePath()
				+ "," + game.getCacheDir().getAbsolutePath() + ")"));
		assertSame(game.mainGameLayout, GTRacing.mGLView.getParent());
		assertSame(game.mainGameLayout, game.m_sKeyboardContext.getParent());
		assertSame(game, GameRenderer.mContext);
		assertTrue(GTRacing.s_facebook != null);
		assertEquals(SUtils.ReadFile(R.raw.oconf), SUtils.ReadFile(OCONF));
	}

	@Test
	public void oconfIsReplacedOnlyWhenItsVersionDiffers() throws Exception {
		String current = "a\nb\nc\nd\ne\nf\ng\nh\nversion: 1.0.0\nmine\n";
		SUtils.WriteFile(OCONF, current);
		startGame();
		assertEquals(current, SUtils.ReadFile(OCONF));

		SUtils.WriteFile(OCONF, current.replace("1.0.0", "0.9.0"));
		GameInstaller.sbStarted = false;
		startGame();
		assertEquals(SUtils.ReadFile(R.raw.oconf), SUtils.ReadFile(OCONF));
	}

	@Test
	public void gameEventsReachTheEngine() throws Exception {
		ActivityController<GTRacing> controller = startGame();
		GTRacing game = controller.get();
		ShadowLog.clear();

		game.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		game.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));

		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
		game.onTouchEvent(touch);
		touch.setSource(InputDevice.SOURCE_TOUCHPAD);
		assertFalse(game.onTouchEvent(touch));

		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		game.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { 1, 2, 3 }).build());

		game.m_sKeyboardContext.onEditorAction(EditorInfo.IME_ACTION_DONE);
		game.m_sKeyboardContext.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
		game.m_msgHandler.sendMessage(new Message());
		game.viewHandler.sendMessage(new Message());
		ShadowLooper.idleMainLooper();

		GameGLSurfaceView.m_isPauseGame = true;
		GTRacing.mGLView.onWindowFocusChanged(false);
		GTRacing.mGLView.onWindowFocusChanged(true);
		new GameRenderer(game).onDrawFrame(null);
		// a volume key is left to the system, and on this device makes the next pause a full one
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(0, KeyEvent.KEYCODE_VOLUME_UP)));
		controller.pause();

		List<String> calls = engine();
		assertEquals(java.util.Arrays.asList("GTRacing.nativeOnKeyDown(29)", "GTRacing.nativeOnKeyUp(29)",
				"GTRacing.nativeOnTouchEvent()", "GTRacing.nativeOnSensorChanged(2,-1,3)",
				"GTRacing.nativeOnEditorAction(6)", "EditTextField.nativeOnKeyPreIme(4)",
				"GTRacing.nativeProcessMessage()", "GTRacing.nativeHandleMessage()", "GTRacing.nativeOnPause()",
				"GameGLSurfaceView.nativeOnWindowFocusChanged(false)",
				"GameGLSurfaceView.nativeOnWindowFocusChanged(true)", "GTRacing.nativeOnResumeSensor()",
				"GTRacing.nativeOnResume()", "GameRenderer.nativeGameRenderer()", "GameRenderer.nativeOnDrawFrame()",
				"GTRacing.nativeOnPause()", "GameGLSurfaceView.nativeOnWindowFocusChanged(false)",
				"GameGLSurfaceView.nativePause()"), calls);
	}

	@Test
	public void keyboardInputAndConfigurationReachTheEngine() throws Exception {
		GTRacing game = startGame().get();
		ShadowLog.clear();
		android.content.res.Configuration config = new android.content.res.Configuration();
		config.navigationHidden = android.content.res.Configuration.NAVIGATIONHIDDEN_NO;
		game.onConfigurationChanged(config);
		KeyboardInput input = Robolectric.buildActivity(KeyboardInput.class).setup().get();
		assertFalse(input.onKeyDown(KeyEvent.KEYCODE_B, new KeyEvent(0, KeyEvent.KEYCODE_B)));
		assertEquals(java.util.Arrays.asList("GTRacing.nativeKeyboardEnabled(true)", "KeyboardInput.nativeOnCreate()",
				"KeyboardInput.nativeOnKeyDown(30)"), engine());
	}

	@Test
	public void callSendsTheGameBackAndBringsItAgain() throws Exception {
		GTRacing game = startGame().get();
		TelephonyManager tm = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "555");
		game.onResume();
		assertTrue(shadowOf(game).isTaskMovedToBack());

		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "555");
		Intent back = shadowOf(game).getNextStartedActivity();
		assertEquals(GTRacing.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void nativeFacingStatics() throws Exception {
		GTRacing game = startGame().get();
		Application app = RuntimeEnvironment.getApplication();
		StubServer.requests().clear();
		GTRacing.TrackAndroidHits(3);
		assertTrue(StubServer.requests().toString(), StubServer.requests().get(0).startsWith(
				"GET redirect.example /redir/?from=GTHY&op=ANMP&t=facebook&game=GTHY&udid=DEVICE_EMU_001&d="));
		GTRacing.TrackAndroidHits(1);
		for (int i = 0; i < 200 && StubServer.requests().size() < 2; i++)
			Thread.sleep(10);
		assertTrue(StubServer.requests().get(1).startsWith("GET redirect.example /redir/?from=GTHY&op=ANMP&t=launch&udid="));

		game.openCustomerCare();
		assertTrue(shadowOf(app).getNextStartedActivity().getDataString()
				.endsWith("ctg=SUPPORT&opref=" + com.solsatra.android.ANMP.GloftGTHY.GLUtils.Base64Coder
						.encodeString(com.solsatra.android.ANMP.GloftGTHY.GLUtils.Device.getDeviceId())));
		game.gotoMarket();
		assertEquals("market://details?id=com.solsatra.android.ANMP.GloftGTHY",
				shadowOf(app).getNextStartedActivity().getDataString());

		GTRacing.launchIGP(-3);
		Intent igp = shadowOf(app).getNextStartedActivity();
		assertEquals(IGPFreemiumActivity.class.getName(), igp.getComponent().getClassName());
		assertEquals(0, igp.getIntExtra("language", -1));
		GTRacing.launchGLLive(2);
		assertEquals("26001", shadowOf(app).getNextStartedActivity().getStringExtra("gginame"));

		assertEquals(0, game.EnableAutoRotateScreen(0));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
		assertEquals(0, game.EnableAutoRotateScreen(1));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());

		GTRacing.setTypeText(1);
		assertTrue(game.m_sKeyboardContext.getTransformationMethod()
				instanceof android.text.method.PasswordTransformationMethod);
		assertTrue(GTRacing.getSDFolder().endsWith("/"));
		assertEquals("", GTRacing.getPathData());
		assertEquals("DEVICE_EMU_001", GTRacing.getIMEI());
	}

	@Test
	public void facebookDialogHidesWithTheGameAndComesBack() throws Exception {
		ActivityController<GTRacing> controller = startGame();
		FacebookAndroidGLSocialLib.Login();
		assertTrue(Facebook.s_fbDialog.isShowing());
		controller.pause();
		assertFalse(Facebook.s_fbDialog.isShowing());
		assertTrue(Facebook.s_isShowing);
		GTRacing.mGLView.onWindowFocusChanged(true);
		assertTrue(Facebook.s_fbDialog.isShowing());
		Facebook.s_fbDialog.dismiss();
	}

	@Test
	public void manufactureRules() {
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
