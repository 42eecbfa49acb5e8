/*
 * Nests a predicate that checks a major version and four ids against a frame signature.
 */
package metadata;

public class FrameDecoder {
    public interface FramePredicate {
        boolean isMatchingSignature(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
