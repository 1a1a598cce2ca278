package com.solsatra.android.ANMP.GloftGTHY.installer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftGTHY.GTRacing;
import com.solsatra.android.ANMP.GloftGTHY.R;
import com.solsatra.android.ANMP.GloftGTHY.installer.utils.DownloadItem;
import com.solsatra.android.ANMP.GloftGTHY.installer.utils.Downloader;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

/**
 * Checks the game's data files in the data folder against the content server's list
 * ("<address>files": "name size" per line, in the order they are packed in "<address>data.bin",
 * the address being res/raw/gi_settings), downloads the missing ones once the user agrees, then
 * starts the game.
 */
public class GameInstaller extends Activity
{
	public static boolean sbStarted = false;
	public static final String mPreferencesName = "GTRacingPrefs";

	private static final Vector<Integer> sErrorNumbers = new Vector<Integer>();

	/** Each code is kept once: a section failing on every retry adds the same code again. */
	public static synchronized void addErrorNumber(int number)
	{
		if (!sErrorNumbers.contains(number))
			sErrorNumbers.add(number);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// GTRacing.onCreate reads the data folder (setupPaths) before it sets the context itself.
		SUtils.setContext(this);
		mAddress = SUtils.ReadFile(R.raw.gi_settings).trim();
		mSavePath = GTRacing.getSDFolder();

		setContentView(R.layout.gi_main);
		mText = (TextView) findViewById(R.id.data_downloader_main_text);
		mProgress = (ProgressBar) findViewById(R.id.data_downloader_progress_bar);
		mProgressText = (TextView) findViewById(R.id.data_downloader_progress_text);
		mYes = (Button) findViewById(R.id.data_downloader_yes);
		mNo = (Button) findViewById(R.id.data_downloader_no);
		mCancel = (Button) findViewById(R.id.data_downloader_cancel);
		mYes.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				if (mItems == null)
					readList();
				else
					download(getMissingItems());
			}
		});
		mNo.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				finish();
			}
		});
		mCancel.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				if (mDownloader != null)
					mDownloader.cancelSections();
				finish();
			}
		});
		readList();
	}

	@Override
	protected void onDestroy()
	{
		mHandler.removeCallbacks(mPoll);
		if (mDownloader != null)
			mDownloader.cancelSections();
		super.onDestroy();
	}

	/** Fetches the list off the main thread, then starts the game or asks to download. */
	private void readList()
	{
		sErrorNumbers.clear();
		show("", false, false);
		new Thread()
		{
			public void run()
			{
				Vector<DownloadItem> items = null;
				try
				{
					HttpURLConnection connection = (HttpURLConnection) new URL(mAddress + "files").openConnection();
					String[] lines = SUtils.readStream(connection.getInputStream()).trim().split("\n");
					connection.disconnect();
					items = new Vector<DownloadItem>();
					int offset = 0;
					for (int i = 0; i < lines.length; i++)
					{
						String[] line = lines[i].trim().split(" ");
						int size = Integer.parseInt(line[1]);
						items.add(new DownloadItem(i, line[0], offset, size));
						offset += size;
					}
				}
				catch (Exception ex)
				{
					items = null;
				}
				final Vector<DownloadItem> read = items;
				mHandler.post(new Runnable()
				{
					public void run()
					{
						mItems = read;
						if (mItems == null)
							showError(R.string.NO_INTERNET_CONNECTION_FOUND);
						else if (getMissingItems().size() == 0)
							startGame();
						else
						{
							show(getString(R.string.DOWNLOAD_FILES_QUESTION), false, false);
							showButtons(R.string.YES, R.string.NO);
						}
					}
				});
			}
		}.start();
	}

	private Vector<DownloadItem> getMissingItems()
	{
		Vector<DownloadItem> missing = new Vector<DownloadItem>();
		for (int i = 0; i < mItems.size(); i++)
		{
			File file = new File(mSavePath, mItems.get(i).getName());
			if (!file.isFile() || file.length() != mItems.get(i).getSize())
				missing.add(mItems.get(i));
		}
		return missing;
	}

	private void download(final Vector<DownloadItem> missing)
	{
		sErrorNumbers.clear();
		mTotalSize = 0;
		for (int i = 0; i < missing.size(); i++)
			mTotalSize += missing.get(i).getSize();
		mProgress.setMax((int) mTotalSize);
		showProgress(0);
		show(getString(R.string.DOWNLOADING), true, true);
		new File(mSavePath).mkdirs();
		// Making the sections resolves the pack's URL over the network, which Android refuses on
		// the main thread; the polling starts once the sections run.
		new Thread()
		{
			public void run()
			{
				if (mDownloader == null)
					mDownloader = new Downloader(mAddress + "data.bin", mSavePath, missing, 1, mTotalSize);
				else
					mDownloader.restart(missing);
				mDownloader.startDownloads();
				mHandler.post(mPoll);
			}
		}.start();
	}

	private final Runnable mPoll = new Runnable()
	{
		public void run()
		{
			// Cancel or No may have ended the screen while the sections were being made.
			if (isFinishing())
			{
				mDownloader.cancelSections();
				return;
			}
			mDownloader.updateProgress();
			if (mDownloader.failed)
			{
				showError(R.string.DOWNLOAD_FAIL);
			}
			else if (mDownloader.finished)
			{
				if (getMissingItems().size() == 0)
				{
					startGame();
				}
				else
				{
					addErrorNumber(556);
					showError(R.string.DOWNLOAD_FAIL);
				}
			}
			else
			{
				showProgress(mDownloader.getDownloadedBytes());
				mHandler.postDelayed(this, 100);
			}
		}
	};

	private void showProgress(long done)
	{
		mProgress.setProgress((int) done);
		mProgressText.setText(done + " / " + mTotalSize);
	}

	/** Sets the text and shows the progress and cancel views or hides them; hides yes and no. */
	private void show(String text, boolean progress, boolean cancel)
	{
		mText.setText(text);
		mProgress.setVisibility(progress ? View.VISIBLE : View.GONE);
		mProgressText.setVisibility(progress ? View.VISIBLE : View.GONE);
		mCancel.setVisibility(cancel ? View.VISIBLE : View.GONE);
		mYes.setVisibility(View.GONE);
		mNo.setVisibility(View.GONE);
	}

	private void showButtons(int yes, int no)
	{
		mYes.setText(yes);
		mNo.setText(no);
		mYes.setVisibility(View.VISIBLE);
		mNo.setVisibility(View.VISIBLE);
	}

	/** The message, the codes kept since the download started, and retry or exit. */
	private void showError(int message)
	{
		String text = getString(message);
		for (int i = 0; i < sErrorNumbers.size(); i++)
			text += " " + sErrorNumbers.get(i);
		show(text, false, false);
		showButtons(R.string.RETRY_CONNECTION, R.string.EXIT);
	}

	private void startGame()
	{
		sbStarted = true;
		startActivity(new Intent(this, GTRacing.class));
		finish();
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Vector<DownloadItem> mItems;
	private String mAddress;
	private String mSavePath;
	private Downloader mDownloader;
	private long mTotalSize;
	private TextView mText;
	private ProgressBar mProgress;
	private TextView mProgressText;
	private Button mYes;
	private Button mNo;
	private Button mCancel;
}
