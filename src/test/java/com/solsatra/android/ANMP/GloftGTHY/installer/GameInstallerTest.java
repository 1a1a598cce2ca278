/*
 * Robolectric tests that run the game installer against StubServer, which serves the pack data.bin
 * and its list file "files" from DATA. The helpers rebuild the expected items from "files", cut
 * each item's bytes out of the pack and compare them with the files on disk. Counting matching
 * entries in the server's request log shows how many times the pack was fetched.
 * GameInstaller.sbStarted and StubServer's log and down flag are static and outlive each test, so
 * tests reset them before measuring. Waits poll for a bounded number of rounds rather than
 * blocking.
 */
package com.solsatra.android.ANMP.GloftGTHY.installer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.TextView;

import com.solsatra.android.ANMP.GloftGTHY.GTRacing;
import com.solsatra.android.ANMP.GloftGTHY.Phone;
import com.solsatra.android.ANMP.GloftGTHY.R;
import com.solsatra.android.ANMP.GloftGTHY.installer.utils.DownloadItem;
import com.solsatra.android.ANMP.GloftGTHY.installer.utils.Downloader;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GameInstallerTest {
	/**
	 * StubServer answers a request for host H and path P from <stub.data>/H/P, so this folder
	 * holds exactly what content.example serves under /GTHY.
	 */
	private static final File DATA = new File(System.getProperty("stub.data", "stubs/data"), "content.example/GTHY");
	/**
	 * Matches the "METHOD host target" form StubServer records for a request with no body, so
	 * count(GET_PACK) is the number of fetches of the pack.
	 */
	private static final String GET_PACK = "GET content.example /GTHY/data.bin";

	@Test
	public void firstStartDownloadsEveryFileThenStartsTheGame() throws Exception {
		Phone.startGame();
		assertTrue(GameInstaller.sbStarted);
		for (DownloadItem item : list())
			assertWhole(GTRacing.getSDFolder(), item);
	}

	@Test
	public void aSecondStartWithTheFilesPresentStartsTheGameWithoutAsking() throws Exception {
		Phone.startGame();
		// Clearing the log and the static flag makes the asserts below see only the second launch.
		StubServer.requests().clear();
		GameInstaller.sbStarted = false;
		Phone.launch();
		assertTrue(GameInstaller.sbStarted);
		assertEquals(0, count(GET_PACK));
	}

	@Test
	public void withOneFileMissingOnlyThatFileIsFetched() throws Exception {
		Phone.startGame();
		String folder = GTRacing.getSDFolder();
		for (DownloadItem item : list())
			new File(folder, item.getName()).setLastModified(1000);
		new File(folder, "track2.txt").delete();
		StubServer.requests().clear();
		GameInstaller.sbStarted = false;
		Phone.launch();
		assertEquals(1, count(GET_PACK));
		for (DownloadItem item : list()) {
			assertWhole(folder, item);
			// Expects true (time changed) for track2.txt alone and false (still 1000) for every
			// other file.
			assertEquals(item.getName().equals("track2.txt"), new File(folder, item.getName()).lastModified() != 1000);
		}
	}

	@Test
	public void aFailedDownloadShowsItsCodeAndRetryFetchesWhatIsStillMissing() throws Exception {
		// The fresh folder gets the first item, complete and stamped 1000, so only the rest are
		// missing.
		File folder = emptyFolder();
		DownloadItem first = list().get(0);
		Files.write(new File(folder, first.getName()).toPath(), slice(first));
		new File(folder, first.getName()).setLastModified(1000);
		GameInstaller installer = ask();
		Button yes = installer.findViewById(R.id.data_downloader_yes);
		// While down is set every connection closes unanswered; finally clears it even if the
		// click throws, so the retry and later tests get answers.
		StubServer.down = true;
		try {
			yes.performClick();
			// The yes button showing again means the failure screen is up.
			idleUntil(yes::isShown);
		} finally {
			StubServer.down = false;
		}
		assertFalse(GameInstaller.sbStarted);
		TextView text = installer.findViewById(R.id.data_downloader_main_text);
		assertEquals(installer.getString(R.string.DOWNLOAD_FAIL) + " 555", text.getText().toString());
		assertEquals(installer.getString(R.string.RETRY_CONNECTION), yes.getText().toString());

		// Now that the server answers, this second click retries the download.
		yes.performClick();
		idleUntil(() -> GameInstaller.sbStarted);
		for (DownloadItem item : list())
			assertWhole(folder.getPath(), item);
		// The already complete first file keeps its stamp, so the retry did not fetch it again.
		assertEquals(1000, new File(folder, first.getName()).lastModified());
		assertEquals(GTRacing.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noExitsWithoutStartingTheGame() throws Exception {
		emptyFolder();
		GameInstaller installer = ask();
		installer.findViewById(R.id.data_downloader_no).performClick();
		assertTrue(installer.isFinishing());
		assertFalse(GameInstaller.sbStarted);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void sectionsSplitAtAGapInTheIndexesAndAtTheSizeCap() throws Exception {
		StubServer.start();
		StubServer.requests().clear();
		Vector<DownloadItem> all = list();
		Vector<DownloadItem> items = new Vector<DownloadItem>(all.subList(0, 3));
		items.add(all.get(4));
		// The cap is a fifth of the total given: one byte over the first item, so the first
		// section takes items 0 and 1, item 2 starts a new one and item 4 (after the gap) a third.
		int cap = all.get(0).getSize() + 1;
		String folder = Files.createTempDirectory("sections").toString();
		// Items 0, 1, 2 and 4 are passed, leaving out item 3 to make the gap in the indexes.
		Downloader downloader = new Downloader("http://content.example/GTHY/data.bin", folder, items, 1, 5 * cap);
		downloader.startDownloads();
		// Polls at most 300 times, 10 ms apart, calling updateProgress each round, and stops early
		// on success or failure.
		for (int i = 0; i < 300 && !downloader.finished && !downloader.failed; i++) {
			Thread.sleep(10);
			downloader.updateProgress();
		}
		assertTrue(downloader.finished);
		// One pack request for each of the three sections.
		assertEquals(3, count(GET_PACK));
		for (DownloadItem item : items)
			assertWhole(folder, item);
		assertFalse(new File(folder, all.get(3).getName()).exists());
	}

	/** Points the data folder at a new empty folder, as after a fresh install. */
	private static File emptyFolder() throws Exception {
		Phone.prepare();
		GameInstaller.sbStarted = false;
		return Phone.newDataFolder();
	}

	/** Starts the installer and waits for its question. */
	private static GameInstaller ask() throws Exception {
		// setup() takes the activity through create, start and resume.
		GameInstaller installer = Robolectric.buildActivity(GameInstaller.class).setup().get();
		idleUntil(installer.findViewById(R.id.data_downloader_yes)::isShown);
		return installer;
	}

	/**
	 * Each round runs the main looper for 100 ms of its clock, then sleeps 10 ms of real time so
	 * other threads can progress; after 300 rounds it returns silently and the caller's asserts
	 * report the failure.
	 */
	private static void idleUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 300 && !done.call(); i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(10);
		}
	}

	/** The stand-in's list, as items placed in its pack. */
	private static Vector<DownloadItem> list() throws Exception {
		Vector<DownloadItem> items = new Vector<DownloadItem>();
		int offset = 0;
		// Each line reads "name size". Offsets add up, so sizes 10 and 20 give offsets 0 and 10.
		// split drops a trailing empty string, so a final newline is harmless, but a blank line in
		// the middle fails to parse.
		for (String line : new String(Files.readAllBytes(new File(DATA, "files").toPath()), "UTF-8").split("\n")) {
			int size = Integer.parseInt(line.split(" ")[1]);
			items.add(new DownloadItem(items.size(), line.split(" ")[0], offset, size));
			offset += size;
		}
		return items;
	}

	private static byte[] slice(DownloadItem item) throws Exception {
		byte[] pack = Files.readAllBytes(new File(DATA, "data.bin").toPath());
		return Arrays.copyOfRange(pack, item.getOffset(), item.getOffset() + item.getSize());
	}

	private static void assertWhole(String folder, DownloadItem item) throws Exception {
		// The item name is the failure message, and the whole file must equal the slice byte for
		// byte.
		assertArrayEquals(item.getName(), slice(item), Files.readAllBytes(new File(folder, item.getName()).toPath()));
	}

	private static int count(String request) {
		int count = 0;
		// Server threads add to the synchronized list while this loop runs, and iterating such a
		// list needs its lock held by hand.
		synchronized (StubServer.requests()) {
			for (String r : StubServer.requests())
				if (r.equals(request))
					count++;
		}
		return count;
	}
}
