/*
 * Pairs an arbitrary hint object with a replay recording that starts null and can be set later.
 */
package hub;

import io.sentry.ReplayRecording;

public final class EventHint {
    public final Object hint;
    public ReplayRecording recording;

    public EventHint(Object hint) {
        this.hint = hint;
    }
}
