package com.solsatra.android.ANMP.GloftGTHY.GLUtils;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shared context, raw resource and file reading and writing, and preferences for the game's helpers.
 */
public class SUtils {
	private static Context mContext = null;

	public static void setContext(Context context) {
		mContext = context;
	}

	public static Context getContext() {
		return mContext;
	}

	public static String getPhoneModel() {
		return Build.MODEL;
	}

	/**
	 * Returns the raw resource as text, or "" when it cannot be read.
	 */
	public static String ReadFile(int resourceId) {
		try {
			return readStream(mContext.getResources().openRawResource(resourceId));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Returns the file as text, or "" when it is missing or cannot be read.
	 */
	public static String ReadFile(String path) {
		try {
			return readStream(new FileInputStream(path));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Reads the stream to its end as UTF-8 text and closes it.
	 */
	public static String readStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		try {
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} finally {
			in.close();
		}
		return out.toString("UTF-8");
	}

	/**
	 * Replaces the file with the text, creating its folders first. Failures are ignored.
	 */
	public static void WriteFile(String path, String data) {
		try {
			File file = new File(path);
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(data.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the stored value, or the literal "" itself when none is stored, so callers may compare
	 * the result with == "".
	 */
	public static String getPreferenceString(String key, String prefsName) {
		return getPreferenceString(key, "", prefsName);
	}

	public static String getPreferenceString(String key, String defaultValue, String prefsName) {
		return mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
	}
}
