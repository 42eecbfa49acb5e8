/*
 * Declares a predicate that tests any Object and returns a boolean.
 */
package tasks;

public interface TaskCallback {
    boolean test(Object value);
}
