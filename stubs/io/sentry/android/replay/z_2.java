// Stand-in for Sentry Android's window recorder (sentry-android-replay): holds the screenshot recorder.
package io.sentry.android.replay;

public class z_2 {
    public u_2 x;
}
