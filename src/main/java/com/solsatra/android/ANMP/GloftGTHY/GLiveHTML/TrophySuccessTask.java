/*
 * Posted to the UI thread by TrophyNotifyTask once the popup is queued; passes the activity and
 * trophy id to the listener.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

final class TrophySuccessTask implements Runnable {
	final TrophyNotifyTask task;

	TrophySuccessTask(TrophyNotifyTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.listener.onTrophyNotifySuccess(this.task.activity, this.task.trophyId);
	}
}
