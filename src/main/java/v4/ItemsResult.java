/*
 * Wraps a list of items in a single final field.
 */
package v4;

import java.util.List;

public final class ItemsResult {
    public final List items;

    public ItemsResult(List items) {
        this.items = items;
    }
}
