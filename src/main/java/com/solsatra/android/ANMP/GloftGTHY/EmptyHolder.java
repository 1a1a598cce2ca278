/*
 * Declares an empty, package-private final class with no members.
 */
package com.solsatra.android.ANMP.GloftGTHY;

final class EmptyHolder {
}
