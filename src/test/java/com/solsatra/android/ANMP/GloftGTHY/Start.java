package com.solsatra.android.ANMP.GloftGTHY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as a phone would (mvn test -Dtest=Start; the plain test run leaves it out) and
 * prints which activities ran and what the engine stand-in logged.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Phone.startGame();
		System.out.println("Activities: " + Phone.ran);
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Engine"))
			System.out.println("Engine: " + item.msg);
	}
}
