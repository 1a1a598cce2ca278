/*
 * Reports to the task's listener that the trophy reply was "0" or null, with the task's activity
 * and trophy id.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

final class TrophyNullResponseTask implements Runnable {
	final TrophyNotifyTask task;

	TrophyNullResponseTask(TrophyNotifyTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.listener.onTrophyNotifyFailed(this.task.activity, this.task.trophyId,
				"Error: response \"0\" or null");
	}
}
