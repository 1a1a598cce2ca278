package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.Encrypter;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GLLiveActivityTest {
	private static final String DEVICE_ID = "351234567890123";
	private GLLiveActivity activity;

	@Before
	public void setUp() {
		StubServer.start();
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
		Intent intent = new Intent(app, GLLiveActivity.class).putExtra("language", 0).putExtra("gginame", "26001")
				.putExtra("trophies", "3,5");
		activity = Robolectric.buildActivity(GLLiveActivity.class, intent).setup().get();
	}

	private static ShadowWebView web() {
		return shadowOf(GLLiveActivity.mWebView);
	}

	@Test
	public void loadsThePortalAndShowsItWhenLoaded() {
		String url = web().getLastLoadedUrl();
		assertTrue(url, url.startsWith("https://webapp.example/glive3d/?udid=" + Encrypter.crypt(DEVICE_ID) + "&lg=EN&"));
		assertTrue(url, url.contains("&GGI=26001&") && url.contains("&quicklogin=no&trophies=3%2C5&type=GOOGLEMP&enc=1"));
		assertSame(activity.popupController, web().getWebViewClient());
		assertTrue(activity.popupController.dialog.isShowing());

		activity.popupController.onPageFinished(GLLiveActivity.mWebView, url);
		assertFalse(activity.popupController.dialogShowing);
		assertEquals(View.VISIBLE, GLLiveActivity.mWebView.getVisibility());
	}

	@Test
	public void gameLinkOffersToInstallAMissingGame() {
		WebView view = GLLiveActivity.mWebView;
		activity.popupController.shouldOverrideUrlLoading(view, "glive://launch?package=com.example.game&id=51234");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(GLLiveActivity.TXT_GLIVE_INSTALL_GAME[GLLiveActivity.currentLanguage]),
				shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("javascript:jumpToGame(51234)", shadowOf(view).getLastLoadedUrl());
		assertEquals("", activity.installPackage);

		activity.popupController.shouldOverrideUrlLoading(view, "http://www.example.com/news");
		assertEquals("http://www.example.com/news", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.popupController.shouldOverrideUrlLoading(view, "https://webapp.example/glive3d/friends");
		assertEquals("https://webapp.example/glive3d/friends", shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void loginFromThePageIsStoredEncryptedUntilLogout() {
		GLLiveActivity$GLiveJavascriptInterface js = (GLLiveActivity$GLiveJavascriptInterface) web().getJavascriptInterface("GLIVE");
		js.getUserName("Player");
		js.getPassword("secret");
		String stored = activity.getSharedPreferences(GLLiveActivity.STRING_SHARED_PREFS, 0).getString("username", null);
		assertEquals(Encrypter.crypt("player"), stored);
		assertEquals("player", GLLiveActivity.getUsername());
		assertEquals("secret", GLLiveActivity.getPassword());

		GLLiveActivity.setMPLogout();
		assertEquals("", GLLiveActivity.getUsername());
		activity.loadDefault();
		assertTrue(web().getLastLoadedUrl().endsWith("&ismplogout=yes&enc=1"));
	}

	@Test
	public void trophyIsUnlockedOnTheServerAndShown() throws Exception {
		activity.getSharedPreferences(GLLiveActivity.STRING_SHARED_PREFS, 0).edit()
				.putString("username", Encrypter.crypt("player")).putString("password", Encrypter.crypt("secret")).commit();
		StubServer.requests().clear();
		final int[] result = { -1, 0 };
		GLLiveActivity.popupTrophy(activity, GLLiveActivity.mView, 7, new GLLiveActivity$NotifyTrophyInterface() {
			public void onTrophyNotifySuccess(Activity a, int trophyID) {
				result[0] = trophyID;
			}

			public void onTrophyNotifyFailed(Activity a, int trophyID, String trophyString) {
				result[1] = trophyID;
			}
		});
		TextView text = null;
		for (int i = 0; i < 200 && (text == null || result[0] < 0); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
			text = findText(GLLiveActivity.mView);
		}
		assertEquals(7, result[0]);
		assertEquals(0, result[1]);
		assertEquals("Trophy unlocked: First Win", text.getText().toString());
		String request = StubServer.requests().stream().filter(r -> r.contains("/scripts/unlock.php")).findFirst().get();
		assertTrue(request, request.startsWith("GET webapp.example /scripts/unlock.php?trophy=7&identifier="
				+ Encrypter.crypt(DEVICE_ID) + "&lg=EN&"));
		assertTrue(request, request.endsWith("&username=" + Encrypter.crypt("player") + "&password=" + Encrypter.crypt("secret")));

		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals(null, findText(GLLiveActivity.mView));
	}

	private static TextView findText(View view) {
		if (view instanceof TextView)
			return (TextView) view;
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = findText(group.getChildAt(i));
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
