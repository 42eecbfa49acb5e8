// Stand-in for a Sentry Android hint (sentry-android-core) holding one flag.
package io.sentry.hints;

public final class k_2 {
    public boolean flag;

    public void c(boolean flag) {
        this.flag = flag;
    }
}
