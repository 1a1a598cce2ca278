/*
 * Holds two integer constants; being compile-time constants, callers inline them.
 */
package com.solsatra.android.ANMP.GloftGTHY;

public final class IntegerResourceIds {
	public static final int ga_dispatchPeriod = 2131165184;
	public static final int ga_sessionTimeout = 2131165185;
}
