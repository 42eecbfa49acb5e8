/*
 * Nests a no-argument Listener callback type inside an otherwise empty cache class.
 */
package cache;

public class CacheStore {
    public interface Listener {
        void run();
    }
}
