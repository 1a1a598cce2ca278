package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/* Shows a popup (header image, icon for an achievement, text) at the top of the layout for a few seconds */
final class PopupRunnable implements Runnable {
	private static final long SHOW_TIME = 3500L;

	final Activity activity;
	final Bitmap icon;
	final Bitmap header;
	final boolean isAchievement;
	final String message;
	final RelativeLayout layout;
	LinearLayout popup;

	PopupRunnable(Activity activity, Bitmap icon, Bitmap header, boolean isAchievement, String message, RelativeLayout layout) {
		this.activity = activity;
		this.icon = icon;
		this.header = header;
		this.isAchievement = isAchievement;
		this.message = message;
		this.layout = layout;
	}

	// runs first on a worker thread, then on the UI thread to add the popup, then once more to remove it
	@Override
	public final void run() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			activity.runOnUiThread(this);
		} else if (popup == null) {
			popup = new LinearLayout(activity);
			popup.setOrientation(LinearLayout.VERTICAL);
			popup.setBackgroundColor(0xC0000000);
			ImageView headerView = new ImageView(activity);
			headerView.setImageBitmap(header);
			popup.addView(headerView);
			LinearLayout row = new LinearLayout(activity);
			if (isAchievement) {
				ImageView iconView = new ImageView(activity);
				iconView.setImageBitmap(icon);
				row.addView(iconView);
			}
			TextView text = new TextView(activity);
			text.setTextColor(Color.WHITE);
			text.setText(message);
			row.addView(text);
			popup.addView(row);
			RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			rule.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			rule.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layout.addView(popup, rule);
			layout.postDelayed(this, SHOW_TIME);
		} else {
			layout.removeView(popup);
		}
	}
}
