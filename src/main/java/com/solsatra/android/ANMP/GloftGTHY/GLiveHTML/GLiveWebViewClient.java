package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/* The portal's WebViewClient: the loading and network error dialogs (held by the PopupController) and the portal's links */
final class GLiveWebViewClient extends WebViewClient {
	final GLLiveActivity activity;
	private boolean failed;

	GLiveWebViewClient(GLLiveActivity activity) {
		this.activity = activity;
	}

	final void startLoading() {
		this.failed = false;
		this.activity.popupController.showLoading();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		// a failed load ends here too, and its error dialog stays
		if (this.failed)
			return;
		this.activity.popupController.dismiss();
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		this.failed = true;
		this.activity.popupController.showNetError(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				if (i == DialogInterface.BUTTON_POSITIVE)
					activity.loadDefault();
				else
					activity.exitOrConfirm(false);
			}
		});
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("play:")) {
			// play:<package name>?<the portal's game id>
			String[] link = url.replace("play:", "").split("[?]");
			this.activity.installPackage = link.length > 1 ? link[1] : "";
			this.activity.launchPackage(link[0]);
		} else if (url.startsWith("vnd.youtube:")) {
			this.activity.openYoutube(url);
		} else if (url.startsWith("market://")) {
			this.activity.openUrl(url);
		} else {
			view.loadUrl(url);
		}
		return true;
	}
}
