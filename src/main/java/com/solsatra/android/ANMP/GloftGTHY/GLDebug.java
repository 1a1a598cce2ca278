/*
 * Thin wrappers over Android's Log: debugMessage maps one of the five LOG_ constants to the
 * matching priority, and the single-level helpers can also be called directly.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.util.Log;

public class GLDebug {

	public static final boolean DEBUG = true;
	
	public static final int LOG_DEBUG = 0;
	public static final int LOG_INFO = LOG_DEBUG + 1;
	public static final int LOG_WARN = LOG_INFO + 1;
	public static final int LOG_ERROR = LOG_WARN + 1;
	public static final int LOG_VERBOSE = LOG_ERROR + 1;
	
	public static void debugMessage(int type, String tag, String msg) {
		switch (type) {
			case LOG_DEBUG:
				dbg(tag, msg);
				break;
	
			case LOG_INFO:
				info(tag, msg);
				break;

			case LOG_WARN:
				warn(tag, msg);
				break;

			case LOG_ERROR:
				err(tag, msg);
				break;

			case LOG_VERBOSE:
				Log.v(tag, msg);
				break;
	
			// Any other type value drops the message without logging anything.
			default:
				break;
		}
	}
	
	public static void dbg(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void err(String tag, String msg) {
		Log.e(tag, msg);
	}

	/**
	 * Logs at error priority, the same as err.
	 */
	public static void log(String tag, String msg) {
		Log.e(tag, msg);
	}
}
