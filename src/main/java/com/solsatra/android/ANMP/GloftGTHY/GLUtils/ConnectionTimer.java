/*
 * Runs a one-shot task after a given delay that cancels the HTTP object shared through XPlayer and
 * marks it cancelled and no longer running.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ConnectionTimer extends TimerTask
{
	private static Timer timer;

	@Override
	public void run()
	{
		HTTP whttp = XPlayer.getWHTTP();
		whttp.cancel();
		whttp.isCancelled = true;
		whttp.isRunning = false;
	}

	public static void start(long delay)
	{
		// Each start makes a new Timer and overwrites this field, so stop cancels only the latest
		// one; stop needs an earlier start, because timer is null until then.
		timer = new Timer();
		timer.schedule(new ConnectionTimer(), delay);
	}

	public static void stop()
	{
		timer.cancel();
	}
}
