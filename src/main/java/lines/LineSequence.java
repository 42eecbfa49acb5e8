/*
 * Lets a BufferedReader be used in for-each loops by handing out an iterator over its remaining
 * lines.
 */
package lines;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineSequence implements Iterable<String> {
    public final BufferedReader reader;

    public LineSequence(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public Iterator<String> iterator() {
        // Each call builds a new stream on the same reader, so a second iteration only sees lines
        // the first did not consume. The reader is not closed here.
        return reader.lines().iterator();
    }
}
