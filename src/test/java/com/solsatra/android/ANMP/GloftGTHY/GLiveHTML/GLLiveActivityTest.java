/*
 * Robolectric tests of the portal activity, opened the way the game opens it, with its requests
 * answered by a stub server whose log the tests read through StubServer.requests(). Each test
 * starts from the same setup and then drives the activity's WebView client, its JavaScript
 * interface registered as GLIVE, its soft keyboard, its dialogs and the static popup helpers. They
 * check the URLs loaded, the dialogs and texts shown and the requests sent. The statically
 * imported members of GLLiveActivity, such as mWebView, mView and currentLanguage, are shared
 * state, so the helpers read them afresh on each call. Work that background threads post to the UI
 * thread runs only while waitFor idles the main looper.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import static com.solsatra.android.ANMP.GloftGTHY.GLUtils.Encrypter.crypt;
import static com.solsatra.android.ANMP.GloftGTHY.GLiveHTML.GLLiveActivity.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.solsatra.android.ANMP.GloftGTHY.GTRacing;
import com.solsatra.android.ANMP.GloftGTHY.Phone;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Locale;
import java.util.function.BooleanSupplier;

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
	/**
	 * Set as the telephony id; the tests expect crypt(DEVICE_ID) as the udid in the portal URL and
	 * as the identifier in requests.
	 */
	private static final String DEVICE_ID = "351234567890123";
	private GLLiveActivity activity;

	/**
	 * The activity is built from the intent the game started, so it sees what a real launch would.
	 * The setup only returns once an orientation has been requested.
	 */
	@Before
	public void openThePortalFromTheGame() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
		Phone.startGame();
		GTRacing.launchGLLive(0);
		activity = Robolectric.buildActivity(GLLiveActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		waitFor(() -> activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED); // the settings
	}

	@Test
	public void portalLoadsTheBuiltUrlWithTheSettings() throws Exception {
		String url = web().getLastLoadedUrl();
		// With the default locale the language part is lg=EN. Between &d= and &GGI only the
		// presence of the listed pieces is checked.
		assertTrue(url, url.startsWith("https://webapp.example/glive3d/?udid=" + crypt(DEVICE_ID) + "&lg=EN&d="));
		assertTrue(url, url.contains("&GGI=26001&game_ver=1.0.0&") && url.endsWith("&quicklogin=no&trophies=&type=GOOGLEMP&enc=1"));
		assertSame(activity.webViewClient, web().getWebViewClient());
		// While the page loads, the loading dialog is up and the web view stays INVISIBLE.
		// onPageFinished must dismiss the dialog and show the view.
		assertEquals(text(TXT_GLIVE_LOADING), shadowOf((ProgressDialog) activity.popupController.dialog).getMessage());
		assertEquals(View.INVISIBLE, mWebView.getVisibility());
		activity.webViewClient.onPageFinished(mWebView, url);
		assertNull(activity.popupController.dialog);
		assertEquals(View.VISIBLE, mWebView.getVisibility());

		// Same pair that orientationRuleFollowsTheSettings gets from Landscape NO, Portrait NO.
		assertEquals(0, activity.popupState);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue(readFromCache("GLIcon.png") != null && readFromCache("GLHeader.png") != null);
	}

	@Test
	public void loadErrorKeepsItsDialogOverTheFinishedPageAndRetries() {
		WebView view = mWebView;
		// The error comes before onPageFinished. The finished page must not hide the error dialog
		// or reveal the view.
		activity.webViewClient.onReceivedError(view, -2, "", web().getLastLoadedUrl());
		activity.webViewClient.onPageFinished(view, web().getLastLoadedUrl());
		assertEquals(View.INVISIBLE, view.getVisibility());
		AlertDialog error = activity.popupController.dialog;
		assertTrue(error.isShowing() && text(TXT_GLIVE_NET_ERROR).equals(shadowOf(error).getMessage()));
		yes(error);
		// Retrying replaces the web view itself and shows a loading dialog again.
		assertNotSame(view, mWebView);
		assertTrue(activity.popupController.dialog instanceof ProgressDialog);
	}

	@Test
	public void javascriptInterfaceKeepsAndClearsTheLogin() throws Exception {
		js().getUserName("Player");
		js().getPassword("secret");
		js().getUserId("42");
		// The user name is kept in lower case ("Player" becomes "player"); the password is kept as
		// given.
		assertEquals("player", getUsername());
		assertEquals("secret", getPassword());
		assertEquals("42", getUserId_2());
		js().getLoginPage("yes");
		// Concatenating both values gives "" only if each is empty; a null would add the text
		// "null".
		assertEquals("", getUsername() + getPassword());
		js().showPopupMessage("Hello", false);
		waitForText("Hello");
		js().getQuickLogin("no");
		assertFalse(activity.isFinishing());
		js().getQuickLogin("yes");
		assertTrue(activity.isFinishing());
	}

	/**
	 * The same keyboard object is reused for three rounds, one per way of closing it. Each round
	 * must reopen it and send a field update.
	 */
	@Test
	public void keyboardFromThePageClosesWithDoneEnterAndBack() throws Exception {
		GLLiveActivity.SoftKeyboard keyboard = activity.softKeyboard;
		for (int i = 0; i < 3; i++) {
			js().ShowKeyboard("pl", "username", "User name");
			waitFor(() -> keyboard.layout.getVisibility() == View.VISIBLE);
			assertTrue(keyboard.layout.isShown() && keyboard.editText.hasFocus());
			keyboard.editText.append("a'" + i);
			if (i == 0)
				keyboard.doneButton.performClick();
			else if (i == 1)
				keyboard.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
			else
				mView.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertNull(keyboard.layout.getParent());
			// Worked value: the initial text "pl" plus the appended "a'0" gives pla'0, with the
			// quote escaped by a backslash inside the javascript: URL.
			assertEquals("javascript:document.getElementsByName('username')[0].value='pla\\'" + i + "'", web().getLastLoadedUrl());
		}
	}

	@Test
	public void backAsksToExitAndYesLeaves() {
		// Back only asks. The activity finishes once the dialog's positive button is pressed.
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		yes(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void portalLinks() {
		WebView view = mWebView;
		GLiveWebViewClient client = activity.webViewClient;
		// The number after '?' in a play: link is the game passed to jumpToGame once the install
		// dialog is confirmed.
		client.shouldOverrideUrlLoading(view, "play:com.example.game?51234");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(text(TXT_GLIVE_INSTALL_GAME), shadowOf(dialog).getMessage());
		yes(dialog);
		assertEquals("javascript:jumpToGame(51234)", shadowOf(view).getLastLoadedUrl());

		// market links start an activity with the same URI. A vnd.youtube: id becomes a watch URL.
		// Portal https links load in the same view.
		client.shouldOverrideUrlLoading(view, "market://details?id=com.example.game");
		assertEquals("market://details?id=com.example.game", shadowOf(activity).getNextStartedActivity().getDataString());
		client.shouldOverrideUrlLoading(view, "vnd.youtube:v1");
		assertEquals("http://www.youtube.com/watch?v=v1", shadowOf(activity).getNextStartedActivity().getDataString());
		client.shouldOverrideUrlLoading(view, "https://webapp.example/glive3d/friends");
		assertEquals("https://webapp.example/glive3d/friends", shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void trophyPopupReportsSuccessAndEachFailureOnTheUiThread() throws Exception {
		js().getUserName("player");
		js().getPassword("secret");
		StubServer.requests().clear();
		// Success is reported on the UI thread. In the unlock request, the '.*' skips the
		// parameters between lg and GGI, and the credentials are sent encrypted.
		assertEquals("ui ok 7", trophy());
		waitForText("Trophy unlocked: First Win");
		assertTrue(StubServer.requests().get(0).matches("GET webapp.example /scripts/unlock.php\\?trophy=7&identifier=" + crypt(DEVICE_ID)
				+ "&lg=EN&.*&GGI=26001&igp_code=GLIA&game_ver=1.0.0&username=" + crypt("player") + "&password=" + crypt("secret")));

		// standIn repoints the stub server, so the old data folder is restored in finally for the
		// other tests.
		String data = System.getProperty("stub.data");
		try {
			Path unlock = standIn("unlock.php");
			Files.write(unlock, "0".getBytes());
			// Each failure arrives on the UI thread, with a message naming its cause: a reply of
			// "0", JSON lacking icon, and a missing script.
			assertEquals("ui failed 7 Error: response \"0\" or null", trophy());
			Files.write(unlock, "{\"header\":\"h\",\"message\":\"m\"}".getBytes());
			assertEquals("ui failed 7 Error parsing response: header, icon or message missing", trophy());
			Files.delete(unlock); // the 404 page is no reply in the portal's form
			assertTrue(trophy().startsWith("ui failed 7 Error: Unexpected exception occured( "));
		} finally {
			System.setProperty("stub.data", data);
		}
	}

	@Test
	public void welcomePopupGreetsTheStoredUser() throws Exception {
		js().getUserName("Player");
		js().getPassword("secret");
		// The greeting shows the stored, lower-cased name.
		popupWelcomeUser(activity, mView);
		waitForText("player");
	}

	@Test
	public void popupsQueuedTogetherShowOneAfterTheOther() throws Exception {
		messageQueueThread.addMessage(activity, mView, "First", false, null, null);
		messageQueueThread.addMessage(activity, mView, "Second", false, null, null);
		waitForText("First");
		long first = System.currentTimeMillis();
		ArrayList<View> second = new ArrayList<View>();
		mView.findViewsWithText(second, "Second", View.FIND_VIEWS_WITH_TEXT);
		// While the first popup shows, the second is not yet in the view tree.
		assertTrue(second.isEmpty());
		waitForText("Second");
		// The second popup appears over 3 s after the first. waitFor's cap of 400 × 20 ms, about 8
		// s, leaves room for that pause.
		assertTrue(System.currentTimeMillis() - first > 3000);
	}

	@Test
	public void trophyAndLoginCheckNameThePhoneAsThePortalWhereTheDeviceIdIsZero() throws Exception {
		// With the telephony id set to zeros and an ANDROID_ID given, the reloaded URL, the unlock
		// request and the login check must all carry the encrypted ANDROID_ID.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("000000000000000");
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		String udid = crypt("9774d56d682e549c");
		activity.loadDefault();
		assertTrue(web().getLastLoadedUrl().startsWith("https://webapp.example/glive3d/?udid=" + udid + "&"));
		js().getUserName("player");
		js().getPassword("secret");
		StubServer.requests().clear();
		assertEquals("ui ok 7", trophy());
		popupWelcomeUser(activity, mView);
		waitForText("player");
		String requests = String.join("\n", StubServer.requests());
		assertTrue(requests, requests.contains(" /scripts/unlock.php?trophy=7&identifier=" + udid + "&"));
		assertTrue(requests, requests.contains(" /scripts/ckecklogin.php?identifier=" + udid + "&"));
	}

	@Test
	public void languageRuleMapsOtherCodesAndKeepsTheLastForUnknownOnes() {
		Locale old = Locale.getDefault();
		try {
			// Each entry is "language code": the locale's language and the code expected in lg=
			// and in the loading text's resource name. For example, pt gives lg=BR and
			// GLIVE_EMBED_LOADING_BR. The unknown language xx follows zh, so it must keep CN.
			for (String c : new String[] { "pt BR", "es SP", "ja JP", "ko KR", "zh CN", "xx CN" }) {
				Locale.setDefault(new Locale(c.substring(0, 2)));
				activity.loadDefault();
				assertTrue(web().getLastLoadedUrl().contains("&lg=" + c.substring(3) + "&"));
				assertEquals(c, "GLIVE_EMBED_LOADING_" + c.substring(3), activity.getResources().getResourceEntryName(TXT_GLIVE_LOADING[currentLanguage]));
			}
		} finally {
			// The default locale is process-wide, so it is restored for the other tests.
			Locale.setDefault(old);
		}
	}

	@Test
	public void orientationRuleFollowsTheSettings() throws Exception {
		String data = System.getProperty("stub.data");
		try {
			Path settings = standIn("settings.php");
			// Each entry is "Landscape Portrait popupState orientation". YES YES gives 2 and 4
			// (SENSOR), NO YES gives 1 and 1 (PORTRAIT), NO NO gives 0 and 6 (SENSOR_LANDSCAPE).
			for (String c : new String[] { "YES YES 2 4", "NO YES 1 1", "NO NO 0 6" }) {
				String[] v = c.split(" ");
				Files.write(settings, ("Orientation:\nLandscape: " + v[0] + "\nPortrait: " + v[1] + "\n").getBytes());
				// The loader is run on the test thread, so its result is in place when run
				// returns.
				new LiveConfigLoader(activity).run();
				assertEquals(c, Integer.parseInt(v[2]), activity.popupState);
				assertEquals(c, Integer.parseInt(v[3]), activity.getRequestedOrientation());
			}
		} finally {
			System.setProperty("stub.data", data);
		}
	}

	private static void yes(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the click's posted work run before the caller checks.
		ShadowLooper.idleMainLooper();
	}

	private static ShadowWebView web() {
		// Read on each call, because a retry swaps mWebView for a new view.
		return shadowOf(mWebView);
	}

	private static GLLiveActivity.GLiveJavascriptInterface js() {
		return (GLLiveActivity.GLiveJavascriptInterface) web().getJavascriptInterface("GLIVE");
	}

	private String text(int[] ids) {
		// Text arrays hold one resource id per language, indexed by currentLanguage.
		return activity.getString(ids[currentLanguage]);
	}

	/** Points the server at a data folder of its own, holding only this script (the caller fills it). */
	private static Path standIn(String script) throws Exception {
		Path folder = Files.createTempDirectory("stubdata");
		System.setProperty("stub.data", folder.toString());
		// The script goes under the host name and then its path, as in the stub's logged requests
		// (GET webapp.example /scripts/...).
		return Files.createDirectories(folder.resolve("webapp.example/scripts")).resolve(script);
	}

	/** Trophy 7 through popupTrophy; the callback's thread ("ui" or "bg"), kind and message. */
	private String trophy() throws Exception {
		// A one-slot array lets the anonymous callback hand its result back to this method.
		final String[] result = { null };
		popupTrophy(activity, mView, 7, new GLLiveActivity.NotifyTrophyInterface() {
			public void onTrophyNotifySuccess(Activity a, int trophyID) {
				result[0] = thread() + " ok " + trophyID;
			}

			public void onTrophyNotifyFailed(Activity a, int trophyID, String message) {
				result[0] = thread() + " failed " + trophyID + " " + message;
			}
		});
		waitFor(() -> result[0] != null);
		return result[0];
	}

	private static String thread() {
		return Looper.myLooper() == Looper.getMainLooper() ? "ui" : "bg";
	}

	/** Waits (at most 8 s: the popup queue may still pause after an earlier popup) while the UI thread runs. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Ends early once done holds. It never fails by itself; callers assert afterwards.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	private static void waitForText(String text) throws Exception {
		ArrayList<View> found = new ArrayList<View>();
		waitFor(() -> {
			// findViewsWithText adds to found, so any match on any poll ends the wait.
			mView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
			return !found.isEmpty();
		});
		assertTrue(text, !found.isEmpty());
	}
}
