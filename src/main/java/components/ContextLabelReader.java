/*
 * Declares a reader that returns an application name, typed as Object, for a given Context.
 */
package components;

import android.content.Context;

public interface ContextLabelReader {
    Object readAppName(Context context);
}
