/*
 * Declares how a download is restarted with new items, started, polled for progress, cancelled and
 * measured in bytes.
 */
package com.solsatra.android.ANMP.GloftGTHY.installer.utils;

import java.util.Vector;

public interface DownloadControl
{
	void restart(Vector<DownloadItem> items);

	void startDownloads();

	void updateProgress();

	void cancelSections();

	long getDownloadedBytes();
}
