package com.solsatra.android.ANMP.GloftGTHY.installer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftGTHY.GTRacing;
import com.solsatra.android.ANMP.GloftGTHY.R;
import com.solsatra.android.ANMP.GloftGTHY.installer.utils.DownloadItem;
import com.solsatra.android.ANMP.GloftGTHY.installer.utils.Downloader;

import java.io.File;
import java.util.Vector;

/**
 * Checks the game's files listed in res/raw/data ("name size" per line, in the order they are
 * packed in the content server's data.bin), downloads the missing ones, then starts the game.
 */
public class GameInstaller extends Activity
{
	public static boolean sbStarted = false;
	public static final String mPreferencesName = "GTRacingPrefs";

	static final String DATA_URL = "http://content.example/GTHY/data.bin";

	private static final Vector<Integer> sErrorNumbers = new Vector<Integer>();

	/** Each code is kept once: a section failing on every retry adds the same code again. */
	public static void addErrorNumber(int number)
	{
		if (!sErrorNumbers.contains(number))
			sErrorNumbers.add(number);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mSavePath = getExternalFilesDir(null).getPath();
		// GTRacing.getSDFolder and Device read the game's folder from this preference.
		getSharedPreferences(mPreferencesName, MODE_PRIVATE).edit().putString("SDFolder", mSavePath).commit();

		SUtils.setContext(this);
		String[] lines = SUtils.ReadFile(R.raw.data).split("\n");
		int offset = 0;
		for (int i = 0; i < lines.length; i++)
		{
			String[] line = lines[i].trim().split(" ");
			int size = Integer.parseInt(line[1]);
			mItems.add(new DownloadItem(i, line[0], offset, size));
			offset += size;
		}

		Vector<DownloadItem> missing = getMissingItems();
		if (missing.size() == 0)
		{
			startGame();
			return;
		}

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		mText = new TextView(this);
		mProgress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		mProgress.setMax(100);
		mRetry = new Button(this);
		mRetry.setText(R.string.RETRY_CONNECTION);
		mRetry.setVisibility(View.GONE);
		mRetry.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				mRetry.setVisibility(View.GONE);
				download(getMissingItems());
			}
		});
		layout.addView(mText);
		layout.addView(mProgress);
		layout.addView(mRetry);
		setContentView(layout);
		download(missing);
	}

	@Override
	protected void onDestroy()
	{
		mHandler.removeCallbacks(mPoll);
		if (mDownloader != null)
			mDownloader.cancelSections();
		super.onDestroy();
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
		mProgress.setProgress(0);
		mText.setText(getString(R.string.DOWNLOADING) + " 0%");
		// Making the sections resolves the pack's URL over the network, which Android refuses on
		// the main thread; the polling starts once the sections run.
		new Thread()
		{
			public void run()
			{
				if (mDownloader == null)
					mDownloader = new Downloader(DATA_URL, mSavePath, missing, 1, mTotalSize);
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
			mDownloader.updateProgress();
			if (mDownloader.failed)
			{
				showError();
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
					showError();
				}
			}
			else
			{
				int percent = (int) (mDownloader.getDownloadedBytes() * 100 / mTotalSize);
				mProgress.setProgress(percent);
				mText.setText(getString(R.string.DOWNLOADING) + " " + percent + "%");
				mHandler.postDelayed(this, 100);
			}
		}
	};

	private void showError()
	{
		mText.setText(getString(R.string.DOWNLOAD_FAIL) + " " + sErrorNumbers);
		mRetry.setVisibility(View.VISIBLE);
	}

	private void startGame()
	{
		sbStarted = true;
		startActivity(new Intent(this, GTRacing.class));
		finish();
	}

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Vector<DownloadItem> mItems = new Vector<DownloadItem>();
	private String mSavePath;
	private Downloader mDownloader;
	private long mTotalSize;
	TextView mText;
	ProgressBar mProgress;
	Button mRetry;
}
