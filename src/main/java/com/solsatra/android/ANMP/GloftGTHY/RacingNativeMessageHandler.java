/*
 * Hands each whole Message, not just its Bundle, to GTRacing.nativeHandleMessage on the creating
 * thread's looper.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.os.Handler;
import android.os.Message;

final class RacingNativeMessageHandler extends Handler
{
	final GTRacing	racing;
	
	RacingNativeMessageHandler(final GTRacing racing)
	{
		super();
		
		this.racing = racing;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		this.racing.nativeHandleMessage(msg);
	}
}
