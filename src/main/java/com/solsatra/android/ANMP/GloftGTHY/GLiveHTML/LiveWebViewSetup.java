package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.view.View;
import android.webkit.WebChromeClient;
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
		GLLiveActivity.mWebView.addJavascriptInterface(
				new GLLiveActivity.GLiveJavascriptInterface(this.activity, (byte) 0), "GLIVE");
		GLLiveActivity.mWebView.setWebChromeClient(new WebChromeClient());
		GLLiveActivity.mWebView.setVisibility(View.INVISIBLE);
		GLLiveActivity.mWebView.getSettings().setJavaScriptEnabled(true);
		GLLiveActivity.mWebView.getSettings().setSavePassword(false);
		GLLiveActivity.mWebView.getSettings().setAppCacheEnabled(false);
		GLLiveActivity.mWebView.getSettings().setCacheMode(2);
		GLLiveActivity.mWebView.clearCache(true);
		RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(-1,
				-1);
		rule.addRule(13);
		GLLiveActivity.mView.addView(GLLiveActivity.mWebView, rule);
		GLLiveActivity.mWebView.loadUrl(GLLiveActivity.K_LINK_GLIVE);
		this.activity.webViewClient.startLoading();
	}
}
