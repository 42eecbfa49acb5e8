// Stand-in for Sentry Android's screenshot listener (sentry-android-replay).
package io.sentry.android.replay;

import android.graphics.Bitmap;

public interface v_2 {
    void q(Bitmap bitmap);
}
