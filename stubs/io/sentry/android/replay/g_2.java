// Stand-in for Sentry Android's replay event order (sentry-android-replay): by timestamp.
package io.sentry.android.replay;

import io.sentry.rrweb.RRWebEvent;

import java.util.Comparator;

public final class g_2<T extends RRWebEvent> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        return Long.compare(first.getTimestamp(), second.getTimestamp());
    }
}
