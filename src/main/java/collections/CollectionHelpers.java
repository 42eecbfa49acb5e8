/*
 * Provides first and last element lookups that throw NoSuchElementException on an empty list, and
 * a sort that works on a copy made by SequenceHelpers.toList.
 */
package collections;

import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;

public final class CollectionHelpers {
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        // The iterable is copied into a new list first, so the caller's collection is never
        // reordered and a one-shot Iterable is read once.
        List sorted = sequences.SequenceHelpers.toList(iterable);
        // Equal elements keep their relative order, because ArrayList sorting is stable.
        sorted.sort(comparator);
        return sorted;
    }
}
