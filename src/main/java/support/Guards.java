/*
 * Throws a NullPointerException with no message when given null, and otherwise returns.
 */
package support;

public final class Guards {
    public static void require(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
