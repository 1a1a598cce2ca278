/*
 * Lays out the soft keyboard header: the edit text fills all but a 100 dp strip on the left, the
 * done button takes that strip on the right, and the invisible layout is added full width at the
 * top. A DelayedUiRunnable thread follows.
 */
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
		// 100 dp in pixels. At density 2.0 this is 200 px, so on a 1080 px wide screen the edit
		// text gets 880 px and the button 200 px.
		int W_FRAGMENT = (int) (100.0F * GLLiveActivity.mThis.getResources()
				.getDisplayMetrics().density);
		RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(
				GLLiveActivity.SCR_W - W_FRAGMENT,
				GLLiveActivity.headerHeight);
		rule.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		rule.addRule(RelativeLayout.CENTER_VERTICAL);
		this.keyboard.editText.setLayoutParams(rule);
		rule = new RelativeLayout.LayoutParams(W_FRAGMENT,
				GLLiveActivity.headerHeight);
		rule.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rule.addRule(RelativeLayout.CENTER_VERTICAL);
		this.keyboard.doneButton.setLayoutParams(rule);
		rule = new RelativeLayout.LayoutParams(GLLiveActivity.SCR_W,
				GLLiveActivity.headerHeight);
		rule.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rule.addRule(RelativeLayout.CENTER_HORIZONTAL);
		this.keyboard.view.addView(this.keyboard.layout, rule);
		new Thread(new DelayedUiRunnable(this)).start();
	}
}
