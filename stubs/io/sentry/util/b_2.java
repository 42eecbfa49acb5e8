// Stand-in for Sentry Android's hint utilities (sentry-android-core).
package io.sentry.util;

import hub.EventHint;

public final class b_2 {
    public static EventHint a(Object hint) {
        return new EventHint(hint);
    }

    public interface a_2 {
        void accept(Object value);
    }
}
