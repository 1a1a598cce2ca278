/*
 * Handles navigation in the web view of IGPFreemiumActivity. It shows a spinner dialog from page
 * start until page finish, and it tracks in the static bHasGoBack whether the game information
 * page has been reached. Each requested URL is routed by scheme or prefix to an app launch, the
 * store, the back action, a video handler, an external viewer or the web view itself.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class FreemiumWebViewClient extends WebViewClient
{
	/**
	 * Holds the spinner while a page loads; null means none is shown, which keeps onPageStarted
	 * from opening a second dialog.
	 */
	ProgressDialog progressBar = null;
	final IGPFreemiumActivity	activity;
	
	FreemiumWebViewClient(final IGPFreemiumActivity activity)
	{
		super();
		this.activity = activity;
	}

	private void openExternalUrl(final String url)
	{
		if ((url != null) && (url.length() > 0))
		{
			try
			{
				final Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

				this.activity.startActivity(myIntent);

				IGPFreemiumActivity.mWebView.reload();
			}
			catch (Exception e) {}
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		if (this.progressBar != null)
		{
			try
			{
				this.progressBar.dismiss();
			}
			catch (Exception e) {}

			// Reset even if dismiss threw, so the next page start builds a fresh dialog.
			this.progressBar = null;
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		if (url.startsWith(IGPFreemiumActivity.K_GAMEINFORMATIONS_PAGE))
		{
			IGPFreemiumActivity.bHasGoBack = true;
		}
		else if ((!url.startsWith(IGPFreemiumActivity.K_GETIT_PAGE)) && (url.indexOf("ingameads.example") != -1))
		{
			IGPFreemiumActivity.bHasGoBack = false;
		}

		if (this.progressBar == null)
		{
			try
			{
				this.progressBar = new ProgressDialog(this.activity);

				this.progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				this.progressBar.setMessage(this.activity.getString(IGPFreemiumActivity.TXT_LOADING[IGPFreemiumActivity.currentLanguage], this));
				this.progressBar.setCanceledOnTouchOutside(false);
				this.progressBar.show();
			}
			catch (Exception e) {}
		}
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		handler.cancel();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		if (url.startsWith("play:"))
		{
			try
			{
				url = url.replace("play:", "");

				// Everything from the first question mark on is dropped, so "play:some.pkg?x=1"
				// leaves the package name "some.pkg".
				url = url.split("[?]")[0];

				final Intent runApp = this.activity.getPackageManager().getLaunchIntentForPackage(url);

				runApp.addCategory(Intent.CATEGORY_LAUNCHER);

				this.activity.startActivity(runApp);
			}
			catch(Exception e)
			{
				if (IGPFreemiumActivity.INSTALL_URL_IF_GAME_NOT_INSTALLED != null)
				{
					openExternalUrl(IGPFreemiumActivity.INSTALL_URL_IF_GAME_NOT_INSTALLED);

					IGPFreemiumActivity.INSTALL_URL_IF_GAME_NOT_INSTALLED = null;
				}
			}
		}
		else
		{
			if (url.startsWith("market://"))
			{
				this.activity.openMarketUrl(url);
			}
			else if ((url.startsWith("http://ingameads.example/redir/?from")) || (url.startsWith("http://ingameads.example/redir/index.php?from")))
			{
				if (url.indexOf("ctg=PLAY") != -1)
				{
					// Keeps an install form of this redirect, with t=bundle changed to t=game and
					// ctg=PLAY changed to ctg=FRINSTALL&old_ctg=PLAY, for the play: fallback
					// above.
					IGPFreemiumActivity.INSTALL_URL_IF_GAME_NOT_INSTALLED = url.replace("t=bundle", "t=game").replace("ctg=PLAY", "ctg=FRINSTALL&old_ctg=PLAY");
	
					view.loadUrl(url);
				}
				else
				{
					openExternalUrl(url);
				}
			}
			else if (url.startsWith(IGPFreemiumActivity.K_LINK_BACK))
			{
				this.activity.goBack();
			}
			else if (url.startsWith("vnd.youtube:"))
        	{
				this.activity.openYoutubeUrl(url);
        	}
			else if (url.startsWith("amzn://"))
			{
				openExternalUrl(url);
			}
			else
			{
				view.loadUrl(url);
			}
		}

		// Returning true for every URL means the web view never loads a page by itself; pages it
		// should show are loaded explicitly through loadUrl.
		return true;
	}
}
