// Stand-in for Sentry Android's capture strategy (sentry-android-replay): builds a segment's replay
// event and recording from its inputs and the cache's frames; it encodes no video, which needs the
// device's encoder.
package io.sentry.android.replay.capture;

import hub.EventHub;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.SentryReplayEvent;
import io.sentry.android.replay.h;
import io.sentry.android.replay.j_2;
import io.sentry.protocol.SentryId;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class u_2 {
    // A segment that could not be made.
    public static class b_2 {
        public static final class a_2 extends b_2 {
            public final SentryReplayEvent a;
            public final ReplayRecording b;

            public a_2(SentryReplayEvent a, ReplayRecording b) {
                this.a = a;
                this.b = b;
            }
        }
    }

    public static final class a_2 {
        public static b_2 a(EventHub hub, SentryOptions options, long duration, Date start, SentryId replayId,
                int segmentId, int height, int width, SentryReplayEvent.ReplayType type, h cache, int frameRate,
                int bitRate, String screenAtStart, List breadcrumbs, List events) {
            long end = start.getTime() + duration;
            // Success here depends only on a frame falling within start to start plus duration.
            // Height, width, frame rate and bit rate are ignored, unlike Sentry, which passes them
            // to its video encoder.
            if (cache.w.stream().noneMatch(frame -> frame.b >= start.getTime() && frame.b <= end)) {
                return new b_2();
            }
            SentryReplayEvent event = new SentryReplayEvent();
            event.setReplayId(replayId);
            event.setSegmentId(segmentId);
            event.setReplayType(type);
            event.setReplayStartTimestamp(start);
            event.setTimestamp(new Date(end));
            if (screenAtStart != null) {
                event.setUrls(Collections.singletonList(screenAtStart));
            }
            ReplayRecording recording = new ReplayRecording();
            recording.setSegmentId(segmentId);
            recording.setPayload(events);
            return new b_2.a_2(event, recording);
        }
    }
}
