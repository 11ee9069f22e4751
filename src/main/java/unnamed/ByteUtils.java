/*
 * Small byte helpers: random byte arrays drawn from one lazily created SecureRandom, unpadded
 * single-line Base64, array concatenation, and little-endian conversion of numbers into byte
 * arrays. Both random methods share the instance returned by getSecureRandom.
 */
package unnamed;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class ByteUtils {

    public static volatile SecureRandom secureRandom;

    static {
        // The resulting array is not kept.
        "0123456789ABCDEF".toCharArray();
    }

    public static byte[] randomTwoBytes() {
        byte[] bytes = new byte[2];
        getSecureRandom().nextBytes(bytes);
        return bytes;
    }

    public static String encodeBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Sums the lengths first so the first array can be copied into a buffer of the full size, then
     * appends each later array after it. With no arguments the loop never runs and null is
     * returned. For example, concat({1,2},{3}) yields {1,2,3}.
     */
    public static byte[] concat(byte[]... listArrays) {
        int length = 0;
        for (byte[] b : listArrays) {
            length += b.length;
        }

        byte[] dst = null;
        int destPos = 0;
        int srcPos = destPos;
        for (byte[] b : listArrays) {
            if (dst == null) {
                dst = Arrays.copyOf(b, length);
                destPos = b.length;
            } else {
                System.arraycopy(b, srcPos, dst, destPos, b.length);
                destPos = destPos + b.length;
            }
        }
        return dst;
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock once the
     * instance is set. The second check inside the lock keeps two threads from each creating an
     * instance.
     */
    public static SecureRandom getSecureRandom() {
        if (secureRandom != null) {
            return secureRandom;
        }

        synchronized (ByteUtils.class) {
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
            return secureRandom;
        }
    }

    public static byte[] randomFourBytes() {
        byte[] bytes = new byte[4];
        getSecureRandom().nextBytes(bytes);
        return bytes;
    }


    public static byte[] charsToBytes(char a, char b) {
        int arraySize = 2;
        byte[] bytes = new byte[arraySize];
        // Only the low 8 bits of each char are kept.
        bytes[0] = (byte) (a & 0xff);
        bytes[1] = (byte) (b & 0xff);
        return bytes;
    }

    public static byte[] shortToBytes(short x) {
        int arraySize = 2;
        byte[] buffer = new byte[arraySize];
        // Little-endian: the low byte comes first, so 0x1234 becomes {0x34, 0x12}.
        buffer[0] = (byte) (x);
        buffer[1] = (byte) (x >> 8);
        return buffer;
    }

    public static byte[] byteToBytes(byte a) {
        int arraySize = 1;
        byte[] buffer = new byte[arraySize];
        buffer[0] = a;
        return buffer;
    }

    public static byte[] longToBytes(long x) {
        byte[] buffer = new byte[8];

        buffer[0] = (byte) (x);
        buffer[1] = (byte) (x >> 8);
        buffer[2] = (byte) (x >> 16);
        buffer[3] = (byte) (x >> 24);
        buffer[4] = (byte) (x >> 32);
        buffer[5] = (byte) (x >> 40);
        buffer[6] = (byte) (x >> 48);
        buffer[7] = (byte) (x >> 56);

        return buffer;
    }
}
