package com.solsatra.android.ANMP.GloftGTHY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.SpannedString;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.ConnectionTimer;
import com.solsatra.android.ANMP.GloftGTHY.GLUtils.Device;
import com.solsatra.android.ANMP.GloftGTHY.GLUtils.SUtils;
import com.solsatra.android.ANMP.GloftGTHY.GLUtils.XPlayer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
	@Test
	public void deviceValuesAndSerialAreKept() throws Exception {
		android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
		// a phone answers "" where no SIM operator name is known
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
		// the id file goes in a data folder of the test's own
		Phone.newDataFolder();
		SUtils.setContext(activity);
		// the engine may ask for the user agent before the UI thread has loaded it
		Field agent = Device.class.getDeclaredField("userAgent");
		agent.setAccessible(true);
		agent.set(null, null);
		assertEquals(1, Device.getUserAgentBytes().length);
		Device.init();
		ShadowLooper.idleMainLooper();
		assertNotNull(Device.getUserAgent());
		int code = Device.getUniqueCode();
		assertTrue(code >= 1111 && code <= 9999);
		// the id falls back to one kept in a file, and the next call reads the same one back
		String id = Device.getDeviceId();
		assertEquals(id, Device.getDeviceId());
	}

	@Test
	public void systemInfoAndDebugLog() {
		SystemHelper.GetPhoneInfo();
		assertTrue(SystemHelper.GetPhoneMemory() > 0);
		assertTrue(SystemHelper.GetPhoneCPUCores() > 0);
		ShadowLog.clear();
		GLDebug.debugMessage(GLDebug.LOG_WARN, "T", "w");
		GLDebug.debugMessage(7, "T", "dropped");
		assertEquals(1, ShadowLog.getLogsForTag("T").size());
		assertEquals(android.util.Log.WARN, ShadowLog.getLogsForTag("T").get(0).type);
	}

	@Test
	public void connectionTimerCancelsTheSharedRequest() throws Exception {
		XPlayer.getWHTTP().isRunning = true;
		ConnectionTimer.start(10);
		for (int i = 0; i < 100 && XPlayer.getWHTTP().isRunning; i++)
			Thread.sleep(10);
		assertTrue(XPlayer.getWHTTP().isCancelled);
	}

	@Test
	public void customFilterRefusesOverflowAndNonAscii() throws Exception {
		Constructor<CustomFilter> make = CustomFilter.class.getDeclaredConstructor(int.class);
		make.setAccessible(true);
		CustomFilter filter = make.newInstance(10);
		assertEquals("", filter.filter("abcd", 0, 4, new SpannedString("1234567"), 7, 7));
		assertEquals("", filter.filter("é", 0, 1, new SpannedString(""), 0, 0));
		assertNull(filter.filter("abc", 0, 3, new SpannedString("1234567"), 7, 7));
		// the text after the cursor counts, and a replaced selection makes room
		assertEquals("", filter.filter("abcd", 0, 4, new SpannedString("1234567"), 0, 0));
		assertNull(filter.filter("ab", 0, 2, new SpannedString("1234567890"), 0, 2));
	}
}
