/*
 * Runs on a worker thread and sleeps 200 ms, where an interrupt just ends the wait early, then
 * posts PostDelayUiRunnable to the UI thread.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

final class DelayedUiRunnable implements Runnable {
	final HeaderLayoutRunnable headerLayout;

	DelayedUiRunnable(HeaderLayoutRunnable headerLayoutRunnable) {
		headerLayout = headerLayoutRunnable;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(200L);
		} catch (InterruptedException interruptedException) {
		}
		GLLiveActivity.mThis.runOnUiThread(new PostDelayUiRunnable(this));
	}
}
