/*
 * Rebuilds the shared web view. Any existing one is removed and destroyed, then a new one gets
 * JavaScript, the GLIVE interface, no caching and the activity's client. It is added full size but
 * invisible, loads K_LINK_GLIVE, and then the client's loading step starts.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

final class LiveWebViewSetup implements Runnable {
	final GLLiveActivity activity;

	LiveWebViewSetup(GLLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (GLLiveActivity.mWebView != null) {
			try {
				// Removal errors are ignored, so the old view is still destroyed and the field
				// cleared.
				GLLiveActivity.mView.removeView(GLLiveActivity.mWebView);
			} catch (Exception e) {
			}
			GLLiveActivity.mWebView.destroy();
			GLLiveActivity.mWebView = null;
			System.gc();
		}
		GLLiveActivity.mWebView = new WebView(this.activity);
		GLLiveActivity.mWebView.setVerticalScrollBarEnabled(false);
		GLLiveActivity.mWebView.setHorizontalScrollBarEnabled(false);
		GLLiveActivity.mWebView.setFocusable(true);
		GLLiveActivity.mWebView.setWebViewClient(this.activity.webViewClient);
		// Page script reaches this object as the global GLIVE.
		GLLiveActivity.mWebView.addJavascriptInterface(
				new GLLiveActivity.GLiveJavascriptInterface(this.activity), "GLIVE");
		GLLiveActivity.mWebView.setWebChromeClient(new WebChromeClient());
		GLLiveActivity.mWebView.setVisibility(View.INVISIBLE);
		GLLiveActivity.mWebView.getSettings().setJavaScriptEnabled(true);
		GLLiveActivity.mWebView.getSettings().setSavePassword(false);
		GLLiveActivity.mWebView.getSettings().setAppCacheEnabled(false);
		// Caching is off and the existing cache, disk files included, is cleared, so each load
		// goes to the network.
		GLLiveActivity.mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		GLLiveActivity.mWebView.clearCache(true);
		RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		rule.addRule(RelativeLayout.CENTER_IN_PARENT);
		GLLiveActivity.mView.addView(GLLiveActivity.mWebView, rule);
		GLLiveActivity.mWebView.loadUrl(GLLiveActivity.K_LINK_GLIVE);
		// Called after loadUrl, so the client starts loading only once the new page request is
		// issued.
		this.activity.webViewClient.startLoading();
	}
}
