/*
 * Parses decimal int text and returns null instead of throwing for null, malformed or out-of-range
 * input such as 2147483648.
 */
package text;

public final class Numbers {
    public static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
