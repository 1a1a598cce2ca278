/*
 * Reads phone, SIM and network details from Android system services into static fields and returns
 * them through getters, some as byte arrays. InitDeviceValues does the gathering and runs from
 * both the constructor and init(), so each new Device and each init() call refresh the same shared
 * state. Most string fields are read once and kept while non-null, and a blank value is replaced
 * by a SIM-state label. findDeviceSerial builds a device identifier through a chain of fallbacks,
 * and a random four-digit code is redrawn on each initialisation.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLUtils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.Random;
import java.util.UUID;

public class Device {
	/**
	 * Maps three-letter language codes to two-letter ones for getLanguage. The first matching row
	 * wins, so "por" gives "br" and the "pt" row is never reached, while "esl" and "spa" both give
	 * "es".
	 */
	public static final String[][] ISO3Languages = { { "eng", "en" }, { "fra", "fr" }, { "deu", "de" },
			{ "esl", "es" }, { "spa", "es" }, { "ita", "it" }, { "jpn", "jp" }, { "por", "br" }, { "por", "pt" },
	};

	/**
	 * Both bounds are inclusive for the code drawn by createUniqueCode.
	 */
	private static final int MIN_UNLOCK_CODE = 1111;
	private static final int MAX_UNLOCK_CODE = 9999;

	private static String IMEI = null;
	private static CarrierInfo carrier;
	static String userAgent = null;
	private static String networkOperator = null;
	private static String networkOperatorName = null;
	private static String simOperator = null;
	private static String simOperatorName = null;
	private static String lineNum = null;
	private static String networkCountryIso = null;
	private static String simCountryIso = null;
	private static boolean isRoaming;
	/**
	 * Set as a side effect of IsWifiEnable. The other wifi helpers read it and need that call to
	 * have run first.
	 */
	public static WifiManager m_wifiManager;
	static WebView wb = null;
	static ConnectivityManager mConnectivityManager = null;

	public static final String demoCode = "GTHY";
	private final String profileType = "4";
	public final String billingVersion = "1";

	private static int mUniqueCode;

	public static final int SMS_UNLOCK_KEY = 53412;

	public static final boolean CHECK_SMS_SERVER_ASNWER = false;
	public static final boolean USE_TRACKING = false;
	public static final boolean USE_3_MINUTES_SCAN = true;
	public static final boolean USE_CC_PROFILE = true;
	private static String m_lang;
	WifiManager.WifiLock wifiLock;
	private String token = "";

	/**
	 * Fills the shared static fields, not instance fields. The instance itself holds only token
	 * and the two final strings.
	 */
	public Device() {
		InitDeviceValues();
	}

	private static void DisableWifi() {
		m_wifiManager.setWifiEnabled(false);
	}

	private static void EnableWifi() {
		m_wifiManager.setWifiEnabled(true);
	}

	private static void InitDeviceValues() {
		// Fetched once and kept, because IsConnectionReady reads it later.
		if (mConnectivityManager == null) {
			mConnectivityManager = (ConnectivityManager) SUtils.getContext().getSystemService(
					Context.CONNECTIVITY_SERVICE);
		}
		TelephonyManager m_telephonyManager = (TelephonyManager) SUtils.getContext().getSystemService(
				Context.TELEPHONY_SERVICE);
		String simState;
		// simState is the fallback for operator fields that come back blank. A ready SIM also
		// falls to the default and gives "SIM_ERROR_UNKNOWN".
		switch (m_telephonyManager.getSimState()) {
		case TelephonyManager.SIM_STATE_ABSENT:
			simState = "SIM_ABSENT";
			break;

		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
			simState = "SIM_PIN_REQUIRED";
			break;

		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
			simState = "SIM_PUK_REQUIRED";
			break;

		default:
			simState = "SIM_ERROR_UNKNOWN";
			break;
		}

		// getDeviceId goes through IsWifiEnable, so this is also where m_wifiManager is first set.
		if (IMEI == null) {
			IMEI = getDeviceId();
		}

		// Each operator field is fetched only while it is null, so later calls keep the first
		// value. A blank result is then swapped for the simState label.
		if (networkOperator == null) {
			networkOperator = m_telephonyManager.getNetworkOperator();
		}
		if (networkOperator.trim().length() == 0) {
			networkOperator = simState;
		}

		if (networkOperatorName == null) {
			// Operator names are URL-encoded before they are cached, so the getters return the
			// encoded form.
			networkOperatorName = ValidateStringforURL(m_telephonyManager.getNetworkOperatorName());
		}
		if (networkOperatorName.trim().length() == 0) {
			networkOperatorName = simState;
		}

		if (simOperator == null) {
			simOperator = m_telephonyManager.getSimOperator();
		}
		if (simOperator.trim().length() == 0) {
			simOperator = simState;
		}

		if (simOperatorName == null) {
			simOperatorName = ValidateStringforURL(m_telephonyManager.getSimOperatorName());
		}
		if (simOperatorName.trim().length() == 0) {
			simOperatorName = simState;
		}
		// Only the line number is read again when it holds the "00" placeholder, so a number that
		// appears later is picked up on the next init.
		if (lineNum == null || lineNum.equals("00")) {
			lineNum = m_telephonyManager.getLine1Number();
		}
		if (lineNum == null) {
			lineNum = "00";
		}
		if (networkCountryIso == null) {
			networkCountryIso = m_telephonyManager.getNetworkCountryIso();
		}
		if (simCountryIso == null) {
			simCountryIso = m_telephonyManager.getSimCountryIso();
		}
		// Roaming is read fresh on every call, unlike the cached fields above.
		isRoaming = m_telephonyManager.isNetworkRoaming();

		// A new code is drawn on every init, which replaces any value set through setUniqueCode.
		mUniqueCode = createUniqueCode();

		try {
			// WebView work belongs on the UI thread, so the loader is posted there. If the context
			// is not an Activity, the cast throws, the load is skipped and userAgent stays null.
			if (userAgent == null) {
				((Activity) SUtils.getContext()).runOnUiThread(new UserAgentLoader());
			}

		} catch (ClassCastException e) {

		}

		// Created last, after every field above has been set.
		carrier = new CarrierInfo();

	}

	private static boolean IsConnectionReady() {
		// True only when the mobile data network, not wifi, is connected.
		return mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED;
	}

	private static boolean IsWifiDisabling() {
		return m_wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING;
	}

	public static boolean IsWifiEnable() {
		m_wifiManager = (WifiManager) SUtils.getContext().getSystemService(Context.WIFI_SERVICE);
		return m_wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
	}

	private static boolean IsWifiEnabling() {
		return m_wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING;
	}

	/**
	 * Encodes s as UTF-8 form data, so "My Net" becomes "My+Net". If encoding throws, including
	 * for a null s, the input comes back unchanged.
	 */
	public static String ValidateStringforURL(String s) {
		String s1 = s;
		try {
			s1 = URLEncoder.encode(s, "UTF-8");
		} catch (Exception e) {
		}
		return s1;
	}

	/**
	 * A single zero byte that the byte getters return when their field is null, so callers always
	 * get a non-empty array.
	 */
	static private byte[] nulo = { 0 };

	public static byte[] getImeiBytes() {
		return (IMEI == null) ? nulo : IMEI.getBytes();
	}

	public static byte[] getOperatorNameBytes() {
		return (networkOperatorName == null) ? nulo : networkOperatorName.getBytes();
	}

	public static byte[] getLineNumberBytes() {
		return (lineNum == null) ? nulo : lineNum.getBytes();
	}

	/**
	 * nextDouble lies in [0, 1), so the product stays below 8889 and the cast truncates into
	 * 1111..9999. For example, 0.5 gives 1111 + 4444.5 = 5555.5, which is returned as 5555.
	 */
	public static int createUniqueCode() {
		Random random = new Random();
		double result = MIN_UNLOCK_CODE + (MAX_UNLOCK_CODE - MIN_UNLOCK_CODE + 1) * random.nextDouble();

		return (int) result;
	}

	public static byte[] getVersionBytes() {
		return "1.0.0".getBytes();
	}

	/**
	 * Returns the telephony device id when there is one. Otherwise it tries, in order, the build
	 * serial, the ro.serialno system property, ANDROID_ID and a UUID kept in a file. It returns
	 * null only when there is no context, and being synchronized it never runs twice at once.
	 */
	public synchronized static String findDeviceSerial() {
		if (SUtils.getContext() == null)
			return null;
		TelephonyManager telephonymanager = (TelephonyManager) SUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = telephonymanager.getDeviceId();

		if (deviceId == null) {
			// Build.SERIAL needs API level 9 or above.
			if (Build.VERSION.SDK_INT >= 9) { // check if SDK >= 2.3
				deviceId = Build.SERIAL;
				if (deviceId != null && !Build.UNKNOWN.equals(deviceId))
					return deviceId;
			}

			try {
				// SystemProperties is not public API, so it is reached by reflection, and any
				// failure falls through to the next source.
				Class<?> c = Class.forName("android.os.SystemProperties");
				Method get = c.getMethod("get", String.class);
				deviceId = (String) (get.invoke(c, "ro.serialno"));
				if (deviceId != null && deviceId.length() > 0 && !Build.UNKNOWN.equals(deviceId))
					return deviceId;
			} catch (Exception e) {

			}

			deviceId = Settings.Secure.getString(SUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			if (deviceId != null && deviceId.length() > 0)
				return deviceId;
			// Last resort: a 32-character hex id (a UUID without dashes) stored in a .nomedia file
			// under the SDFolder preference path. Later calls read it back, so the id stays the
			// same, and the file is made read-only after it is first written.
			String prefs_filename = SUtils.getPreferenceString("SDFolder",
					"/sdcard/Android/data/com.solsatra.android.ANMP.GloftGTHY/files/", "GTRacingPrefs") + "/.nomedia";
			String uniqueID = SUtils.ReadFile(prefs_filename);
			if (uniqueID == null || uniqueID.length() == 0) {
				uniqueID = UUID.randomUUID().toString().replaceAll("-", "");
				SUtils.WriteFile(prefs_filename, uniqueID);
				try {
					File prefs_file = new File(prefs_filename);
					if (prefs_file.exists())
						prefs_file.setReadOnly();
				} catch (Exception e) {
				}
			}
			return uniqueID;
		}
		return deviceId;
	}

	private String getToken() {
		return token;
	}

	public static void setUniqueCode(int code) {
		mUniqueCode = code;
	}

	public static byte[] getUserAgentBytes() {
		return (userAgent == null) ? nulo : userAgent.getBytes();
	}

	private static String getBillingVersion() {
		return "1";
	}

	public static CarrierInfo getCarrier() {
		return carrier;
	}

	public static String getDemoCode() {
		return demoCode;
	}

	public static String getDevice() {
		return ValidateStringforURL(Build.DEVICE);
	}

	/**
	 * Both branches return findDeviceSerial(), so the wifi check does not change the result. Its
	 * effect is that IsWifiEnable sets m_wifiManager.
	 */
	public static String getDeviceId() {
		String modelo = Build.MODEL;
		String dispositivo = Build.DEVICE;
		if (IsWifiEnable()) {
			if (modelo != null && dispositivo != null) {
				// Si el dispositivo esta con wifi
				// El modelo y el dispositivo no son null entonces se coge
				// el serial
				return findDeviceSerial();
			}
		}
		return findDeviceSerial();
	}

	/**
	 * Model and product joined by an underscore, encoded with the platform default charset.
	 */
	public static byte[] getHostName() {
		return ((Build.MODEL + "_" + Build.PRODUCT).getBytes());
	}

	public static String getIMEI() {
		return IMEI;
	}

	public static boolean getIsRoaming() {
		return isRoaming;
	}

	/**
	 * Case-insensitive lookup in ISO3Languages. Any code not listed, such as "rus", falls back to
	 * "en".
	 */
	private static String getLanguage(String s) {
		for (int i = 0; i < ISO3Languages.length; i++) {
			if (s.compareToIgnoreCase(ISO3Languages[i][0]) == 0) {
				return ISO3Languages[i][1];
			}
		}

		return "en";
	}

	public static String getLineNumber() {
		return lineNum;
	}

	public static String getNetworkCountryIso() {
		return networkCountryIso;
	}

	public static String getNetworkOperator() {
		return networkOperator;
	}

	public static String getNetworkOperatorName() {
		return networkOperatorName;
	}

	public static String getPhoneModel() {
		return ValidateStringforURL(Build.MODEL);
	}

	private static String getProfileType() {
		return "4";
	}

	public static String getSimCountryIso() {
		return simCountryIso;
	}

	public static String getSimOperator() {
		return simOperator;
	}

	public static String getSimOperatorName() {
		return simOperatorName;
	}

	public static int getUniqueCode() {
		return mUniqueCode;
	}

	public static String getUserAgent() {
		return userAgent;
	}

	public static void init() {
		InitDeviceValues();
	}

	/**
	 * Backed by native code, which has to be loaded before this is called.
	 */
	public static native void nativeInit();

	public final void setToken(String token) {
		this.token = token;
	}

}
