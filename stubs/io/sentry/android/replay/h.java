// Stand-in for Sentry Android's replay cache (sentry-android-replay): its folder and its frames.
package io.sentry.android.replay;

import io.sentry.SentryOptions;
import io.sentry.protocol.SentryId;

import java.io.File;
import java.util.ArrayList;

public class h {
    public final SentryOptions options;
    public final SentryId replayId;
    public final ArrayList<j_2> w = new ArrayList<>();

    public h(SentryOptions options, SentryId replayId) {
        this.options = options;
        this.replayId = replayId;
    }

    public File d() {
        return options.getCacheDirPath() == null ? null : a_2.a(options, replayId);
    }

    public static final class a_2 {
        public static File a(SentryOptions options, SentryId replayId) {
            // Only builds the path; unlike Sentry's cache, this stub creates no folder.
            return new File(options.getCacheDirPath(), "replay_" + replayId);
        }
    }
}
