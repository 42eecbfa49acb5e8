/*
 * Declares a controller type with a nested no-argument Callback.
 */
package playback;

public interface Controller {
    interface Callback {
        void handle();
    }
}
