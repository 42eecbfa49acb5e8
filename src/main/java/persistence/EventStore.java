/*
 * Nests CursorFunction, a one-argument function type from Object to Object.
 */
package persistence;

public class EventStore {
    public interface CursorFunction {
        Object apply(Object object);
    }
}
