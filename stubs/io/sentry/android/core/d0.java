// Stand-in for a Sentry Android callback (sentry-android-core), which no registry here serves.
package io.sentry.android.core;

public final class d0 {
    public final int kind;
    public final Object target;

    public d0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
