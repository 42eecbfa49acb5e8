/*
 * Declares how media extractors are supplied, either as a fixed set or as a set chosen from a Uri
 * and a map.
 */
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorProvider {
    MediaExtractor[] createInterceptors();

    MediaExtractor[] resolveInterceptors(Uri uri, Map map);
}
