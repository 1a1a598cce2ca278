package com.solsatra.android.ANMP.GloftGTHY.installer.utils;

import android.os.Build;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.Device;

import java.net.HttpURLConnection;
import java.net.URL;

public final class Tracking
{
	/**
	 * Sends the launch hit from its own thread, so the caller never waits on the network; any
	 * failure is ignored, as for the other hits in GTRacing.TrackAndroidHits.
	 */
	public static void onLaunchGame()
	{
		new Thread()
		{
			public void run()
			{
				try
				{
					String requestURL = "http://redirect.example/redir/?from=GTHY&op=ANMP&t=launch&udid="
							+ Device.getDeviceId() + "&d="
							+ (Build.MANUFACTURER + "_" + Build.MODEL).replace(" ", "");
					HttpURLConnection connection = (HttpURLConnection) new URL(requestURL).openConnection();
					connection.setConnectTimeout(1500);
					connection.setRequestMethod("GET");
					connection.setRequestProperty("Connection", "close");
					connection.getResponseCode();
				}
				catch (Exception ex)
				{
				}
			}
		}.start();
	}
}
