/*
 * Runs when the soft keyboard bar closes: it removes the bar from its parent view, hides the IME
 * for the text field's window, then copies the typed text into the page, but only while a portal
 * WebView exists.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/* Closes the soft keyboard bar and hands the typed text to the page's input of the same name */
final class KeyboardHideRunnable implements Runnable {
	final GLLiveActivity.SoftKeyboard keyboard;

	KeyboardHideRunnable(GLLiveActivity.SoftKeyboard softKeyboard) {
		this.keyboard = softKeyboard;
	}

	@Override
	public final void run() {
		this.keyboard.view.removeView(this.keyboard.layout);
		InputMethodManager manager = (InputMethodManager) GLLiveActivity.mThis.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(this.keyboard.editText.getWindowToken(), 0);
		if (GLLiveActivity.mWebView != null) {
			// Backslashes are doubled before quotes are escaped, so the added backslashes are not
			// doubled again: it's becomes it\'s inside the quoted script string.
			String text = this.keyboard.editText.getText().toString().replace("\\", "\\\\").replace("'", "\\'");
			GLLiveActivity.mWebView.loadUrl("javascript:document.getElementsByName('" + this.keyboard.inputName
					+ "')[0].value='" + text + "'");
		}
	}
}
