package com.solsatra.android.ANMP.GloftGTHY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IGPFreemiumActivityTest
{
	private ActivityController<IGPFreemiumActivity> controller;
	private IGPFreemiumActivity activity;
	private WebView webView;
	private WebViewClient client;
	private ShadowApplication application;

	@Before
	public void startAsTheGameDoes()
	{
		// The extras GTRacing.launchIGP puts: language 2 is German.
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), IGPFreemiumActivity.class);
		intent.putExtra("language", 2);
		intent.putExtra("isPortrait", false);
		this.controller = Robolectric.buildActivity(IGPFreemiumActivity.class, intent).setup();
		this.activity = this.controller.get();
		this.webView = IGPFreemiumActivity.mWebView;
		this.client = shadowOf(this.webView).getWebViewClient();
		this.application = shadowOf(RuntimeEnvironment.getApplication());
	}

	@Test
	public void opensThePromotionsPageInTheGamesLanguage()
	{
		final String page = "http://ingameads.example/redir/ingameads.php?from=GTHY&op=ANMP&lg=DE&ver=1.0.0";
		assertEquals(page, shadowOf(this.webView).getLastLoadedUrl());
		assertTrue(IGPFreemiumActivity.gIsRunning);

		this.client.onPageStarted(this.webView, page, null);
		final ProgressDialog loading = (ProgressDialog)ShadowDialog.getLatestDialog();
		assertEquals("Wird geladen...", shadowOf(loading).getMessage().toString());
		this.client.onPageFinished(this.webView, page);
		assertFalse(loading.isShowing());
	}

	@Test
	public void routesThePagesLinks()
	{
		final String play = "http://ingameads.example/redir/?from=GTHY&op=ANMP&t=bundle&ctg=PLAY&game=SAMPLE";
		final String install = "http://ingameads.example/redir/?from=GTHY&op=ANMP&t=game&ctg=FRINSTALL&old_ctg=PLAY&game=SAMPLE";
		assertTrue(this.client.shouldOverrideUrlLoading(this.webView, play));
		assertEquals(play, shadowOf(this.webView).getLastLoadedUrl());
		assertEquals(install, IGPFreemiumActivity.INSTALL_URL_IF_GAME_NOT_INSTALLED);

		// The game is not installed: its install page opens once.
		this.client.shouldOverrideUrlLoading(this.webView, "play:com.example.samplegame?from=GTHY");
		final Intent opened = this.application.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(install, opened.getDataString());
		assertNull(IGPFreemiumActivity.INSTALL_URL_IF_GAME_NOT_INSTALLED);
		this.client.shouldOverrideUrlLoading(this.webView, "play:com.example.samplegame");
		assertNull(this.application.getNextStartedActivity());

		// No market application here: the store's web page opens.
		this.client.shouldOverrideUrlLoading(this.webView, "market://details?id=com.example.samplegame");
		final Intent market = this.application.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.example.samplegame", market.getDataString());

		this.client.shouldOverrideUrlLoading(this.webView, IGPFreemiumActivity.K_LINK_BACK);
		assertTrue(this.activity.isFinishing());
		assertFalse(IGPFreemiumActivity.gIsRunning);
	}

	@Test
	public void stepsAsideForACallAndReturnsToTheGameAfterIt()
	{
		this.controller.windowFocusChanged(true);
		final TelephonyManager telephony = (TelephonyManager)this.activity.getSystemService(Context.TELEPHONY_SERVICE);

		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
		assertTrue(shadowOf(this.activity).isTaskMovedToBack());
		assertNull(this.application.getNextStartedActivity());

		// The listener waits 3 s before bringing the game back.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(GTRacing.class.getName(), this.application.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backLeavesAGamesPageFirstAndTheCloseButtonClosesOnARelease()
	{
		final String info = IGPFreemiumActivity.K_GAMEINFORMATIONS_PAGE + "?game=SAMPLE";
		this.client.shouldOverrideUrlLoading(this.webView, info);
		this.client.onPageStarted(this.webView, info, null);
		// Pages are not fetched here: the WebView is told it has the list to return to.
		shadowOf(this.webView).setCanGoBack(true);
		this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(this.webView).getGoBackInvocations());
		assertFalse(this.activity.isFinishing());

		final ArrayList<View> found = new ArrayList<View>();
		this.activity.getWindow().getDecorView().findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		final View close = found.get(0);
		touch(close, MotionEvent.ACTION_DOWN, close.getWidth() / 2f);
		touch(close, MotionEvent.ACTION_UP, close.getWidth() + 10f);
		assertFalse(this.activity.isFinishing());

		touch(close, MotionEvent.ACTION_DOWN, close.getWidth() / 2f);
		touch(close, MotionEvent.ACTION_UP, close.getWidth() / 2f);
		assertTrue(this.activity.isFinishing());
	}

	private static void touch(final View view, final int action, final float x)
	{
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0));
	}
}
