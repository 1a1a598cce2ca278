/*
 * Calls the page's jumpToGame function with installPackage spliced in as the argument, unquoted,
 * and does nothing when no web view exists.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

final class JumpToGameRunnable implements Runnable {
	final GameJumpDialogListener listener;

	JumpToGameRunnable(GameJumpDialogListener dialogListener) {
		listener = dialogListener;
	}

	@Override
	public final void run() {
		if (GLLiveActivity.mWebView != null)
			GLLiveActivity.mWebView.loadUrl("javascript:jumpToGame("
					+ this.listener.activity.installPackage + ")");
	}
}
