/*
 * Declares an empty public final class that has no fields or methods.
 */
package com.solsatra.android.ANMP.GloftGTHY;

public final class PlaceholderL {
}
