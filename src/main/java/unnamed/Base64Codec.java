/*
 * Adapts Base64Codec2's String form to byte arrays; Base64 text is pure ASCII, so the US-ASCII
 * conversion loses nothing.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Base64 on byte arrays, in Base64Codec2's standard alphabet.
 */
public final class Base64Codec {

    public static byte[] encode(byte[] data) {
        return Base64Codec2.encode(data).getBytes(StandardCharsets.US_ASCII);
    }

    public static byte[] decode(byte[] data) {
        return Base64Codec2.decode(new String(data, StandardCharsets.US_ASCII));
    }
}
