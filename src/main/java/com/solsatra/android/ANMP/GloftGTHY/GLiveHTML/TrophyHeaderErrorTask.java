/*
 * Reports to the task's listener that the trophy response lacked a header, icon or message,
 * passing the task's activity and trophy id.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

final class TrophyHeaderErrorTask implements Runnable {
	final TrophyNotifyTask task;

	TrophyHeaderErrorTask(TrophyNotifyTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.listener.onTrophyNotifyFailed(
				this.task.activity,
				this.task.trophyId,
				"Error parsing response: header, icon or message missing");
	}
}
