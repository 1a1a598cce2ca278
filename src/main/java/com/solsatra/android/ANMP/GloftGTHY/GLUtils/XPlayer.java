package com.solsatra.android.ANMP.GloftGTHY.GLUtils;

public class XPlayer {
	private static HTTP whttp = new HTTP();

	/**
	 * The one shared HTTP request that ConnectionTimer cancels.
	 */
	public static HTTP getWHTTP() {
		return whttp;
	}
}
