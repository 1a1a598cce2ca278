package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/* Shows the soft keyboard bar once it is laid out, focuses its field and opens the IME */
final class PostDelayUiRunnable implements Runnable {
	final DelayedUiRunnable delayed;

	PostDelayUiRunnable(DelayedUiRunnable delayedUiRunnable) {
		this.delayed = delayedUiRunnable;
	}

	@Override
	public final void run() {
		GLLiveActivity.SoftKeyboard keyboard = this.delayed.headerLayout.keyboard;
		keyboard.layout.setVisibility(View.VISIBLE);
		keyboard.editText.requestFocus();
		InputMethodManager manager = (InputMethodManager) GLLiveActivity.mThis.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(keyboard.editText, InputMethodManager.SHOW_IMPLICIT);
	}
}
