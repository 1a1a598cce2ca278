/*
 * Holds five constants whose values rise by one in alphabetical name order, with no gaps.
 */
package com.solsatra.android.ANMP.GloftGTHY;

public final class ResourceRaws {
	public static final int data = 2130968576;
	public static final int gi_settings = 2130968577;
	public static final int infoversion = 2130968578;
	public static final int oconf = 2130968579;
	public static final int serialkey = 2130968580;
}
