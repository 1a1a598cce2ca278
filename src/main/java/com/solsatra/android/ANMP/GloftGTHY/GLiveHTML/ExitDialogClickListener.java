/*
 * Handles the exit dialog's buttons: positive calls exitOrConfirm(false), negative only dismisses
 * the dialog, and any other button does nothing.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	final GLLiveActivity activity;

	ExitDialogClickListener(GLLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int i) {
		if (i == DialogInterface.BUTTON_POSITIVE)
			this.activity.exitOrConfirm(false);
		else if (i == DialogInterface.BUTTON_NEGATIVE)
			try {
				// Any exception from dismiss is swallowed, so the click handler never throws.
				dialog.dismiss();
			} catch (Exception e) {
			}
	}
}
