package hub;

import java.io.File;
import java.io.FileFilter;

import io.sentry.android.replay.h;
import io.sentry.android.replay.j_2;

public final class FrameFileFilter implements FileFilter {
    public final int kind;
    public final Object target;

    public FrameFileFilter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Collects each "<millis>.jpg" as a frame of the target cache; the answer itself is unused.
    @Override
    public boolean accept(File file) {
        String name = file.getName();
        // target must be an h; any other target throws ClassCastException on a matching name.
        if (name.endsWith(".jpg")) {
            try {
                // Drops the four-character ".jpg", so "1500.jpg" gives 1500; a non-numeric stem is
                // skipped.
                long millis = Long.parseLong(name.substring(0, name.length() - 4));
                ((h) target).w.add(new j_2(file, millis));
            } catch (NumberFormatException ignored) {
                // not a frame
            }
        }
        return false;
    }
}
