/*
 * Declares a reader that produces an application name, as an Object, from a Context.
 */
package info;

import android.content.Context;

public interface ContextValueReader {
    Object readAppName(Context context);
}
