// Stand-in for Sentry Android's recovered segment settings (sentry-android-replay).
package io.sentry.android.replay;

import io.sentry.SentryReplayEvent;

import java.util.Date;
import java.util.List;

public final class c_2 {
    public final w a;
    public final h b;
    public final Date c;
    public final int d;
    public final long e;
    public final SentryReplayEvent.ReplayType f;
    public final String g;
    public final List h;

    public c_2(w a, h b, Date c, int d, long e, SentryReplayEvent.ReplayType f, String g, List h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
