package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.view.View;
import android.widget.RelativeLayout;

final class HeaderLayoutRunnable implements Runnable {
	final GLLiveActivity.SoftKeyboard keyboard;

	HeaderLayoutRunnable(GLLiveActivity.SoftKeyboard softKeyboard) {
		this.keyboard = softKeyboard;
	}

	@Override
	public final void run() {
		this.keyboard.keyboardView.setVisibility(View.INVISIBLE);
		int W_FRAGMENT = (int) (100.0F * GLLiveActivity.mThis.getResources()
				.getDisplayMetrics().density);
		RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(
				GLLiveActivity.SCR_W - W_FRAGMENT,
				GLLiveActivity.headerHeight);
		rule.addRule(9);
		rule.addRule(15);
		this.keyboard.inputView.setLayoutParams(rule);
		rule = new RelativeLayout.LayoutParams(W_FRAGMENT,
				GLLiveActivity.headerHeight);
		rule.addRule(11);
		rule.addRule(15);
		this.keyboard.buttonView.setLayoutParams(rule);
		rule = new RelativeLayout.LayoutParams(GLLiveActivity.SCR_W,
				GLLiveActivity.headerHeight);
		rule.addRule(10);
		rule.addRule(14);
		this.keyboard.rootLayout.addView(this.keyboard.keyboardView, rule);
		new Thread(new DelayedUiRunnable(this)).start();
	}
}
