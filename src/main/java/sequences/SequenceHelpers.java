/*
 * Copies any Iterable into a new ArrayList in iteration order, keeping nulls and duplicates; an
 * empty iterable gives an empty list.
 */
package sequences;

import java.util.ArrayList;
import java.util.List;

public final class SequenceHelpers {
    public static List toList(Iterable iterable) {
        List list = new ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }
}
