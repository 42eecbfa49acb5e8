/*
 * Stores a Runnable and exposes it through an inner ReleaseTask, whose execute runs the enclosing
 * instance's onReleased on every call.
 */
package cleanup;

public final class ReleaseManager {
    public final Runnable onReleased;

    public ReleaseManager(Runnable onReleased) {
        this.onReleased = onReleased;
    }

    public final class ReleaseTask {
        public void execute() {
            onReleased.run();
        }
    }
}
