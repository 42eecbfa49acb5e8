/*
 * Converts ISO-8601 instant text, or milliseconds since the epoch, into java.util.Date.
 * Instant.parse throws DateTimeParseException for text that is not an instant.
 */
package dates;

import java.time.Instant;
import java.util.Date;

public final class Timestamps {
    public static Date parse(String text) {
        return Date.from(Instant.parse(text));
    }

    public static Date fromMillis(long millis) {
        return new Date(millis);
    }
}
