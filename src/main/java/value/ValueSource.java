/*
 * Declares a source with one getValue method.
 */
package value;

public interface ValueSource {
    Object getValue();
}
