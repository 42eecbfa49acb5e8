// Stand-in for Sentry's Android options (sentry-android-core): keeps the callback it is given.
package io.sentry;

import io.sentry.android.core.d0;

public final class e_2 {
    public d0 callback;

    public void H(d0 callback) {
        this.callback = callback;
    }
}
