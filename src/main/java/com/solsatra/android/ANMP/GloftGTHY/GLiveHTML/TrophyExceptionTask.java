/*
 * Reports a failed trophy notification to the task's listener, with the exception's message inside
 * the error text; the text shows null if the exception has no message.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

final class TrophyExceptionTask implements Runnable {
	final TrophyNotifyTask task;
	final Exception exception;

	TrophyExceptionTask(TrophyNotifyTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		this.task.listener.onTrophyNotifyFailed(this.task.activity, this.task.trophyId,
				"Error: Unexpected exception occured( " + this.exception.getMessage() + " )");
	}
}
