package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FacebookAndroidGLSocialLibTest
{
	private static final String LIB = "FacebookAndroidGLSocialLib.";
	private Activity activity;

	@Before
	public void makeTheLibAsTheGameDoes() throws Exception
	{
		// GTRacing's static block loads the engine stand-in.
		Class.forName("com.solsatra.android.ANMP.GloftGTHY.GTRacing");
		StubServer.start();
		StubServer.requests().clear();
		this.activity = Robolectric.buildActivity(Activity.class).setup().get();
		new FacebookAndroidGLSocialLib(this.activity, this.activity);
	}

	private static boolean waitFor(final BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 400; i++)
		{
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean())
				return true;
			Thread.sleep(25);
		}
		return false;
	}

	private static boolean engineSaid(final String msg) throws InterruptedException
	{
		return waitFor(() -> ShadowLog.getLogsForTag("Engine").stream().anyMatch(item -> item.msg.equals(LIB + msg)));
	}

	private static boolean serverGot(final String start) throws InterruptedException
	{
		return waitFor(() -> StubServer.requests().stream().anyMatch(r -> r.startsWith(start)));
	}

	private static void redirect(final String url)
	{
		final FbDialog dialog = Facebook.s_fbDialog;
		shadowOf(dialog.webView).getWebViewClient().shouldOverrideUrlLoading(dialog.webView, url);
	}

	private SharedPreferences prefs()
	{
		return this.activity.getSharedPreferences(FacebookAndroidGLSocialLib.PREFS_NAME, Context.MODE_PRIVATE);
	}

	private void startWithSavedToken()
	{
		prefs().edit().putString("access_token", "T").commit();
		new FacebookAndroidGLSocialLib(this.activity, this.activity);
	}

	@Test
	public void logsInThroughTheDialogAndSavesTheToken() throws Exception
	{
		FacebookAndroidGLSocialLib.Login();
		assertTrue(Facebook.s_isShowing);
		assertTrue(shadowOf(Facebook.s_fbDialog.webView).getLastLoadedUrl().startsWith("https://m.facebook.com/dialog/oauth?"));

		redirect("fbconnect://success#access_token=T&expires_in=3600");

		assertTrue(engineSaid("nativeOnFBDialogDidComplete()"));
		assertFalse(Facebook.s_isShowing);
		assertEquals("T", prefs().getString("access_token", null));
		assertTrue(FacebookAndroidGLSocialLib.IsLoggedIn());
	}

	@Test
	public void myInfoReachesTheEngineWithTheSavedToken() throws Exception
	{
		startWithSavedToken();
		FacebookAndroidGLSocialLib.GetMyInfo();
		assertTrue(engineSaid("nativeOnFBDataLoad({\"id\":\"100001\",\"name\":\"Sam Player\",\"first_name\":\"Sam\",\"last_name\":\"Player\"})"));
		assertTrue(StubServer.requests().contains("GET graph.facebook.com /me?access_token=T"));
	}

	@Test
	public void aReplyCarryingAnErrorCodeFails() throws Exception
	{
		FacebookAndroidGLSocialLib.GetUserData("100004");
		assertTrue(engineSaid("nativeOnFBFailWithError()"));
	}

	@Test
	public void postsToAFriendsWall() throws Exception
	{
		FacebookAndroidGLSocialLib.PostToFriendsWall("100002", "Beat my time");
		assertTrue(engineSaid("nativeOnFBDataLoad({\"id\":\"100002_5001\"})"));
		assertTrue(StubServer.requests().contains("POST graph.facebook.com /100002/feed message=Beat%20my%20time"));
	}

	@Test
	public void logoutClearsTheSavedToken() throws Exception
	{
		startWithSavedToken();
		assertTrue(FacebookAndroidGLSocialLib.IsLoggedIn());

		FacebookAndroidGLSocialLib.Logout();

		assertTrue(serverGot("GET m.facebook.com /logout.php?"));
		assertNull(prefs().getString("access_token", null));
		assertFalse(FacebookAndroidGLSocialLib.IsLoggedIn());
	}

	@Test
	public void aRefusedInviteDoesNotComplete() throws Exception
	{
		FacebookAndroidGLSocialLib.InviteFriends("Race me", "Come play");
		assertTrue(shadowOf(Facebook.s_fbDialog.webView).getLastLoadedUrl().startsWith("https://m.facebook.com/dialog/apprequests?"));

		redirect("fbconnect://success?error=access_denied&error_reason=user_denied");

		assertTrue(engineSaid("nativeOnFBDialogDidNotComplete()"));
		assertFalse(Facebook.s_isShowing);
	}
}
