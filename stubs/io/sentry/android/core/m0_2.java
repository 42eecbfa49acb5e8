// Stand-in for a Sentry Android component (sentry-android-core) whose action records that it ran.
package io.sentry.android.core;

public final class m0_2 {
    public final Action r = new Action();

    public static final class Action {
        public int runs;

        public void a() {
            runs++;
        }
    }
}
