/*
 * Copies a window's pixels into a new bitmap asynchronously and hands the result to a recorder
 * object. The copy result arrives on the handler held in recorder.s. Only a successful copy
 * updates the recorder's y, D and B fields and forwards the bitmap to its u callback, if one is
 * set.
 */
package state;

import android.graphics.Bitmap;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import io.sentry.android.replay.u_2;

public final class DispatchRunnable implements Runnable {
    public final Object recorder;
    public final Object window;
    public final Object view;
    public final int kind;

    public DispatchRunnable(Object recorder, Object window, Object view, int kind) {
        this.recorder = recorder;
        this.window = window;
        this.view = view;
        this.kind = kind;
    }

    // Kind 8 copies the window into a bitmap the size of the view.
    @Override
    public void run() {
        u_2 recorder = (u_2) this.recorder;
        View view = (View) this.view;
        // The bitmap takes the view's size when the job runs. createBitmap throws
        // IllegalArgumentException if either size is 0, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        PixelCopy.request((Window) window, bitmap, result -> {
            // On any other result code the recorder is left as it was and nothing is forwarded.
            if (result == PixelCopy.SUCCESS) {
                recorder.y = bitmap;
                recorder.D.set(true);
                recorder.B.set(false);
                if (recorder.u != null) {
                    recorder.u.q(bitmap);
                }
            }
        }, recorder.s.handler);
    }
}
