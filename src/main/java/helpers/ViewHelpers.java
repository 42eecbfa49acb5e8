/*
 * Finds the Window of the Activity a view belongs to by unwrapping the view's context through its
 * ContextWrapper chain. It returns null when the chain ends without reaching an Activity, for
 * example with an application context.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

public final class ViewHelpers {
    public static Window findWindow(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            // An Activity is itself a ContextWrapper, so this test must sit inside the loop,
            // before the next unwrap.
            if (context instanceof Activity) {
                return ((Activity) context).getWindow();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
