package com.solsatra.android.ANMP.GloftGTHY;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.solsatra.android.ANMP.GloftGTHY.GLiveHTML.GLLiveActivity;
import com.solsatra.android.ANMP.GloftGTHY.installer.GameInstaller;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stub.StubServer;

/**
 * The phone's part for the start and the tests: grants the manifest's permissions, starts the
 * stand-in server, starts activities as Android does, and presses Yes where the installer asks, as
 * a new user would.
 */
public final class Phone {
	/** The activities started so far, in order. */
	public static final List<String> ran = new ArrayList<String>();

	public static void prepare() throws Exception {
		StubServer.start();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(app.getPackageManager()
				.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
	}

	/** Starts the launcher activity and each activity it leads to; returns the game once it runs. */
	@SuppressWarnings("unchecked")
	public static ActivityController<GTRacing> launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (true) {
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			ran.add(type.getSimpleName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
			controller.windowFocusChanged(true);
			next = shadowOf(app).getNextStartedActivity();
			for (int i = 0; i < 300 && next == null; i++) {
				if (type == GTRacing.class && !controller.get().isFinishing())
					return (ActivityController<GTRacing>) controller;
				View yes = controller.get().findViewById(R.id.data_downloader_yes);
				if (yes != null && yes.isShown())
					yes.performClick();
				ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
				Thread.sleep(10);
				next = shadowOf(app).getNextStartedActivity();
			}
			if (next == null)
				throw new AssertionError("stuck in " + type.getSimpleName());
		}
	}

	/** A first start after a fresh install, with an empty data folder. */
	public static ActivityController<GTRacing> startGame() throws Exception {
		prepare();
		// a new process: nothing has run yet
		GameInstaller.sbStarted = false;
		IGPFreemiumActivity.gIsRunning = false;
		GLLiveActivity.gIsRunning = false;
		newDataFolder();
		return launch();
	}

	/** Points the data folder at a new empty folder of the test's own, not the machine's /sdcard. */
	public static File newDataFolder() throws Exception {
		File folder = Files.createTempDirectory("sdcard").toFile();
		RuntimeEnvironment.getApplication().getSharedPreferences(GameInstaller.mPreferencesName, 0).edit()
				.putString("SDFolder", folder.getPath()).commit();
		return folder;
	}
}
