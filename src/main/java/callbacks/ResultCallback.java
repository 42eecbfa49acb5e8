/*
 * Declares a single-method callback that receives a result of any type.
 */
package callbacks;

public interface ResultCallback {
    void accept(Object result);
}
