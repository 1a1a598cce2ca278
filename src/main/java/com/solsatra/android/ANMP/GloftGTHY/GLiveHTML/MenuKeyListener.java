/*
 * Consumes the first press of the Search key in a dialog, so it does not reach the dialog; repeats
 * and all other keys pass through.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class MenuKeyListener implements DialogInterface.OnKeyListener {
	@Override
	public final boolean onKey(final DialogInterface dialog, final int keyCode,
			final KeyEvent e) {
		if ((keyCode == KeyEvent.KEYCODE_SEARCH) && (e.getRepeatCount() == 0)) {
			return true;
		}
		return false;
	}
}
