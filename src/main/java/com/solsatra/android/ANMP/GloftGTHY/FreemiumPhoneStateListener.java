/*
 * Reacts to call state changes for IGPFreemiumActivity, keeping its state in that activity's
 * static fields. On ringing it records whether the activity had focus and moves the task to the
 * back; on a later idle after ringing or an active call, with that flag set, it waits three
 * seconds and starts GTRacing.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

final class FreemiumPhoneStateListener extends PhoneStateListener
{
	final IGPFreemiumActivity	activity;
	
	FreemiumPhoneStateListener(final IGPFreemiumActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onCallStateChanged(final int state, final String incomingNumber)
	{
		switch (state)
		{
			case TelephonyManager.CALL_STATE_IDLE:
				if (IGPFreemiumActivity.m_allowResumeAfterCall)
				{
					// Cleared before relaunching so a second idle event cannot start GTRacing
					// again.
					IGPFreemiumActivity.m_allowResumeAfterCall = false;
					
					if ((IGPFreemiumActivity.m_callState == TelephonyManager.CALL_STATE_RINGING) || (IGPFreemiumActivity.m_callState == TelephonyManager.CALL_STATE_OFFHOOK))
					{
						try
						{
							Thread.sleep(3000);
						}
						catch (Exception e) {}

						final Intent intent = new Intent(this.activity, GTRacing.class);

						this.activity.startActivity(intent);
					}
				}
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				IGPFreemiumActivity.m_allowResumeAfterCall = IGPFreemiumActivity.sb_isFocus;

				this.activity.moveTaskToBack(true);
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
		}
		
		// Stored last, so the checks above compare against the state before this event.
		IGPFreemiumActivity.m_callState = state;
		
		super.onCallStateChanged(state, incomingNumber);
	}
}
