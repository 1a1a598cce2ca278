/*
 * Tracks call state for GTRacing in that class's static fields. When a call rings, it copies
 * GameGLSurfaceView.sbIsFocus into m_windowFocus. When the phone then goes idle after ringing or
 * an active call with that flag set, it waits two seconds and restarts GTRacing with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

final class RacingPhoneStateListener extends PhoneStateListener
{
	final GTRacing	racing;
	
	RacingPhoneStateListener(final GTRacing racing)
	{
		super();
		this.racing = racing;
	}

	@Override
	public final void onCallStateChanged (final int state, final String incomingNumber)
	{
		switch(state)
		{
			case TelephonyManager.CALL_STATE_IDLE:
				if ((GTRacing.m_windowFocus) && ((GTRacing.m_callState == TelephonyManager.CALL_STATE_RINGING) || (GTRacing.m_callState == TelephonyManager.CALL_STATE_OFFHOOK)))
				{
		            try
		            {
		            	Thread.sleep(2000);
		            }
		            catch (final Exception e) {}

			        final Intent intent = new Intent(GTRacing.m_sInstance, GTRacing.class);

		           	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		           	this.racing.startActivity(intent);
				}
			break;
			case TelephonyManager.CALL_STATE_RINGING:
				GTRacing.m_windowFocus = GameGLSurfaceView.sbIsFocus;
			break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
			break;
		}

		// Written after the switch, so the idle check above sees the state from before this event.
		GTRacing.m_callState = state;
		super.onCallStateChanged(state, incomingNumber);
	}
}
