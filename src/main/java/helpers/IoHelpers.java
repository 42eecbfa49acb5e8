/*
 * Offers depth-first recursive file deletion, and a close helper that keeps an earlier exception
 * as the primary failure by attaching close errors to it as suppressed.
 */
package helpers;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public final class IoHelpers {
    public static boolean deleteRecursively(File file) {
        boolean deleted = true;
        File[] children = file.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, and then the loop is
        // skipped.
        if (children != null) {
            for (File child : children) {
                deleted &= deleteRecursively(child);
            }
        }
        // Children go first because a directory must be empty before it can be deleted.
        // file.delete() still runs even after a child failed, and any failure anywhere makes the
        // result false.
        return file.delete() && deleted;
    }

    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        try {
            closeable.close();
        } catch (IOException e) {
            // With no earlier exception the close failure is rethrown. Otherwise it is suppressed
            // onto the cause, so it cannot hide the first failure.
            if (cause == null) {
                throw e;
            }
            cause.addSuppressed(e);
        }
    }
}
