/*
 * Holds, fixed at construction, the values one queued popup needs; they are the same values
 * PopupRunnable's constructor takes, in a different argument order.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

/* One popup waiting in GLLiveActivity.cMessageQueueThread */
final class PopupMessage {
	final Activity activity;
	final RelativeLayout layout;
	final String message;
	final boolean isAchievement;
	final Bitmap icon;
	final Bitmap header;

	PopupMessage(Activity activity, RelativeLayout layout, String message, boolean isAchievement, Bitmap icon, Bitmap header) {
		this.activity = activity;
		this.layout = layout;
		this.message = message;
		this.isAchievement = isAchievement;
		this.icon = icon;
		this.header = header;
	}
}
