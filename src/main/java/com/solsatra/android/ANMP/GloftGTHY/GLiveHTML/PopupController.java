/*
 * Keeps at most one portal dialog open. Each show call first dismisses the current dialog, then
 * records the new one and marks it showing, and dismiss resets both fields even when the dialog
 * was already gone.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/* Holds the portal's one open dialog (loading or network error), so that a new one replaces it and onStop can dismiss it */
final class PopupController {
	final GLLiveActivity activity;
	AlertDialog dialog;
	boolean dialogShowing;

	PopupController(GLLiveActivity activity) {
		this.activity = activity;
	}

	final void showLoading() {
		dismiss();
		dialog = ProgressDialog.show(activity, null,
				activity.getString(GLLiveActivity.TXT_GLIVE_LOADING[GLLiveActivity.currentLanguage]));
		dialogShowing = true;
	}

	final void showNetError(DialogInterface.OnClickListener listener) {
		dismiss();
		// Both buttons share one listener, which tells them apart by the button code;
		// setCancelable(false) keeps the back key from closing the dialog without a choice.
		dialog = new AlertDialog.Builder(activity)
				.setMessage(activity.getString(GLLiveActivity.TXT_GLIVE_NET_ERROR[GLLiveActivity.currentLanguage]))
				.setPositiveButton(activity.getString(GLLiveActivity.TXT_GLIVE_RETRY[GLLiveActivity.currentLanguage]), listener)
				.setNegativeButton(activity.getString(GLLiveActivity.TXT_GLIVE_EXIT[GLLiveActivity.currentLanguage]), listener)
				.setCancelable(false).show();
		dialogShowing = true;
	}

	final void dismiss() {
		// The flag keeps a null dialog from being dismissed; any exception from dismissing is
		// swallowed so the fields below still reset.
		if (dialogShowing) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
			}
		}
		dialog = null;
		dialogShowing = false;
	}
}
