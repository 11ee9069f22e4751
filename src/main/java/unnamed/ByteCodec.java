/*
 * Converts between UTF-8 bytes and Strings; invalid UTF-8 input is decoded with replacement
 * characters instead of throwing.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8 text to bytes and back, for the envelope's JSON.
 */
public final class ByteCodec {

    public static String encode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static byte[] fromString(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
