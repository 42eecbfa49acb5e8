// Stand-in for Sentry Flutter's replay recorder (the Flutter engine): records the calls on it.
package io.sentry.flutter;

public class SentryFlutterReplayRecorder {
    public int calls;

    public static void a(SentryFlutterReplayRecorder recorder) {
        recorder.calls++;
    }
}
