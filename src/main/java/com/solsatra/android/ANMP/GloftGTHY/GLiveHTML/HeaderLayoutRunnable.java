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
		this.keyboard.layout.setVisibility(View.INVISIBLE);
		int W_FRAGMENT = (int) (100.0F * GLLiveActivity.mThis.getResources()
				.getDisplayMetrics().density);
		RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(
				GLLiveActivity.SCR_W - W_FRAGMENT,
				GLLiveActivity.headerHeight);
		rule.addRule(9);
		rule.addRule(15);
		this.keyboard.editText.setLayoutParams(rule);
		rule = new RelativeLayout.LayoutParams(W_FRAGMENT,
				GLLiveActivity.headerHeight);
		rule.addRule(11);
		rule.addRule(15);
		this.keyboard.doneButton.setLayoutParams(rule);
		rule = new RelativeLayout.LayoutParams(GLLiveActivity.SCR_W,
				GLLiveActivity.headerHeight);
		rule.addRule(10);
		rule.addRule(14);
		this.keyboard.view.addView(this.keyboard.layout, rule);
		new Thread(new DelayedUiRunnable(this)).start();
	}
}
