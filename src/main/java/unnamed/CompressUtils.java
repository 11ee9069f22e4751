/*
 * Static helpers that decode gzip byte arrays into text, plus a close helper that swallows IO
 * errors.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class CompressUtils {

    /**
     * Returns true when closeable is null or closes normally, and false only when close throws
     * IOException, so callers can close in a finally block without a try.
     */
    public static boolean close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
            return true;
        } catch (IOException exc) {
            return false;
        }
    }

    // Decompresses gzip data into a string in the given charset; null on empty input or failure
    public static String gunzipToString(byte[] arrBytes, String enc) {

        String result = null;

        // Если нет данных на входе
        if (arrBytes == null || arrBytes.length == 0)
            return result;

        // Выделяем место
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        // Определяемся с входными данными
        ByteArrayInputStream inputStream = new ByteArrayInputStream(arrBytes);
        GZIPInputStream uncompressedStream = null;
        try {
            uncompressedStream = new GZIPInputStream(inputStream);

            // Reads in 256-byte chunks until read returns -1; for example, a 600-byte payload can
            // arrive as 256, 256 and 88 bytes.
            byte[] buf = new byte[256];
            int read = -1;
            while ((read = uncompressedStream.read(buf)) >= 0) {
                outputStream.write(buf, 0, read);
            }

            uncompressedStream.close();
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException, so it also yields null, as does corrupt or non-gzip data.
            result = outputStream.toString(enc);
        } catch (IOException exc) {
            // result stays null
        } finally {
            close(uncompressedStream);
            close(inputStream);
            close(outputStream);
        }

        return result;
    }
}
