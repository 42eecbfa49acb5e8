/*
 * Joins a prefix with a value's string form. A null prefix or value appears as the text null; for
 * example, concat("id=", 5) gives id=5.
 */
package strings;

public final class StringHelper {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
