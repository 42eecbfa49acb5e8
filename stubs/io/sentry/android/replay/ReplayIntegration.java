// Stand-in for Sentry Android's ReplayIntegration (sentry-android-replay): keeps the replay id handed to M.
package io.sentry.android.replay;

import functions.Mapper;
import hub.EventHub;
import io.sentry.SentryOptions;
import io.sentry.protocol.SentryId;

public class ReplayIntegration {
    public SentryOptions v;
    public Mapper<SentryId, h> u;
    public EventHub w_2;
    public String replayId;

    public void M(String replayId) {
        this.replayId = replayId;
    }

    public static final class a_2 {
    }
}
