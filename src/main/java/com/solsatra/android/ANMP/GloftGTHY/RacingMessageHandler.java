/*
 * Passes the Bundle of each message to GTRacing.nativeProcessMessage, on the looper of the thread
 * that created this Handler.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class RacingMessageHandler extends Handler
{
	final GTRacing	racing;
	
	RacingMessageHandler(final GTRacing racing)
	{
		super();
		this.racing = racing;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		final Bundle data = msg.getData();
		this.racing.nativeProcessMessage(data);
	}
}
