/*
 * A media extractor that only records the integer kind it was created with.
 */
package formats;

import extractor.MediaExtractor;

public final class FormatExtractor implements MediaExtractor {
    public final int kind;

    public FormatExtractor(int kind) {
        this.kind = kind;
    }
}
