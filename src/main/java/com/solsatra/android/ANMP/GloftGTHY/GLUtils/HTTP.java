package com.solsatra.android.ANMP.GloftGTHY.GLUtils;

import java.net.HttpURLConnection;

/**
 * State of the shared HTTP request: cancel closes its connection, if one is open.
 */
public class HTTP {
	public boolean isRunning = false;
	public boolean isCancelled = false;
	HttpURLConnection connection = null;

	public void cancel() {
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
	}
}
