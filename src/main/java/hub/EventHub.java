/*
 * Records replay captures instead of sending them. Each captureReplay call appends the event and
 * its hint to two parallel lists, so position i in replays lines up with position i in hints.
 */
package hub;

import io.sentry.SentryReplayEvent;

import java.util.ArrayList;
import java.util.List;

public final class EventHub {
    public final List<SentryReplayEvent> replays = new ArrayList<>();
    public final List<EventHint> hints = new ArrayList<>();

    public void captureReplay(SentryReplayEvent event, EventHint hint) {
        replays.add(event);
        hints.add(hint);
    }
}
