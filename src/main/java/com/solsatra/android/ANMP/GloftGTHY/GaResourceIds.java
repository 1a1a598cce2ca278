/*
 * Maps four ga_ prefixed analytics configuration resource names to distinct int ids held as
 * compile-time constants.
 */
package com.solsatra.android.ANMP.GloftGTHY;

public final class GaResourceIds {
    public static final int ga_anonymizeIp = 0x7f060002;
    public static final int ga_autoActivityTracking = 0x7f060001;
    public static final int ga_debug = 0x7f060000;
    public static final int ga_reportUncaughtExceptions = 0x7f060003;
}
