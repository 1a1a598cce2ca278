/*
 * Handles the game jump dialog: positive schedules JumpToGameRunnable on the UI thread and
 * negative dismisses the dialog.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.content.DialogInterface;

final class GameJumpDialogListener implements DialogInterface.OnClickListener {
	final GLLiveActivity activity;

	GameJumpDialogListener(GLLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int i) {
		if (i == DialogInterface.BUTTON_POSITIVE)
			GLLiveActivity.mThis.runOnUiThread(new JumpToGameRunnable(this));
		else if (i == DialogInterface.BUTTON_NEGATIVE)
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
		// Cleared for every button. Dialog clicks arrive on the UI thread, so runOnUiThread has
		// already run JumpToGameRunnable by now, and it read the value before this reset.
		this.activity.installPackage = "";
	}
}
