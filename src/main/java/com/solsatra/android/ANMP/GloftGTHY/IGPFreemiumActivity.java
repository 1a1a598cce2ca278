/*
 * Runs the in-game promotions screen. onCreate reads the language index and orientation from the
 * intent, builds a full-screen WebView with JavaScript on and a close button over its top-right
 * corner, registers a call-state listener, and loads the promotions link filled in from the build
 * and the device id. Static fields hold the WebView, the language and the screen's flags. The back
 * key and goBack either step back in the page history or finish the activity, and onDestroy
 * unregisters the call listener.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.Device;

/**
 * Shows the in-game promotions page in a WebView with a close button.
 */
public class IGPFreemiumActivity extends Activity
{
	// The promotions page: game code, language, device, firmware and device id are filled in.
	static final String	K_IGP_TEMPLATE = "http://ingameads.example/igp/?from=FROMGAME&lg=LANG&d=DEVICE_ANDROID&f=FIRMWARE_ANDROID&udid=UDIDPHONE";
	static final String	K_GAMEINFORMATIONS_PAGE = "http://ingameads.example/igp/gameinformations.php";
	static final String	K_GETIT_PAGE = "http://ingameads.example/igp/getit.php";
	// The page asks to close the promotions through this link.
	static final String	K_LINK_BACK = "http://ingameads.example/igp/linkback";

	/**
	 * Indexed by the language extra, so that extra must be 0 to 9; any other value throws
	 * ArrayIndexOutOfBoundsException in onCreate. Index 1, for example, sends lg=FR.
	 */
	private static final String[]	TXT_LANGUAGES = { "EN", "FR", "DE", "IT", "SP", "JP", "KR", "CN", "BR", "RU" };
	/**
	 * Same index order as TXT_LANGUAGES: entry k is the loading text for the language code at k.
	 */
	static final int[]	TXT_LOADING = {
		R.string.IGP_LOADING_EN, R.string.IGP_LOADING_FR, R.string.IGP_LOADING_DE, R.string.IGP_LOADING_IT, R.string.IGP_LOADING_SP,
		R.string.IGP_LOADING_JP, R.string.IGP_LOADING_KR, R.string.IGP_LOADING_CN, R.string.IGP_LOADING_BR, R.string.IGP_LOADING_RU
	};

	static WebView	mWebView = null;
	static boolean	bHasGoBack = false;
	static int	currentLanguage = 0;
	// Install page kept from the last PLAY link, opened when the game it names is not installed.
	static String	INSTALL_URL_IF_GAME_NOT_INSTALLED = null;
	static boolean	m_allowResumeAfterCall = false;
	static int	m_callState = TelephonyManager.CALL_STATE_IDLE;
	static boolean	sb_isFocus = false;
	static boolean	gIsRunning = false;

	/**
	 * Kept in a field because onDestroy must pass this same instance with LISTEN_NONE to stop
	 * call-state updates.
	 */
	private PhoneStateListener	phoneStateListener;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final Intent intent = this.getIntent();

		currentLanguage = intent.getIntExtra("language", 0);
		// Without the isPortrait extra the screen is locked to landscape.
		this.setRequestedOrientation(intent.getBooleanExtra("isPortrait", false) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		gIsRunning = true;

		final RelativeLayout layout = new RelativeLayout(this);

		mWebView = new WebView(this);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new FreemiumWebViewClient(this));
		layout.addView(mWebView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		final ImageButton closeButton = new ImageButton(this);
		final RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeButton.setImageResource(R.drawable.close_but);
		closeButton.setOnTouchListener(new MenuButtonTouchListener(this));
		layout.addView(closeButton, buttonParams);

		this.setContentView(layout);

		this.phoneStateListener = new FreemiumPhoneStateListener(this);
		((TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE)).listen(this.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

		// FROMGAME is always GTHY. The device id is sent as returned, not passed through Encrypter
		// as the GLive links are. Language 0 with manufacturer M and model X gives lg=EN&d=M_X.
		mWebView.loadUrl(K_IGP_TEMPLATE.replace("FROMGAME", "GTHY")
				.replace("LANG", TXT_LANGUAGES[currentLanguage])
				.replace("DEVICE_ANDROID", Build.MANUFACTURER + "_" + Build.MODEL)
				.replace("FIRMWARE_ANDROID", Build.VERSION.RELEASE)
				.replace("UDIDPHONE", Device.getDeviceId()));
	}

	@Override
	protected void onDestroy()
	{
		((TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE)).listen(this.phoneStateListener, PhoneStateListener.LISTEN_NONE);

		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);

		// Records whether the window has focus in a static field, which can be read without an
		// instance of this activity.
		sb_isFocus = hasFocus;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes the back key, so the system does not finish the activity itself;
		// goBack makes that choice.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			this.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returns from a game's information page to the list, otherwise closes the promotions and
	 * returns to the game beneath.
	 */
	final void goBack()
	{
		if (bHasGoBack)
		{
			mWebView.goBack();
		}
		else
		{
			// gIsRunning is cleared before finish, so it reads false as soon as closing starts.
			gIsRunning = false;
			this.finish();
		}
	}

	final void openMarketUrl(final String url)
	{
		// If no app handles the link, startActivity throws ActivityNotFoundException to the
		// caller.
		this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	final void openYoutubeUrl(final String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

		// Without a YouTube application the video's web page is opened instead, as GLLiveActivity.openYoutube does.
		if (this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0)
		{
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + url.replace("vnd.youtube:", "")));
		}

		this.startActivity(intent);
	}
}
