package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SoftKeyboardEditorListener implements TextView.OnEditorActionListener {
	final GLLiveActivity.SoftKeyboard keyboard;
	final GLLiveActivity activity;

	SoftKeyboardEditorListener(GLLiveActivity.SoftKeyboard softKeyboard,
			GLLiveActivity activity) {
		this.keyboard = softKeyboard;
		this.activity = activity;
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
