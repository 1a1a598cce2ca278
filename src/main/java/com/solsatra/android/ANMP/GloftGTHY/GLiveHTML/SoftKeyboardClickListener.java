/*
 * Hides the shared soft keyboard on any click of the view this listener is set on.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.view.View;

final class SoftKeyboardClickListener implements View.OnClickListener {
	final GLLiveActivity.SoftKeyboard keyboard;

	SoftKeyboardClickListener(GLLiveActivity.SoftKeyboard softKeyboard) {
		this.keyboard = softKeyboard;
	}

	@Override
	public final void onClick(View v) {
		this.keyboard.hide();
	}
}
