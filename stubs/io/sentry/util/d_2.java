// Stand-in for Sentry Android's options configuration callback (sentry-android-core).
package io.sentry.util;

public final class d_2 {
    public interface a_2 {
        void configureOptions(io.sentry.e_2 options);
    }
}
