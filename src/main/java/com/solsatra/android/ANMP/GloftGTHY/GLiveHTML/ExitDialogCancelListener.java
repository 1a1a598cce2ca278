/*
 * Treats cancelling the exit dialog like its positive button, by calling exitOrConfirm(false).
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.content.DialogInterface;

final class ExitDialogCancelListener implements DialogInterface.OnCancelListener {
	final GLLiveActivity activity;

	ExitDialogCancelListener(GLLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		this.activity.exitOrConfirm(false);
	}
}
