// Stand-in for Sentry Android's recorder config (sentry-android-replay).
package io.sentry.android.replay;

public final class w {
    public final int a;
    public final int b;
    public final float c;
    public final float d;
    public final int e;
    public final int f;

    public w(int a, int b, float c, float d, int e, int f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
