/*
 * Closes the soft keyboard and consumes the action when the editor reports Done or Next, or an
 * Enter key event arrives. Other actions return false, so default handling runs.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SoftKeyboardEditorListener implements TextView.OnEditorActionListener {
	final GLLiveActivity.SoftKeyboard keyboard;

	SoftKeyboardEditorListener(GLLiveActivity.SoftKeyboard softKeyboard) {
		this.keyboard = softKeyboard;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if ((actionId == EditorInfo.IME_ACTION_DONE)
				|| (actionId == EditorInfo.IME_ACTION_NEXT)
				|| ((event != null) && 
					(event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
			keyboard.hide();
			return true;
		}
		return false;
	}
}
