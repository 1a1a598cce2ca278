/*
 * Opens the promotions activity the way the game does and checks how its WebView client handles
 * each kind of link, the Back key, the close control and phone calls. The @Before method starts
 * the game, sets the device id, manufacturer, model and release that go into the list address,
 * launches language 1, builds the activity from the intent the game started, and moves window
 * focus from the game to it. Each test then works on the static WebView and the client captured
 * there, and takes started activities from the application shadow, whose queue is emptied before
 * the launch.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class IGPFreemiumActivityTest
{
	private static final String	LIST = "http://ingameads.example/igp/?from=GTHY&lg=FR&d=Maker_Phone1&f=4.1&udid=351234567890123";
	private static final String	PLAY = "http://ingameads.example/redir/?from=GTHY&op=ANMP&t=bundle&ctg=PLAY&game=SAMPLE";
	/**
	 * The install page the client must hold once PLAY has been followed.
	 */
	private static final String	INSTALL = "http://ingameads.example/redir/?from=GTHY&op=ANMP&t=game&ctg=FRINSTALL&old_ctg=PLAY&game=SAMPLE";

	private IGPFreemiumActivity	activity;
	private WebView	webView;
	private WebViewClient	client;
	private ShadowApplication	application;

	@Before
	public void startThePromotionsFromTheGame() throws Exception
	{
		// No promotions left open by an earlier test: the game would reopen them on focus.
		IGPFreemiumActivity.gIsRunning = false;
		final ActivityController<GTRacing> game = Phone.startGame();
		final Application app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager)app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("351234567890123");
		ShadowBuild.setManufacturer("Maker");
		ShadowBuild.setModel("Phone1");
		ShadowBuild.setVersionRelease("4.1");
		this.application = shadowOf(app);
		// Drops the activities queued while the game started, so the next intent taken is the one
		// launchIGP starts.
		this.application.clearNextStartedActivities();

		// Language 1 is French.
		GTRacing.launchIGP(1);
		final ActivityController<IGPFreemiumActivity> promotions = Robolectric.buildActivity(IGPFreemiumActivity.class, this.application.getNextStartedActivity()).setup();
		// The promotions cover the game, which loses its window focus as on a phone.
		game.windowFocusChanged(false);
		promotions.windowFocusChanged(true);
		this.activity = promotions.get();
		// mWebView is static, so it is read from the class after setup rather than from the
		// activity.
		this.webView = IGPFreemiumActivity.mWebView;
		this.client = shadowOf(this.webView).getWebViewClient();
	}

	@Test
	public void loadsTheBuiltAddressAndSaysLoadingInTheGamesLanguage()
	{
		// No page is fetched; the shadow only records the address handed to the WebView.
		assertEquals(LIST, shadowOf(this.webView).getLastLoadedUrl());
		// Reporting a page start shows a progress dialog, whose message is French because language
		// 1 was launched.
		this.client.onPageStarted(this.webView, LIST, null);
		assertEquals("Chargement...", shadowOf((ProgressDialog)ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	@Test
	public void playLaunchesAnInstalledGameElseOpensTheStoredInstallPageOnce()
	{
		// A PLAY link is consumed, loaded into the same WebView and leaves the install page stored
		// for later.
		assertTrue(this.client.shouldOverrideUrlLoading(this.webView, PLAY));
		assertEquals(PLAY, shadowOf(this.webView).getLastLoadedUrl());
		assertEquals(INSTALL, IGPFreemiumActivity.INSTALL_URL_IF_GAME_NOT_INSTALLED);

		// The package becomes launchable by registering a main activity under a MAIN/LAUNCHER
		// filter, so the play: link can be resolved to that activity.
		final PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.samplegame";
		final ComponentName main = new ComponentName(installed.packageName, "com.example.samplegame.Main");
		final IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		final ShadowPackageManager packages = shadowOf(this.activity.getPackageManager());
		packages.installPackage(installed);
		packages.addActivityIfNotPresent(main);
		packages.addIntentFilterForActivity(main, launcher);
		// Starting an installed game leaves the stored install page untouched.
		this.client.shouldOverrideUrlLoading(this.webView, "play:com.example.samplegame?from=GTHY");
		assertEquals(main, this.application.getNextStartedActivity().getComponent());
		assertEquals(INSTALL, IGPFreemiumActivity.INSTALL_URL_IF_GAME_NOT_INSTALLED);

		// A game that is not installed opens the stored page once and clears it, so the second try
		// finds it null and starts nothing.
		this.client.shouldOverrideUrlLoading(this.webView, "play:com.example.othergame");
		assertEquals(INSTALL, this.application.getNextStartedActivity().getDataString());
		assertNull(IGPFreemiumActivity.INSTALL_URL_IF_GAME_NOT_INSTALLED);
		this.client.shouldOverrideUrlLoading(this.webView, "play:com.example.othergame");
		assertNull(this.application.getNextStartedActivity());
	}

	@Test
	public void otherLinksOpenOutsideThePage()
	{
		// Each link must be consumed and opened with ACTION_VIEW at the same address.
		for (final String link : new String[] { "http://ingameads.example/redir/?from=GTHY&op=ANMP&ctg=NEWS", "market://details?id=a.b", "amzn://apps/android?p=a.b" })
			assertEquals(link, opened(link));
		// The redir/ and amzn:// links reload the page behind them.
		assertEquals(2, shadowOf(this.webView).getReloadInvocations());
		// No YouTube application here: the video's web page opens.
		assertEquals("http://www.youtube.com/watch?v=SAMPLEVIDEO", opened("vnd.youtube:SAMPLEVIDEO"));
		// The list is still the last address loaded, so none of these links went into the WebView
		// itself.
		assertEquals(LIST, shadowOf(this.webView).getLastLoadedUrl());
	}

	@Test
	public void backStepsBackFromAGamesPageElseClosesThePromotions()
	{
		// Pages are not fetched here: the WebView is told it has the list to return to.
		shadowOf(this.webView).setCanGoBack(true);
		openGamesPage();
		// Back on a games page must step the WebView back once instead of closing.
		this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(this.webView).getGoBackInvocations());
		this.client.onPageStarted(this.webView, LIST, null);

		openGamesPage();
		// The close control is the second child of the activity's top-level layout.
		final View close = ((ViewGroup)((ViewGroup)this.activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		// A press released beyond the right edge, at width + 10, is no click and leaves goBack at
		// 1; a press released in the middle goes back once more and keeps the activity open.
		touch(close, MotionEvent.ACTION_DOWN, close.getWidth() / 2f);
		touch(close, MotionEvent.ACTION_UP, close.getWidth() + 10f);
		assertEquals(1, shadowOf(this.webView).getGoBackInvocations());
		touch(close, MotionEvent.ACTION_DOWN, close.getWidth() / 2f);
		touch(close, MotionEvent.ACTION_UP, close.getWidth() / 2f);
		assertEquals(2, shadowOf(this.webView).getGoBackInvocations());
		assertFalse(this.activity.isFinishing());
		this.client.onPageStarted(this.webView, LIST, null);

		// The back link closes the promotions and clears the static running flag.
		this.client.shouldOverrideUrlLoading(this.webView, IGPFreemiumActivity.K_LINK_BACK);
		assertTrue(this.activity.isFinishing());
		assertFalse(IGPFreemiumActivity.gIsRunning);
	}

	@Test
	public void aRingingCallSendsThePromotionsBackAndIdleBringsTheGameBack()
	{
		final TelephonyManager telephony = (TelephonyManager)this.activity.getSystemService(Context.TELEPHONY_SERVICE);
		// A ringing call on its own sends the promotions to the back and starts nothing.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
		assertTrue(shadowOf(this.activity).isTaskMovedToBack());
		assertNull(this.application.getNextStartedActivity());

		// The listener waits 3 s before bringing the game back.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(GTRacing.class.getName(), this.application.getNextStartedActivity().getComponent().getClassName());
	}

	// Follows the list's link to a game's page as the WebView would.
	private void openGamesPage()
	{
		// The client is asked about the games page before its start is reported, the same order a
		// WebView uses.
		final String page = IGPFreemiumActivity.K_GAMEINFORMATIONS_PAGE + "?game=SAMPLE";
		this.client.shouldOverrideUrlLoading(this.webView, page);
		this.client.onPageStarted(this.webView, page, null);
	}

	private String opened(final String link)
	{
		assertTrue(this.client.shouldOverrideUrlLoading(this.webView, link));
		final Intent intent = this.application.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private static void touch(final View view, final int action, final float x)
	{
		// Sends one event at the given x and at the view's vertical middle, in the view's own
		// coordinates, with both times 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0));
	}
}
