/*
 * Turns a byte buffer into a Bitmap and reports undecodable data as a checked MediaParseException
 * instead of a null result.
 */
package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import media.MediaParseException;

public final class BitmapDecoding {
    public static Bitmap decode(byte[] data, int length) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        // BitmapFactory signals failure by returning null, and this check is the only place that
        // null turns into an exception.
        if (bitmap == null) {
            throw new MediaParseException("BitmapFactory could not decode the data");
        }
        return bitmap;
    }
}
