// Stand-in for Sentry Android's clock interface (sentry-android-core).
package io.sentry.transport;

public interface e_2 {
    long getUptimeMillis();
}
