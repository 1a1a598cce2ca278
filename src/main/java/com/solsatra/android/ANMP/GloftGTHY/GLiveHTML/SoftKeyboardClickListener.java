package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.view.View;

final class SoftKeyboardClickListener implements View.OnClickListener {
	final GLLiveActivity.SoftKeyboard keyboard;
	final GLLiveActivity activity;

	SoftKeyboardClickListener(GLLiveActivity.SoftKeyboard softKeyboard,
			GLLiveActivity activity) {
		this.keyboard = softKeyboard;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.keyboard.hide();
	}
}
