package com.solsatra.android.ANMP.GloftGTHY.installer.utils;

import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpClient
{
	/**
	 * Follows the redirects with a HEAD request and returns the address that answered; on any
	 * failure the given URL is returned unchanged.
	 */
	public String resolveUrl(String url)
	{
		try
		{
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("HEAD");
			connection.getResponseCode();
			return connection.getURL().toString();
		}
		catch (Exception ex)
		{
			return url;
		}
	}

	public void close()
	{
		if (connection != null)
			connection.disconnect();
	}

	private HttpURLConnection connection;
}
