/*
 * Writes a debug-level message to the platform log under the fixed tag LogHelper.
 */
package logging;

import android.util.Log;

public final class LogHelper {
    public static void log(String message) {
        Log.d("LogHelper", message);
    }
}
