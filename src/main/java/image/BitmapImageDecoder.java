/*
 * Nests a decoder interface that turns a length and a byte array into a Bitmap or throws
 * ImageDecodeException.
 */
package image;

import android.graphics.Bitmap;

public class BitmapImageDecoder {
    public interface BitmapDecoder {
        Bitmap decodeBitmap(int length, byte[] data) throws ImageDecodeException;
    }
}
