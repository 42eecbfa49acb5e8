/*
 * Records the wall-clock time in milliseconds once, when the class is first initialized.
 */
package hub;

public final class HubRegistry {
    public static final long creationTime = System.currentTimeMillis();
}
