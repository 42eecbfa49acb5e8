// Stand-in for Sentry Android's frame order (sentry-android-replay): by time.
package io.sentry.android.replay;

import java.util.Comparator;

public final class f_2<T extends j_2> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        return Long.compare(first.b, second.b);
    }
}
