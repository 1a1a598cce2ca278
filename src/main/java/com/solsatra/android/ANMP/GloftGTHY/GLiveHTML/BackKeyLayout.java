/*
 * Intercepts key events before the input method sees them, so Back first closes the activity's own
 * soft keyboard or else the system keyboard, and the Call and Camera keys are swallowed.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

final class BackKeyLayout extends RelativeLayout {
	final GLLiveActivity activity;

	public BackKeyLayout(GLLiveActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final boolean dispatchKeyEventPreIme(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// On Back release, the custom keyboard is hidden if it is active. Otherwise the result
			// is whether the system keyboard was hidden from the web view's window, and false lets
			// Back go on.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				if (this.activity.softKeyboard.active) {
					this.activity.softKeyboard.hide();
				} else {
					InputMethodManager manager = (InputMethodManager) GLLiveActivity.mThis
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					return ((GLLiveActivity.mWebView != null) && manager
							.hideSoftInputFromWindow(
									GLLiveActivity.mWebView.getWindowToken(),
									0));
				}
			}
		} else
			return event.getKeyCode() == KeyEvent.KEYCODE_CALL || event.getKeyCode() == KeyEvent.KEYCODE_CAMERA || super
					.dispatchKeyEventPreIme(event);
		// Back key-down, and a Back release handled by the custom keyboard, are consumed here.
		return true;
	}
}
