package hub;

public final class HubRegistry {
    public static final ThreadLocal<EventHub> currentHub = new ThreadLocal<>();
    public static final long creationTime = System.currentTimeMillis();
}
