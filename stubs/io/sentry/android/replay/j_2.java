// Stand-in for Sentry Android's replay frame (sentry-android-replay): a screenshot file and its time.
package io.sentry.android.replay;

import java.io.File;

public final class j_2 {
    public final File a;
    public final long b;

    public j_2(File a, long b) {
        this.a = a;
        this.b = b;
    }
}
