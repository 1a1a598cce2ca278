package com.solsatra.android.ANMP.GloftGTHY.installer.utils;

import com.solsatra.android.ANMP.GloftGTHY.installer.GameInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

/**
 * Items with consecutive indexes lie back to back in the pack, so a section fetches all of its
 * items with one ranged request and splits the stream into one file per item.
 */
public final class Section implements Runnable
{
	public Section(String url, String savePath, Vector<DownloadItem> items, int threadCount, int sectionIndex)
	{
		this.url = url;
		this.savePath = savePath;
		this.items = items;
		this.threadCount = threadCount;
		this.sectionIndex = sectionIndex;
		for (int i = 0; i < items.size(); i++)
			size += items.get(i).getSize();
	}

	/** A fresh copy of a failed section, counting one more retry. */
	public Section(Section failed)
	{
		this(failed.url, failed.savePath, failed.items, failed.threadCount, failed.sectionIndex);
		retries = failed.retries + 1;
	}

	public void start()
	{
		new Thread(this).start();
	}

	public void run()
	{
		HttpURLConnection connection = null;
		try
		{
			int first = items.get(0).getOffset();
			connection = (HttpURLConnection) new URL(url).openConnection();
			this.connection = connection;
			connection.setRequestProperty("Range", "bytes=" + first + "-" + (first + size - 1));
			// Only a 206 carries the asked slice; a 200 would be the whole pack from offset 0.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL)
				throw new IOException("HTTP " + connection.getResponseCode());
			InputStream in = connection.getInputStream();
			byte[] buffer = new byte[8192];
			for (int i = 0; i < items.size(); i++)
			{
				OutputStream out = new FileOutputStream(new File(savePath, items.get(i).getName()));
				try
				{
					int left = items.get(i).getSize();
					while (left > 0)
					{
						int read = in.read(buffer, 0, Math.min(buffer.length, left));
						if (read < 0)
							throw new IOException("pack ended early");
						out.write(buffer, 0, read);
						left -= read;
						downloaded += read;
					}
				}
				finally
				{
					out.close();
				}
			}
			in.close();
			finished = true;
		}
		catch (Exception ex)
		{
			// A cancelled section stops through this path too, but that is no failure.
			if (!cancelled)
			{
				GameInstaller.addErrorNumber(555);
				failed = true;
			}
		}
		finally
		{
			if (connection != null)
				connection.disconnect();
		}
	}

	public void cancel()
	{
		cancelled = true;
		if (connection != null)
			connection.disconnect();
	}

	public boolean hasFailed()
	{
		return failed;
	}

	public boolean canRetry()
	{
		return retries < MAX_RETRIES;
	}

	public boolean isFinished()
	{
		return finished;
	}

	public int getSize()
	{
		return size;
	}

	public int getDownloadedSize()
	{
		return downloaded;
	}

	private static final int MAX_RETRIES = 3;

	private final String url;
	private final String savePath;
	private final Vector<DownloadItem> items;
	private final int threadCount;
	private final int sectionIndex;
	private int size;
	private int retries;
	private volatile HttpURLConnection connection;
	private volatile int downloaded;
	private volatile boolean finished;
	private volatile boolean failed;
	private volatile boolean cancelled;
}
