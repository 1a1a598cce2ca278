/*
 * Runs the game as an Android activity that loads the native GTRacing library and hands lifecycle
 * callbacks, key, touch and accelerometer input to native methods. onCreate first sends the user
 * to the installer activity unless GameInstaller.sbStarted is set. It then records device facts in
 * static fields and initialises the native side of the renderer, GL view, text field and filter.
 * After that it passes storage paths to native code and builds a layout holding the GL surface
 * view and a hidden text field. Static helpers read m_sInstance or GameRenderer.mContext, so they
 * depend on onCreate having got past the installer check.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.Log;
import android.view.Display;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.Base64Coder;
import com.solsatra.android.ANMP.GloftGTHY.GLUtils.Device;
import com.solsatra.android.ANMP.GloftGTHY.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftGTHY.GLiveHTML.GLLiveActivity;
import com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook.Facebook;
import com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook.FacebookAndroidGLSocialLib;
import com.solsatra.android.ANMP.GloftGTHY.installer.GameInstaller;
import com.solsatra.android.ANMP.GloftGTHY.installer.utils.Tracking;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The surface and global-layout callbacks below are empty, so of the three interfaces only the
 * sensor callbacks do any work.
 */
public class GTRacing extends Activity implements SensorEventListener,
		SurfaceHolder.Callback, ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Set in onCreate only after the installer check passes; setupPaths skips its work while this
	 * is null, while getIMEI and setTypeText read it directly.
	 */
	public static GTRacing m_sInstance = null;

	public static int s_iBannerW;
	public static int s_iBannerH;
	public static int deviceHeight;
	public static int deviceWidth;

	public TelephonyManager mTelephonyManager;
	Display display;
	public EditTextField m_sKeyboardContext = null;
	public AbsoluteLayout mainGameLayout;
	public static AbsoluteLayout m_GameLayout;

	public static int bannerXX;
	public static int bannerYY;
	public static int isAllowToReload = 1;
	public Handler m_msgHandler;
	public boolean m_bIsBannerShow = true;
	public boolean m_bIsBannerConfigError = false;
	public boolean m_bIsBannerLoadError = false;
	public boolean m_bHasBanner = false;
	public boolean I9100CM9 = false;
	private int touchpadState = 0;
	public boolean motionEventHasSource = false;
	boolean touchpadInitDone = false;
	public static FacebookAndroidGLSocialLib s_facebook;

	public static String m_sPhoneName;
	public static String m_sDeviceName;
	public static String m_sFirmware;
	public static String m_sDeviceID;

	public static Dialog m_sAlertDialog = null;
	public static Dialog m_sPrgDialog = null;
	public static String m_InputText = "";

	public static int s_iBannerOrientation = 1;
	public static int sStartedFromPopup = 0;
	public static boolean m_sHasTaskbarBelow = false;

	/**
	 * Assigned in onCreate and read by getMac and isWifiAlive.
	 */
	static WifiManager mWifiManager;
	public static GameGLSurfaceView mGLView;

	// volume keys skip the next pause on these devices
	public static boolean needFixVollumeKey = false;
	/**
	 * True only for the four Sony Ericsson phone names tested in onCreate; it makes key handlers
	 * send scan codes and enables the extra view and keyboard setup at the end of onCreate.
	 */
	private boolean isSonyEricssonDevice = false;

	public BroadcastReceiver mReceiver = null;

	static {
		// Runs when the class is first initialised, so the native methods declared here are bound
		// before onCreate calls them.
		System.loadLibrary("GTRacing");
	}

	static boolean mKeyboardEnabled = false;

	public static int mLastIGPLanguage = 0;

	public static boolean m_launchIGPFromGame = false;
	public static int mLastGlliveLanguage = 0;

	public static String m_sManufacture = "";
	public static String m_sModel = "";
	public static String m_sProduct = "";
	public static String m_sVersion = "";

	public static native void setPaths(String resourcePath, String homePath,
			String tempPath);

	public static native void nativeInit();

	private static native void nativeKeyboardEnabled(boolean enabled);

	private static native void nativeSetMotionEventHasSource(boolean hasSource);

	/**
	 * Called only from enableTouchpadPointer, which passes API version 0 and enable set to true.
	 */
	private static native boolean processTouchpadAsPointer(int apiVer,
			ViewParent root, boolean enable);

	/**
	 * Does nothing while s_facebook is null, which is the case when its constructor threw in
	 * onCreate.
	 */
	public static void DismissLoading() {
		if (s_facebook != null) {
			Facebook fb = s_facebook.facebook;
			fb.s_fbDialog.dismissLoading();
		}
	}

	public static void HideFacebookDialog() {
		if (s_facebook != null) {

			Facebook.HideDialog();
		}
	}

	/**
	 * Reshows the dialog only while the showing flag is set; onPause hides the dialog but sets
	 * that flag back to true, so a dialog hidden by a pause can be restored here.
	 */
	public static void ShowFacebookDialog() {
		if (s_facebook != null) {
			Facebook fb = s_facebook.facebook;
			if (fb.s_isShowing) {
				Facebook.ShowDialog();
			}
		}
	}

	public static void notifyTrophy(int id) {

	}

	/**
	 * Model names compared case-insensitively against Build.MODEL by isUseLowres.
	 */
	static String[] ListLowres = { "SGH-T959", "DROIDX", "SCH-I405",
			"SAMSUNG-SGH-I847", "SGH-I847", "SAMSUNG-SCH-I510", "SCH-I510",
			"SAMSUNG-SGH-I897", "SGH-I897", "LG-E739", "GT-I9000", "SCH-I400" };

	/**
	 * True when the model is in ListLowres or the reported phone memory is at most 400. For
	 * example, an unlisted model reporting 512 gives false, and one reporting exactly 400 gives
	 * true.
	 */
	public static boolean isUseLowres() { 
		boolean ret = false;

		for (String m_phoneModel : ListLowres) {
			if (m_phoneModel.equalsIgnoreCase(android.os.Build.MODEL)) {
				ret = true;
				break;
			}
		}

		if (SystemHelper.GetPhoneMemory() <= 400.f) {
			ret = true;
		}

		Log.d("GTRacing", "\n### isUseLowres() result = " + ret);

		return ret;
	}

	public static boolean m_windowFocus = false;
	/**
	 * onResume sends the task to the back while this equals CALL_STATE_OFFHOOK.
	 */
	static int m_callState = TelephonyManager.CALL_STATE_IDLE;

	/**
	 * Registers this activity for the GL view's surface and global-layout callbacks, both empty
	 * here; onCreate calls it only on the Sony Ericsson path.
	 */
	public void CreateContentView() {
		mGLView.getHolder().addCallback(this);
		mGLView.requestFocus();

		mGLView.getViewTreeObserver().addOnGlobalLayoutListener(this);

	}

	/**
	 * With 1, allows sensor-driven landscape on API levels above 8 and returns 0. Any other value
	 * locks the screen to the landscape that matches the current rotation and returns 1 for
	 * reverse landscape or 0 for normal landscape.
	 */
	public int EnableAutoRotateScreen(int orientation) {
		int currentOrientation = 0;
		if (orientation == 1) {// enable
			if (android.os.Build.VERSION.SDK_INT > 8)
			{
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		} else// disable
		{

			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			int phoneOrientation = display.getRotation();

			// On these two models above API 13, ROTATION_90 counts as normal landscape and
			// anything else as reverse. The API 11+ branch below works the other way, treating
			// only ROTATION_180 as reverse.
			if (android.os.Build.VERSION.SDK_INT > 13
					&& (SUtils.getPhoneModel().contains("Nexus S") || SUtils
							.getPhoneModel().contains("GT-N7000"))) {
				if (phoneOrientation == Surface.ROTATION_90) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					currentOrientation = 0;
				} else {

					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
					currentOrientation = 1;
				}

			} else if (android.os.Build.VERSION.SDK_INT >= 11)// Android 3.0
			// (honeycomb)
			{
				if (phoneOrientation == Surface.ROTATION_180) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
					currentOrientation = 1;
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					currentOrientation = 0;
				}
			} else if (android.os.Build.VERSION.SDK_INT > 8)
			{
				if (phoneOrientation == Surface.ROTATION_90) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					currentOrientation = 0;
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
					currentOrientation = 1;
				}
			} else {
				// On API 8 and below the requested orientation is left unchanged and 0 is
				// reported.
				currentOrientation = 0;
			}

		}
		return currentOrientation;
	}

	/**
	 * Creates the directory and any missing parents; failures are only printed, so setupPaths
	 * still passes the path to native code.
	 */
	private static void ensurePathExists(String path) {
		Log.d("KDebug", "GTRacing.jpp:1795: ensurePathExists() path: " + path);
		try {
			File f = new File(path);
			if (!f.exists()) {
				f.mkdirs();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Prefixes the main file name stored in ExpansionPrefs with this package's obb directory.
	 */
	public static String getPathData() {
		String result = SUtils.getPreferenceString("mainFileName", "",
				"ExpansionPrefs");

		Log.d("KDebug", "GTRacing.jpp:1015: result=" + result);
		if (result != "")
			result = "/sdcard/Android/obb/com.solsatra.android.ANMP.GloftGTHY/"
					+ result;

		return result;
	}

	protected void onCreate(Bundle savedInstanceState) {
		Log.i("GTRacing", "onCreate");

		m_sFirmware = android.os.Build.VERSION.RELEASE;

		// Enables the volume-key pause skip on every API level above 10 and on three named models.
		if (android.os.Build.VERSION.SDK_INT > 10
				|| android.os.Build.MODEL.equalsIgnoreCase("ADR6330VW")
				|| android.os.Build.MODEL.equalsIgnoreCase("ADR6425LVW")
				|| android.os.Build.MODEL.equalsIgnoreCase("HTC Rhyme S510b")) {
			GTRacing.needFixVollumeKey = true;
		}

		final File file = new File(
				"/sdcard/Android/data/com.solsatra.android.ANMP.GloftGTHY/files/");
		if (!file.exists()) {
			file.mkdirs();
		}

		// Retreiving Data
		SystemHelper.GetPhoneInfo();

		Log.i("SystemHelper",
				"GetCPUFreq: " + SystemHelper.GetPhoneCPUFreq());
		Log.i("SystemHelper",
				"GetCPUCores: " + SystemHelper.GetPhoneCPUCores());
		Log.i("SystemHelper",
				"GetMemory: " + SystemHelper.GetPhoneMemory());

		// The super call comes after the phone info is gathered and logged, and the orientation is
		// locked to landscape straight after it.
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// Until the installer has run, this launches it and finishes, returning before m_sInstance
		// or any native init is set; if starting the installer throws, setup continues here.
		if (!GameInstaller.sbStarted) {
			Log.i("Game", "------- Game::onCreate(), start installer ------");
			try {
				Intent intent = new Intent();
				intent.setClassName(getPackageName(), getPackageName()
						+ ".installer.GameInstaller");
				startActivity(intent);

				this.finish();

				return;
			} catch (Exception exception) {
				Log.i("Game", "------- Game::onCreate(), Exception ------");
			}
		}
		m_sInstance = this;

		display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// onDestroy unregisters this same listener with LISTEN_NONE.
		mTelephonyManager.listen(phoneStateListener,
				PhoneStateListener.LISTEN_CALL_STATE);

		m_msgHandler = new RacingMessageHandler(this);

		// Every class with native methods is initialised before setupPaths, which calls the native
		// setPaths.
		GameRenderer.nativeInit();
		GameGLSurfaceView.nativeInit();
		EditTextField.nativeInit();
		CustomFilter.nativeInit();
		nativeInit();

		// Needs m_sInstance, assigned above; otherwise setupPaths does nothing.
		setupPaths();

		GameRenderer.mGame = this;
		mGLView = new GameGLSurfaceView(this);
		// check screen size
		deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
		deviceHeight = getWindowManager().getDefaultDisplay().getHeight();

		// check phone's brand
		m_sPhoneName = android.os.Build.MANUFACTURER + "_"
				+ android.os.Build.MODEL;
		m_sDeviceName = android.os.Build.MODEL;
		m_sManufacture = android.os.Build.MANUFACTURER.toLowerCase();
		m_sModel = android.os.Build.MODEL.toLowerCase();
		m_sProduct = android.os.Build.PRODUCT.toLowerCase();
		if (m_sPhoneName.equals("Sony Ericsson_R800a")
				|| m_sPhoneName.equals("Sony Ericsson_R800i")
				|| m_sPhoneName.equals("Sony Ericsson_R800x")
				|| m_sPhoneName.equals("Sony Ericsson_SO-01D"))
			isSonyEricssonDevice = true;
		// check for TasbarBelows

		m_sHasTaskbarBelow = false;

		// Only these tablet model prefixes on API 11 or later are marked as having a taskbar
		// below.
		if (android.os.Build.VERSION.SDK_INT >= 11) {

			if (android.os.Build.MODEL.startsWith("GT-P7100")
					|| android.os.Build.MODEL.startsWith("SCH-I905")
					|| android.os.Build.MODEL.startsWith("MZ60")
					|| android.os.Build.MODEL.startsWith("SHW-M380")
					|| android.os.Build.MODEL.startsWith("GT-P7310")
					|| android.os.Build.MODEL.startsWith("GT-P7300"))

			{
				m_sHasTaskbarBelow = true;
			}

		}

		String Version = SystemHelper.GetVersionRelease();
		// Only GT-I9100 on release 4.0.4 sets this flag, which makes onSensorChanged add 3 to the
		// Y axis.
		if (SystemHelper.GetPhoneModel().equals("GT-I9100")
				&& Version.equals("4.0.4")) {
			I9100CM9 = true;
		} else {
			I9100CM9 = false;
		}

		viewHandler = new RacingNativeMessageHandler(this);

		// The hidden text field sits in the same layout as the GL view so it can receive text
		// input; its editor actions go to RacingEditorActionListener.
		m_sKeyboardContext = new EditTextField(this);
		m_sKeyboardContext
				.setOnEditorActionListener(new RacingEditorActionListener(this));

		mainGameLayout = new AbsoluteLayout(this);
		// The GL view fills the layout from 0,0; the text field is added after it and made
		// invisible.
		mainGameLayout.addView(mGLView, new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.MATCH_PARENT,
				AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
		m_sKeyboardContext.setVisibility(View.INVISIBLE);
		mainGameLayout.addView(m_sKeyboardContext);
		setContentView(mainGameLayout);

		// Runs after setContentView, once the layout and native init are in place.
		nativeOnCreate(savedInstanceState);

		// Any failure creating the social library is swallowed and leaves s_facebook null, which
		// the Facebook helpers check for.
		try {
			s_facebook = new FacebookAndroidGLSocialLib(this, this);
		} catch (Exception e) {

		}

		Intent start_intent = getIntent();
		try {
			// getExtras returns null when the intent has no extras, and the resulting exception
			// gives 0; a bundle without "popup" also yields 0.
			sStartedFromPopup = start_intent.getExtras().getInt("popup");
		} catch (Exception e) {
			sStartedFromPopup = 0;
		}

		mWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

		/** OCONF **/
		SUtils.setContext(this);
		String conf = SUtils.ReadFile(R.raw.oconf);
		// Rewrites the private oconf.bar from the bundled raw resource when the file is missing,
		// or when its ninth line, after its first nine characters, does not start with the current
		// version name.
		if (!new File("/data/data/com.solsatra.android.ANMP.GloftGTHY/oconf.bar")
				.exists()
				|| !SUtils
						.ReadFile(
								"/data/data/com.solsatra.android.ANMP.GloftGTHY/oconf.bar")
						.split("\n")[8].substring(9).startsWith(
								getCurrentVersion()))
			SUtils.WriteFile(
					"/data/data/com.solsatra.android.ANMP.GloftGTHY/oconf.bar",
					conf);

		// Calling getSource raises a LinkageError on platforms that lack the method, so the flag
		// records whether motion events carry a source; it goes to native code along with the
		// keyboard state.
		if (isSonyEricssonDevice) {
			CreateContentView();
			try {
				System.out.println("motionEventHasSource try-----:");
				MotionEvent event;
				event = MotionEvent.obtain(1, 1, MotionEvent.ACTION_DOWN, 0, 0, 0);
				event.getSource();
				motionEventHasSource = true;
			} catch (LinkageError e) {
				System.out.println("motionEventHasSource catch-----:");
				motionEventHasSource = false;
			}
			boolean kybEnabled;
			nativeSetMotionEventHasSource(motionEventHasSource);
			kybEnabled = IsKeyboardEnabled(getResources().getConfiguration());
			mKeyboardEnabled = kybEnabled;
			nativeKeyboardEnabled(kybEnabled);
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Keeps the keyboard state in Java and in native code in step, using the same test that
		// onCreate uses.
		super.onConfigurationChanged(newConfig);

		boolean isKeyBoard = IsKeyboardEnabled(newConfig);
		mKeyboardEnabled = isKeyBoard;
		System.out.println("===>>> mKeyboardEnabled = " + isKeyBoard);
		nativeKeyboardEnabled(isKeyBoard);

	}

	public native void nativeOnCreate(Bundle icicle);

	public native void nativeOnStart();

	public native void nativeOnStop();

	public native void nativeProcessMessage(Bundle data);

	public native void nativeHandleMessage(Message msg);

	public native void nativeOnSensorChanged(float x, float y, float z);

	public native void nativeOnAccuracyChanged(Sensor sensor, int accuracy);

	public native void nativeOnRestart();

	public native void nativeOnResume();

	public native void nativeOnResumeSensor();

	public native boolean nativeOnKeyUp(int keyCode, KeyEvent event);

	public native boolean nativeOnKeyDown(int keyCode, KeyEvent event);

	public native void nativeOnPause();

	public native void nativeOnDestroy();

	public native boolean nativeOnEditorAction(TextView v, int actionId,
			KeyEvent event);

	public native void nativeOnLayout();

	public native boolean nativeOnTouchEvent(MotionEvent event);

	/**
	 * Returns 1 for motorola (7 when isNeedInvertTouchZone holds, 8 for model mb525), 2 for
	 * samsung, and 3 for htc (6 for a t-mobile g2 with an htc_vision product). It returns 4 for
	 * sony, 5 for sharp and 0 otherwise. Tests run in that order, so a motorola droid2 gives 7
	 * before mb525 is checked.
	 */
	public static int getManufacture() {
		if (m_sManufacture.indexOf("motorola") != -1) {
			if (isNeedInvertTouchZone()) {
				return 7;
			} else if (m_sModel.indexOf("mb525") != -1) {
				return 8;
			}
			return 1;
		} else if (m_sManufacture.indexOf("samsung") != -1)
			return 2;
		else if (m_sManufacture.indexOf("htc") != -1) {
			if (m_sModel.indexOf("t-mobile g2") != -1
					&& m_sProduct.indexOf("htc_vision") != -1)
				return 6;
			return 3;
		} else if (m_sManufacture.indexOf("sony") != -1)
			return 4;
		else if (m_sManufacture.indexOf("sharp") != -1)
			return 5;
		return 0;
	}

	public static boolean isNeedInvertTouchZone() {
		// Substring tests on the lowercased model, so a model such as "droid2 global" also
		// matches.
		if (m_sModel.indexOf("droid2") != -1
				|| m_sModel.indexOf("milestone2") != -1
				|| m_sModel.indexOf("motoa953") != -1)
			return true;
		return false;
	}

	/**
	 * Passes the parent of the decor view's root to native code; a missing view or parent skips
	 * the call, and exceptions are only printed.
	 */
	private void enableTouchpadPointer(boolean add) {
		try {
			View contentView = getWindow().getDecorView().getRootView();

			if (contentView != null) {
				ViewParent parent = contentView.getParent();

				if (parent != null) {
					boolean success = processTouchpadAsPointer(0, parent, true);

					if (success) {
						System.out.println("success processTouchpadAsPointer");
					} else {
						System.out.println("failure processTouchpadAsPointer");
					}
				}

			}
		} catch (Exception e) {
			System.out.println("Unable to set processTouchpadAsPointer: "
					+ e.toString());
		}
	}

	@Override
	protected void onDestroy() {
		// Native destroy runs only when the installer had started, because otherwise onCreate
		// returned before any native init.
		super.onDestroy();

		if (GameInstaller.sbStarted) {
			nativeOnDestroy();
		}

		if (mTelephonyManager != null) {
			try {
				mTelephonyManager.listen(phoneStateListener,
						PhoneStateListener.LISTEN_NONE);
			} catch (final Exception excp) {
			}
			// Clearing the manager makes a later onDestroy skip the unregister.
			mTelephonyManager = null;
		}
	}

	/**
	 * Empty override: new intents are ignored and getIntent keeps returning the intent that
	 * started the activity.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
	}

	public static boolean isFocus = false;

	@Override
	protected void onPause() {
		// Set by a volume key press on affected devices; this pauses the native game and drops
		// window focus before the usual pause path, then clears the flag.
		if (GameGLSurfaceView.m_skipPauseGame) {
			GameGLSurfaceView.m_skipPauseGame = false;
			GameGLSurfaceView.hasInterrupt = true;
			GameGLSurfaceView.m_isPauseGame = true;

			GameRenderer.mGame.nativeOnPause();
			if (mGLView != null) {
				mGLView.nativeOnWindowFocusChanged(false);
			}

		}

		// Marked paused before the wait so the renderer can see the pause while the current frame
		// finishes.
		GameGLSurfaceView.m_isPauseGame = true;
		super.onPause();
		// wait for the renderer to finish the current frame
		while (!GameRenderer.sbIsFrameEnded) {

			try {
				// Polls every 10 ms until the renderer reports its frame ended, and only then
				// pauses the native view.
				Thread.sleep(10);
			} catch (Exception ex) {
			}
		}

		GameGLSurfaceView.nativePause();

		Facebook fb = (s_facebook == null) ? null : s_facebook.facebook;
		if (fb != null && fb.s_isShowing) {
			Log.i("Game.onPause() ---- ", "BECAUSE FACEBOOK IS SHOWING");
			DismissLoading();
			HideFacebookDialog();
			// The dialog is hidden, but the showing flag is set again so ShowFacebookDialog can
			// bring it back later.
			Facebook.s_isShowing = true;
		}

		// Cleared so the next pause takes the normal path.
		GameGLSurfaceView.m_skipPauseGame = false;

	}

	@Override
	protected void onStart() {
		super.onStart();

		nativeOnStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		nativeOnRestart();
	}

	public static boolean m_bResumeGameWhenScreenOn = false;

	// Called when a key has been pressed.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys never reach native code and return false, which leaves volume changes to the
		// system; on affected devices they also mark the next onPause. Sony Ericsson devices send
		// the hardware scan code instead of the key code.
		Log.i("GTR-PL", "OnKeyDown(): keyCode========" + keyCode);
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			if (GTRacing.needFixVollumeKey) {
				GameGLSurfaceView.m_skipPauseGame = true;
			}

		} else if (isSonyEricssonDevice) {

			ret = nativeOnKeyDown(event.getScanCode(), event);

		} else {

			ret = nativeOnKeyDown(keyCode, event);

		}
		return ret;
	}

	// Called when a key has been released.
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Uses the same mapping as onKeyDown, but a volume key release sets no flag.
		boolean ret = false;

		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_UP
				|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

		} else if (isSonyEricssonDevice) {
			ret = nativeOnKeyUp(event.getScanCode(), event);

		} else {
			ret = nativeOnKeyUp(keyCode, event);

		}

		return ret;
	}

	// Called when a touch screen motion event has occurred.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// From API 9, events whose source equals the touchpad source are refused here, and all
		// others go to native code. The test is equality, so a source that combines other bits is
		// still forwarded.
		if (Build.VERSION.SDK_INT >= 9
				&& InputDevice.SOURCE_TOUCHPAD == event.getSource()) {
			return false;
		} else {
			return nativeOnTouchEvent(event);
		}
	}

	@Override
	public void onUserInteraction() {
		// Runs once, on the first user interaction, when the window's view tree is sure to exist.
		if (!touchpadInitDone) {
			enableTouchpadPointer(true);
			touchpadInitDone = true;
		}
	}

	@Override
	protected void onResume() {
		// Cleared before super.onResume so a flag set before the pause cannot carry over.
		GameGLSurfaceView.m_skipPauseGame = false;
		super.onResume();

		if (Build.VERSION.SDK_INT > 8)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// During an active call the game goes straight to the back; otherwise the SUtils context
		// is refreshed and the device ID is fetched once and cached.
		if (m_callState == TelephonyManager.CALL_STATE_OFFHOOK) {
			m_sInstance.moveTaskToBack(true);
		} else {

			SUtils.setContext(this);

			if (m_sDeviceID == null || m_sDeviceID == "") {
				m_sDeviceID = Device.getDeviceId();
			}
		}

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// All three values are read before the sensor type is checked; only accelerometer events
		// reach native code.
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];

		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

			// Remaps the axes by display rotation so native code gets a consistent landscape
			// frame. At ROTATION_0 a reading with x 1 and y 2 becomes X 2 and Y -1, and at
			// ROTATION_90 the values pass through unchanged; any other rotation value leaves X and
			// Y at 0.
			float newX = 0, newY = 0, newZ = z;

			switch (display.getRotation()) {
			case Surface.ROTATION_0:
				newX = y;
				newY = -x;
				break;
			case Surface.ROTATION_90:
				newX = x;
				newY = y;
				break;
			case Surface.ROTATION_180:
				newX = -y;
				newY = x;
				break;
			case Surface.ROTATION_270:
				newX = -x;
				newY = -y;
				break;
			}
			if (I9100CM9) {
				// Adds 3 to Y for the GT-I9100 4.0.4 case, so a Y of 2 is sent as 5.
				nativeOnSensorChanged(newX, newY + 3, newZ);
			} else
				nativeOnSensorChanged(newX, newY, newZ);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		nativeOnAccuracyChanged(sensor, accuracy);
	}

	@Override
	protected void onStop() {
		super.onStop();

		nativeOnStop();
	}

	private boolean isSonyEricsson() {
		return isSonyEricssonDevice;
	}

	/**
	 * Built at field initialisation, before onCreate, and bound to this activity; onCreate
	 * registers it and onDestroy removes it.
	 */
	private PhoneStateListener phoneStateListener = new RacingPhoneStateListener(this);

	public void showOffersWithCurrencyID(final String CurencyID, boolean b) {

	}

	public Handler viewHandler;

	public static String getCrtTimeStr() {
		// Formats the current time as year, month, day, an underscore, then hour, minute and
		// second, using the default locale and time zone.
		SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HHmmss");
		return s.format(new Date());
	}

	/**
	 * Falls back to an all-zero address when the Wi-Fi manager is null or reports no address.
	 */
	public static String getMac() {
		String macAddress = null;

		try {
			WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
			macAddress = wifiInfo.getMacAddress();
		} catch (Exception e) {
		}

		if (macAddress == null) {
			macAddress = "00:00:00:00:00:00";
		}
		return macAddress;
	}

	/**
	 * A non-empty device ID is returned at once, an empty one is returned as it is, and a null one
	 * or a failure gives "DEVICE_EMU_001".
	 */
	public static String getIMEI() {
		String imei = null;
		try {

			TelephonyManager tm = (TelephonyManager) m_sInstance
					.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
			if (imei.length() > 0) {
				return imei;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null == imei) {
			imei = "DEVICE_EMU_001";
		}

		return imei;
	}

	public boolean isWifiAlive() {

		return mWifiManager.isWifiEnabled();
	}

	/**
	 * Id 1 records a game launch, ids 2 and 3 send a redirect request for the twitter or facebook
	 * target, and any other id does nothing.
	 */
	public static void TrackAndroidHits(int id) {
		Log.v("HitTracker", "TrackAndroidHits " + id);

		if (id == 1) { // LAUNCH GAME
			Tracking.onLaunchGame();
		} else {
			String tURL = "";
			if (id == 2) {
				tURL = "http://redirect.example/redir/?from=FROMGAME&op=FVGL&t=twitter&game=TOGAME&udid=UDIDPHONE&d=DEVICE_ANDROID&country=COUNTRY_DETECTED&f=FIRMWARE_ANDROID";
			} else if (id == 3) {
				tURL = "http://redirect.example/redir/?from=FROMGAME&op=FVGL&t=facebook&game=TOGAME&udid=UDIDPHONE&d=DEVICE_ANDROID&country=COUNTRY_DETECTED&f=FIRMWARE_ANDROID";
			}
			if (tURL != "") {
				// Spaces are stripped after the device name is inserted but before the country and
				// firmware are, so "Sony Ericsson_R800i" goes out as "SonyEricsson_R800i" while
				// the later values keep any spaces.
				String requestURL = tURL.replace("FROMGAME", "GTHY")
						.replace("FVGL", "ANMP").replace("TOGAME", "GTHY")
						.replace("UDIDPHONE", getIMEI())
						.replace("DEVICE_ANDROID",
								Build.MANUFACTURER + "_" + Build.MODEL)
						.replace(" ", "")
						.replace("COUNTRY_DETECTED",
								Locale.getDefault().getCountry())
						.replace("FIRMWARE_ANDROID", Build.VERSION.RELEASE);
				try {

					Log.i("Game", "TrackAndroidHits-----------requestURL="
							+ requestURL);
					URL url = new URL(requestURL);
					// Runs on the calling thread with a 1500 ms connect timeout; the response code
					// is read only to send the request, and every error is swallowed.
					HttpURLConnection connection = (HttpURLConnection) url
							.openConnection();
					connection.setConnectTimeout(1500);
					connection.setRequestMethod("GET");
					connection.setRequestProperty("Connection", "close");
					connection.getResponseCode();
					connection.disconnect();

				} catch (Exception ex)

				{

				}
			}
		}
	}

	public void openCustomerCare() {
		// Sends the Base64-encoded device ID as the operator reference and opens the support page
		// through GameRenderer.mContext; failures are only printed.
		String _OperatorRef = Base64Coder.encodeString(Device.getDeviceId());
		String URL = "http://redirect.example/redir/?from=GTHY&op=ANMP&ctg=SUPPORT&opref="
				+ _OperatorRef;
		Log.d("GTRacing", "## openCustomerCare: URL = " + URL);
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
			GameRenderer.mContext.startActivity(intent);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * On the one build ID tested, the hardware-keyboard-hidden flag decides the result; every
	 * other build uses navigation-hidden. Either way the result is true only when the value is NO.
	 */
	public boolean IsKeyboardEnabled(Configuration newConfig) {
		boolean ret = true;
		if (android.os.Build.ID.indexOf("3.0.A.2.181") != -1) {
			ret = (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO);
		} else {
			ret = (newConfig.navigationHidden == Configuration.NAVIGATIONHIDDEN_NO);
		}
		return ret;
	}

	/**
	 * Type 1 sets a password, multi-line text input type with masking; any other type only
	 * switches to single-line display and leaves the input type as it was.
	 */
	public static void setTypeText(int TypeId) {
		if (TypeId == 1) {
			m_sInstance.m_sKeyboardContext.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			m_sInstance.m_sKeyboardContext
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
		} else {
			m_sInstance.m_sKeyboardContext
					.setTransformationMethod(SingleLineTransformationMethod
							.getInstance());
		}
	}

	/**
	 * Returns the package version name, or an empty string if the lookup fails; onCreate compares
	 * oconf.bar against it.
	 */
	public String getCurrentVersion() {
		String result = "";
		try {
			PackageInfo pInfo = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
			result = pInfo.versionName;
		} catch (Exception e) {
			Log.e("GTRacing", "Error getting version !");
		}
		return result;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards every result to the social library's SSO callback when that library exists.
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("GTRacing", "------- Game::onActivityResult() ------- reqC:"
				+ requestCode + " resC:" + resultCode);

		if (s_facebook != null)
			s_facebook.AuthorizeSSOCallback(requestCode, resultCode, data);
	}

	public static void launchIGP(int language) {
		// Negative languages are clamped to 0, and the value is remembered in mLastIGPLanguage
		// before the activity is launched in landscape.
		if (language < 0) {
			language = 0;
		}
		mLastIGPLanguage = language;
		System.out.println("aaaaaaaaaaa2----------language=" + language);
		Intent intent = new Intent(GameRenderer.mContext,
				IGPFreemiumActivity.class);
		intent.putExtra("language", language);
		intent.putExtra("isPortrait", false);
		m_launchIGPFromGame = true;

		GameRenderer.mContext.startActivity(intent);
	}

	public static void launchGLLive(int language) {
		// Always sends the same game name and an empty trophies string with the given language.
		Intent intent = new Intent(GameRenderer.mContext, GLLiveActivity.class);
		intent.putExtra("language", language);
		intent.putExtra("gginame", "26001");
		intent.putExtra("trophies", "");
		GameRenderer.mContext.startActivity(intent);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	public void surfaceCreated(SurfaceHolder holder) {

	}

	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	public static void resumeScreen() {
		// Relaunches the live activity with language 0 only while it reports itself running.
		if (GLLiveActivity.gIsRunning) {
			launchGLLive(0);
		}
	}

	public void onGlobalLayout() {

	}

	/**
	 * Creates the resource, files and cache directories and then hands all three to native code;
	 * it does nothing while m_sInstance is null.
	 */
	public static void setupPaths() {
		Log.d("KDebug", "GTRacing.jpp:1765: setupPaths()");

		String privData = "";
		String tempPath = "";
		String resourcePath = "";
		Environment.getExternalStorageDirectory();

		if (m_sInstance != null) {
			resourcePath = GTRacing.m_sInstance.getSDFolder();
			privData = m_sInstance.getFilesDir().getAbsolutePath();
			tempPath = m_sInstance.getCacheDir().getAbsolutePath();

			ensurePathExists(resourcePath);
			ensurePathExists(privData);
			ensurePathExists(tempPath);

			Log.d("KDebug",
					"GTRacing.jpp:1789: etupPaths() resourcePath = "
							+ resourcePath + " homePath = " + privData
							+ " tempPath = " + tempPath);

			setPaths(resourcePath, privData, tempPath);
		}
	}

	public static String getSDFolder() {
		// Reads the installer's stored SD folder, with a fixed data path under this package as the
		// fallback, and always ends the result with a slash, e.g. "/mnt/x" becomes "/mnt/x/".
		String result = SUtils.getPreferenceString("SDFolder",
				GameInstaller.mPreferencesName);

		if (result == "") {
			result = "/sdcard/Android/data/com.solsatra.android.ANMP.GloftGTHY/files/";
		}

		if (!result.endsWith("/")) {
			result = result + "/";
		}

		Log.d("GTRacing", "## getSDFolder() " + result);
		return result;
	}

	public static String getUniqueId() {
		return Device.getDeviceId();
	}

	private static String checkDeviceName() {
		return m_sDeviceName;
	}

	private static String checkManufacturer() {
		return m_sPhoneName;
	}

	public void exit() {
		// Shows the home screen, finishes, then kills this process, so nothing after this call
		// runs.
		mGLView = null;
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		startActivity(intent);
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void gotoMarket() {
		// Opens the store page through the market scheme, and falls back to the web address if
		// starting that intent throws.
		try {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.solsatra.android.ANMP.GloftGTHY")));
		} catch (Exception e) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://market.android.com/details?id=com.solsatra.android.ANMP.GloftGTHY")));
		}
	}
}
