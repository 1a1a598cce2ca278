package com.solsatra.android.ANMP.GloftGTHY.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solsatra.android.ANMP.GloftGTHY.GTRacing;
import com.solsatra.android.ANMP.GloftGTHY.R;
import com.solsatra.android.ANMP.GloftGTHY.installer.utils.DownloadItem;
import com.solsatra.android.ANMP.GloftGTHY.installer.utils.Downloader;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GameInstallerTest {
	// The first files of the pack, as res/raw/data lists them; the third, tracks.txt (150 bytes),
	// is large enough that the section cap (a fifth of the total) never splits the first two off.
	private static final String LANG = "lang en fr de\n";
	private static final String CARS = "car 1 coupe 210 kmh\n";
	private static final String GET_PACK = "GET content.example /GTHY/data.bin";

	@Before
	public void setUp() {
		StubServer.start();
		StubServer.requests().clear();
	}

	@After
	public void tearDown() {
		GameInstaller.sbStarted = false;
	}

	@Test
	public void downloadsTheMissingFilesAndStartsTheGame() throws Exception {
		GameInstaller installer = Robolectric.buildActivity(GameInstaller.class).setup().get();
		idleUntil(() -> GameInstaller.sbStarted);

		File dir = installer.getExternalFilesDir(null);
		String lang = read(new File(dir, "lang.txt"));
		String cars = read(new File(dir, "cars.txt"));
		assertEquals(LANG, lang);
		assertEquals(CARS, cars);
		assertEquals(read(pack()), lang + cars + read(new File(dir, "tracks.txt")));
		assertEquals(1, count(GET_PACK));
		assertEquals(dir.getPath() + "/", GTRacing.getSDFolder());
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(GTRacing.class.getName(), next.getComponent().getClassName());
		assertTrue(installer.isFinishing());
	}

	@Test
	public void aMissingPackShowsTheErrorAndRetryFetchesIt() throws Exception {
		String data = System.getProperty("stub.data", "stubs/data");
		GameInstaller installer;
		// With no data folder the stand-in answers every request with 404.
		System.setProperty("stub.data", data + "/none");
		try {
			installer = Robolectric.buildActivity(GameInstaller.class).setup().get();
			final GameInstaller shown = installer;
			idleUntil(() -> shown.mRetry.getVisibility() == View.VISIBLE);
		} finally {
			System.setProperty("stub.data", data);
		}
		assertFalse(GameInstaller.sbStarted);
		assertEquals(installer.getString(R.string.DOWNLOAD_FAIL) + " [555]", installer.mText.getText().toString());

		installer.mRetry.performClick();
		idleUntil(() -> GameInstaller.sbStarted);
		assertEquals(CARS, read(new File(installer.getExternalFilesDir(null), "cars.txt")));
	}

	@Test
	public void itemsWithAGapInTheirIndexesComeInSeparateRequests() throws Exception {
		File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
		int tracksSize = (int) pack().length() - LANG.length() - CARS.length();
		Vector<DownloadItem> items = new Vector<DownloadItem>();
		items.add(new DownloadItem(0, "lang.txt", 0, LANG.length()));
		items.add(new DownloadItem(2, "tracks.txt", LANG.length() + CARS.length(), tracksSize));
		Downloader downloader = new Downloader(GameInstaller.DATA_URL, dir.getPath(), items, 1,
				LANG.length() + tracksSize);
		downloader.startDownloads();
		for (int i = 0; i < 300 && !downloader.finished && !downloader.failed; i++) {
			Thread.sleep(10);
			downloader.updateProgress();
		}

		assertTrue(downloader.finished);
		assertEquals(2, count(GET_PACK));
		assertEquals(LANG, read(new File(dir, "lang.txt")));
		assertEquals(read(pack()).substring(LANG.length() + CARS.length()), read(new File(dir, "tracks.txt")));
		assertFalse(new File(dir, "cars.txt").exists());
	}

	private static void idleUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 300 && !done.call(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
	}

	private static File pack() {
		return new File(System.getProperty("stub.data", "stubs/data"), "content.example/GTHY/data.bin");
	}

	private static int count(String request) {
		int count = 0;
		synchronized (StubServer.requests()) {
			for (String r : StubServer.requests()) {
				if (r.equals(request)) {
					count++;
				}
			}
		}
		return count;
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
