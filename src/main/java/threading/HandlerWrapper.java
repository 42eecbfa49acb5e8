/*
 * Holds a Handler; DispatchRunnable receives its PixelCopy results on the handler stored here.
 */
package threading;

import android.os.Handler;

public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}
