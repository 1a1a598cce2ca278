package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/* The portal's WebViewClient: the loading dialog, the network error dialog and the portal's links */
final class PopupController extends WebViewClient {
	// glive://launch?package=<package name>&id=<the portal's game id>
	static final String LINK_LAUNCH_GAME = "glive://launch?";
	static final String LINK_EXIT = "glive:exit";
	static final String LINK_YOUTUBE = "vnd.youtube:";
	static final String PORTAL_HOST = "webapp.example";

	final GLLiveActivity activity;
	ProgressDialog dialog;
	boolean dialogShowing;

	PopupController(GLLiveActivity activity, byte flag) {
		this.activity = activity;
	}

	final void startLoading() {
		if (dialogShowing)
			return;
		dialog = ProgressDialog.show(activity, null,
				activity.getString(GLLiveActivity.TXT_GLIVE_LOADING[GLLiveActivity.currentLanguage]));
		dialogShowing = true;
	}

	private void dismissLoading() {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
		}
		dialog = null;
		dialogShowing = false;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		dismissLoading();
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		dismissLoading();
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				if (i == DialogInterface.BUTTON_POSITIVE)
					activity.loadDefault();
				else
					activity.exitOrConfirm(false);
			}
		};
		new AlertDialog.Builder(activity)
				.setMessage(activity.getString(GLLiveActivity.TXT_GLIVE_NET_ERROR[GLLiveActivity.currentLanguage]))
				.setPositiveButton(activity.getString(GLLiveActivity.TXT_GLIVE_RETRY[GLLiveActivity.currentLanguage]), listener)
				.setNegativeButton(activity.getString(GLLiveActivity.TXT_GLIVE_EXIT[GLLiveActivity.currentLanguage]), listener)
				.setCancelable(false).show();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith(LINK_LAUNCH_GAME)) {
			Uri link = Uri.parse(url);
			String gameId = link.getQueryParameter("id");
			activity.installPackage = gameId == null ? "" : gameId;
			activity.launchPackage(link.getQueryParameter("package"));
		} else if (url.startsWith(LINK_EXIT)) {
			activity.exitOrConfirm(false);
		} else if (url.startsWith(LINK_YOUTUBE)) {
			activity.openYoutube(url);
		} else if (PORTAL_HOST.equals(Uri.parse(url).getHost())) {
			view.loadUrl(url);
		} else {
			activity.openUrl(url);
		}
		return true;
	}
}
