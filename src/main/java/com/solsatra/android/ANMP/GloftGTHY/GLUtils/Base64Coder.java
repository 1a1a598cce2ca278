package com.solsatra.android.ANMP.GloftGTHY.GLUtils;

import android.util.Base64;

public class Base64Coder {
	/**
	 * Base64 of the text's UTF-8 bytes, on one line.
	 */
	public static String encodeString(String s) {
		try {
			return Base64.encodeToString(s.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (java.io.UnsupportedEncodingException e) {
			return "";
		}
	}
}
