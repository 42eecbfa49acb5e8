/*
 * Declares a reader that derives a platform name string from an Android Context.
 */
package components;

import android.content.Context;

public interface ContextInfoReader {
    String getPlatformName(Context context);
}
