// Stand-in for AndroidX Lifecycle's Lifecycle (a UI toolkit): records the events it dispatches.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    public final List<Event> events = new ArrayList<>();

    public void f(Event event) {
        events.add(event);
    }

    public enum Event {
        ON_PAUSE, ON_STOP
    }
}
