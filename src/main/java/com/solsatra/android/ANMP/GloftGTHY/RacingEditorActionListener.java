/*
 * Forwards each editor action from a TextView to GTRacing.nativeOnEditorAction and returns its
 * result, which tells the TextView whether the action was consumed.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.view.KeyEvent;
import android.widget.TextView;

final class RacingEditorActionListener implements TextView.OnEditorActionListener
{
	final GTRacing	racing;
	
	RacingEditorActionListener(final GTRacing racing)
	{
		this.racing = racing;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		return this.racing.nativeOnEditorAction(v, actionId, event);
	}
}
