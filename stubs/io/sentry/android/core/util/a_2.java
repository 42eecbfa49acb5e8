// Stand-in for Sentry Android's app name reader (sentry-android-core).
package io.sentry.android.core.util;

import android.content.Context;

public final class a_2 {
    public interface a_3 {
        Object readAppName(Context context);
    }
}
