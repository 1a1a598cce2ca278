/*
 * Exercises the game's Facebook bridge against the request-recording server and checks what it
 * reports to the engine, read as "Engine" messages that start with the library's class prefix.
 * Each test starts a fresh game; engineAfter clears the log, runs a call and waits for the library
 * to report, then leaves a short gap so that a second, unwanted report would be caught. Logging in
 * hands the dialog's WebView client a success redirect carrying token T1, and later requests must
 * carry that token. Expected data is the file the server serves for each Graph path under the
 * stub.data folder, wrapped as the engine report.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.solsatra.android.ANMP.GloftGTHY.GTRacing;
import com.solsatra.android.ANMP.GloftGTHY.Phone;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FacebookAndroidGLSocialLibTest {
	/**
	 * Prefix stripped from each report, so tests compare bare names such as
	 * nativeOnFBDialogDidComplete().
	 */
	private static final String LIB = "FacebookAndroidGLSocialLib.";

	@Before
	public void startTheGame() throws Exception {
		Phone.startGame();
	}

	/** What the library told the engine after the call, once it said something (bounded wait). */
	private static List<String> engineAfter(Runnable call) throws Exception {
		ShadowLog.clear();
		call.run();
		// Polls at most 300 times at 20 ms, about 6 s, running the main looper on each pass so
		// that callbacks posted to the UI thread can report.
		for (int i = 0; i < 300 && said().isEmpty(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		Thread.sleep(100); // room for a second report, which must not come
		return said();
	}

	private static List<String> said() {
		return ShadowLog.getLogsForTag("Engine").stream().map(line -> line.msg).filter(msg -> msg.startsWith(LIB))
				.map(msg -> msg.substring(LIB.length())).collect(Collectors.toList());
	}

	/** Calls the entry point from a thread of its own, as the engine does, then lets the UI thread run. */
	private static void fromEngineThread(Runnable call) throws Exception {
		Thread engine = new Thread(call);
		engine.start();
		// The join is bounded at 5 s, so a call that hangs cannot stall the test, which then goes
		// on with whatever the call finished.
		engine.join(5000);
		ShadowLooper.idleMainLooper();
	}

	/** The page of the dialog leads to this address, as a WebView would tell its client. */
	private static void redirect(String url) {
		WebView page = Facebook.s_fbDialog.webView;
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
	}

	private static void logIn() {
		FacebookAndroidGLSocialLib.Login();
		// The success redirect carries token T1 and an expiry of 3600 seconds, one hour.
		redirect("fbconnect://success#access_token=T1&expires_in=3600");
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(FacebookAndroidGLSocialLib.PREFS_NAME,
				Context.MODE_PRIVATE);
	}

	private static String data(String path) throws Exception {
		// The report wraps the server's file for the path, read as UTF-8 from
		// stub.data/graph.facebook.com/<path>; "me", for example, reads .../graph.facebook.com/me.
		return "nativeOnFBDataLoad(" + new String(Files.readAllBytes(
				Paths.get(System.getProperty("stub.data"), "graph.facebook.com", path)), "UTF-8") + ")";
	}

	@Test
	public void logsInThroughTheDialog() throws Exception {
		assertEquals(List.of("nativeOnFBDialogDidComplete()"), engineAfter(FacebookAndroidGLSocialLibTest::logIn));
		// The token must be kept in the library's private preferences.
		assertEquals("T1", prefs().getString("access_token", null));

		List<String> cancelled = engineAfter(() -> {
			FacebookAndroidGLSocialLib.Login();
			ShadowLooper.idleMainLooper(); // the dialog is drawn before the player presses Back
			Facebook.s_fbDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			Facebook.s_fbDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		});
		assertEquals(List.of("nativeOnFBDialogDidNotComplete()"), cancelled);
		// Back cancels the dialog: the engine hears DidNotComplete once and the dialog is closed.
		assertFalse(Facebook.s_fbDialog.isShowing());
	}

	@Test
	public void afterARestartTheSavedTokenBringsTheGraphDataUntilLogOut() throws Exception {
		engineAfter(FacebookAndroidGLSocialLibTest::logIn);
		FacebookAndroidGLSocialLib before = GTRacing.s_facebook;
		// Relaunching must build a new helper that restores the saved token's expiry.
		Phone.launch();
		assertNotSame(before, GTRacing.s_facebook);
		assertEquals(before.facebook.accessExpires, GTRacing.s_facebook.facebook.accessExpires);
		StubServer.requests().clear();

		assertEquals(List.of(data("me")), engineAfter(FacebookAndroidGLSocialLib::GetMyInfo));
		// The request carries T1, which shows the token itself was restored as well.
		assertTrue(StubServer.requests().contains("GET graph.facebook.com /me?access_token=T1"));
		assertEquals(List.of(data("fql")), engineAfter(FacebookAndroidGLSocialLib::GetFriends));
		assertEquals(List.of(data("fql")), engineAfter(FacebookAndroidGLSocialLib::GetFriendsInGame));
		for (String friend : new String[] { "100002", "100003" }) { // each friend that fql lists
			assertEquals(List.of(data(friend + "/picture")), engineAfter(() -> FacebookAndroidGLSocialLib.GetPicture(friend)));
			assertEquals(List.of(data(friend + "/index")), engineAfter(() -> FacebookAndroidGLSocialLib.GetUserData(friend)));
		}

		// Logout clears the saved and the in-memory token at once, but its server call arrives
		// later.
		fromEngineThread(FacebookAndroidGLSocialLib::Logout);
		assertNull(prefs().getString("access_token", null));
		assertNull(GTRacing.s_facebook.facebook.accessToken);
		// Waits at most about 5 s (250 × 20 ms) for the logout request to be recorded.
		for (int i = 0; i < 250 && !StubServer.requests().contains("GET m.facebook.com /logout.php?access_token=T1"); i++)
			Thread.sleep(20);
		assertTrue(StubServer.requests().toString(),
				StubServer.requests().contains("GET m.facebook.com /logout.php?access_token=T1"));
	}

	@Test
	public void eachFailureReachesTheEngineOnceByItsKind() throws Exception {
		// Four failures are produced in turn, an id the server answers with an error, the server
		// down, a 404 and an address broken by a newline, and each must report
		// nativeOnFBFailWithError once and log its own warning.
		failsAs("Error in GetUserData Request: unknown id", () -> FacebookAndroidGLSocialLib.GetUserData("100004"));
		// StubServer.down and stub.data are shared by every test, so each is restored in finally
		// even when the check fails.
		StubServer.down = true;
		try {
			failsAs("IOException in GetUserData", () -> FacebookAndroidGLSocialLib.GetUserData("100003"));
		} finally {
			StubServer.down = false;
		}
		String data = System.getProperty("stub.data");
		System.setProperty("stub.data", Files.createTempDirectory("nodata").toString()); // the server answers 404
		try {
			failsAs("FileNotFoundException in GetUserData", () -> FacebookAndroidGLSocialLib.GetUserData("100003"));
		} finally {
			System.setProperty("stub.data", data);
		}
		failsAs("MalformedURLException in GetUserData", () -> FacebookAndroidGLSocialLib.GetUserData("100\n3"));
	}

	private static void failsAs(String warning, Runnable call) throws Exception {
		// Exactly one failure report, plus a warning with exactly this text under the library's
		// tag.
		assertEquals(List.of("nativeOnFBFailWithError()"), engineAfter(call));
		assertTrue(warning, ShadowLog.getLogsForTag("FacebookAndroidGLSocialLib").stream()
				.anyMatch(line -> line.msg.equals(warning)));
	}

	@Test
	public void postsToAFriendsWallAndInvitesFriends() throws Exception {
		engineAfter(FacebookAndroidGLSocialLibTest::logIn);
		StubServer.requests().clear();
		// Posting returns the server's feed file for that friend, and the recorded request must be
		// a POST with the message URL-encoded (%20 for each space) and token T1.
		assertEquals(List.of(data("100002/feed")),
				engineAfter(() -> FacebookAndroidGLSocialLib.PostToFriendsWall("100002", "Beat my time")));
		String post = StubServer.requests().get(0);
		assertTrue(post, post.startsWith("POST graph.facebook.com /100002/feed ")
				&& post.contains("message=Beat%20my%20time") && post.contains("access_token=T1"));

		// InviteFriends opens the apprequests dialog with the message in its address, and a
		// success redirect carrying the request id then completes it.
		fromEngineThread(() -> FacebookAndroidGLSocialLib.InviteFriends("Race me", "Come play"));
		String page = shadowOf(Facebook.s_fbDialog.webView).getLastLoadedUrl();
		assertTrue(page, page.startsWith("https://m.facebook.com/dialog/apprequests?") && page.contains("message=Come%20play"));
		assertEquals(List.of("nativeOnFBDialogDidComplete()"),
				engineAfter(() -> redirect("fbconnect://success?request=7001&to=100002")));
	}
}
