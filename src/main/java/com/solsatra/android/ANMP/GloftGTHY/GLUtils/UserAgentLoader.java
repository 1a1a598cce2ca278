package com.solsatra.android.ANMP.GloftGTHY.GLUtils;

import android.webkit.WebView;

/**
 * Fills Device.userAgent from a WebView; WebViews may only be made on the UI thread, so Device posts
 * this there.
 */
class UserAgentLoader implements Runnable {
	@Override
	public void run() {
		Device.wb = new WebView(SUtils.getContext());
		Device.userAgent = Device.wb.getSettings().getUserAgentString();
	}
}
