/*
 * Returns a new EventContext.Builder on each call, so callers never share builder state.
 */
package transport;

public final class EventContexts {
    public static EventContext.Builder builder() {
        return new EventContext.Builder();
    }
}
