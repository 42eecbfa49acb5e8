// Stand-in for a Sentry Android build constant holder (sentry-android-core).
package io.sentry.android.core;

public final class a_2 {
    public static int B;
}
